/*
 * Declares the singleton-scoped graph that builds the GbHelp and File repositories from the
 * app-config and both repository modules. ViewComponent reaches these repositories through this
 * interface.
 */
package com.eltelix.partybuildingredcloud.gbhelp.dagger;

import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepository;
import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepositoryModule;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = { AppConfigModule.class, GbHelpRepositoryModule.class, FileRepositoryModule.class}
)
public interface RepositoryComponent {

    public GbHelpRepository getGbHelpRepository();

    public FileRepository getFileRepository();

}
