/*
 * Factory that gets the local file data source from the FileRepositoryModule instance passed to it
 * when it is built. Each get() call runs the module's provider method again, while the static
 * proxy calls that method directly and skips the null check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.data.local.FileLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileRepositoryModule_ProvideTest1LocalDataSourceFactory implements Factory<FileLocalDataSource> {
  private final FileRepositoryModule module;

  public FileRepositoryModule_ProvideTest1LocalDataSourceFactory(FileRepositoryModule module) {
    this.module = module;
  }

  @Override
  public FileLocalDataSource get() {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below, so no null ever reaches FileRepository's constructor.
    return Preconditions.checkNotNull(
        module.provideTest1LocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileLocalDataSource> create(FileRepositoryModule module) {
    return new FileRepositoryModule_ProvideTest1LocalDataSourceFactory(module);
  }

  /** Proxies {@link FileRepositoryModule#provideTest1LocalDataSource()}. */
  public static FileLocalDataSource proxyProvideTest1LocalDataSource(FileRepositoryModule instance) {
    return instance.provideTest1LocalDataSource();
  }
}
