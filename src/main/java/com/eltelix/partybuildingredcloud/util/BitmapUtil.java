/*
 * Resizes bitmaps with a scale matrix and can then cut a horizontal band from the vertical centre;
 * both methods return null on a null source.
 */
package com.eltelix.partybuildingredcloud.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtil {

    /**
     * 图片缩放 线程同步
     */
    public synchronized static Bitmap scaleBitmap(Bitmap bitmap, float w, float h) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        // Factors are target over source size, so a 200x100 bitmap with w=h=50 gets 0.25 and 0.5
        // and ends at 50x50, without keeping aspect ratio.
        float scaleWidth = w / width;
        float scaleHeight = h / height;

        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 缩放为宽option_w,高option_h，再裁剪为宽为option_w,高为option_y的Bitmap
     * @param option_y 中心(上下)保留的高度
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap src, int option_w, int option_h, int option_y) {
        if (src == null || option_w <= 0) {
            return null;
        }
        Bitmap scaledSrc = scaleBitmap(src, option_w, option_h);
        // The band starts at (scaled height - option_y) / 2; for example, height 300 and option_y
        // 100 start the band at row 100.
        Bitmap squareSrc = Bitmap.createBitmap(scaledSrc, 0, (scaledSrc.getHeight() - option_y) / 2, option_w, option_y);
        return squareSrc;
    }

}
