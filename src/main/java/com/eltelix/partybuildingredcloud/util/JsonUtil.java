/*
 * Reads typed fields from a JSONObject; the int and boolean getters go through getStringValue, so
 * a missing or JSON-null field falls back to the caller's default string before any parsing.
 */
package com.eltelix.partybuildingredcloud.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取服务端 JSON 的字段：字段缺失或为 null 时用调用方给的默认值。
 */
public class JsonUtil {

	public static String getStringValue(JSONObject json, String key, String defaultValue) {
		// isNull is true both for an absent key and for an explicit JSON null, so both give
		// defaultValue.
		if (json == null || json.isNull(key)) {
			return defaultValue;
		}
		// optString turns non-string values into text, for example 5 becomes "5" and true becomes
		// "true".
		return json.optString(key, defaultValue);
	}

	/** 取不到数字时为 -1 */
	public static int getIntValue(JSONObject json, String key, String defaultValue) {
		try {
			return Integer.parseInt(getStringValue(json, key, defaultValue).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static boolean getBooleanValue(JSONObject json, String key, String defaultValue) {
		// Only "true", in any letter case, gives true; any other text, including "1", gives false.
		return Boolean.parseBoolean(getStringValue(json, key, defaultValue).trim());
	}

	/** 字段缺失或不是对象时抛 JSONException */
	public static JSONObject getJSONObjectFromJsonString(JSONObject json, String key) throws JSONException {
		return json.getJSONObject(key);
	}

	/** 不是合法 JSON 时为 null */
	public static JSONObject getJSONObjectFromJsonStr(String jsonStr) {
		try {
			return new JSONObject(jsonStr);
		} catch (JSONException e) {
			return null;
		}
	}
}
