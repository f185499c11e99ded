/*
 * Dagger members injector for RecipentsActivity: it keeps a RecipentsPresenter provider and, on
 * injectMembers, sets the activity's presenter field from one get() call.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipentsActivity_MembersInjector implements MembersInjector<RecipentsActivity> {
  private final Provider<RecipentsPresenter> presenterProvider;

  public RecipentsActivity_MembersInjector(Provider<RecipentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecipentsActivity> create(
      Provider<RecipentsPresenter> presenterProvider) {
    return new RecipentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecipentsActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form does the same field write but skips the null check.
   */
  public static void injectPresenter(
      RecipentsActivity instance, Provider<RecipentsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
