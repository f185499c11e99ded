/*
 * Fills DingDynamicPresenter's repository field from a Provider after the presenter is
 * constructed. It fits the MembersInjector that DingDynamicPresenter_Factory applies to each new
 * instance.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DingDynamicPresenter_MembersInjector
    implements MembersInjector<DingDynamicPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public DingDynamicPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DingDynamicPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new DingDynamicPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DingDynamicPresenter instance) {
    // Null targets are rejected with a NullPointerException, while the static injectRepository
    // below performs no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly from this class, which requires repository in
    // DingDynamicPresenter to stay non-private.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      DingDynamicPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
