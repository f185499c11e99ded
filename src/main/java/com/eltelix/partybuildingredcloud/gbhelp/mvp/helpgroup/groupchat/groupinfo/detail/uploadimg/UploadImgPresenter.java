/*
 * Validates an image submission and sends it through the repository. addTaskSitua shows a progress
 * dialog first, then checks the text, the date and, when images were picked, that every upload has
 * returned an id. Each failed check dismisses the dialog and shows a toast. Valid input becomes a
 * request bean with comma-joined image ids, which is sent on an IO thread and answered on the main
 * thread, where only code 200 counts as success.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddpoorImgRequestBean;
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

public class UploadImgPresenter extends BasePresenter implements UploadImgContract.Presenter{

    @Inject
    GbHelpRepository repository;

    /**
     * Cast from the injected MvpView; a view that does not implement the contract fails here with
     * ClassCastException.
     */
    private final UploadImgContract.View mView;

    @Inject
    public UploadImgPresenter(MvpView view) {
        mView = (UploadImgContract.View) view;
    }

    @Override
    public void addTaskSitua(String situation, String time, String id, int imageNum, List<String> uploadResponseIds) {

        mView.showProgressDialog("提交中...");
        if(TextUtils.isEmpty(situation)){

            mView.dismissProgressDialog();
            mView.showToast("内容不能为空");
            return;
        }

        if(TextUtils.isEmpty(time)){

            mView.dismissProgressDialog();
            mView.showToast("日期不能为空");

            return;
        }

        AddpoorImgRequestBean bean = new AddpoorImgRequestBean();

        bean.setPhotoDate(time);

        bean.setRemark(situation);

        bean.setPovertyNo(id);

        // With no images picked, povertyImgs stays unset even if ids were reported.
        if(imageNum > 0){

            // Fewer ids than images means some uploads have not returned; extra ids are accepted
            // and all of them are sent.
            if(uploadResponseIds == null || uploadResponseIds.size() < imageNum){

                mView.dismissProgressDialog();
                mView.showToast("图片上传未完成");

                return;

            }else{

                StringBuffer sb = new StringBuffer();

                for (int i = 0; i < uploadResponseIds.size(); i++){

                    sb.append(uploadResponseIds.get(i));

                    sb.append(",");

                }
                // Drops the trailing comma; the buffer is never empty here because the list holds
                // at least imageNum > 0 ids, so ["a","b"] becomes "a,b".
                sb.deleteCharAt(sb.length()-1);

                bean.setPovertyImgs(sb.toString());

            }

        }

        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.savePovertyImageInfo(
                bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> baseResponse) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(baseResponse).toString());
                        // Any code other than 200 counts as a failure, even though the server
                        // answered.
                        if(baseResponse.getCode() != 200){
                            mView.showToast("提交失败");
                            return;
                        }

                        mView.showToast("提交成功");

                        mView.success();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgressDialog();
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Kept in the base presenter's disposables so the request can be disposed together with
        // the presenter.
        disposables.add(disposable);
    }
}
