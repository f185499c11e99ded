/*
 * Dagger factory that builds a GroupInfoPresenter on each get() call. It creates the presenter
 * through its constructor with the view taken from the view provider, then hands that same
 * instance to the members injector, which fills the repository field before the presenter is
 * returned. The factory holds no cached instance, so every get() yields a new presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class GroupInfoPresenter_Factory implements Factory<GroupInfoPresenter> {
  private final MembersInjector<GroupInfoPresenter> groupInfoPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public GroupInfoPresenter_Factory(
      MembersInjector<GroupInfoPresenter> groupInfoPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.groupInfoPresenterMembersInjector = groupInfoPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public GroupInfoPresenter get() {
    // The order matters: the constructor runs first, and the members injector then sets the
    // repository field on that same instance, so the presenter returned here already has its
    // repository set.
    return MembersInjectors.injectMembers(
        groupInfoPresenterMembersInjector, new GroupInfoPresenter(mViewProvider.get()));
  }

  /**
   * Static entry point that only wraps the two providers; nothing is built until get() is called.
   */
  public static Factory<GroupInfoPresenter> create(
      MembersInjector<GroupInfoPresenter> groupInfoPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new GroupInfoPresenter_Factory(groupInfoPresenterMembersInjector, mViewProvider);
  }
}
