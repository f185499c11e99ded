/*
 * Assigns MessagePresenter's repository field from the repository provider. injectMembers throws a
 * NullPointerException with a message for a null presenter before touching the field. The static
 * injectRepository does the same assignment without that check, which makes the explicit null
 * check the only difference between the two paths.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector
    implements MembersInjector<MessagePresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public MessagePresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MessagePresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new MessagePresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Uses direct field access, so the repository field must not be private.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      MessagePresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
