package com.eltelix.party.utils;

/**
 * 文件工具（同公共库的 FileUtils）
 */
public class FileUtils extends com.eltelix.otherlibrary.common.util.FileUtils {
}
