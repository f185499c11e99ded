/*
 * Supplies the activity's presenter field from a Provider. injectMembers rejects a null activity
 * with NullPointerException and then assigns presenterProvider.get(). The static injectPresenter
 * makes the same assignment without the null check. The field must be package-visible for these
 * assignments to compile.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoActivity_MembersInjector implements MembersInjector<GroupInfoActivity> {
  private final Provider<GroupInfoPresenter> presenterProvider;

  public GroupInfoActivity_MembersInjector(Provider<GroupInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupInfoActivity> create(
      Provider<GroupInfoPresenter> presenterProvider) {
    return new GroupInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GroupInfoActivity instance, Provider<GroupInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
