/*
 * Turns a Uri returned by a file picker into a local file path. getPath tries, in order, a file:
 * Uri, the external storage, downloads and media document providers, and a plain content: query
 * for the data column. When none of these yields a path, copyToCache copies the content into the
 * app cache and returns the copy's path. getDataColumn and copyToCache return null on failure
 * rather than throw.
 */
package com.eltelix.partybuildingredcloud.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 媒体文件工具
 */
public class MediaUtility {

    /**
     * 选择文件返回的 Uri 转成本地文件路径；找不到路径时把内容复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) {
        // A file: Uri already carries the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // primary:DCIM/a.jpg
                String[] split = docId.split(":");
                // split always has at least one element, so split[0] can be read; a non-primary
                // volume falls through to the copy.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    // For "primary:DCIM/a.jpg" this gives the external storage root plus
                    // "/DCIM/a.jpg".
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id holds the full path after the prefix, e.g.
                // "raw:/storage/emulated/0/Download/a.pdf" gives
                // "/storage/emulated/0/Download/a.pdf".
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                try {
                    // Long.parseLong throws for non-numeric ids; the catch then lets the method
                    // fall back to the copy.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    String path = getDataColumn(context, contentUri, null, null);
                    if (path != null) {
                        return path;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // image:123
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    // The part after the colon is the row id, so "image:123" queries the images
                    // table for _id 123.
                    String path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                    if (path != null) {
                        return path;
                    }
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Content Uris from other providers; if no data column comes back, the content is
            // copied instead.
            String path = getDataColumn(context, uri, null, null);
            if (path != null) {
                return path;
            }
        }
        // Reached for every Uri not resolved above, including failed lookups.
        return copyToCache(context, uri);
    }

    /**
     * Queries only the data column and returns the first row's value, or null when there is no
     * row, no such column or the query throws; the cursor is closed in every case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Provider errors such as a SecurityException are runtime exceptions; they are logged
            // and the method returns null.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 把 Uri 的内容复制到缓存目录，返回复制出的文件路径
     */
    private static String copyToCache(Context context, Uri uri) {
        // The last path segment becomes the file name, or the current time in milliseconds when
        // the Uri has none.
        String name = uri.getLastPathSegment();
        if (name == null) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // getName keeps only the part after the last slash, so "primary:DCIM/a.jpg" becomes
        // "a.jpg" directly under the cache dir; an existing file with that name is overwritten.
        File file = new File(context.getCacheDir(), new File(name).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // Without a stream nothing is copied and the result is null.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed whether the copy succeeded or not.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
