/*
 * Sets the fragment's presenter field from a provider, taking a fresh value on each call.
 * injectMembers rejects a null instance, while the static injectPresenter does not check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerTeamPeoFragment_MembersInjector implements MembersInjector<ManagerTeamPeoFragment> {
    private final Provider<ManagerTeamPeoPresenter> presenterProvider;

    public ManagerTeamPeoFragment_MembersInjector(Provider<ManagerTeamPeoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ManagerTeamPeoFragment> create(
            Provider<ManagerTeamPeoPresenter> presenterProvider) {
        return new ManagerTeamPeoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ManagerTeamPeoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the field directly, which works because presenter is package-private in the same
        // package.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            ManagerTeamPeoFragment instance, Provider<ManagerTeamPeoPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
