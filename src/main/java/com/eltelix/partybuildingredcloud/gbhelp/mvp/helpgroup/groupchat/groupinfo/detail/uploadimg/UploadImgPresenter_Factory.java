/*
 * Builds presenters for injection. Each get creates a new UploadImgPresenter from the view the
 * provider currently supplies, then fills its repository field through the members injector.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class UploadImgPresenter_Factory implements Factory<UploadImgPresenter> {
  private final MembersInjector<UploadImgPresenter> uploadImgPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public UploadImgPresenter_Factory(
      MembersInjector<UploadImgPresenter> uploadImgPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.uploadImgPresenterMembersInjector = uploadImgPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public UploadImgPresenter get() {
    // Constructor injection runs first and field injection second, so repository is still null
    // inside the constructor and must not be used there.
    return MembersInjectors.injectMembers(
        uploadImgPresenterMembersInjector, new UploadImgPresenter(mViewProvider.get()));
  }

  public static Factory<UploadImgPresenter> create(
      MembersInjector<UploadImgPresenter> uploadImgPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new UploadImgPresenter_Factory(uploadImgPresenterMembersInjector, mViewProvider);
  }
}
