/*
 * Sets the activity's presenter field from a Provider, so the activity gets a TaskCommentPresenter
 * without building one. injectMembers checks the target for null first, while the static
 * injectPresenter skips that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCommentActivity_MembersInjector implements MembersInjector<TaskCommentActivity> {
  private final Provider<TaskCommentPresenter> presenterProvider;

  public TaskCommentActivity_MembersInjector(Provider<TaskCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskCommentActivity> create(
      Provider<TaskCommentPresenter> presenterProvider) {
    return new TaskCommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so whether the same presenter is reused depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskCommentActivity instance, Provider<TaskCommentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
