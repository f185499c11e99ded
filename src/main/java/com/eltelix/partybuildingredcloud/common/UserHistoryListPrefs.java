/*
 * Keeps the login account history as one JSON array string in a private preferences file. Every
 * method reads the whole list, changes it in memory and writes the whole array back through save.
 */
package com.eltelix.partybuildingredcloud.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录过的账号历史，最近的在前。每条是 {"account", "username"} 的 JSON 字符串，登录页的下拉框显示它们。
 */
public class UserHistoryListPrefs {

	private static final String PREFS = "USER_HISTORY";
	private static final String KEY = "users";

	public static List<String> getUserList() {
		List<String> users = new ArrayList<String>();
		try {
			// If parsing fails, the entries read before the failure are returned; the list is
			// empty when the stored text is not an array at all.
			JSONArray array = new JSONArray(prefs().getString(KEY, "[]"));
			for (int i = 0; i < array.length(); i++) {
				users.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return users;
	}

	/** 同一账号只留一条，放到最前 */
	public static void addUser(UserBean userBean) {
		List<String> users = getUserList();
		// Walks backwards so a removal does not shift entries still waiting to be checked, and
		// entries that are not JSON objects are dropped too. For example, stored [B, A] with A
		// being added leaves [B] here and [A, B] after the insert below.
		for (int i = users.size() - 1; i >= 0; i--) {
			try {
				if (userBean.getAccount().equals(new JSONObject(users.get(i)).optString("account"))) {
					users.remove(i);
				}
			} catch (JSONException e) {
				users.remove(i);
			}
		}
		JSONObject user = new JSONObject();
		try {
			user.put("account", userBean.getAccount());
			user.put("username", userBean.getUserName());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		users.add(0, user.toString());
		save(users);
	}

	public static void removeUser(String user) {
		List<String> users = getUserList();
		// Matches by exact string, so the argument must be the stored JSON text itself.
		users.remove(user);
		save(users);
	}

	private static void save(List<String> users) {
		// apply writes to disk asynchronously, while the in-memory preferences hold the new value
		// at once.
		prefs().edit().putString(KEY, new JSONArray(users).toString()).apply();
	}

	private static SharedPreferences prefs() {
		return TwoLearnApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
