/*
 * Builds AddTeamPresenter instances in two steps. get constructs a presenter with the MvpView from
 * mViewProvider, then applies the members injector so that its repository field is set. Each get
 * call produces a new presenter, and create is a static shorthand for the constructor.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class AddTeamPresenter_Factory implements Factory<AddTeamPresenter> {
  private final MembersInjector<AddTeamPresenter> addTeamPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public AddTeamPresenter_Factory(
      MembersInjector<AddTeamPresenter> addTeamPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.addTeamPresenterMembersInjector = addTeamPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AddTeamPresenter get() {
    // The constructor runs first and field injection second, so repository is still null while the
    // presenter's constructor runs.
    return MembersInjectors.injectMembers(
        addTeamPresenterMembersInjector, new AddTeamPresenter(mViewProvider.get()));
  }

  public static Factory<AddTeamPresenter> create(
      MembersInjector<AddTeamPresenter> addTeamPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new AddTeamPresenter_Factory(addTeamPresenterMembersInjector, mViewProvider);
  }
}
