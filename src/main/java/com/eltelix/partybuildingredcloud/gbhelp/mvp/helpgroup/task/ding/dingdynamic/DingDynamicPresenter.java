/*
 * Validates a reply, builds a SaveDingCoRequestBean and sends it through GbHelpRepository on an IO
 * thread, delivering the result on the main thread. A progress dialog stays up for the duration of
 * the request. The outcome reaches the view as a toast, with a success call when the server
 * accepts. The subscription is kept in the disposables inherited from BasePresenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingCoRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public class DingDynamicPresenter extends BasePresenter implements DingDynamicContract.Presenter {

    private final DingDynamicContract.View mView;

    @Inject
    public DingDynamicPresenter(MvpView mView) {
        // The injected MvpView is cast to the contract's View, so a view that does not implement
        // it fails here with a ClassCastException.
        this.mView = (DingDynamicContract.View) mView;
    }

    @Inject
    GbHelpRepository repository;

    @Override
    public void saveDingInfoComment(String content, String dingId, String personId, int imgCount, List<String> uploadResponseIds) {
        // Empty or null text returns before the progress dialog is shown, so this path has nothing
        // to dismiss.
        if (TextUtils.isEmpty(content)) {
            mView.showToast("内容不能为空");
            return;
        }

        mView.showProgressDialog("提交中...");
        SaveDingCoRequestBean requestBean = new SaveDingCoRequestBean();
        requestBean.setContent(content);
        requestBean.setDingId(dingId);
        requestBean.setPersonId(personId);

        // With no images, the images field is left unset even if upload ids exist.
        if (imgCount > 0) {
            // The upload counts as incomplete when fewer ids than picked images have come back;
            // for example, 3 images with 2 ids shows a toast and closes the dialog opened above.
            if (uploadResponseIds == null || uploadResponseIds.size() < imgCount) {
                mView.showToast("图片上传未完成");
                mView.dismissProgressDialog();
                return;
            }

            // Joins the ids with commas, so ["a","b"] builds "a,b," and the trailing comma is
            // removed below. The list cannot be empty here because its size is at least imgCount,
            // which is above zero. If there are more ids than images, all of them are joined.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < uploadResponseIds.size(); i++) {
                buffer.append(uploadResponseIds.get(i));
                buffer.append(",");
            }
            buffer.deleteCharAt(buffer.length() - 1);
            requestBean.setImages(buffer.toString());
        }
        Gson gson = new Gson();
        KLog.e(gson.toJson(requestBean).toString());
        Disposable disposable = repository.saveDingInfoComment(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> stringBaseResponseReturnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(gson.toJson(stringBaseResponseReturnValue).toString());
                        // Any code other than 200 counts as a failure, even though the request
                        // itself completed.
                        if (stringBaseResponseReturnValue.getCode() != 200) {
                            mView.showToast("提交失败");
                        } else {
                            mView.showToast("提交成功");
                            mView.success();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures end here: the dialog is closed and success
                        // is not called.
                        mView.dismissProgressDialog();
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }
}
