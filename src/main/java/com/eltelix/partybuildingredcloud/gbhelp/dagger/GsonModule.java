/*
 * Supplies a Gson that leaves out every field whose name contains ignore, when serializing and
 * when deserializing; no whole class is skipped.
 */
package com.eltelix.partybuildingredcloud.gbhelp.dagger;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

@Module
public final class GsonModule {
    @Provides
    Gson provideGson() {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // The match is a case-sensitive substring test: ignoreFlag and toIgnore are
                // skipped, but isIgnored is kept.
                return f.getName().contains("ignore");
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
    }
}
