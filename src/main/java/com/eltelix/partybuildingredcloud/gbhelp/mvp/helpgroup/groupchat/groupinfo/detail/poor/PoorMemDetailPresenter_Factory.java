/*
 * Builds a new PoorMemDetailPresenter on each get(). It takes the view from mViewProvider and
 * passes it to the constructor, then runs the members injector so the repository field is filled
 * before the presenter is returned. The static create only wraps the two arguments in a new
 * factory.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * A Factory for creating PoorMemDetailPresenter instances.
 */
public final class PoorMemDetailPresenter_Factory implements Factory<PoorMemDetailPresenter> {
  /**
   * Fills the injected fields that the constructor does not take.
   */
  private final MembersInjector<PoorMemDetailPresenter> poorMemDetailPresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public PoorMemDetailPresenter_Factory(
      MembersInjector<PoorMemDetailPresenter> poorMemDetailPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.poorMemDetailPresenterMembersInjector = poorMemDetailPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public PoorMemDetailPresenter get() {
    // Construction comes first and field injection second, so the presenter's constructor cannot
    // use the repository.
    return MembersInjectors.injectMembers(
        poorMemDetailPresenterMembersInjector, new PoorMemDetailPresenter(mViewProvider.get()));
  }

  /**
   * Creates a new PoorMemDetailPresenter_Factory.
   *
   * @param poorMemDetailPresenterMembersInjector the {@link MembersInjector} of
   *     PoorMemDetailPresenter
   * @param mViewProvider provider of the view
   * @return a new PoorMemDetailPresenter_Factory
   */
  public static Factory<PoorMemDetailPresenter> create(
      MembersInjector<PoorMemDetailPresenter> poorMemDetailPresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new PoorMemDetailPresenter_Factory(
        poorMemDetailPresenterMembersInjector, mViewProvider);
  }
}
