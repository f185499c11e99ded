/*
 * Data-binding helpers that push values from layout expressions into views. They load images from
 * a resource id or a URL string, set a dp top margin on grid cells, and format colors and
 * millisecond timestamps. Both URL-based image adapters pass the string through formatUrl, so they
 * apply the same scheme rule before calling ImageLoadUtils.
 */
package com.eltelix.partybuildingredcloud.gbhelp.util;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eltelix.partybuildingredcloud.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.liang.appbaselibrary.utils.ConvertUtils;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class BindModel {

    @BindingAdapter(value = "image")
    public static void loadImage(ImageView imageView, Object url) {
        // An Integer -1 means "no image": the view keeps whatever it already shows.
        if (url instanceof Integer && (int) url == -1) {
            return;
        }
        // Any other Integer is used as a drawable resource id; every non-Integer value is cast to
        // String and treated as a URL.
        if (url instanceof Integer) {
            imageView.setImageResource((Integer) url);
        } else {
            url = formatUrl((String) url);
            ImageLoadUtils.loadImage((String) url, imageView);
        }
    }

    @BindingAdapter(value = "circleimage")
    public static void loadCircleImage(ImageView imageView, Object url) {
        if (url instanceof Integer && (int) url == -1) {
            return;
        }
        String url2 = formatUrl((String) url);
        ImageLoadUtils.loadCropCircleImage(url2, imageView, R.mipmap.default_u);
    }

    @BindingAdapter("marginTop")
    public static void setLayoutWidth(LinearLayout view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // This cast holds only when the LinearLayout is a direct item view of a RecyclerView laid
        // out by a GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) lp;
        // margin arrives in dp and is converted to pixels for the view's display.
        params.topMargin = ConvertUtils.dp2px(view.getContext(), margin);
        view.setLayoutParams(params);
    }

    public static void setTextColor(TextView tv, int color) {
        // color is a color resource id, resolved through the context's resources, not a packed
        // ARGB value.
        tv.setTextColor(tv.getContext().getResources().getColor(color));
    }

    public static void setImageRes(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

    public static void setFormatDate(TextView tv, long date) {
        // date is milliseconds since the epoch, formatted in the device's default time zone; a new
        // formatter is built on each call.
        tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(date)));
    }

    public static void setFormatDateHMS(TextView tv, long date) {
        tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date)));
    }

    private static String formatUrl(String url) {
        if (url == null || !url.contains("http")) {
            return "http://" + url;
        } else {
            return url;
        }
    }

}
