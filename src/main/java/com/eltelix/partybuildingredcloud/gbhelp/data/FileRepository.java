/*
 * Implements FileApi so that file uploads go through one repository object. Dagger injects a local
 * and a remote data source through the constructor, and the Local and Remote qualifiers keep the
 * two bindings apart. Each upload call hands its multipart part to the remote source.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

import com.eltelix.partybuildingredcloud.gbhelp.bean.response.UploadFileResponseBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.Local;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.Remote;
import com.eltelix.partybuildingredcloud.gbhelp.data.local.FileLocalDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.remote.FileRemoteDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.network.api.FileApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class FileRepository implements FileApi
{

    private final FileLocalDataSource mLocalDataSource;
    private final FileRemoteDataSource mRemoteDataSource;

    @Inject
    public FileRepository(@Local FileLocalDataSource localDataSource, @Remote FileRemoteDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<UploadFileResponseBean> uploadFile(@Part MultipartBody.Part file) {
        return mRemoteDataSource.uploadFile(file);
    }
}
