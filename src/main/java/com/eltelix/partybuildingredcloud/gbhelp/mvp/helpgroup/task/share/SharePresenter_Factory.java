/*
 * Builds SharePresenter objects for dependency injection: each get() calls the constructor with
 * the view from mViewProvider, then passes the new object to the members injector, which fills its
 * repository field. Each call returns a new presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> sharePresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public SharePresenter_Factory(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.sharePresenterMembersInjector = sharePresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SharePresenter get() {
    // Construction must come first and member injection second, because the repository field can
    // only be set on an object that already exists.
    return MembersInjectors.injectMembers(
        sharePresenterMembersInjector, new SharePresenter(mViewProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new SharePresenter_Factory(sharePresenterMembersInjector, mViewProvider);
  }
}
