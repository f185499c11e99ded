/*
 * Sets the activity's presenter field from a provider, which is how the inject call in the
 * activity's init fills it. injectMembers rejects a null instance and asks the provider again on
 * each call. injectPresenter makes the same assignment without the null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail;

import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamNoticeDetailActivity_MembersInjector
    implements MembersInjector<TeamNoticeDetailActivity> {
  private final Provider<TeamNoticePresenter> presenterProvider;

  public TeamNoticeDetailActivity_MembersInjector(
      Provider<TeamNoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamNoticeDetailActivity> create(
      Provider<TeamNoticePresenter> presenterProvider) {
    return new TeamNoticeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamNoticeDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so presenter must stay non-private in the activity.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TeamNoticeDetailActivity instance, Provider<TeamNoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
