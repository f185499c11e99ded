/*
 * Sets a presenter's repository field from a Provider, calling get() once per injection. Because
 * the presenter's constructor does not set repository, this step is needed before any request is
 * made.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePersonPresenter_MembersInjector
    implements MembersInjector<ChoosePersonPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public ChoosePersonPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChoosePersonPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new ChoosePersonPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChoosePersonPresenter instance) {
    // Rejects a null target before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static variant with no null check; it also calls the provider once per use.
   */
  public static void injectRepository(
      ChoosePersonPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
