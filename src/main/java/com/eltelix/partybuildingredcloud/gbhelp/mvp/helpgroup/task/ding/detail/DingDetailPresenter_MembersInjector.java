/*
 * Fills DingDetailPresenter's package-visible repository field from a GbHelpRepository provider,
 * either through injectMembers on an existing instance or through the static injectRepository with
 * an explicit provider. The provider is asked once per injection, so whether presenters share a
 * repository depends on that provider.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DingDetailPresenter_MembersInjector implements MembersInjector<DingDetailPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public DingDetailPresenter_MembersInjector(
      Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DingDetailPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new DingDetailPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DingDetailPresenter instance) {
    // A null target fails fast with an explicit message rather than a bare field-access exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(DingDetailPresenter instance,
      Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
