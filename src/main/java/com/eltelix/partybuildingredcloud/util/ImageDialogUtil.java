/*
 * Shows an image in a dialog built with the project's dialog style and the image_dialog_item
 * layout, either the default user picture scaled to 500x500 or a picture decoded from a file path
 * and scaled to half the screen when larger. The builder and image view live in static fields that
 * each call replaces.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.eltelix.partybuildingredcloud.R;

/**
 * 显示大图的dialog
 */
public class ImageDialogUtil {

    private static ImageView showImage;

    private static AlertDialog.Builder dialog;

    public static void showImageDialog(Context context){

        dialog = new AlertDialog.Builder(context, R.style.dialog);

        View view1 = View.inflate(context, R.layout.image_dialog_item, null);

        showImage = (ImageView) view1.findViewById(R.id.iv_image_dialog_item);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.default_user_img);
        bmp = BitmapUtil.scaleBitmap(bmp, 500f, 500f);

        showImage.setImageBitmap(bmp);

        dialog.setView(view1);
        dialog.show();

    }

    public static void showImageDialog(Context context, String faceUrl){

        dialog = new AlertDialog.Builder(context,R.style.dialog);

        View view1 = View.inflate(context, R.layout.image_dialog_item, null);

        showImage = (ImageView) view1.findViewById(R.id.iv_image_dialog_item);

        // A missing or undecodable file leaves bmp null, which skips scaling and shows an empty
        // image.
        Bitmap bmp = BitmapFactory.decodeFile(faceUrl);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        // Both sides must exceed half the screen; for example, on a 1080x1920 screen a 600x1000
        // image becomes 540x960, while a 600x900 image is shown as is.
        if (bmp != null && bmp.getWidth() > width * 0.5 && bmp.getHeight() > height * 0.5) {
            bmp = BitmapUtil.scaleBitmap(bmp, width / 2, height / 2);
        }

        showImage.setImageBitmap(bmp);

        dialog.setView(view1);
        dialog.show();

    }
}
