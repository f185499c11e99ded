/*
 * Empties the app's internal cache, external cache and files directories through one recursive
 * helper that deletes their contents but keeps the top directory.
 */
package com.eltelix.partybuildingredcloud.util;

import android.content.Context;

import java.io.File;

/**
 * 清理本应用的缓存与文件
 */
public class DataCleanManager {

    /**
     * 清除内部缓存 /data/data/包名/cache 下的内容
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除外部缓存 /Android/data/包名/cache 下的内容（外部存储不可用时没有此目录）
     */
    public static void cleanExternalCache(Context context) {
        deleteFilesByDirectory(context.getExternalCacheDir());
    }

    /**
     * 清除 /data/data/包名/files 下的内容
     */
    public static void cleanFileDir(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    private static void deleteFilesByDirectory(File directory) {
        // getExternalCacheDir may return null when external storage is unavailable, and listFiles
        // returns null on an I/O error.
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are deleted first because File.delete fails on a non-empty directory;
                // failed deletes are ignored.
                deleteFilesByDirectory(file);
            }
            file.delete();
        }
    }
}
