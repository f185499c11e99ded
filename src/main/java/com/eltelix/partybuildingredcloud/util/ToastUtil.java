/*
 * Shows short toasts, either plainly through Toast.makeText or as a coloured toast built from a
 * white-text TextView on the given colour resource; the resource-id overloads resolve the string
 * first and then delegate to the String variants.
 */
package com.eltelix.partybuildingredcloud.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 短提示。带颜色的提示以该颜色作底色、白字显示。
 */
public class ToastUtil {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int textRes) {
		showToast(context, context.getString(textRes));
	}

	public static void showToast(Context context, int colorRes, int textRes) {
		showToast(context, colorRes, context.getString(textRes));
	}

	public static void showToast(Context context, int colorRes, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(context.getResources().getColor(colorRes));
		// The padding is 12 dp converted to pixels, so at density 2.0 it is 24 px on the sides and
		// 12 px above and below.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding / 2, padding, padding / 2);
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
