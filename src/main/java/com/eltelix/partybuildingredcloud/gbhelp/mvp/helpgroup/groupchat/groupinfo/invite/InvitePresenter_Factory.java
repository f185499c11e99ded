/*
 * Dagger factory that builds a new InvitePresenter on each get call. It constructs the presenter
 * with the view from mViewProvider, then runs the members injector so that the repository field is
 * set before the instance is returned.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> invitePresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter> invitePresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.invitePresenterMembersInjector = invitePresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public InvitePresenter get() {
    // Construction comes before member injection, so the presenter's constructor never sees the
    // repository.
    return MembersInjectors.injectMembers(
        invitePresenterMembersInjector, new InvitePresenter(mViewProvider.get()));
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> invitePresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new InvitePresenter_Factory(invitePresenterMembersInjector, mViewProvider);
  }
}
