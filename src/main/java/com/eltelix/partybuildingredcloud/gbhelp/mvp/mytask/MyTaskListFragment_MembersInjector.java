/*
 * Sets MyTaskListFragment's presenter field from a provider. The injector holds the provider, and
 * each injectMembers call asks it for a presenter, so whether fragments share an instance depends
 * on the provider.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTaskListFragment_MembersInjector
    implements MembersInjector<MyTaskListFragment> {
  private final Provider<MyTaskListPresenter> presenterProvider;

  public MyTaskListFragment_MembersInjector(Provider<MyTaskListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyTaskListFragment> create(
      Provider<MyTaskListPresenter> presenterProvider) {
    return new MyTaskListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyTaskListFragment instance) {
    // A null fragment fails before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant for callers that already have a provider; unlike injectMembers, it has no null
   * check.
   */
  public static void injectPresenter(
      MyTaskListFragment instance, Provider<MyTaskListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
