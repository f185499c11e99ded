package com.eltelix.partybuildingredcloud.gbhelp.mvp;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GbHelpPresenter.repository from the provider, after the constructor has run.
 */
public final class GbHelpPresenter_MembersInjector implements MembersInjector<GbHelpPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public GbHelpPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GbHelpPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new GbHelpPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GbHelpPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      GbHelpPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
