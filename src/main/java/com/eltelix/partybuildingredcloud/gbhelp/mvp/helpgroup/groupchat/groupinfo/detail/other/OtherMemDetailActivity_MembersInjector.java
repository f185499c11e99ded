/*
 * Fills the activity's presenter field from a provider. injectMembers throws NullPointerException
 * for a null activity and then assigns presenterProvider.get(). The static injectPresenter assigns
 * the same way but skips the null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherMemDetailActivity_MembersInjector implements MembersInjector<OtherMemDetailActivity> {
  private final Provider<OtherMemDetailPresenter> presenterProvider;

  public OtherMemDetailActivity_MembersInjector(Provider<OtherMemDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OtherMemDetailActivity> create(Provider<OtherMemDetailPresenter> presenterProvider) {
    return new OtherMemDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OtherMemDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OtherMemDetailActivity instance, Provider<OtherMemDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
