/*
 * Sets the presenter field on an existing SearchFriendListFragment. The field is read from the
 * stored provider on every call, so each injection receives whatever that provider returns at that
 * time.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendListFragment_MembersInjector
    implements MembersInjector<SearchFriendListFragment> {
  private final Provider<MyFriendListPresenter> presenterProvider;

  public SearchFriendListFragment_MembersInjector(
      Provider<MyFriendListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFriendListFragment> create(
      Provider<MyFriendListPresenter> presenterProvider) {
    return new SearchFriendListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFriendListFragment instance) {
    if (instance == null) {
      // A null target fails here with a clear message instead of failing at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that skips the null check, so a null instance throws only when the field is
   * assigned.
   */
  public static void injectPresenter(
      SearchFriendListFragment instance, Provider<MyFriendListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
