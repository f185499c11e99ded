/*
 * Fills the activity's presenter field with whatever the injected Provider's get() returns.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<InvitePresenter> presenterProvider;

  public InviteActivity_MembersInjector(Provider<InvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<InvitePresenter> presenterProvider) {
    return new InviteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A null instance is rejected with a NullPointerException before the provider is consulted.
    // The static injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Injects the presenter field of the given instance from the provider.
   */
  public static void injectPresenter(
      InviteActivity instance, Provider<InvitePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
