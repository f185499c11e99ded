/*
 * Shows the given message as a short toast through the caller's context.
 */
package com.eltelix.otherlibrary.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class RxToast {

    /**
     * 普通提示
     */
    public static void info(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
