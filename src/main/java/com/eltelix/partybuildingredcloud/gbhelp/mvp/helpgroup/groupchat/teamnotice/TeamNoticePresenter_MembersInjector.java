/*
 * Sets the presenter's repository field from a provider, asking the provider for a value on every
 * injection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamNoticePresenter_MembersInjector
    implements MembersInjector<TeamNoticePresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public TeamNoticePresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TeamNoticePresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new TeamNoticePresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TeamNoticePresenter instance) {
    // Only this instance method rejects a null presenter with a NullPointerException; the static
    // injectRepository below does not check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static form of the same assignment, usable without an injector instance.
   */
  public static void injectRepository(
      TeamNoticePresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
