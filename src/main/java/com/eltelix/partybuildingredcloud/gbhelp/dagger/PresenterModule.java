/*
 * Holds the MvpView passed to its constructor and supplies it, under the activity scope, wherever
 * an MvpView is injected.
 */
package com.eltelix.partybuildingredcloud.gbhelp.dagger;

import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

import net.liang.appbaselibrary.base.mvp.MvpView;

@Module
public class PresenterModule {

    private final MvpView mView;

    public PresenterModule(MvpView view) {
        mView = view;
    }

    @ActivityScoped
    @Provides
    MvpView provideTasksContractView() {
        return mView;
    }
}
