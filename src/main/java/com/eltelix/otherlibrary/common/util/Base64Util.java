/*
 * Decodes Base64 text, optionally preceded by a data-URL header, and writes the bytes to a file,
 * reporting the outcome as a boolean instead of throwing.
 */
package com.eltelix.otherlibrary.common.util;

import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base64 工具
 */
public class Base64Util {

    /**
     * 把 Base64 字符串（可带 data:...;base64, 前缀）解码后写入文件
     *
     * @return 是否写入成功
     */
    public static boolean generateFile(String base64Str, String filePath) {
        if (base64Str == null) {
            return false;
        }
        // Everything up to and including the first base64, is dropped, so
        // data:image/png;base64,<payload> keeps only the payload; text without that marker is
        // decoded whole.
        int start = base64Str.indexOf("base64,");
        if (start != -1) {
            base64Str = base64Str.substring(start + "base64,".length());
        }
        FileOutputStream out = null;
        try {
            // Decoding comes before the file is opened, so input the decoder rejects creates no
            // file and leaves any existing file at that path untouched.
            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
            out = new FileOutputStream(filePath);
            out.write(bytes);
            out.flush();
            return true;
        } catch (IllegalArgumentException | IOException e) {
            LogUtils.e("generateFile: " + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
