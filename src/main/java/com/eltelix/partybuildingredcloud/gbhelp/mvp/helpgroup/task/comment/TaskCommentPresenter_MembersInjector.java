/*
 * Fills the presenter's repository field from a Provider after the presenter has been constructed,
 * as TaskCommentPresenter_Factory does in get. injectMembers rejects a null presenter with a
 * NullPointerException, while the static injectRepository assigns without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCommentPresenter_MembersInjector implements MembersInjector<TaskCommentPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public TaskCommentPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TaskCommentPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new TaskCommentPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TaskCommentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetches a repository from the provider on every call rather than caching one in this
    // injector.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      TaskCommentPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
