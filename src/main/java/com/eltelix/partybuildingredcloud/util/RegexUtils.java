package com.eltelix.partybuildingredcloud.util;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class RegexUtils {

    /**
     * 手机号：11 位数字，1 开头，第二位为 3~9
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为合法的手机号，例如 "13812345678" 为 true，"12812345678"、"1381234567"、null 为 false
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
