/*
 * Shows one already-decoded Bitmap per banner page, cropped to fill the page; createView builds
 * and keeps that page's ImageView, and UpdateUI puts the bitmap into it.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 轮播图的一页：显示已下载好的图片。
 */
public class NetworkImageHolderView implements Holder<Bitmap> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Needs createView to have run first on this same holder.
     */
    @Override
    public void UpdateUI(Context context, int position, Bitmap data) {
        imageView.setImageBitmap(data);
    }
}
