/*
 * Holds the logged-in account in one static field shared by the whole process; it is null until
 * set and after clear.
 */
package com.eltelix.partybuildingredcloud.IM;

/**
 * 当前登录云信的账号。
 */
public class IMCache {

	private static String account;

	public static String getAccount() {
		return account;
	}

	public static void setAccount(String account) {
		IMCache.account = account;
	}

	/** 退出登录时清掉 */
	public static void clear() {
		account = null;
	}
}
