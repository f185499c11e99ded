/*
 * Fills ImagePickFragment's @Inject presenter field from a Provider. It does this either through
 * the MembersInjector interface or through the static injectPresenter helper.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickFragment_MembersInjector implements MembersInjector<ImagePickFragment> {
  private final Provider<ImagePickPresenter> presenterProvider;

  public ImagePickFragment_MembersInjector(Provider<ImagePickPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImagePickFragment> create(
      Provider<ImagePickPresenter> presenterProvider) {
    return new ImagePickFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImagePickFragment instance) {
    // A null target fails at once with a NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ImagePickFragment instance,
      Provider<ImagePickPresenter> presenterProvider) {
    // Same assignment as injectMembers, but with no null check on instance.
    instance.presenter = presenterProvider.get();
  }
}
