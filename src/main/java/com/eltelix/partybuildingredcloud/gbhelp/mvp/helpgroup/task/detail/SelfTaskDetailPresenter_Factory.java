/*
 * Builds a new SelfTaskDetailPresenter for Dagger on each get(). It constructs the presenter with
 * the view from mViewProvider and then fills the presenter's injected fields through the members
 * injector.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class SelfTaskDetailPresenter_Factory implements Factory<SelfTaskDetailPresenter> {
  private final MembersInjector<SelfTaskDetailPresenter> selfTaskDetailPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public SelfTaskDetailPresenter_Factory(
      MembersInjector<SelfTaskDetailPresenter> selfTaskDetailPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.selfTaskDetailPresenterMembersInjector = selfTaskDetailPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SelfTaskDetailPresenter get() {
    // The constructor runs first and field injection second, so the repository field is still null
    // while the constructor body runs.
    return MembersInjectors.injectMembers(
        selfTaskDetailPresenterMembersInjector,
        new SelfTaskDetailPresenter(mViewProvider.get()));
  }

  public static Factory<SelfTaskDetailPresenter> create(
      MembersInjector<SelfTaskDetailPresenter> selfTaskDetailPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return
        new SelfTaskDetailPresenter_Factory(selfTaskDetailPresenterMembersInjector, mViewProvider);
  }
}
