/*
 * Displays network images through the shared ImageLoader instance, reusing one set of options for
 * every call.
 */
package com.eltelix.partybuildingredcloud.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 网络图片显示（universal-image-loader，需在 Application 中初始化 ImageLoader）
 */
public class ImageLoaderUtil {

    /**
     * Caches in memory and on disk, and rotates images according to their EXIF orientation.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    /**
     * 把 url 对应的图片显示到 imageView 上（带内存和磁盘缓存）
     */
    public static void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, OPTIONS);
    }
}
