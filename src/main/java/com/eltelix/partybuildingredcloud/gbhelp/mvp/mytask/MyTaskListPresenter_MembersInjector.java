/*
 * Fills the repository field of a MyTaskListPresenter from a provider. injectMembers rejects a
 * null presenter and then asks the provider, and the static injectRepository does the same
 * assignment without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTaskListPresenter_MembersInjector
    implements MembersInjector<MyTaskListPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public MyTaskListPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MyTaskListPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new MyTaskListPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MyTaskListPresenter instance) {
    // Failing here keeps the provider from being called for a presenter that cannot receive the
    // repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * For callers that hold a provider but no injector instance; a null presenter causes a
   * NullPointerException on the assignment.
   */
  public static void injectRepository(
      MyTaskListPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
