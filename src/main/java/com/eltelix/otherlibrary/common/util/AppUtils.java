/*
 * Reads the app's own name, package name, version code and version name for the given context.
 * Both version getters share one PackageManager lookup that logs and returns null when the package
 * isn't found, and they turn that null into 0 or an empty string so callers never receive null.
 */
package com.eltelix.otherlibrary.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 应用名
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        // String.valueOf turns a null label into the text null instead of returning null.
        return String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
    }

    /**
     * 包名
     */
    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("getPackageInfo: " + e.getMessage());
            // Returning null here is what makes the version getters fall back to their defaults.
            return null;
        }
    }
}
