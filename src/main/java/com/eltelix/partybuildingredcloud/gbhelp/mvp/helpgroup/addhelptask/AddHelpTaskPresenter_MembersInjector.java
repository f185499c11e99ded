/*
 * Fills the repository field of an AddHelpTaskPresenter from a GbHelpRepository provider, either
 * through the MembersInjector interface or through a static helper. Each call asks the provider
 * for a value, so whether instances are shared depends on that provider.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHelpTaskPresenter_MembersInjector
    implements MembersInjector<AddHelpTaskPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public AddHelpTaskPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddHelpTaskPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new AddHelpTaskPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddHelpTaskPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance fails on the field
   * write.
   */
  public static void injectRepository(
      AddHelpTaskPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
