package com.eltelix.party.utils;

/**
 * 应用信息（同公共库的 AppUtils）
 */
public class AppUtils extends com.eltelix.otherlibrary.common.util.AppUtils {
}
