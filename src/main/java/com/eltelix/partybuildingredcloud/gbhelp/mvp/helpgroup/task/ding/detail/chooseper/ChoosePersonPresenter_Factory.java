/*
 * Builds a ChoosePersonPresenter on each get() call. The constructor receives the view from the
 * view provider, then the members injector fills the new object's remaining fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class ChoosePersonPresenter_Factory implements Factory<ChoosePersonPresenter> {
  private final MembersInjector<ChoosePersonPresenter> choosePersonPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public ChoosePersonPresenter_Factory(
      MembersInjector<ChoosePersonPresenter> choosePersonPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.choosePersonPresenterMembersInjector = choosePersonPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ChoosePersonPresenter get() {
    // Nothing is cached, so two get() calls give two separate presenters, each with its own
    // disposables.
    return MembersInjectors.injectMembers(
        choosePersonPresenterMembersInjector, new ChoosePersonPresenter(mViewProvider.get()));
  }

  /**
   * Static entry point that only stores the two arguments; neither provider is called until get().
   */
  public static Factory<ChoosePersonPresenter> create(
      MembersInjector<ChoosePersonPresenter> choosePersonPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new ChoosePersonPresenter_Factory(
        choosePersonPresenterMembersInjector, mViewProvider);
  }
}
