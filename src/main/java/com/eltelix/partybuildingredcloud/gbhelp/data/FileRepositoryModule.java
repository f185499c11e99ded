/*
 * Dagger module that supplies the file data sources. Each provider method builds a fresh instance,
 * which the Singleton scope lets a matching component keep and reuse. The Local and Remote
 * qualifiers decide which of the two constructor parameters of FileRepository receives which
 * instance.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.Local;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.Remote;
import com.eltelix.partybuildingredcloud.gbhelp.data.local.FileLocalDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.remote.FileRemoteDataSource;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class FileRepositoryModule
{
    @Singleton
    @Local
    @Provides
    FileLocalDataSource provideTest1LocalDataSource() {
        return new FileLocalDataSource();
    }

    @Singleton
    @Remote
    @Provides
    FileRemoteDataSource provideTest1RemoteDataSource() {
        return new FileRemoteDataSource();
    }
}
