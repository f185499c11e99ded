/*
 * Sets the repository field on an existing MyFriendListPresenter. The value is read from the
 * provider on every call, so each injection receives whatever the provider returns at that moment.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendListPresenter_MembersInjector
    implements MembersInjector<MyFriendListPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public MyFriendListPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MyFriendListPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new MyFriendListPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MyFriendListPresenter instance) {
    if (instance == null) {
      // A null target fails here with a clear message instead of failing at the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static variant with no null check: a null instance throws a NullPointerException at the
   * assignment.
   */
  public static void injectRepository(
      MyFriendListPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
