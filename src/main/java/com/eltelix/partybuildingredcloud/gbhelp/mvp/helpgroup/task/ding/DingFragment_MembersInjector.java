/*
 * Sets the presenter field of a DingFragment from a provider, so a Dagger component can fill the
 * fragment after the system has created it.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DingFragment_MembersInjector implements MembersInjector<DingFragment> {
  private final Provider<DingPresenter> presenterProvider;

  public DingFragment_MembersInjector(Provider<DingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DingFragment> create(Provider<DingPresenter> presenterProvider) {
    return new DingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call; whether that yields a new presenter or a shared one
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DingFragment instance,
      Provider<DingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
