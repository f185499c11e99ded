/*
 * The path is worked out once, when the class loads, from the external storage root plus
 * /download.
 */
package com.eltelix.partybuildingredcloud.constants;

import android.os.Environment;

/**
 * 会议文件下载目录：DownloadProService 以 "download/" 初始化下载器，文件落在外部存储的该目录下。
 */
public class DownloadConstant {

	public static final String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
}
