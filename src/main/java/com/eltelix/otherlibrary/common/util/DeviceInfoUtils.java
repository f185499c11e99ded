/*
 * Returns ANDROID_ID when the system gives a non-empty one. Otherwise it falls back to a random id
 * kept in private SharedPreferences, so later calls return the same value until the app's data is
 * cleared.
 */
package com.eltelix.otherlibrary.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceInfoUtils {
    private static final String PREFS = "device_info";
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * 设备id：ANDROID_ID；取不到时用第一次生成并保存的随机id
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            // A UUID without its dashes is 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value, so the next call in this process returns it.
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
