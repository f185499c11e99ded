/*
 * Builds paths on shared external storage: the storage root, and from it a cache path named after
 * the application id.
 */
package com.eltelix.partybuildingredcloud.util;

import android.os.Environment;

import com.eltelix.partybuildingredcloud.BuildConfig;

/**
 * 存储路径工具
 */
public class CommonUtils {

    /**
     * SD 卡（外部存储）根目录，例如 "/storage/emulated/0"
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 本应用在 SD 卡上的缓存目录：SD 卡根目录/Android/data/应用包名/cache
     */
    public static String getCatchDir() {
        // The result has the form "/storage/emulated/0/Android/data/" + application id + "/cache";
        // the directory is not created here.
        return getSDPath() + "/Android/data/" + BuildConfig.APPLICATION_ID + "/cache";
    }
}
