/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null target with
 * NullPointerException, while the static injectPresenter skips that check. Both assign the field
 * directly, so presenter cannot be made private.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamNoticeCommentActivity_MembersInjector
    implements MembersInjector<TeamNoticeCommentActivity> {
  private final Provider<TeamNoticeCommentPresenter> presenterProvider;

  public TeamNoticeCommentActivity_MembersInjector(
      Provider<TeamNoticeCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamNoticeCommentActivity> create(
      Provider<TeamNoticeCommentPresenter> presenterProvider) {
    return new TeamNoticeCommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamNoticeCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether the same presenter is reused depends on the
    // provider behind it.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TeamNoticeCommentActivity instance, Provider<TeamNoticeCommentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
