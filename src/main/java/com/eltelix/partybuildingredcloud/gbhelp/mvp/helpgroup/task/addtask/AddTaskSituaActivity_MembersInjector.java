/*
 * Fills the activity's package-visible presenter field with a presenter taken from the held
 * provider. This happens either through an injector instance or through the static helper.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTaskSituaActivity_MembersInjector implements MembersInjector<AddTaskSituaActivity> {
  private final Provider<AddTaskSituaPresenter> presenterProvider;

  public AddTaskSituaActivity_MembersInjector(Provider<AddTaskSituaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddTaskSituaActivity> create(
      Provider<AddTaskSituaPresenter> presenterProvider) {
    return new AddTaskSituaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddTaskSituaActivity instance) {
    // A null target fails at once with an exception instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without the null check, for callers that hold
   * only a provider.
   */
  public static void injectPresenter(AddTaskSituaActivity instance,
      Provider<AddTaskSituaPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
