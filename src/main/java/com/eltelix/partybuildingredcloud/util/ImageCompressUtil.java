/*
 * Produces JPEG bytes from images: compress decodes a file downsampled toward 480x800 and then
 * steps JPEG quality down while the output exceeds 200 KB, and compressByQuality steps quality for
 * an existing bitmap against a limit the caller gives.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageCompressUtil {

    public static byte[] compress(String imagePath, Activity activity){

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Bitmap bitmap = getSmallBitmap(imagePath);
        if (bitmap == null){
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // For example, a 300 KB first pass is re-encoded at 100, then 80, 60 and so on down to 0;
        // the loop ends once the output is at most 204800 bytes or quality drops below 0, so the
        // result can still exceed the limit.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        System.out.println(baos.toByteArray().length);
        while (baos.toByteArray().length > 204800 && quality >= 0) { //判断如果图片大于200k，进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();//重置baos即清空baos
            if (quality < 0){
                quality = 80;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//按当前质量压缩，把压缩后的数据存放到baos中
            quality = quality - 20;
            System.out.println(baos.toByteArray().length);
        }
        byte[] imageb = null;
        try {
            imageb = baos.toByteArray();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageb;
    }

    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass with inJustDecodeBounds only fills outWidth and outHeight without
        // allocating pixels, which the sample size needs; the second pass decodes the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Takes the smaller of the rounded height and width ratios; for example, 1920x1080 against
        // 480x800 gives widthRatio 4 and heightRatio 1, so inSampleSize is 1.
        if (height > reqHeight || width > reqWidth)
        {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }



    /**
     * 质量压缩法
     */
    public static byte[] compressByQuality(Bitmap bitmap, long maxSize, boolean recycle) {
        if(isEmptyBitmap(bitmap) || maxSize <= 0){
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Steps quality down by 5 from 100 and re-encodes while the output is too large; below 0
        // the loop breaks and null is returned, so a non-null result always fits maxSize.
        while (output.toByteArray().length > maxSize && quality >= 0) {
            output.reset();
            quality -= 5;
            if (quality < 0) {
                break;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }

        if(quality < 0){
            return null;
        }
        byte[] result = output.toByteArray();

        // Recycling happens only on success and only when asked, after the bytes have been copied
        // out.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }

    /**
     * 判断是否为空
     */
    private static boolean isEmptyBitmap(Bitmap bitmap){
        return bitmap == null
                || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
