package com.eltelix.party.utils;

/**
 * 日志（同公共库的 LogUtils）
 */
public class LogUtils extends com.eltelix.otherlibrary.common.util.LogUtils {
}
