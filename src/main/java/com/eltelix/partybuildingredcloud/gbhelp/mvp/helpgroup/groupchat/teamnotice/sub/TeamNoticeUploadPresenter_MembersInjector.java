package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the repository field of an upload presenter from a provider, and the factory runs it right
 * after constructing the presenter. injectMembers refuses a null presenter, while the static
 * injectRepository assigns without that check.
 */
public final class TeamNoticeUploadPresenter_MembersInjector implements MembersInjector<TeamNoticeUploadPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public TeamNoticeUploadPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TeamNoticeUploadPresenter> create(Provider<GbHelpRepository> repositoryProvider) {
    return new TeamNoticeUploadPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TeamNoticeUploadPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so repeated injection may replace the repository
    // with another instance, depending on how the provider is scoped.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(TeamNoticeUploadPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
