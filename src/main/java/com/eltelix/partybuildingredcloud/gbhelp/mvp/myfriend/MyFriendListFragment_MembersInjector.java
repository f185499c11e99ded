/*
 * Sets the presenter field on an existing MyFriendListFragment. The field is read from the stored
 * provider on every call, so each injection gets whatever that provider supplies at that moment.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendListFragment_MembersInjector implements MembersInjector<MyFriendListFragment> {
  private final Provider<MyFriendListPresenter> presenterProvider;

  public MyFriendListFragment_MembersInjector(Provider<MyFriendListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFriendListFragment> create(
      Provider<MyFriendListPresenter> presenterProvider) {
    return new MyFriendListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFriendListFragment instance) {
    if (instance == null) {
      // A null target fails at once with a NullPointerException instead of failing later at the
      // field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check: a null instance throws only when the field is assigned.
   */
  public static void injectPresenter(MyFriendListFragment instance,
      Provider<MyFriendListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
