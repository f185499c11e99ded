package com.eltelix.partybuildingredcloud.util;

import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

/**
 * The servers besides the backend are settings too: each sits under TwoLearnConstant.HOST (system
 * property app.host, default this machine) with its own path.
 */
public class HttpConstantsUtil {
    public final static String LOG_HOST = TwoLearnConstant.HOST + "log";

    public final static String JPUSH_HOST = TwoLearnConstant.HOST + "jpush/";

    // H5 和 APK 的版本检查服务
    public final static String UPDATE_HOST = TwoLearnConstant.HOST + "update/";

    //根据alias获取设备ID
    public final static String GET_DEVICES_BY_ALIASE = "/v3/aliases/{aliase}";

    //删除alias
    public final static String DELETE_ALIASES = "/v3/aliases/{aliase}";


}
