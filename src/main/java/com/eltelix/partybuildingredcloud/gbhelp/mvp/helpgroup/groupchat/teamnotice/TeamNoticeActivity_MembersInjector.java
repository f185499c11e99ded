/*
 * Assigns the activity's presenter field from a provider, taking a new value from the provider on
 * every injection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamNoticeActivity_MembersInjector
    implements MembersInjector<TeamNoticeActivity> {
  private final Provider<TeamNoticePresenter> presenterProvider;

  public TeamNoticeActivity_MembersInjector(Provider<TeamNoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamNoticeActivity> create(
      Provider<TeamNoticePresenter> presenterProvider) {
    return new TeamNoticeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamNoticeActivity instance) {
    // Only this instance method rejects a null target; the static injectPresenter below has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, for callers that hold a provider but no injector instance.
   */
  public static void injectPresenter(
      TeamNoticeActivity instance, Provider<TeamNoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
