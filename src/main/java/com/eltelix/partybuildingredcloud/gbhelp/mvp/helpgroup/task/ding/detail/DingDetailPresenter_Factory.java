/*
 * Builds DingDetailPresenter instances: get() takes a view from mViewProvider, constructs the
 * presenter with it, then runs the members injector so the repository field is filled before the
 * instance is returned. create() is a static shortcut for the constructor.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class DingDetailPresenter_Factory implements Factory<DingDetailPresenter> {
  private final MembersInjector<DingDetailPresenter> dingDetailPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public DingDetailPresenter_Factory(
      MembersInjector<DingDetailPresenter> dingDetailPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.dingDetailPresenterMembersInjector = dingDetailPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public DingDetailPresenter get() {
    // Construction must come first because the repository is a field, not a constructor argument;
    // returning the instance before injectMembers would leave it null.
    return MembersInjectors.injectMembers(dingDetailPresenterMembersInjector, new DingDetailPresenter(mViewProvider.get()));
  }

  public static Factory<DingDetailPresenter> create(
      MembersInjector<DingDetailPresenter> dingDetailPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new DingDetailPresenter_Factory(dingDetailPresenterMembersInjector, mViewProvider);
  }
}
