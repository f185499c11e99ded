/*
 * Dagger factory that builds a HelpGroupPresenter in two steps. It calls the constructor with the
 * view from the provider, then passes the new instance to the members injector, which fills the
 * injected fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class HelpGroupPresenter_Factory implements Factory<HelpGroupPresenter> {
  private final MembersInjector<HelpGroupPresenter> helpGroupPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public HelpGroupPresenter_Factory(
      MembersInjector<HelpGroupPresenter> helpGroupPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.helpGroupPresenterMembersInjector = helpGroupPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public HelpGroupPresenter get() {
    // The order matters: the constructor receives only the view, and the repository exists only
    // after the members injector has run on the new instance.
    return MembersInjectors.injectMembers(
        helpGroupPresenterMembersInjector, new HelpGroupPresenter(mViewProvider.get()));
  }

  public static Factory<HelpGroupPresenter> create(
      MembersInjector<HelpGroupPresenter> helpGroupPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new HelpGroupPresenter_Factory(helpGroupPresenterMembersInjector, mViewProvider);
  }
}
