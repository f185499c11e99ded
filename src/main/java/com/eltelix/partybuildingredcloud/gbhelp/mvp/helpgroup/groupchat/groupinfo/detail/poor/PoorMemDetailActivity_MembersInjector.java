/*
 * Supplies PoorMemDetailActivity's injected presenter field from a Provider. injectMembers rejects
 * a null activity with NullPointerException and then sets the field, while the static
 * injectPresenter sets it with no null check. Every call asks the provider again, so whether the
 * same presenter comes back depends on that provider.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoorMemDetailActivity_MembersInjector implements MembersInjector<PoorMemDetailActivity> {
  private final Provider<PoorMemDetailPresenter> presenterProvider;

  public PoorMemDetailActivity_MembersInjector(Provider<PoorMemDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PoorMemDetailActivity> create(
      Provider<PoorMemDetailPresenter> presenterProvider) {
    return new PoorMemDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PoorMemDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PoorMemDetailActivity instance, Provider<PoorMemDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
