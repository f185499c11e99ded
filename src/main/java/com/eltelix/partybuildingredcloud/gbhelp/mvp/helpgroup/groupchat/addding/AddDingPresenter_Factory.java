/*
 * Dagger factory that builds AddDingPresenter from a provided view and then fills its injected
 * fields. Construction comes first and member injection second, so the repository field is only
 * set once get() finishes.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class AddDingPresenter_Factory implements Factory<AddDingPresenter> {
  private final MembersInjector<AddDingPresenter> addDingPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public AddDingPresenter_Factory(
      MembersInjector<AddDingPresenter> addDingPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.addDingPresenterMembersInjector = addDingPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AddDingPresenter get() {
    // The presenter is built with a fresh view from the provider, and the members injector then
    // sets its repository before it is returned.
    return MembersInjectors.injectMembers(
        addDingPresenterMembersInjector, new AddDingPresenter(mViewProvider.get()));
  }

  public static Factory<AddDingPresenter> create(
      MembersInjector<AddDingPresenter> addDingPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new AddDingPresenter_Factory(addDingPresenterMembersInjector, mViewProvider);
  }
}
