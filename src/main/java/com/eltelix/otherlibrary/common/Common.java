package com.eltelix.otherlibrary.common;

/**
 * 公共库的运行时数据
 */
public class Common {
    /**
     * 当前登录用户的id（H5 调用 setAliass 时写入，推送别名就是它）
     */
    public static String userId;
}
