/*
 * Sets the presenter's repository field from a provider; the factory runs this right after
 * construction. injectMembers rejects a null instance, while the static injectRepository does not
 * check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerTeamPeoPresenter_MembersInjector implements MembersInjector<ManagerTeamPeoPresenter> {
    private final Provider<GbHelpRepository> repositoryProvider;

    public ManagerTeamPeoPresenter_MembersInjector(Provider<GbHelpRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ManagerTeamPeoPresenter> create(
            Provider<GbHelpRepository> repositoryProvider) {
        return new ManagerTeamPeoPresenter_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ManagerTeamPeoPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on each call, so whether presenters share one repository depends on
        // that provider.
        instance.repository = repositoryProvider.get();
    }

    public static void injectRepository(
            ManagerTeamPeoPresenter instance, Provider<GbHelpRepository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }
}
