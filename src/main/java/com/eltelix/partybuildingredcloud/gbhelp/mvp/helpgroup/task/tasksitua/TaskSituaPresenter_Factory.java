/*
 * Creates TaskSituaPresenter instances for Dagger. Each get() takes a view from the view provider
 * and passes it to the constructor. It then hands the new object to the members injector, so field
 * injection runs only after construction finishes. create is a static shortcut that calls the
 * constructor with the same two arguments.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class TaskSituaPresenter_Factory implements Factory<TaskSituaPresenter> {
  private final MembersInjector<TaskSituaPresenter> taskSituaPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public TaskSituaPresenter_Factory(
      MembersInjector<TaskSituaPresenter> taskSituaPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.taskSituaPresenterMembersInjector = taskSituaPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public TaskSituaPresenter get() {
    // Construction comes first and member injection second, so injected fields such as the
    // repository are still unset while the TaskSituaPresenter constructor runs.
    return MembersInjectors.injectMembers(
        taskSituaPresenterMembersInjector, new TaskSituaPresenter(mViewProvider.get()));
  }

  public static Factory<TaskSituaPresenter> create(
      MembersInjector<TaskSituaPresenter> taskSituaPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new TaskSituaPresenter_Factory(taskSituaPresenterMembersInjector, mViewProvider);
  }
}
