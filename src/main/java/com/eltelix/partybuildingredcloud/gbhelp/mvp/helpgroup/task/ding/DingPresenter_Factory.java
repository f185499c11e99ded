/*
 * Builds DingPresenter instances for Dagger in two steps: constructor injection of the view, then
 * field injection of the rest through the members injector.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class DingPresenter_Factory implements Factory<DingPresenter> {
  private final MembersInjector<DingPresenter> dingPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public DingPresenter_Factory(MembersInjector<DingPresenter> dingPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.dingPresenterMembersInjector = dingPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public DingPresenter get() {
    // The presenter is created first and only then passed to the members injector, so its
    // repository field is set after the constructor has run.
    return MembersInjectors.injectMembers(
        dingPresenterMembersInjector, new DingPresenter(mViewProvider.get()));
  }

  public static Factory<DingPresenter> create(
      MembersInjector<DingPresenter> dingPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new DingPresenter_Factory(dingPresenterMembersInjector, mViewProvider);
  }
}
