/*
 * Builds an ACTION_VIEW Intent for a local file, taking the MIME type from a fixed table keyed by
 * lowercase extension so the system can offer apps that handle that type.
 */
package com.eltelix.partybuildingredcloud.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 用系统中的其它应用打开本地文件
 */
public class OpenFileUtil {

    /**
     * 扩展名（小写）与 MIME 类型的对应
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<String, String>();

    static {
        // Keys must be lowercase because lookups lowercase the extension first.
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("amr", "audio/amr");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
    }

    /**
     * 按扩展名生成打开该文件的 Intent，例如 "/sdcard/a.pdf" 用 "application/pdf" 打开；
     * 不认识的扩展名不限定类型，交给用户选择应用
     */
    public static Intent openFile(String filePath) {
        File file = new File(filePath);
        String name = file.getName();
        // lastIndexOf takes only the final extension, so "a.tar.zip" is typed by "zip".
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            // Locale.US keeps lowercasing independent of the device language; "Report.PDF" gives
            // "pdf".
            type = MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.US));
        }
        // No dot, an empty extension as in "a.", or an extension missing from the table all end
        // here.
        if (type == null) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the Intent be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type);
        return intent;
    }
}
