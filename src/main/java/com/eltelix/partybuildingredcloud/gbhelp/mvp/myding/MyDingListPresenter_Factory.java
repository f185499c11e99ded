/*
 * Creates a MyDingListPresenter in two steps: it constructs one with a view from mViewProvider,
 * then has the held MembersInjector fill its injected fields, such as repository. Each get() call
 * builds a new presenter, and repository is not yet set while the constructor runs.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myding;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class MyDingListPresenter_Factory implements Factory<MyDingListPresenter> {
  private final MembersInjector<MyDingListPresenter> myDingListPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public MyDingListPresenter_Factory(
      MembersInjector<MyDingListPresenter> myDingListPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.myDingListPresenterMembersInjector = myDingListPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MyDingListPresenter get() {
    return MembersInjectors.injectMembers(
        myDingListPresenterMembersInjector, new MyDingListPresenter(mViewProvider.get()));
  }

  public static Factory<MyDingListPresenter> create(
      MembersInjector<MyDingListPresenter> myDingListPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new MyDingListPresenter_Factory(myDingListPresenterMembersInjector, mViewProvider);
  }
}
