/*
 * Immutable progress event: the stage code and percent are fixed by the constructor, and nothing
 * checks their range.
 */
package com.eltelix.otherlibrary.common.bean;

/**
 * 更新包下载进度事件
 * code：1 下载中，2 下载完成，3 安装（解压H5资源包）
 */
public class ProgressBean {
    private int code;
    // 百分比 0-100
    private int progress;

    public ProgressBean(int code, int progress) {
        this.code = code;
        this.progress = progress;
    }

    public int getCode() {
        return code;
    }

    public int getProgress() {
        return progress;
    }
}
