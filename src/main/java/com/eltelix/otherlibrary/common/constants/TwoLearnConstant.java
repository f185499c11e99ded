package com.eltelix.otherlibrary.common.constants;

/**
 * 公共库常量
 */
public class TwoLearnConstant {
    /**
     * 服务器地址，取系统属性 app.host（以 / 结尾），默认本机
     */
    public static final String HOST = System.getProperty("app.host", "http://127.0.0.1:8080/");

    /**
     * H5 资源包下载、解压的事件
     */
    public enum COMMANDS {
        // 资源包解压失败：删除已解压的文件，重新加载页面
        DELETE_FILE_P,
        // 资源包解压完成：写入版本文件，重新加载页面
        WEBVIEW_RELOAD_P
    }
}
