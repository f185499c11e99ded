/*
 * Supplies ReadConfirmPresenter instances. Each get() calls the no-argument constructor and then
 * has the members injector fill the fields, so every call returns a new, fully injected presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReadConfirmPresenter_Factory implements Factory<ReadConfirmPresenter> {
  private final MembersInjector<ReadConfirmPresenter> readConfirmPresenterMembersInjector;

  public ReadConfirmPresenter_Factory(
      MembersInjector<ReadConfirmPresenter> readConfirmPresenterMembersInjector) {
    this.readConfirmPresenterMembersInjector = readConfirmPresenterMembersInjector;
  }

  @Override
  public ReadConfirmPresenter get() {
    // Fields are set only after the constructor returns, so the repository cannot be used during
    // construction.
    return MembersInjectors.injectMembers(
        readConfirmPresenterMembersInjector, new ReadConfirmPresenter());
  }

  public static Factory<ReadConfirmPresenter> create(
      MembersInjector<ReadConfirmPresenter> readConfirmPresenterMembersInjector) {
    return new ReadConfirmPresenter_Factory(readConfirmPresenterMembersInjector);
  }
}
