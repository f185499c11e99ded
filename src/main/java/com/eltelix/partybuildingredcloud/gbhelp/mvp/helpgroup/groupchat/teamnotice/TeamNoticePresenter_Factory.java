/*
 * Builds a new presenter on every get call: it constructs it with the view from the provider, then
 * runs the members injector to set the repository field. Since the field is set after the
 * constructor returns, the constructor cannot use the repository.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class TeamNoticePresenter_Factory implements Factory<TeamNoticePresenter> {
  private final MembersInjector<TeamNoticePresenter> teamNoticePresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public TeamNoticePresenter_Factory(
      MembersInjector<TeamNoticePresenter> teamNoticePresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.teamNoticePresenterMembersInjector = teamNoticePresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public TeamNoticePresenter get() {
    // Constructor first, then field injection; the injected instance is returned.
    return MembersInjectors.injectMembers(
        teamNoticePresenterMembersInjector, new TeamNoticePresenter(mViewProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same two arguments.
   */
  public static Factory<TeamNoticePresenter> create(
      MembersInjector<TeamNoticePresenter> teamNoticePresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new TeamNoticePresenter_Factory(teamNoticePresenterMembersInjector, mViewProvider);
  }
}
