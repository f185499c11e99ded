/*
 * Creates RecipentsPresenter instances for Dagger: get() builds a new presenter from the provided
 * MvpView, then runs the members injector so the repository field is set before the presenter is
 * returned. Every get() call gives a separate presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class RecipentsPresenter_Factory implements Factory<RecipentsPresenter> {
  private final MembersInjector<RecipentsPresenter> recipentsPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public RecipentsPresenter_Factory(
      MembersInjector<RecipentsPresenter> recipentsPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.recipentsPresenterMembersInjector = recipentsPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public RecipentsPresenter get() {
    // The order is fixed: the constructor needs the view, and the injected fields can only be set
    // once the object exists.
    return MembersInjectors.injectMembers(
        recipentsPresenterMembersInjector, new RecipentsPresenter(mViewProvider.get()));
  }

  public static Factory<RecipentsPresenter> create(
      MembersInjector<RecipentsPresenter> recipentsPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new RecipentsPresenter_Factory(recipentsPresenterMembersInjector, mViewProvider);
  }
}
