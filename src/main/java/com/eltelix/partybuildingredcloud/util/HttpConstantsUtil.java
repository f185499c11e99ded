package com.eltelix.partybuildingredcloud.util;

public class HttpConstantsUtil {
    public final static String LOG_HOST = "http://203.0.113.15:5048";

    public final static String JPUSH_HOST = "https://device.jpush.cn";

    //根据alias获取设备ID
    public final static String GET_DEVICES_BY_ALIASE = "/v3/aliases/{aliase}";

    //删除alias
    public final static String DELETE_ALIASES = "/v3/aliases/{aliase}";


}
