/*
 * Fills the repository field of an already built DingPresenter from a provider;
 * DingPresenter_Factory calls it right after construction.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DingPresenter_MembersInjector implements MembersInjector<DingPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public DingPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DingPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new DingPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected above before any provider lookup; the repository comes from the
    // provider on each injection.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(DingPresenter instance,
      Provider<GbHelpRepository> repositoryProvider) {
    // This static variant has no null check and writes the field directly.
    instance.repository = repositoryProvider.get();
  }
}
