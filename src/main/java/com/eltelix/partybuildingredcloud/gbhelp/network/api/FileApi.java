/*
 * Declares one Retrofit endpoint that posts a single file part as a multipart request and emits
 * the server's parsed upload response as an Observable.
 */
package com.eltelix.partybuildingredcloud.gbhelp.network.api;

import com.eltelix.partybuildingredcloud.gbhelp.bean.response.UploadFileResponseBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileApi {

    @Multipart
    @POST("povertyApplication/service/common/uploadFile")
    Observable<UploadFileResponseBean> uploadFile(@Part MultipartBody.Part file);
}
