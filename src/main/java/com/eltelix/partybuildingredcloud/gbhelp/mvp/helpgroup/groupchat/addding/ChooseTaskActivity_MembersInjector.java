/*
 * Sets ChooseTaskActivity's presenter field from a provider. injectMembers does this for the whole
 * instance, and injectPresenter does it for that single field.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.SelfTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseTaskActivity_MembersInjector implements MembersInjector<ChooseTaskActivity> {
  private final Provider<SelfTaskPresenter> presenterProvider;

  public ChooseTaskActivity_MembersInjector(Provider<SelfTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseTaskActivity> create(Provider<SelfTaskPresenter> presenterProvider) {
    return new ChooseTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseTaskActivity instance) {
    // A null activity is rejected at once with a NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChooseTaskActivity instance, Provider<SelfTaskPresenter> presenterProvider) {
    // Unlike injectMembers, this static variant does not check the instance for null.
    instance.presenter = presenterProvider.get();
  }
}
