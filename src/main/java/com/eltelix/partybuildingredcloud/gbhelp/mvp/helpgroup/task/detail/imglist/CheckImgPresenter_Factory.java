/*
 * Supplies CheckImgPresenter instances. Each get() constructs a new presenter and immediately runs
 * the members injector on it, so the returned object already has its repository set. Nothing is
 * cached here, and repeated calls give distinct presenters.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CheckImgPresenter_Factory implements Factory<CheckImgPresenter> {
  private final MembersInjector<CheckImgPresenter> checkImgPresenterMembersInjector;

  public CheckImgPresenter_Factory(MembersInjector<CheckImgPresenter> checkImgPresenterMembersInjector) {
    this.checkImgPresenterMembersInjector = checkImgPresenterMembersInjector;
  }

  @Override
  public CheckImgPresenter get() {
    return MembersInjectors.injectMembers(checkImgPresenterMembersInjector, new CheckImgPresenter());
  }

  public static Factory<CheckImgPresenter> create(MembersInjector<CheckImgPresenter> checkImgPresenterMembersInjector) {
    return new CheckImgPresenter_Factory(checkImgPresenterMembersInjector);
  }
}
