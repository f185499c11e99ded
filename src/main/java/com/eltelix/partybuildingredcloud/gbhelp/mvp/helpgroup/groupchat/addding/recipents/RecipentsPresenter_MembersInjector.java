/*
 * Sets RecipentsPresenter's repository field from a GbHelpRepository provider after construction,
 * the kind of injector RecipentsPresenter_Factory applies once it has called the constructor.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipentsPresenter_MembersInjector
    implements MembersInjector<RecipentsPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public RecipentsPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RecipentsPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new RecipentsPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RecipentsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so whether presenters share one repository
    // depends on how that provider is scoped.
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static form does the same write without the null check.
   */
  public static void injectRepository(
      RecipentsPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
