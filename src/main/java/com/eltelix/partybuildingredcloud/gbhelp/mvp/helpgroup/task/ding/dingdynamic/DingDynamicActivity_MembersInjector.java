/*
 * Sets the activity's presenter field from a Provider, so each injection asks the provider for a
 * presenter at that moment. The instance method rejects a null target with a NullPointerException,
 * while the static injectPresenter writes the field without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DingDynamicActivity_MembersInjector implements MembersInjector<DingDynamicActivity> {
  private final Provider<DingDynamicPresenter> presenterProvider;

  public DingDynamicActivity_MembersInjector(Provider<DingDynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DingDynamicActivity> create(
      Provider<DingDynamicPresenter> presenterProvider) {
    return new DingDynamicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DingDynamicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly from this class, which requires presenter in
    // DingDynamicActivity to stay non-private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DingDynamicActivity instance, Provider<DingDynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
