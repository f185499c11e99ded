/*
 * Fills the presenter's repository field from a provider after the presenter has been constructed.
 * injectMembers throws NullPointerException for a null presenter, while the static
 * injectRepository assigns without that check. The field is written directly, so it must stay
 * non-private.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamNoticeCommentPresenter_MembersInjector
    implements MembersInjector<TeamNoticeCommentPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public TeamNoticeCommentPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TeamNoticeCommentPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new TeamNoticeCommentPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TeamNoticeCommentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned from the provider on every call, so injecting again may replace the repository,
    // depending on how the provider scopes it.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      TeamNoticeCommentPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
