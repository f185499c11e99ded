/*
 * Sets the activity's injected presenter field from a Dagger provider when the component injects
 * SelfTaskDetailActivity.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfTaskDetailActivity_MembersInjector
    implements MembersInjector<SelfTaskDetailActivity> {
  private final Provider<SelfTaskDetailPresenter> presenterProvider;

  public SelfTaskDetailActivity_MembersInjector(
      Provider<SelfTaskDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelfTaskDetailActivity> create(
      Provider<SelfTaskDetailPresenter> presenterProvider) {
    return new SelfTaskDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelfTaskDetailActivity instance) {
    // The instance method rejects a null activity with a NullPointerException, while the static
    // injectPresenter below assigns without that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SelfTaskDetailActivity instance, Provider<SelfTaskDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
