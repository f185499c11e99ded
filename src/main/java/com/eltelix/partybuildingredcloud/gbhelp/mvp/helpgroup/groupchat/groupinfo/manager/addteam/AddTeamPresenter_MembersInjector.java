/*
 * Fills the repository field of an AddTeamPresenter from a GbHelpRepository provider. It works
 * either via injectMembers on an instance from create or via the static injectRepository.
 * AddTeamPresenter_Factory applies this injector right after constructing each presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTeamPresenter_MembersInjector implements MembersInjector<AddTeamPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public AddTeamPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddTeamPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new AddTeamPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddTeamPresenter instance) {
    // A null presenter is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(AddTeamPresenter instance,
      Provider<GbHelpRepository> repositoryProvider) {
    // Same assignment as injectMembers but without the null check; the provider is asked again on
    // each use.
    instance.repository = repositoryProvider.get();
  }
}
