/*
 * Fills AddDingPresenter's repository field from a provider. injectMembers is used after
 * construction, and injectRepository sets that one field on its own.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDingPresenter_MembersInjector implements MembersInjector<AddDingPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public AddDingPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddDingPresenter> create(Provider<GbHelpRepository> repositoryProvider) {
    return new AddDingPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddDingPresenter instance) {
    // A null presenter is rejected at once rather than failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(AddDingPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    // Unlike injectMembers, this has no null check on the instance.
    instance.repository = repositoryProvider.get();
  }
}
