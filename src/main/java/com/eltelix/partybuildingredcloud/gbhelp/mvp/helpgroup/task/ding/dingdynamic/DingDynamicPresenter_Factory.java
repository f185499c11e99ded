/*
 * Builds DingDynamicPresenter instances: get constructs one with the view from mViewProvider, then
 * runs the members injector on it to fill the repository field. Each call creates a new presenter,
 * and for every instance the constructor argument comes first and the field injection second.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class DingDynamicPresenter_Factory implements Factory<DingDynamicPresenter> {
  private final MembersInjector<DingDynamicPresenter> dingDynamicPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public DingDynamicPresenter_Factory(
      MembersInjector<DingDynamicPresenter> dingDynamicPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.dingDynamicPresenterMembersInjector = dingDynamicPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public DingDynamicPresenter get() {
    // Because the constructor runs first, repository is still null inside the constructor and is
    // set only when the injector runs afterwards.
    return MembersInjectors.injectMembers(
        dingDynamicPresenterMembersInjector, new DingDynamicPresenter(mViewProvider.get()));
  }

  public static Factory<DingDynamicPresenter> create(
      MembersInjector<DingDynamicPresenter> dingDynamicPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new DingDynamicPresenter_Factory(dingDynamicPresenterMembersInjector, mViewProvider);
  }
}
