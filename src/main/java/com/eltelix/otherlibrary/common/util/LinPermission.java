/*
 * Maps a small index to one Android permission so callers can check and request permissions by
 * number. The request code for index i is 945 + i, for example 947 for location (index 2). Both
 * methods share the PERMISSIONS table and the INSTALL_PACKAGES index. That index is handled on its
 * own because from Android 8.0 installing packages is a per-app setting, not a runtime permission.
 * A caller requests, then reads the outcome in its activity's onRequestPermissionsResult under
 * that request code.
 */
package com.eltelix.otherlibrary.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 按编号检查、申请权限。申请的 requestCode 为 REQUEST_CODE_BASE + 编号（安装应用为 952）
 */
public class LinPermission {
    /**
     * Added to the index to form the request code, so results can be told apart: index 0 gives 945
     * and index 7 gives 952.
     */
    private static final int REQUEST_CODE_BASE = 945;

    // 编号对应的权限
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,                    // 0 相机
            Manifest.permission.RECORD_AUDIO,              // 1 录音
            Manifest.permission.ACCESS_FINE_LOCATION,      // 2 定位
            Manifest.permission.READ_EXTERNAL_STORAGE,     // 3 读存储
            Manifest.permission.WRITE_EXTERNAL_STORAGE,    // 4 写存储
            Manifest.permission.READ_PHONE_STATE,          // 5 手机状态
            Manifest.permission.CALL_PHONE,                // 6 打电话
            Manifest.permission.REQUEST_INSTALL_PACKAGES   // 7 安装应用
    };
    /**
     * Position of REQUEST_INSTALL_PACKAGES in PERMISSIONS; the two must stay in step if the table
     * changes.
     */
    private static final int INSTALL_PACKAGES = 7;

    /**
     * 是否已有编号对应的权限
     */
    public static boolean checkPermission(Activity activity, int index) {
        if (index == INSTALL_PACKAGES) {
            // 8.0 起安装应用要用户在设置里允许
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || activity.getPackageManager().canRequestPackageInstalls();
        }
        // The table has eight entries, so an index outside 0..7 throws
        // ArrayIndexOutOfBoundsException here.
        return ContextCompat.checkSelfPermission(activity, PERMISSIONS[index]) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请编号对应的权限，结果回到 activity 的 onRequestPermissionsResult
     */
    public static void requestPermission(Activity activity, int index) {
        if (index == INSTALL_PACKAGES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0 起安装应用不是运行时权限，申请弹不出对话框，直接把设置里的状态回给 activity
            activity.onRequestPermissionsResult(REQUEST_CODE_BASE + index, new String[]{PERMISSIONS[index]},
                    new int[]{checkPermission(activity, index) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
            // Returning here stops the ordinary runtime request below from also firing; the
            // callback above has already run before this method returns.
            return;
        }
        // Below 8.0 index 7 also lands here as an ordinary request.
        ActivityCompat.requestPermissions(activity, new String[]{PERMISSIONS[index]}, REQUEST_CODE_BASE + index);
    }
}
