/*
 * Sets the repository field on an already-constructed GroupInfoPresenter, taking the value from a
 * provider at each injection. The instance method rejects a null presenter, while the static
 * helper assigns the field without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoPresenter_MembersInjector
    implements MembersInjector<GroupInfoPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public GroupInfoPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GroupInfoPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new GroupInfoPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GroupInfoPresenter instance) {
    // Fails fast with a descriptive message rather than leaving the field unset on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether presenters share one repository
    // depends on how that provider is scoped.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      GroupInfoPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    // Same assignment as injectMembers, but with the provider passed in per call and no null check
    // on the instance.
    instance.repository = repositoryProvider.get();
  }
}
