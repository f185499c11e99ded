/*
 * Sets a ShareActivity's presenter field from a Provider of SharePresenter, calling get() on each
 * injection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<SharePresenter> presenterProvider;

  public ShareActivity_MembersInjector(Provider<SharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<SharePresenter> presenterProvider) {
    return new ShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // Rejects a null activity before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, usable without building an injector.
   */
  public static void injectPresenter(ShareActivity instance,
      Provider<SharePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
