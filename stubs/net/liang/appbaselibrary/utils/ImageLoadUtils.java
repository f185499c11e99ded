// Stand-in for appbaselibrary's ImageLoadUtils: loads an image URL or path into an ImageView with
// Glide (plain, cropped to a circle, or with rounded corners), optionally with a placeholder that
// also shows on error.
package net.liang.appbaselibrary.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtils {

    private static final int CORNER_DP = 5;

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadCropCircleImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(imageView);
    }

    public static void loadCropCircleImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadRoundedCornersImage(String url, ImageView imageView) {
        int radius = ConvertUtils.dp2px(imageView.getContext(), CORNER_DP);
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
