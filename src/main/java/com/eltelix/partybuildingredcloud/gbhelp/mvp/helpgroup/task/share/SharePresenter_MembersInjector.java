/*
 * Fills SharePresenter.repository from a provider, which works because that field is
 * package-private and this class is in the same package. injectMembers rejects a null instance
 * with NullPointerException; the static injectRepository makes the same assignment without that
 * check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePresenter_MembersInjector implements MembersInjector<SharePresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public SharePresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SharePresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new SharePresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SharePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider for each injection, so each presenter gets whatever instance the provider
    // hands out at that moment.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      SharePresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
