/*
 * Sets a MyDingListFragment's presenter field from the held Provider<MyDingListPresenter>.
 * injectMembers throws NullPointerException for a null fragment, while the static injectPresenter
 * assigns without that check. Each call makes a new get() on the provider, so the provider decides
 * whether fragments share a presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDingListFragment_MembersInjector implements MembersInjector<MyDingListFragment> {
  private final Provider<MyDingListPresenter> presenterProvider;

  public MyDingListFragment_MembersInjector(Provider<MyDingListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyDingListFragment> create(
      Provider<MyDingListPresenter> presenterProvider) {
    return new MyDingListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDingListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }


  public static void injectPresenter(
      MyDingListFragment instance, Provider<MyDingListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
