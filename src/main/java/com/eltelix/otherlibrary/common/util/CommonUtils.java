/*
 * Delegates the connectivity check to NetworkHelper from the app's own package.
 */
package com.eltelix.otherlibrary.common.util;

import android.content.Context;

import com.eltelix.partybuildingredcloud.util.NetworkHelper;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 是否有已连接的网络
     */
    public static boolean isNetWorkConnected(Context context) {
        return NetworkHelper.isNetworkAvailable(context);
    }
}
