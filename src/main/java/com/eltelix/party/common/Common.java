package com.eltelix.party.common;

/**
 * 运行时数据
 */
public class Common {
    /**
     * 当前登录用户的id，消息服务（MqttxService）按它接收消息
     */
    public static String userId;
}
