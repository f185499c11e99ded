/*
 * Builds AddHelpTaskPresenter instances on demand: get() takes a view from the MvpView provider
 * and passes it to the presenter constructor. It then hands the new object to the members
 * injector, which fills its injected fields before the object is returned.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class AddHelpTaskPresenter_Factory implements Factory<AddHelpTaskPresenter> {
  private final MembersInjector<AddHelpTaskPresenter> addHelpTaskPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public AddHelpTaskPresenter_Factory(
      MembersInjector<AddHelpTaskPresenter> addHelpTaskPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.addHelpTaskPresenterMembersInjector = addHelpTaskPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AddHelpTaskPresenter get() {
    // Construction runs before field injection, so the presenter constructor cannot rely on
    // injected fields such as the repository.
    return MembersInjectors.injectMembers(
        addHelpTaskPresenterMembersInjector, new AddHelpTaskPresenter(mViewProvider.get()));
  }

  public static Factory<AddHelpTaskPresenter> create(
      MembersInjector<AddHelpTaskPresenter> addHelpTaskPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new AddHelpTaskPresenter_Factory(addHelpTaskPresenterMembersInjector, mViewProvider);
  }
}
