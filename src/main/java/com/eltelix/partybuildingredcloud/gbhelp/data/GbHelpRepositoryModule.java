/*
 * Dagger module that supplies the GbHelp data sources. Each provider method builds a new instance,
 * and the Singleton scope lets a matching component reuse that instance. The Local and Remote
 * qualifiers tell the two bindings apart when a consumer asks for both.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.Local;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.Remote;
import com.eltelix.partybuildingredcloud.gbhelp.data.local.GbHelpLocalDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.remote.GbHelpRemoteDataSource;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class GbHelpRepositoryModule
{
    @Singleton
    @Local
    @Provides
    GbHelpLocalDataSource provideTest1LocalDataSource() {
        return new GbHelpLocalDataSource();
    }

    @Singleton
    @Remote
    @Provides
    GbHelpRemoteDataSource provideTest1RemoteDataSource() {
        return new GbHelpRemoteDataSource();
    }
}
