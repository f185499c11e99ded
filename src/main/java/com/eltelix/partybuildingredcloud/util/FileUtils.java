package com.eltelix.partybuildingredcloud.util;

import android.text.TextUtils;

public class FileUtils {
    public static boolean isImage(String fileName) {
        if(TextUtils.isEmpty(fileName)){
            return false;
        }else if(fileName.lastIndexOf(".png") != -1){
            return true;
        }else if(fileName.lastIndexOf(".jpg") != -1){
            return true;
        }else if(fileName.lastIndexOf(".jpeg") != -1){
            return true;
        }else{
            return false;
        }

    }
}
