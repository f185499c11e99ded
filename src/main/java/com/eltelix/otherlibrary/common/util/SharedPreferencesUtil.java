/*
 * Adds nothing to the app-level SharedPreferencesUtil; the constructor only passes the context up.
 */
package com.eltelix.otherlibrary.common.util;

import android.content.Context;

/**
 * 应用的默认配置文件（与 H5 外壳读 userId 的是同一个文件）
 */
public class SharedPreferencesUtil extends com.eltelix.partybuildingredcloud.util.SharedPreferencesUtil {

    public SharedPreferencesUtil(Context context) {
        super(context);
    }
}
