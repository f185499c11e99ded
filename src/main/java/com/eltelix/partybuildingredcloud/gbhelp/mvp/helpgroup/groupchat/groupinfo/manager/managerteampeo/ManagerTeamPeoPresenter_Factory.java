/*
 * Creates a presenter by calling its constructor with the MvpView from the provider. It then fills
 * the presenter's injected fields through the members injector before returning it, and each get
 * builds a new instance.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

public final class ManagerTeamPeoPresenter_Factory implements Factory<ManagerTeamPeoPresenter> {
    private final MembersInjector<ManagerTeamPeoPresenter> managerTeamPeoPresenterMembersInjector;
    private final Provider<MvpView> mViewProvider;

    public ManagerTeamPeoPresenter_Factory(MembersInjector<ManagerTeamPeoPresenter> managerTeamPeoPresenterMembersInjector, Provider<MvpView> mViewProvider) {
        this.managerTeamPeoPresenterMembersInjector = managerTeamPeoPresenterMembersInjector;
        this.mViewProvider = mViewProvider;
    }

    @Override
    public ManagerTeamPeoPresenter get() {
        // Constructs first and injects second, so the repository is set before any caller receives
        // the presenter.
        return MembersInjectors.injectMembers(
                managerTeamPeoPresenterMembersInjector, new ManagerTeamPeoPresenter(mViewProvider.get()));
    }

    public static Factory<ManagerTeamPeoPresenter> create(MembersInjector<ManagerTeamPeoPresenter> managerTeamPeoPresenterMembersInjector, Provider<MvpView> mViewProvider) {
        return new ManagerTeamPeoPresenter_Factory(managerTeamPeoPresenterMembersInjector, mViewProvider);
    }
}
