/*
 * Fills AddDingActivity's presenter field from a Provider. injectMembers rejects a null activity
 * and then assigns presenterProvider.get(). The static injectPresenter does the same assignment
 * without the null check. Each call asks the provider again, so whether activities share one
 * presenter depends on how the provider was built.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDingActivity_MembersInjector implements MembersInjector<AddDingActivity> {
  private final Provider<AddDingPresenter> presenterProvider;

  public AddDingActivity_MembersInjector(Provider<AddDingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddDingActivity> create(
      Provider<AddDingPresenter> presenterProvider) {
    return new AddDingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddDingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AddDingActivity instance,
      Provider<AddDingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
