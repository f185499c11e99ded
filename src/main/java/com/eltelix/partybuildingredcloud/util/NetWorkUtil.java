/*
 * Forwards the network check to NetworkHelper.isNetworkAvailable, so both classes give the same
 * answer.
 */
package com.eltelix.partybuildingredcloud.util;

import android.content.Context;

/**
 * 网络状态工具（与 {@link NetworkHelper} 是同一件事，这里只转给它）
 */
public class NetWorkUtil {

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkHelper.isNetworkAvailable(context);
    }
}
