/*
 * Builds an OtherMemDetailPresenter on each get(). It takes an MvpView from its provider, calls
 * the constructor, then runs the members injector to set the repository field. create is a static
 * shortcut to the constructor.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class OtherMemDetailPresenter_Factory implements Factory<OtherMemDetailPresenter> {
  private final MembersInjector<OtherMemDetailPresenter> otherMemDetailPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public OtherMemDetailPresenter_Factory(
      MembersInjector<OtherMemDetailPresenter> otherMemDetailPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.otherMemDetailPresenterMembersInjector = otherMemDetailPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public OtherMemDetailPresenter get() {
    // Order matters: the constructor runs first and the repository is injected afterwards, so the
    // presenter must not use the repository during construction.
    return MembersInjectors.injectMembers(
        otherMemDetailPresenterMembersInjector, new OtherMemDetailPresenter(mViewProvider.get()));
  }

  public static Factory<OtherMemDetailPresenter> create(
      MembersInjector<OtherMemDetailPresenter> otherMemDetailPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    // Holds the two dependencies and creates no presenter until get() is called.
    return new OtherMemDetailPresenter_Factory(
        otherMemDetailPresenterMembersInjector, mViewProvider);
  }
}
