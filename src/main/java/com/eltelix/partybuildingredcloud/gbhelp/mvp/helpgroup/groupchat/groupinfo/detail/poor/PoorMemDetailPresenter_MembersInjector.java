/*
 * Fills PoorMemDetailPresenter's injected repository field from a Provider. injectMembers throws
 * NullPointerException on a null presenter before it reads the provider, while the static
 * injectRepository sets the field with no check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoorMemDetailPresenter_MembersInjector implements MembersInjector<PoorMemDetailPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public PoorMemDetailPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PoorMemDetailPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new PoorMemDetailPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PoorMemDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh provider call, and the presenter keeps whatever instance that
    // call returns.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      PoorMemDetailPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
