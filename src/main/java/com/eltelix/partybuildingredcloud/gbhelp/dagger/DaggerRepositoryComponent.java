/*
 * Builds the two repositories that RepositoryComponent declares. The builder supplies the GbHelp
 * and File repository modules and creates a default instance for any module left unset. The
 * private constructor then wires providers for each data source from those modules in initialize.
 * Each local and remote source provider is wrapped in DoubleCheck, so one component creates each
 * source once and shares it. Every getter call, by contrast, builds a new repository around those
 * shared sources. The AppConfigModule setter checks its argument but never stores it.
 */
package com.eltelix.partybuildingredcloud.gbhelp.dagger;

import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepository;
import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepositoryModule;
import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepositoryModule_ProvideTest1LocalDataSourceFactory;
import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepositoryModule_ProvideTest1RemoteDataSourceFactory;
import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepository_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepositoryModule;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepositoryModule_ProvideTest1LocalDataSourceFactory;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepositoryModule_ProvideTest1RemoteDataSourceFactory;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.data.local.FileLocalDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.local.GbHelpLocalDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.remote.FileRemoteDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.remote.GbHelpRemoteDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRepositoryComponent implements RepositoryComponent {
  /**
   * Memoized through DoubleCheck, so every get on this component returns the same GbHelp local
   * source object.
   */
  private Provider<GbHelpLocalDataSource> provideTest1LocalDataSourceProvider;

  private Provider<GbHelpRemoteDataSource> provideTest1RemoteDataSourceProvider;

  private Provider<GbHelpRepository> gbHelpRepositoryProvider;

  /**
   * The 2 suffix keeps the File module's providers apart from the GbHelp ones, because both
   * modules' factories carry the same ProvideTest1 names.
   */
  private Provider<FileLocalDataSource> provideTest1LocalDataSourceProvider2;

  private Provider<FileRemoteDataSource> provideTest1RemoteDataSourceProvider2;

  private Provider<FileRepository> fileRepositoryProvider;

  private DaggerRepositoryComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no setters called, so both repository modules get no-argument
   * default instances.
   */
  public static RepositoryComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The source providers must be assigned before the repository factories below capture them;
    // otherwise those factories would hold null providers.
    this.provideTest1LocalDataSourceProvider =
        DoubleCheck.provider(
            GbHelpRepositoryModule_ProvideTest1LocalDataSourceFactory.create(
                builder.gbHelpRepositoryModule));

    this.provideTest1RemoteDataSourceProvider =
        DoubleCheck.provider(
            GbHelpRepositoryModule_ProvideTest1RemoteDataSourceFactory.create(
                builder.gbHelpRepositoryModule));

    this.gbHelpRepositoryProvider =
        GbHelpRepository_Factory.create(
            provideTest1LocalDataSourceProvider, provideTest1RemoteDataSourceProvider);

    this.provideTest1LocalDataSourceProvider2 =
        DoubleCheck.provider(
            FileRepositoryModule_ProvideTest1LocalDataSourceFactory.create(
                builder.fileRepositoryModule));

    this.provideTest1RemoteDataSourceProvider2 =
        DoubleCheck.provider(
            FileRepositoryModule_ProvideTest1RemoteDataSourceFactory.create(
                builder.fileRepositoryModule));

    this.fileRepositoryProvider =
        FileRepository_Factory.create(
            provideTest1LocalDataSourceProvider2, provideTest1RemoteDataSourceProvider2);
  }

  @Override
  public GbHelpRepository getGbHelpRepository() {
    // Creates a new GbHelpRepository on each call, but its sources come from the memoized
    // providers. Two repositories from one component therefore share the same local and remote
    // objects.
    return new GbHelpRepository(
        provideTest1LocalDataSourceProvider.get(), provideTest1RemoteDataSourceProvider.get());
  }

  @Override
  public FileRepository getFileRepository() {
    // Follows the same rule: a new FileRepository each time, wrapped around shared File sources.
    return new FileRepository(
        provideTest1LocalDataSourceProvider2.get(), provideTest1RemoteDataSourceProvider2.get());
  }

  public static final class Builder {
    private GbHelpRepositoryModule gbHelpRepositoryModule;

    private FileRepositoryModule fileRepositoryModule;

    private Builder() {}

    public RepositoryComponent build() {
      // Defaults are filled in only when a setter was not used, so an explicitly set module is
      // never replaced.
      if (gbHelpRepositoryModule == null) {
        this.gbHelpRepositoryModule = new GbHelpRepositoryModule();
      }
      if (fileRepositoryModule == null) {
        this.fileRepositoryModule = new FileRepositoryModule();
      }
      return new DaggerRepositoryComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. Calling this
     *     method is a no-op.
     */
    @Deprecated
    public Builder appConfigModule(AppConfigModule appConfigModule) {
      // A null argument still throws here, even though the module is discarded afterwards.
      Preconditions.checkNotNull(appConfigModule);
      return this;
    }

    public Builder gbHelpRepositoryModule(GbHelpRepositoryModule gbHelpRepositoryModule) {
      // Null fails at once rather than at build time; calling the setter twice keeps the last
      // module.
      this.gbHelpRepositoryModule = Preconditions.checkNotNull(gbHelpRepositoryModule);
      return this;
    }

    public Builder fileRepositoryModule(FileRepositoryModule fileRepositoryModule) {
      this.fileRepositoryModule = Preconditions.checkNotNull(fileRepositoryModule);
      return this;
    }
  }
}
