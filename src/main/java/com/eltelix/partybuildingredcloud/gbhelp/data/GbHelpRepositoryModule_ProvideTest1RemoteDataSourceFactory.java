/*
 * Factory that gets the remote GbHelp data source from the GbHelpRepositoryModule it was built
 * with. Every get() call runs the module's provider method again. The static proxy calls that
 * method on any module instance passed to it, without the null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.data.remote.GbHelpRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GbHelpRepositoryModule_ProvideTest1RemoteDataSourceFactory
    implements Factory<GbHelpRemoteDataSource> {
  private final GbHelpRepositoryModule module;

  public GbHelpRepositoryModule_ProvideTest1RemoteDataSourceFactory(
      GbHelpRepositoryModule module) {
    this.module = module;
  }

  @Override
  public GbHelpRemoteDataSource get() {
    // A null result from the module method throws a NullPointerException carrying this message, so
    // consumers of the remote GbHelp source never receive null.
    return Preconditions.checkNotNull(
        module.provideTest1RemoteDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GbHelpRemoteDataSource> create(GbHelpRepositoryModule module) {
    return new GbHelpRepositoryModule_ProvideTest1RemoteDataSourceFactory(module);
  }

  /** Proxies {@link GbHelpRepositoryModule#provideTest1RemoteDataSource()}. */
  public static GbHelpRemoteDataSource proxyProvideTest1RemoteDataSource(
      GbHelpRepositoryModule instance) {
    return instance.provideTest1RemoteDataSource();
  }
}
