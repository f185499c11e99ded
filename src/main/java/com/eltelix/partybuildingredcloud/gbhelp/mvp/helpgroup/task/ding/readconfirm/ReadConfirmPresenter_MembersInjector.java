/*
 * Sets the repository field of a ReadConfirmPresenter from a Provider. injectMembers throws
 * NullPointerException for a null presenter, while the static injectRepository sets the field with
 * no null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadConfirmPresenter_MembersInjector
    implements MembersInjector<ReadConfirmPresenter> {
  /**
   * Queried on every injection, so each presenter gets the repository the provider returns at that
   * moment.
   */
  private final Provider<GbHelpRepository> repositoryProvider;

  public ReadConfirmPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ReadConfirmPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new ReadConfirmPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ReadConfirmPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      ReadConfirmPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
