/*
 * Uploads one picked image as a multipart request and reports the outcome back to the image-picker
 * view. upLoadFile wraps the file in a CountingRequestBody that logs progress. It then sends the
 * request through the injected FileRepository on an IO thread and delivers the response or error
 * on the main thread. Each reply carries the photo's id, so the view can match it to a grid cell.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.UploadFileResponseBean;
import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepository;
import com.eltelix.partybuildingredcloud.gbhelp.util.CountingRequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImagePickPresenter extends BasePresenter implements ImagePickContract.Presenter {

    @Inject
    FileRepository repository;

    private final ImagePickContract.View mView;

    @Inject
    public ImagePickPresenter(MvpView mView) {
        // The injected MvpView is cast to the picker's view type; a view that does not implement
        // ImagePickContract.View fails here.
        this.mView = (ImagePickContract.View) mView;
    }

    @Override
    public Map<Integer, Disposable> upLoadFile(ImageInfo imageInfo) {
        // The path must name a local file; OkHttp reads it when the request body is written, not
        // here.
        File file = new File(imageInfo.getPhotoPath());
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        CountingRequestBody countingRequestBody = new CountingRequestBody(requestFile, new CountingRequestBody.Listener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength) {
                // Logs the percentage sent so far, e.g. 512 of 2048 bytes logs 25.0.
                KLog.e((double) bytesWritten / contentLength * 100.0);
            }
        });

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), countingRequestBody);
        repository.uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UploadFileResponseBean>() {
                    @Override
                    public void onNext(UploadFileResponseBean s) {
                        KLog.e(new Gson().toJson(s).toString());
                        // The reply is keyed by photo id, not by position, so the view finds the
                        // right cell even after the grid has changed.
                        mView.submitResponse(s, imageInfo.getPhotoId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e("onError");
                        // Every error reaching this observer ends in fail, which puts the cell
                        // into its retry state.
                        mView.fail(imageInfo.getPhotoId());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Callers get null; ImagePickFragment ignores the return value.
        return null;
    }

    @Override
    public void removeDisposable(Disposable disposable) {
        // disposables is not declared here; it is inherited from BasePresenter.
        disposables.remove(disposable);
    }
}
