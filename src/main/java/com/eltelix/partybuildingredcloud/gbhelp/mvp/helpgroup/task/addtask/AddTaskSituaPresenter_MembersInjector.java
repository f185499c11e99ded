/*
 * Supplies the presenter's package-visible repository field from a held provider. This happens
 * either through injectMembers, which a factory applies after construction, or through the static
 * helper.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTaskSituaPresenter_MembersInjector
    implements MembersInjector<AddTaskSituaPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public AddTaskSituaPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddTaskSituaPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new AddTaskSituaPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddTaskSituaPresenter instance) {
    // A null presenter is rejected with an exception rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether presenters share one repository depends on
    // how that provider was built.
    instance.repository = repositoryProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without the null check.
   */
  public static void injectRepository(
      AddTaskSituaPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
