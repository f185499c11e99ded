/*
 * Reads this app's own version name and version code through the package manager, looking up the
 * package named by the given context. Each getter swallows NameNotFoundException and returns its
 * starting default instead: an empty name or a code of 0.
 */
package com.eltelix.party.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class VersionUtils {

    /**
     * 版本名称。
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getAppVersionName",e.getMessage());
        }
        return versionName;
    }

    /**
     * 版本号。
     */
    public static Long getAppVersionCode(Context context) {
        // The primitive default is autoboxed on return, so the Long result is never null.
        long versionCode = 0;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // From Android P (API 28) the long code is read, which also carries versionCodeMajor
            // in its upper 32 bits; older releases expose only the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getAppVersionCode",e.getMessage());
        }
        return versionCode;
    }


}
