/*
 * Builds an AddTaskSituaPresenter by calling its constructor with the view from one provider and
 * then filling its injected fields through the held members injector. Each call to get creates a
 * new presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class AddTaskSituaPresenter_Factory implements Factory<AddTaskSituaPresenter> {
  private final MembersInjector<AddTaskSituaPresenter> addTaskSituaPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public AddTaskSituaPresenter_Factory(
      MembersInjector<AddTaskSituaPresenter> addTaskSituaPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.addTaskSituaPresenterMembersInjector = addTaskSituaPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AddTaskSituaPresenter get() {
    // Field injection runs after construction, so repository is still null inside the presenter's
    // constructor and must not be used there.
    return MembersInjectors.injectMembers(
        addTaskSituaPresenterMembersInjector, new AddTaskSituaPresenter(mViewProvider.get()));
  }

  public static Factory<AddTaskSituaPresenter> create(
      MembersInjector<AddTaskSituaPresenter> addTaskSituaPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new AddTaskSituaPresenter_Factory(addTaskSituaPresenterMembersInjector, mViewProvider);
  }
}
