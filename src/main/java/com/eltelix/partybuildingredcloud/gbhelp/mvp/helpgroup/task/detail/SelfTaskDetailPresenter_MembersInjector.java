/*
 * Supplies SelfTaskDetailPresenter's repository field from a provider; the presenter factory
 * applies it right after construction.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfTaskDetailPresenter_MembersInjector
    implements MembersInjector<SelfTaskDetailPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public SelfTaskDetailPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SelfTaskDetailPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new SelfTaskDetailPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SelfTaskDetailPresenter instance) {
    // A null presenter is rejected with a NullPointerException, while the static injectRepository
    // skips that check and assigns directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the repository instance follows whatever scope the
    // provider has.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      SelfTaskDetailPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
