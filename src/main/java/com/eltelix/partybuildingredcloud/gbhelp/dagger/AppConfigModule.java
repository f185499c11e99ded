/*
 * Hands back the same Context object given to its constructor whenever a Context is requested.
 */
package com.eltelix.partybuildingredcloud.gbhelp.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public final class AppConfigModule {

    private final Context mContext;

    public AppConfigModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }
}
