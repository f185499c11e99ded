/*
 * Factory that gets the local GbHelp data source from the GbHelpRepositoryModule it was built
 * with. Every get() call runs the module's provider method again. The static proxy calls the same
 * method on any module instance it is given, without the null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.data.local.GbHelpLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GbHelpRepositoryModule_ProvideTest1LocalDataSourceFactory
    implements Factory<GbHelpLocalDataSource> {
  private final GbHelpRepositoryModule module;

  public GbHelpRepositoryModule_ProvideTest1LocalDataSourceFactory(
      GbHelpRepositoryModule module) {
    this.module = module;
  }

  @Override
  public GbHelpLocalDataSource get() {
    // A null result from the module method throws a NullPointerException carrying this message, so
    // consumers of the local GbHelp source never see null.
    return Preconditions.checkNotNull(
        module.provideTest1LocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GbHelpLocalDataSource> create(GbHelpRepositoryModule module) {
    return new GbHelpRepositoryModule_ProvideTest1LocalDataSourceFactory(module);
  }

  /** Proxies {@link GbHelpRepositoryModule#provideTest1LocalDataSource()}. */
  public static GbHelpLocalDataSource proxyProvideTest1LocalDataSource(
      GbHelpRepositoryModule instance) {
    return instance.provideTest1LocalDataSource();
  }
}
