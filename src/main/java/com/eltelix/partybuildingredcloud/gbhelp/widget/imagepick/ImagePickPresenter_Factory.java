/*
 * Supplies ImagePickPresenter instances. Each get() builds a new presenter around the view from
 * mViewProvider, then runs the members injector so the presenter's fields are filled in.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickPresenter_Factory implements Factory<ImagePickPresenter> {
  private final MembersInjector<ImagePickPresenter> imagePickPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public ImagePickPresenter_Factory(
      MembersInjector<ImagePickPresenter> imagePickPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.imagePickPresenterMembersInjector = imagePickPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ImagePickPresenter get() {
    // Field injection runs after the constructor, so injected fields are still null inside the
    // constructor and are set before the presenter is returned.
    return MembersInjectors.injectMembers(
        imagePickPresenterMembersInjector, new ImagePickPresenter(mViewProvider.get()));
  }

  // Static entry point that builds the factory from its injector and view provider.
  public static Factory<ImagePickPresenter> create(
      MembersInjector<ImagePickPresenter> imagePickPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new ImagePickPresenter_Factory(imagePickPresenterMembersInjector, mViewProvider);
  }
}
