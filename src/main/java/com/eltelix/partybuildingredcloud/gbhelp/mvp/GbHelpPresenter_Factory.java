package com.eltelix.partybuildingredcloud.gbhelp.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * Builds a new GbHelpPresenter on every get(): the view goes into the constructor, the repository
 * field is injected afterwards.
 */
public final class GbHelpPresenter_Factory implements Factory<GbHelpPresenter> {
  private final MembersInjector<GbHelpPresenter> gbHelpPresenterMembersInjector;

  private final Provider<MvpView> viewProvider;

  public GbHelpPresenter_Factory(
      MembersInjector<GbHelpPresenter> gbHelpPresenterMembersInjector,
      Provider<MvpView> viewProvider) {
    this.gbHelpPresenterMembersInjector = gbHelpPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public GbHelpPresenter get() {
    return MembersInjectors.injectMembers(
        gbHelpPresenterMembersInjector, new GbHelpPresenter(viewProvider.get()));
  }

  public static Factory<GbHelpPresenter> create(
      MembersInjector<GbHelpPresenter> gbHelpPresenterMembersInjector,
      Provider<MvpView> viewProvider) {
    return new GbHelpPresenter_Factory(gbHelpPresenterMembersInjector, viewProvider);
  }
}
