/*
 * Sets or clears the launcher badge against the app's own icon resource. A positive count sets it;
 * zero or a negative count resets it.
 */
package com.eltelix.party.utils;

import android.content.Context;

import com.eltelix.partybuildingredcloud.util.BadgeUtil;

/**
 * 桌面图标角标
 */
public class BardgeUtil {

    /**
     * 设置角标数，0 清除
     */
    public static void setCount(Context context, int count) {
        int icon = context.getApplicationInfo().icon;
        if (count > 0) {
            BadgeUtil.setBadgeCount(context, count, icon);
        } else {
            BadgeUtil.resetBadgeCount(context, icon);
        }
    }
}
