/*
 * Fills the presenter field of a ReadConfirmFragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment, while the static injectPresenter sets the field with
 * no null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadConfirmFragment_MembersInjector implements MembersInjector<ReadConfirmFragment> {
  /**
   * get() is called once for every injection, so each fragment receives whatever the provider
   * returns at that moment.
   */
  private final Provider<ReadConfirmPresenter> presenterProvider;

  public ReadConfirmFragment_MembersInjector(Provider<ReadConfirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReadConfirmFragment> create(
      Provider<ReadConfirmPresenter> presenterProvider) {
    return new ReadConfirmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReadConfirmFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ReadConfirmFragment instance, Provider<ReadConfirmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
