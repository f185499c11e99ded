/*
 * Supplies SelfTaskPresenter instances: each get() constructs a new presenter and runs the members
 * injector on it, so the repository field is set before the presenter is returned.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SelfTaskPresenter_Factory implements Factory<SelfTaskPresenter> {
  private final MembersInjector<SelfTaskPresenter> selfTaskPresenterMembersInjector;

  public SelfTaskPresenter_Factory(
      MembersInjector<SelfTaskPresenter> selfTaskPresenterMembersInjector) {
    this.selfTaskPresenterMembersInjector = selfTaskPresenterMembersInjector;
  }

  @Override
  public SelfTaskPresenter get() {
    // Nothing is cached here, so two get() calls yield two distinct presenters.
    return MembersInjectors.injectMembers(
        selfTaskPresenterMembersInjector, new SelfTaskPresenter());
  }

  public static Factory<SelfTaskPresenter> create(
      MembersInjector<SelfTaskPresenter> selfTaskPresenterMembersInjector) {
    return new SelfTaskPresenter_Factory(selfTaskPresenterMembersInjector);
  }
}
