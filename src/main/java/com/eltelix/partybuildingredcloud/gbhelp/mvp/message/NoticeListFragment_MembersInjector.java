/*
 * Puts a MessagePresenter from the held Provider into a NoticeListFragment's presenter field.
 * injectMembers rejects a null fragment with a NullPointerException, while the static
 * injectPresenter does the same assignment without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListFragment_MembersInjector implements MembersInjector<NoticeListFragment> {
  private final Provider<MessagePresenter> presenterProvider;

  public NoticeListFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeListFragment> create(
      Provider<MessagePresenter> presenterProvider) {
    return new NoticeListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes a fresh get(), so the provider decides whether fragments share one
    // presenter.
    instance.presenter = presenterProvider.get();
  }


  public static void injectPresenter(
      NoticeListFragment instance, Provider<MessagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
