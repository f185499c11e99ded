package com.eltelix.partybuildingredcloud.util;

import android.content.Context;

/**
 * 屏幕尺寸换算工具
 */
public class ScreenUtil {

    /**
     * dp 转 px（四舍五入），例如 density 为 3 时 8dp 为 24px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
