/*
 * Checks a push alias or tag against one fixed character pattern, rejecting null and empty strings
 * first.
 */
package com.eltelix.otherlibrary.common.jpush;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 推送相关的小工具
 */
public class ExampleUtil {
    // 别名、标签只允许：字母、数字、下划线、汉字和 @!#$&*+=.|
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    /**
     * 校验别名、标签是否合法
     */
    public static boolean isValidTagAndAlias(String s) {
        // TextUtils.isEmpty covers null as well, so the matcher never receives null.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return TAG_ALIAS.matcher(s).matches();
    }
}
