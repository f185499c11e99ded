/*
 * Dagger members injector for the presenter's repository field. Every time it injects, it takes a
 * value from the repository provider and writes it to the field. The presenter factory applies it
 * straight after construction.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpGroupPresenter_MembersInjector implements MembersInjector<HelpGroupPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public HelpGroupPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HelpGroupPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new HelpGroupPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HelpGroupPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider again, so whether presenters share one repository depends
    // on how that provider is scoped.
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static form that sets only the repository field and skips the null check.
   */
  public static void injectRepository(
      HelpGroupPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
