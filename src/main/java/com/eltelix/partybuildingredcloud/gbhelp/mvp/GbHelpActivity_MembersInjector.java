package com.eltelix.partybuildingredcloud.gbhelp.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GbHelpActivity.presenter from the provider; each call takes a fresh get().
 */
public final class GbHelpActivity_MembersInjector implements MembersInjector<GbHelpActivity> {
  private final Provider<GbHelpPresenter> presenterProvider;

  public GbHelpActivity_MembersInjector(Provider<GbHelpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GbHelpActivity> create(
      Provider<GbHelpPresenter> presenterProvider) {
    return new GbHelpActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GbHelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GbHelpActivity instance, Provider<GbHelpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
