/*
 * One banner page. createView must run before UpdateUI, because UpdateUI loads the image into the
 * single center-cropped ImageView that createView stored.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

/**
 * 轮播图的一页：显示条目 "pic"（相对 MEET_FILE_DOWNLOAD_URL 的图片路径）。
 */
public class LocalImageHolderView implements Holder<Map<String, Object>> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Map<String, Object> data) {
        // If the map lacks pic, Java string concatenation appends the text null to the base
        // address.
        ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + data.get("pic"), imageView);
    }
}
