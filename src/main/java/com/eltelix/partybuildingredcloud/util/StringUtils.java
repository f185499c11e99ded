/*
 * Small null-tolerant string checks, plus helpers that strip non-digits and read a whole stream
 * into a UTF-8 string.
 */
package com.eltelix.partybuildingredcloud.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 字符串工具。
 */
public class StringUtils {

	/** null 或 "" */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** null、"" 或全是空白 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** isEmpty，或服务端写成字符串的 "null" */
	public static boolean isEmptyAddNull(String str) {
		// The match is exact and case-sensitive, so "NULL" is not treated as empty.
		return isEmpty(str) || "null".equals(str);
	}

	/** 只留下数字，例如 "8小时" 得 "8" */
	public static String getStringNum(String str) {
		// All digits are kept and joined, so "第3期12" gives "312".
		return str == null ? "" : str.replaceAll("[^0-9]", "");
	}

	/** 读完整个流（UTF-8）并关闭它 */
	public static String getStreamString(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			// The stream is closed even when reading fails.
			in.close();
		}
	}
}
