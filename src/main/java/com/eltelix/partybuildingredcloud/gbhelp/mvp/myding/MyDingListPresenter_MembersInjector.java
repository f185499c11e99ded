/*
 * Fills a MyDingListPresenter's repository field from the held Provider<GbHelpRepository>; the
 * factory runs this step after construction. injectMembers throws NullPointerException on a null
 * presenter, while the static injectRepository assigns without that check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myding;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDingListPresenter_MembersInjector
    implements MembersInjector<MyDingListPresenter> {
  private final Provider<GbHelpRepository> repositoryProvider;

  public MyDingListPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MyDingListPresenter> create(
      Provider<GbHelpRepository> repositoryProvider) {
    return new MyDingListPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MyDingListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call makes a new get(), so the provider decides whether presenters share one
    // repository.
    instance.repository = repositoryProvider.get();
  }


  public static void injectRepository(
      MyDingListPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
