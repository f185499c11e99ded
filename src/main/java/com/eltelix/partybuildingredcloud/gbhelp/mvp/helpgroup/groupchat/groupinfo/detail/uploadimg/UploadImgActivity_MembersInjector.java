/*
 * Sets the activity's presenter field from a provider and rejects a null activity. Each call asks
 * the provider again, so whether instances are shared depends on that provider.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadImgActivity_MembersInjector implements MembersInjector<UploadImgActivity> {
  private final Provider<UploadImgPresenter> presenterProvider;

  public UploadImgActivity_MembersInjector(Provider<UploadImgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadImgActivity> create(
      Provider<UploadImgPresenter> presenterProvider) {
    return new UploadImgActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadImgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works only because presenter is package-visible and this class is in the
    // same package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      UploadImgActivity instance, Provider<UploadImgPresenter> presenterProvider) {
    // Static form with no null check; a null instance fails with NullPointerException on the
    // assignment.
    instance.presenter = presenterProvider.get();
  }
}
