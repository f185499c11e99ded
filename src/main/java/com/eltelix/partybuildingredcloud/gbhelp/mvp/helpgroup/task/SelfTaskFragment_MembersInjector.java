/*
 * Sets a SelfTaskFragment's presenter field from a Provider, either through injectMembers or the
 * static injectPresenter helper; each injection calls the provider's get() once, so the provider's
 * scope decides whether fragments share a presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfTaskFragment_MembersInjector implements MembersInjector<SelfTaskFragment> {
  private final Provider<SelfTaskPresenter> presenterProvider;

  public SelfTaskFragment_MembersInjector(Provider<SelfTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelfTaskFragment> create(
      Provider<SelfTaskPresenter> presenterProvider) {
    return new SelfTaskFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelfTaskFragment instance) {
    // Only injectMembers checks for null explicitly; injectPresenter assigns directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SelfTaskFragment instance, Provider<SelfTaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
