// Stand-in for appbaselibrary's ConvertUtils: unit conversion.
package net.liang.appbaselibrary.utils;

import android.content.Context;

public class ConvertUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
