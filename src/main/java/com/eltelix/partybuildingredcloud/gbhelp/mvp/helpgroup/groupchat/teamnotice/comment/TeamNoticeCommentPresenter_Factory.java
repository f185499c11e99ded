/*
 * Creates a presenter on each get call. It constructs TeamNoticeCommentPresenter with the view
 * from mViewProvider, then runs the members injector on it to set the repository field before
 * returning it. The constructor only stores the view, so the instance is incomplete until that
 * injection step; keeping both steps in get means callers never receive a presenter without its
 * repository.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class TeamNoticeCommentPresenter_Factory
    implements Factory<TeamNoticeCommentPresenter> {
  private final MembersInjector<TeamNoticeCommentPresenter> teamNoticeCommentPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public TeamNoticeCommentPresenter_Factory(
      MembersInjector<TeamNoticeCommentPresenter> teamNoticeCommentPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.teamNoticeCommentPresenterMembersInjector = teamNoticeCommentPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public TeamNoticeCommentPresenter get() {
    return MembersInjectors.injectMembers(
        teamNoticeCommentPresenterMembersInjector,
        new TeamNoticeCommentPresenter(mViewProvider.get()));
  }

  public static Factory<TeamNoticeCommentPresenter> create(
      MembersInjector<TeamNoticeCommentPresenter> teamNoticeCommentPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new TeamNoticeCommentPresenter_Factory(
        teamNoticeCommentPresenterMembersInjector, mViewProvider);
  }
}
