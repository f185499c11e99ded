/*
 * Decides from the name's extension alone whether a file is an image (.png, .jpg or .jpeg, in any
 * case), returning false for null or empty names.
 */
package com.eltelix.partybuildingredcloud.util;

import android.text.TextUtils;

import java.util.Locale;

public class FileUtils {
    public static boolean isImage(String fileName) {
        if(TextUtils.isEmpty(fileName)){
            return false;
        }else if(fileName.toLowerCase(Locale.ROOT).endsWith(".png")){
            return true;
        }else if(fileName.toLowerCase(Locale.ROOT).endsWith(".jpg")){
            return true;
        }else if(fileName.toLowerCase(Locale.ROOT).endsWith(".jpeg")){
            return true;
        }else{
            return false;
        }

    }
}
