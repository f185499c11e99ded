/*
 * Fills the presenter field of a ManagerTeamActivity with a GroupInfoPresenter taken from a
 * provider. It does this either through injectMembers on an instance built by create, or through
 * the static injectPresenter helper.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager;

import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerTeamActivity_MembersInjector implements MembersInjector<ManagerTeamActivity> {
  private final Provider<GroupInfoPresenter> presenterProvider;

  public ManagerTeamActivity_MembersInjector(Provider<GroupInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManagerTeamActivity> create(
      Provider<GroupInfoPresenter> presenterProvider) {
    return new ManagerTeamActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManagerTeamActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether the activity gets a shared or a fresh
    // presenter depends on how that provider was built.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ManagerTeamActivity instance,
      Provider<GroupInfoPresenter> presenterProvider) {
    // This static path writes the field without the null check that injectMembers makes.
    instance.presenter = presenterProvider.get();
  }
}
