/*
 * Stores and reads values in the private "share_data" preferences file, choosing the typed
 * SharedPreferences call from the value's runtime type when writing and from the default's type
 * when reading.
 */
package com.eltelix.partybuildingredcloud.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的默认配置文件（badgeNum、userId 等）：按值的类型存取。
 */
public class SharedPreferencesUtil {

	public static final String FILE_NAME = "share_data";

	private SharedPreferences sp;

	public SharedPreferencesUtil(Context context) {
		sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public void setParam(String key, Object value) {
		SharedPreferences.Editor editor = sp.edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// Types other than Integer, Boolean, Long and Float are stored as their toString text,
			// e.g. a Double 1.5 becomes "1.5".
			editor.putString(key, value == null ? null : value.toString());
		}
		// apply writes to disk in the background; the new value can be read back at once.
		editor.apply();
	}

	/** 按 defaultValue 的类型读取 */
	public Object getParam(String key, Object defaultValue) {
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		}
		// A default outside the typed cases must be a String or null, or the cast fails.
		return sp.getString(key, (String) defaultValue);
	}

	public String get(String key) {
		// A missing key reads as "".
		return sp.getString(key, "");
	}
}
