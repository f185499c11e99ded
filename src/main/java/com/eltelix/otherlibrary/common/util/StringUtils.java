/*
 * Extends the app-level StringUtils with one check. It treats an app as the company's own when its
 * package name starts with the fixed prefix and its name is non-empty.
 */
package com.eltelix.otherlibrary.common.util;

import android.text.TextUtils;

/**
 * 字符串工具（isBlank、getStreamString 同应用的 StringUtils）
 */
public class StringUtils extends com.eltelix.partybuildingredcloud.util.StringUtils {
    // 本公司应用的包名前缀
    private static final String PACKAGE_PREFIX = "com.eltelix.";

    /**
     * 校验是否本公司的应用：包名以公司前缀开头，且有应用名
     */
    public static boolean isCommon(String packageName, String appName) {
        // A null package name returns false before startsWith runs; a null or empty appName also
        // returns false.
        return packageName != null && packageName.startsWith(PACKAGE_PREFIX) && !TextUtils.isEmpty(appName);
    }
}
