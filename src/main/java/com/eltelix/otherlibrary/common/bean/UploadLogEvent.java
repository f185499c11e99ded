/*
 * Immutable event holding one error message, set in the constructor; nothing checks it for null.
 */
package com.eltelix.otherlibrary.common.bean;

/**
 * 上传日志事件：内容由 H5 外壳发到日志服务器
 */
public class UploadLogEvent {
    private String error;

    public UploadLogEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
