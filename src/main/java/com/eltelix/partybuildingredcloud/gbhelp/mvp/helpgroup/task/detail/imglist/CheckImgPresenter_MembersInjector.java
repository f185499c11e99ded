/*
 * Fills CheckImgPresenter's repository field from a Provider of GbHelpRepository; the presenter
 * factory runs it right after construction. injectMembers throws a NullPointerException for a null
 * presenter. The static injectRepository writes the field directly without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckImgPresenter_MembersInjector implements MembersInjector<CheckImgPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public CheckImgPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CheckImgPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new CheckImgPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CheckImgPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Without this assignment the presenter's query would call a null repository.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      CheckImgPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
