/*
 * File helpers: recursive delete, suffix checks for images and office documents, VIEW intents that
 * hand a file to another app, and unpacking of a downloaded H5 resource zip. unzip returns nothing
 * and reports its outcome only through the EventBus: WEBVIEW_RELOAD_P on success, and
 * DELETE_FILE_P on a size mismatch or an IOException. It also appends a trace of each step to the
 * caller's StringBuilder.
 */
package com.eltelix.otherlibrary.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.eltelix.otherlibrary.common.constants.TwoLearnConstant;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除文件或整个目录
     */
    public static void deleteAnyone(String path) {
        // A null path does nothing.
        if (path == null) {
            return;
        }
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // Children are deleted depth-first before their directory, because a directory can only be
        // deleted once it is empty.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error; the children are then skipped, and deleting
            // the directory fails.
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        if (file.exists()) {
            // The result of delete is ignored, so failures pass silently.
            file.delete();
        }
    }

    /**
     * 是否图片
     */
    public static boolean isImage(String fileName) {
        // Suffix match ignores case, so Photo.JPG counts, and only the end of the name is checked:
        // a.png.txt does not.
        return endsWith(fileName, ".png", ".jpg", ".jpeg", ".gif");
    }

    /**
     * 是否能用办公软件打开的文档（word、pdf、excel、ppt）
     */
    public static boolean isWordOrPdf(String fileName) {
        return endsWith(fileName, ".doc", ".docx", ".pdf", ".xls", ".xlsx", ".ppt", ".pptx");
    }

    /**
     * A null name matches nothing.
     */
    private static boolean endsWith(String fileName, String... suffixes) {
        if (fileName == null) {
            return false;
        }
        String name = fileName.toLowerCase();
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开 word 的 Intent
     */
    public static Intent getWordFileIntent(Context context, File file) {
        // Each helper fixes one MIME type per document family, so a .docx file gets
        // application/msword as well.
        return getViewIntent(context, file, "application/msword");
    }

    /**
     * 打开 pdf 的 Intent
     */
    public static Intent getPdfFileIntent(Context context, File file) {
        return getViewIntent(context, file, "application/pdf");
    }

    /**
     * 打开 excel 的 Intent
     */
    public static Intent getExcelFileIntent(Context context, File file) {
        return getViewIntent(context, file, "application/vnd.ms-excel");
    }

    /**
     * 打开 ppt 的 Intent
     */
    public static Intent getPPTFileIntent(Context context, File file) {
        return getViewIntent(context, file, "application/vnd.ms-powerpoint");
    }

    private static Intent getViewIntent(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 起文件要经 FileProvider 共享给其他应用
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Without this grant the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mimeType);
        return intent;
    }

    /**
     * 解压 H5 资源包到目录。完成后发出 WEBVIEW_RELOAD_P；包不完整（大小与版本文件记的不符）或解压出错发出 DELETE_FILE_P
     *
     * @param zipPath  资源包
     * @param destDir  解压目录
     * @param fileSize 版本文件记的资源包大小（字节），0 表示不核对
     * @param sb       更新过程记录
     */
    public static void unzip(String zipPath, String destDir, int fileSize, StringBuilder sb) {
        File zipFile = new File(zipPath);
        sb.append("unzip zipFile.length()=").append(zipFile.length()).append(",fileSize=").append(fileSize).append("--->");
        // The size check runs only when fileSize is positive: with fileSize 1048576 and a zip of
        // 1048000 bytes, DELETE_FILE_P is posted and nothing is extracted. A missing zip has
        // length 0, so it fails the check too.
        if (fileSize > 0 && zipFile.length() != fileSize) {
            EventBus.getDefault().post(TwoLearnConstant.COMMANDS.DELETE_FILE_P);
            return;
        }
        File dest = new File(destDir);
        ZipInputStream zis = null;
        try {
            // The trailing separator keeps a sibling such as /data/h5x from passing as inside
            // /data/h5.
            String destPath = dest.getCanonicalPath() + File.separator;
            zis = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                // An entry whose name resolves outside destPath, such as ../x, is skipped without
                // error and does not count as a failure.
                File out = new File(dest, entry.getName());
                // 不解压到目录之外
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created for each file, because a zip need not list a
                // file's directory entry, or may list it after the file; existing files are
                // overwritten.
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    copy(zis, os, buffer);
                } finally {
                    os.close();
                }
            }
            sb.append("unzip success--->");
            // Posted only after every entry has been read.
            EventBus.getDefault().post(TwoLearnConstant.COMMANDS.WEBVIEW_RELOAD_P);
        } catch (IOException e) {
            e.printStackTrace();
            sb.append("unzip e.getMessage()=").append(e.getMessage()).append("--->");
            // Files extracted before the error stay on disk; only the DELETE_FILE_P event is
            // posted.
            EventBus.getDefault().post(TwoLearnConstant.COMMANDS.DELETE_FILE_P);
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * ZipInputStream returns -1 at the end of the current entry, so this copies exactly one entry;
     * the caller's buffer is reused across entries.
     */
    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
