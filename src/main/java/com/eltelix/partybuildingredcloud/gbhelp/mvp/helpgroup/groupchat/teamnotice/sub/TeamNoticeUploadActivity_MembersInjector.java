package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the upload activity's presenter field from a provider. injectMembers rejects a null
 * activity, while the static injectPresenter does the same assignment without that check. Each
 * call asks the provider again, so whether a presenter is reused depends on the provider.
 */
public final class TeamNoticeUploadActivity_MembersInjector implements MembersInjector<TeamNoticeUploadActivity> {
  private final Provider<TeamNoticeUploadPresenter> presenterProvider;

  public TeamNoticeUploadActivity_MembersInjector(Provider<TeamNoticeUploadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamNoticeUploadActivity> create(Provider<TeamNoticeUploadPresenter> presenterProvider) {
    return new TeamNoticeUploadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamNoticeUploadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TeamNoticeUploadActivity instance, Provider<TeamNoticeUploadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
