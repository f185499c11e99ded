package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddHelpTaskActivity's injected presenter field from a provider.
 */
public final class AddHelpTaskActivity_MembersInjector implements MembersInjector<AddHelpTaskActivity> {
  private final Provider<AddHelpTaskPresenter> presenterProvider;

  public AddHelpTaskActivity_MembersInjector(Provider<AddHelpTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddHelpTaskActivity> create(
      Provider<AddHelpTaskPresenter> presenterProvider) {
    return new AddHelpTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddHelpTaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AddHelpTaskActivity instance,
      Provider<AddHelpTaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
