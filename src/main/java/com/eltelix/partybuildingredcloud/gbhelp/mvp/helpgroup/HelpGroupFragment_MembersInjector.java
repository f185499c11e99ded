/*
 * Dagger members injector that sets the fragment's presenter field from a provider. It is called
 * on an already constructed fragment, so the field is filled after construction and never through
 * the constructor.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpGroupFragment_MembersInjector implements MembersInjector<HelpGroupFragment> {
  private final Provider<HelpGroupPresenter> presenterProvider;

  public HelpGroupFragment_MembersInjector(Provider<HelpGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpGroupFragment> create(
      Provider<HelpGroupPresenter> presenterProvider) {
    return new HelpGroupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpGroupFragment instance) {
    // A null fragment is refused with an explicit NullPointerException instead of failing at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets only the presenter field and skips the null check.
   */
  public static void injectPresenter(
      HelpGroupFragment instance, Provider<HelpGroupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
