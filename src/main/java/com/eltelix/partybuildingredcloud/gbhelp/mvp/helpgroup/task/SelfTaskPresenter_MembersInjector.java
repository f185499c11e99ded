/*
 * Completes a SelfTaskPresenter after construction by assigning its repository field from a
 * Provider of GbHelpRepository, through either injectMembers or the static injectRepository
 * helper.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfTaskPresenter_MembersInjector
    implements MembersInjector<SelfTaskPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public SelfTaskPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SelfTaskPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new SelfTaskPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SelfTaskPresenter instance) {
    // Only injectMembers checks for null explicitly; injectRepository assigns directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a shared repository depends on the
    // provider's scope.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      SelfTaskPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
