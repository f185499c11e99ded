/*
 * One log entry for upload, filled only through setters; nothing in the class reads its fields
 * back, and any field that is not set stays null.
 */
package com.eltelix.partybuildingredcloud.bean;

/**
 * 上传到日志服务器的一条日志
 */
public class LogRecord {
    // 日志内容
    private String error;
    // 平台，android
    private String type;
    // 手机厂商 + 型号
    private String sysName;
    // 系统版本
    private String androidVersion;

    public void setError(String error) {
        this.error = error;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }
}
