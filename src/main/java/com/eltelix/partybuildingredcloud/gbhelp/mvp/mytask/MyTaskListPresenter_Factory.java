/*
 * Creates MyTaskListPresenter instances: get builds a presenter with its no-argument constructor,
 * then passes it through the members injector so its repository field is filled before the
 * presenter is returned.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyTaskListPresenter_Factory implements Factory<MyTaskListPresenter> {
  private final MembersInjector<MyTaskListPresenter> myTaskListPresenterMembersInjector;

  public MyTaskListPresenter_Factory(
      MembersInjector<MyTaskListPresenter> myTaskListPresenterMembersInjector) {
    this.myTaskListPresenterMembersInjector = myTaskListPresenterMembersInjector;
  }

  @Override
  public MyTaskListPresenter get() {
    // Each call creates a new presenter; the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        myTaskListPresenterMembersInjector, new MyTaskListPresenter());
  }

  public static Factory<MyTaskListPresenter> create(
      MembersInjector<MyTaskListPresenter> myTaskListPresenterMembersInjector) {
    return new MyTaskListPresenter_Factory(myTaskListPresenterMembersInjector);
  }
}
