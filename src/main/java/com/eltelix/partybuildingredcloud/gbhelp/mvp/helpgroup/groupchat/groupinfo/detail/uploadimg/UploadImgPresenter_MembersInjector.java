/*
 * Fills the presenter's repository field from a provider, after the factory has constructed the
 * presenter. The instance method rejects a null presenter; the static one does not check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadImgPresenter_MembersInjector implements MembersInjector<UploadImgPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public UploadImgPresenter_MembersInjector(
      Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadImgPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new UploadImgPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UploadImgPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether presenters share one repository depends on how
    // that provider is scoped.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(UploadImgPresenter instance,
      Provider<GbHelpRepository> repositoryProvider) {
    // No null check here; a null presenter throws NullPointerException on the assignment.
    instance.repository = repositoryProvider.get();
  }
}
