/*
 * Builds FileRepository objects from two providers, one for the local file data source and one for
 * the remote one. The static create method and the constructor do the same thing; both only store
 * the providers, and no data source is requested until get() runs.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.data.local.FileLocalDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.remote.FileRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<FileLocalDataSource> mLocalDataSourceProvider;

  private final Provider<FileRemoteDataSource> mRemoteDataSourceProvider;

  public FileRepository_Factory(
      Provider<FileLocalDataSource> mLocalDataSourceProvider,
      Provider<FileRemoteDataSource> mRemoteDataSourceProvider) {
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
  }

  @Override
  public FileRepository get() {
    // Each call builds a new repository and asks both providers again, local first and then
    // remote. Whether the data sources are shared between repositories depends only on how those
    // providers are scoped.
    return new FileRepository(mLocalDataSourceProvider.get(), mRemoteDataSourceProvider.get());
  }

  public static Factory<FileRepository> create(
      Provider<FileLocalDataSource> mLocalDataSourceProvider,
      Provider<FileRemoteDataSource> mRemoteDataSourceProvider) {
    return new FileRepository_Factory(mLocalDataSourceProvider, mRemoteDataSourceProvider);
  }
}
