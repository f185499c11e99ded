/*
 * Builds Retrofit service proxies for two backends: one for data at TwoLearnConstant.HOST and one
 * for file uploads at TwoLearnConstant.FILE_UPLOAD_HOST. Both use the shared Gson converter and
 * RxJava2 call adapter factories held in static fields, so responses come back as parsed beans
 * wrapped in Rx types. Each proxy gets its own OkHttp client from getOkHttpClient. The getters
 * need no particular call order.
 */
package com.eltelix.partybuildingredcloud.gbhelp.network;

import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.gbhelp.network.api.FileApi;
import com.eltelix.partybuildingredcloud.gbhelp.network.api.GbHelpDataApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {

    /**
     * In seconds, and used for connect, read and write alike, so a connection attempt or a stalled
     * read or write longer than 30 seconds fails the call.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    private static FileApi fileApi;
    private static GbHelpDataApi gbHelpDataApi;

    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Log output is discarded
            }
        });
        // At BODY level the interceptor formats the headers and bodies of every request and
        // response before passing each line to the logger above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public static GbHelpDataApi getGbHelpDataApi (){
        // Each call builds a fresh client and Retrofit instance and overwrites the static field,
        // so the field only holds the most recently created proxy.
        gbHelpDataApi = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(TwoLearnConstant.HOST)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build()
                .create(GbHelpDataApi.class);
        return gbHelpDataApi;
    }
    public static FileApi getFileApi (){
        fileApi = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(TwoLearnConstant.FILE_UPLOAD_HOST)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build()
                .create(FileApi.class);
        return fileApi;
    }
}
