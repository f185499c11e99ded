/*
 * Implements FileApi's single upload method without doing any work: the multipart part passed in
 * is ignored and the call returns null.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data.local;

import com.eltelix.partybuildingredcloud.gbhelp.bean.response.UploadFileResponseBean;
import com.eltelix.partybuildingredcloud.gbhelp.network.api.FileApi;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class FileLocalDataSource implements FileApi {
    @Override
    public Observable<UploadFileResponseBean> uploadFile(@Part MultipartBody.Part file) {
        // No upload Observable is built, so a caller must check for null before subscribing.
        return null;
    }
}
