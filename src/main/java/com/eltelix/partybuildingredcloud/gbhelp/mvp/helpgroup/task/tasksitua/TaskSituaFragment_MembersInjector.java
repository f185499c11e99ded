/*
 * Sets TaskSituaFragment.presenter from a provider, which the package-private field makes
 * possible. injectMembers throws NullPointerException for a null fragment; the static
 * injectPresenter does the same assignment without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskSituaFragment_MembersInjector implements MembersInjector<TaskSituaFragment> {
  private final Provider<TaskSituaPresenter> presenterProvider;

  public TaskSituaFragment_MembersInjector(Provider<TaskSituaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskSituaFragment> create(
      Provider<TaskSituaPresenter> presenterProvider) {
    return new TaskSituaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskSituaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so it decides whether fragments share a presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskSituaFragment instance, Provider<TaskSituaPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
