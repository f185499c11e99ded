/*
 * Fills the activity's presenter field from a Provider, calling get() once per injection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePersonActivity_MembersInjector implements MembersInjector<ChoosePersonActivity> {
  private final Provider<ChoosePersonPresenter> presenterProvider;

  public ChoosePersonActivity_MembersInjector(Provider<ChoosePersonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoosePersonActivity> create(
      Provider<ChoosePersonPresenter> presenterProvider) {
    return new ChoosePersonActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChoosePersonActivity instance) {
    // Rejects a null target with NullPointerException before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that assigns the field with no null check, so a null instance fails on the
   * assignment itself.
   */
  public static void injectPresenter(
      ChoosePersonActivity instance, Provider<ChoosePersonPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
