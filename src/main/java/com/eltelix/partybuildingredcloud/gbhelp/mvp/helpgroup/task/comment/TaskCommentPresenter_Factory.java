/*
 * Creates a new TaskCommentPresenter on each get call. It constructs the presenter with the view
 * from mViewProvider, then runs the members injector on it to fill the repository field.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class TaskCommentPresenter_Factory implements Factory<TaskCommentPresenter> {
  private final MembersInjector<TaskCommentPresenter> taskCommentPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public TaskCommentPresenter_Factory(
      MembersInjector<TaskCommentPresenter> taskCommentPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.taskCommentPresenterMembersInjector = taskCommentPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public TaskCommentPresenter get() {
    // Construction comes first and field injection second, so repository is still null inside the
    // constructor and is set only by the time get returns.
    return MembersInjectors.injectMembers(
        taskCommentPresenterMembersInjector, new TaskCommentPresenter(mViewProvider.get()));
  }

  public static Factory<TaskCommentPresenter> create(
      MembersInjector<TaskCommentPresenter> taskCommentPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new TaskCommentPresenter_Factory(taskCommentPresenterMembersInjector, mViewProvider);
  }
}
