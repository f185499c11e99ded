/*
 * Sets MessageListFragment's presenter field with a value from the presenter provider.
 * injectMembers first rejects a null fragment with a NullPointerException. The static
 * injectPresenter does the same assignment without the null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment_MembersInjector
    implements MembersInjector<MessageListFragment> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageListFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageListFragment> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call; whether that is a new presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MessageListFragment instance, Provider<MessagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
