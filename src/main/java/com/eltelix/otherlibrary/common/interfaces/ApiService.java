package com.eltelix.otherlibrary.common.interfaces;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 公共库的网络接口（Retrofit 未加转换器，所以都返回 ResponseBody）
 */
public interface ApiService {
    /**
     * 默认服务器地址，取系统属性 app.host，默认本机
     */
    String BASE_URL = System.getProperty("app.host", "http://127.0.0.1:8080/");

    /**
     * 查询新版本
     *
     * @param params      版本号、设备id等
     * @param accessToken 调用接口的凭证
     * @param appCode     应用标识：android_zchy 安装包，android_zchy_new H5资源包
     */
    @GET("app/version/queryNewVersion")
    Call<ResponseBody> queryNewVersion(@QueryMap Map<String, String> params,
                                       @Query("access_token") String accessToken,
                                       @Query("appCode") String appCode);

    /**
     * 删除别名（极光推送设备接口）
     */
    @DELETE("v3/aliases/{alias}")
    Call<ResponseBody> deleteAliases(@Path("alias") String alias);

    /**
     * 根据别名查询设备（极光推送设备接口），返回 registration_ids
     */
    @GET("v3/aliases/{alias}")
    Call<ResponseBody> getDevicesByAliase(@Path("alias") String alias);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadQrcode(@Url String url);
}
