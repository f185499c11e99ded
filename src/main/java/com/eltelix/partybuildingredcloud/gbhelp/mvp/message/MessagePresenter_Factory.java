/*
 * Creates MessagePresenter instances for Dagger. get() takes a view from the view provider, builds
 * the presenter with it and then runs the members injector on the new object. The repository is
 * therefore set only after the constructor has finished. The static create builds a factory from
 * the same two dependencies.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private final Provider<MvpView> mViewProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MessagePresenter get() {
    // The view provider is asked once per get(), so each presenter is bound to whatever view the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector, new MessagePresenter(mViewProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MvpView> mViewProvider) {
    return new MessagePresenter_Factory(messagePresenterMembersInjector, mViewProvider);
  }
}
