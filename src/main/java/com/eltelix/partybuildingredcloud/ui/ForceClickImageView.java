/*
 * Loads images through Universal Image Loader. Each load call builds display options that use one
 * placeholder for the loading, empty and failed states. It caches in memory and on disk and hands
 * the view to the shared ImageLoader.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * 显示网络图片的 ImageView
 */
public class ForceClickImageView extends ImageView {

    public ForceClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载网络图片，图片到达后直接显示，没有渐显动画
     *
     * @param placeholderResId 加载中、地址为空或加载失败时显示的图片，0 表示不显示
     */
    public void loadImageNoFade(String url, int placeholderResId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .showImageOnFail(placeholderResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        // ImageLoader must be initialised with a configuration before this call, or displayImage
        // throws.
        ImageLoader.getInstance().displayImage(url, this, options);
    }
}
