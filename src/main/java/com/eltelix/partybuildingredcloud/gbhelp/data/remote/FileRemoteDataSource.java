package com.eltelix.partybuildingredcloud.gbhelp.data.remote;

import com.eltelix.partybuildingredcloud.gbhelp.bean.response.UploadFileResponseBean;
import com.eltelix.partybuildingredcloud.gbhelp.network.NetWork;
import com.eltelix.partybuildingredcloud.gbhelp.network.api.FileApi;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

/**
 * Sends uploads to the file upload host through the Retrofit FileApi.
 */
public class FileRemoteDataSource implements FileApi {

    @Override
    public Observable<UploadFileResponseBean> uploadFile(@Part MultipartBody.Part file) {
        return NetWork.getFileApi().uploadFile(file);
    }
}
