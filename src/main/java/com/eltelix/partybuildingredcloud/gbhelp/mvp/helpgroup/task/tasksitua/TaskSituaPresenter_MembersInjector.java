/*
 * Fills TaskSituaPresenter's repository field with a fresh value from the repository provider on
 * each call. injectMembers rejects a null instance with an explicit NullPointerException. The
 * static injectRepository does the same assignment without that check, so a null instance fails on
 * the field write instead.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskSituaPresenter_MembersInjector
    implements MembersInjector<TaskSituaPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public TaskSituaPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TaskSituaPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new TaskSituaPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TaskSituaPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the field directly means it must stay non-private and visible within this package.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      TaskSituaPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
