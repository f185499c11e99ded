/*
 * Sets the presenter's repository field from a provider. injectMembers throws NullPointerException
 * for a null presenter and then assigns repositoryProvider.get(). The static injectRepository
 * assigns without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherMemDetailPresenter_MembersInjector implements MembersInjector<OtherMemDetailPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public OtherMemDetailPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OtherMemDetailPresenter> create(Provider<GbHelpRepository> repositoryProvider) {
    return new OtherMemDetailPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OtherMemDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether presenters share one repository depends on the
    // provider's scope.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(OtherMemDetailPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
