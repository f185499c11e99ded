/*
 * Shape for parsing a version-query reply: a result code plus a nested Data holding version
 * number, download url, size in bytes, version name, description and key. There are only getters,
 * with no setters or constructors, so the fields get values only through a reflection-based parser
 * such as Gson.
 */
package com.eltelix.otherlibrary.common.response;

/**
 * 版本查询的返回：{code, data:{version, url, fileSize, versionName, descp, key}}，code 为 0 表示有新版本
 */
public class UpgradeResponse {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * The boxed Integer fields stay null when the reply leaves them out, so callers must check
     * them before unboxing.
     */
    public static class Data {
        // 版本号
        private Integer version;
        // 下载地址
        private String url;
        // 文件大小（字节）
        private Integer fileSize;
        // 版本名
        private String versionName;
        // 更新说明
        private String descp;
        private String key;

        public Integer getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDescp() {
            return descp;
        }

        public String getKey() {
            return key;
        }
    }
}
