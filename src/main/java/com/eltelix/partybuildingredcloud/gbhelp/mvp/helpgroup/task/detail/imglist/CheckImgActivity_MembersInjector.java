/*
 * Sets CheckImgActivity's presenter field from a Provider, so whatever instance the provider
 * yields is the one the activity uses. injectMembers rejects a null activity with a
 * NullPointerException. The static injectPresenter skips that check, so a null activity fails on
 * the field write instead.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckImgActivity_MembersInjector implements MembersInjector<CheckImgActivity> {
  private final Provider<CheckImgPresenter> presenterProvider;

  public CheckImgActivity_MembersInjector(Provider<CheckImgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckImgActivity> create(
      Provider<CheckImgPresenter> presenterProvider) {
    return new CheckImgActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckImgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CheckImgActivity instance, Provider<CheckImgPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
