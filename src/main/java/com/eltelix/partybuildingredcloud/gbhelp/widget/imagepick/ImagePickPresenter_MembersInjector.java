/*
 * Fills ImagePickPresenter's @Inject repository field from a Provider, so upLoadFile can reach
 * FileRepository.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickPresenter_MembersInjector implements MembersInjector<ImagePickPresenter> {
  private final Provider<FileRepository> repositoryProvider;

  public ImagePickPresenter_MembersInjector(Provider<FileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ImagePickPresenter> create(
      Provider<FileRepository> repositoryProvider) {
    return new ImagePickPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ImagePickPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether presenters share a repository depends on the
    // provider's scope.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(ImagePickPresenter instance,
      Provider<FileRepository> repositoryProvider) {
    // Same assignment as injectMembers, but with no null check on instance.
    instance.repository = repositoryProvider.get();
  }
}
