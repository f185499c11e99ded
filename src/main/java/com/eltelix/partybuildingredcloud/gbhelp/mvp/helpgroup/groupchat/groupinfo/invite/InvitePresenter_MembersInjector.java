/*
 * Sets InvitePresenter's repository field from a provider, either through the MembersInjector
 * interface or through the static injectRepository helper.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitePresenter_MembersInjector implements MembersInjector<InvitePresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public InvitePresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<InvitePresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new InvitePresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(InvitePresenter instance) {
    // A null instance throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance for null; it calls the provider's get
   * on every use.
   */
  public static void injectRepository(
      InvitePresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
