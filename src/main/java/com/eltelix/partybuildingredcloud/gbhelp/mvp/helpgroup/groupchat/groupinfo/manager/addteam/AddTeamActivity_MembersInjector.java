/*
 * Sets the presenter field of an AddTeamActivity from a Provider of AddTeamPresenter. It works
 * either through injectMembers on an instance from create or through the static injectPresenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTeamActivity_MembersInjector implements MembersInjector<AddTeamActivity> {
  private final Provider<AddTeamPresenter> presenterProvider;

  public AddTeamActivity_MembersInjector(Provider<AddTeamPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddTeamActivity> create(
      Provider<AddTeamPresenter> presenterProvider) {
    return new AddTeamActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddTeamActivity instance) {
    // A null activity is refused before the provider is consulted, so no presenter is built for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AddTeamActivity instance,
      Provider<AddTeamPresenter> presenterProvider) {
    // This path writes the field without the null check that injectMembers makes.
    instance.presenter = presenterProvider.get();
  }
}
