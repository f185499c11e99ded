/*
 * Shares one Gson instance, which Gson allows across threads, to parse JSON text into a given
 * class.
 */
package com.eltelix.otherlibrary.common.util;

import com.google.gson.Gson;

/**
 * Gson 解析
 */
public class GsonHelper {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
