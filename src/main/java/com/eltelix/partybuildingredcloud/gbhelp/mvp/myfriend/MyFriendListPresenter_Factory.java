/*
 * Creates a MyFriendListPresenter on demand. Each get call builds a new presenter from the view
 * supplied by mViewProvider, then passes it to the members injector, which sets the repository
 * field. Because construction comes first, the repository is not yet set while the constructor
 * runs.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class MyFriendListPresenter_Factory implements Factory<MyFriendListPresenter> {
  private final MembersInjector<MyFriendListPresenter> myFriendListPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public MyFriendListPresenter_Factory(
      MembersInjector<MyFriendListPresenter> myFriendListPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.myFriendListPresenterMembersInjector = myFriendListPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MyFriendListPresenter get() {
    // MembersInjectors.injectMembers fills the fields and returns the same instance that was
    // passed in.
    return MembersInjectors.injectMembers(
        myFriendListPresenterMembersInjector, new MyFriendListPresenter(mViewProvider.get()));
  }

  public static Factory<MyFriendListPresenter> create(
      MembersInjector<MyFriendListPresenter> myFriendListPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    // Static shorthand that only calls the constructor with both dependencies.
    return new MyFriendListPresenter_Factory(myFriendListPresenterMembersInjector, mViewProvider);
  }
}
