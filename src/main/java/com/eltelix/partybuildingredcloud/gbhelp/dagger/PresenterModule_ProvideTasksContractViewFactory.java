/*
 * Adapts PresenterModule to Dagger's Factory. Each get call asks the module for its view and
 * throws a NullPointerException with a message if the view is null. The static proxy calls the
 * module directly, without that null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class PresenterModule_ProvideTasksContractViewFactory
    implements Factory<MvpView> {
  private final PresenterModule module;

  public PresenterModule_ProvideTasksContractViewFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MvpView get() {
    return Preconditions.checkNotNull(
        module.provideTasksContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static Factory<MvpView> create(PresenterModule module) {
    return new PresenterModule_ProvideTasksContractViewFactory(module);
  }

  /** Proxies {@link PresenterModule#provideTasksContractView()}. */
  public static MvpView proxyProvideTasksContractView(PresenterModule instance) {
    return instance.provideTasksContractView();
  }
}
