/*
 * Holds a Provider and, on each injection, writes the result of its get into the activity's
 * package-visible presenter field.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DingDetailActivity_MembersInjector implements MembersInjector<DingDetailActivity> {
  private final Provider<DingDetailPresenter> presenterProvider;

  public DingDetailActivity_MembersInjector(Provider<DingDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DingDetailActivity> create(
      Provider<DingDetailPresenter> presenterProvider) {
    return new DingDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DingDetailActivity instance) {
    // A null instance is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that skips the null check and sets only the presenter.
   */
  public static void injectPresenter(DingDetailActivity instance,
      Provider<DingDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
