/*
 * Factory that gets the remote file data source from the FileRepositoryModule instance passed to
 * it when it is built. Every get() call runs the module's provider method again, while the static
 * proxy calls that method directly and skips the null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.data.remote.FileRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileRepositoryModule_ProvideTest1RemoteDataSourceFactory implements Factory<FileRemoteDataSource> {
  private final FileRepositoryModule module;

  public FileRepositoryModule_ProvideTest1RemoteDataSourceFactory(FileRepositoryModule module) {
    this.module = module;
  }

  @Override
  public FileRemoteDataSource get() {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below, so FileRepository never receives a null remote source.
    return Preconditions.checkNotNull(
        module.provideTest1RemoteDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileRemoteDataSource> create(FileRepositoryModule module) {
    return new FileRepositoryModule_ProvideTest1RemoteDataSourceFactory(module);
  }

  /** Proxies {@link FileRepositoryModule#provideTest1RemoteDataSource()}. */
  public static FileRemoteDataSource proxyProvideTest1RemoteDataSource(FileRepositoryModule instance) {
    return instance.provideTest1RemoteDataSource();
  }
}
