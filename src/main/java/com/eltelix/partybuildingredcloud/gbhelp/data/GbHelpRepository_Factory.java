/*
 * Builds GbHelpRepository objects from two stored providers, one for the local GbHelp data source
 * and one for the remote one. The static create method and the constructor do the same thing and
 * request nothing from the providers, so the data sources are only fetched when get() runs.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.data.local.GbHelpLocalDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.remote.GbHelpRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GbHelpRepository_Factory implements Factory<GbHelpRepository> {
  private final Provider<GbHelpLocalDataSource> mLocalDataSourceProvider;

  private final Provider<GbHelpRemoteDataSource> mRemoteDataSourceProvider;

  public GbHelpRepository_Factory(
      Provider<GbHelpLocalDataSource> mLocalDataSourceProvider,
      Provider<GbHelpRemoteDataSource> mRemoteDataSourceProvider) {
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
  }

  @Override
  public GbHelpRepository get() {
    // Each call builds a new repository, passing the local source first and then the remote one to
    // match the constructor's parameter order. Whether repositories share data sources depends
    // only on the scoping of the two providers.
    return new GbHelpRepository(mLocalDataSourceProvider.get(), mRemoteDataSourceProvider.get());
  }

  public static Factory<GbHelpRepository> create(
      Provider<GbHelpLocalDataSource> mLocalDataSourceProvider,
      Provider<GbHelpRemoteDataSource> mRemoteDataSourceProvider) {
    return new GbHelpRepository_Factory(mLocalDataSourceProvider, mRemoteDataSourceProvider);
  }
}
