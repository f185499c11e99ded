package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * Builds a new upload presenter on every get. It passes the view from its provider to the
 * constructor, then runs the members injector on the new instance so the repository field is set
 * before the presenter is returned. Callers that want one shared presenter must keep the first
 * result themselves.
 */
public final class TeamNoticeUploadPresenter_Factory implements Factory<TeamNoticeUploadPresenter> {
  private final MembersInjector<TeamNoticeUploadPresenter> teamNoticeUploadPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public TeamNoticeUploadPresenter_Factory(
      MembersInjector<TeamNoticeUploadPresenter> teamNoticeUploadPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.teamNoticeUploadPresenterMembersInjector = teamNoticeUploadPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public TeamNoticeUploadPresenter get() {
    // The injector runs after construction, so the repository is still null inside the presenter's
    // constructor.
    return MembersInjectors.injectMembers(
        teamNoticeUploadPresenterMembersInjector,
        new TeamNoticeUploadPresenter(mViewProvider.get()));
  }

  public static Factory<TeamNoticeUploadPresenter> create(
      MembersInjector<TeamNoticeUploadPresenter> teamNoticeUploadPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new TeamNoticeUploadPresenter_Factory(
        teamNoticeUploadPresenterMembersInjector, mViewProvider);
  }
}
