package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNUpdateRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNsubRequestBean;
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

/**
 * Validates a group notice and sends it to the repository, either as a new notice or as an edit of
 * an existing one. Both operations follow the same steps: check the title, then the content, show
 * a progress dialog, and build a request bean. When images are present, they join the upload ids
 * into one comma-separated string. They then subscribe to the repository call on an IO thread,
 * with results delivered on the main thread. The view gets a toast on every outcome and success()
 * only for response code 200. Each subscription goes into the base class's disposables.
 */
public class TeamNoticeUploadPresenter extends BasePresenter implements TeamNoticeUploadContract.Presenter {

    @Inject
    GbHelpRepository repository;

    /**
     * The view is cast at construction, so the injected view must implement the contract's View or
     * the constructor throws ClassCastException.
     */
    private final TeamNoticeUploadContract.View mView;


    @Inject
    public TeamNoticeUploadPresenter(MvpView mView) {
        this.mView = (TeamNoticeUploadContract.View) mView;
    }

    @Override
    public void saveGroupNotice(String content, String title, String groupId, int imgCounts, List<String> uploadResponseIds) {
        // The title is checked before the content, so when both are empty only the title message
        // appears. No dialog is showing yet, so these early returns need no cleanup.
        if (TextUtils.isEmpty(title)){
            mView.showToast("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)){
            mView.showToast("内容不能为空");
            return;
        }
        mView.showProgressDialog("提交中...");

        TNsubRequestBean bean=new TNsubRequestBean();
        bean.setContent(content);
        bean.setGroupId(groupId);
        bean.setTitle(title);
        // With no images, imgUrls is left unset. With images, every image's upload id must already
        // be known.
        if (imgCounts>0){
            // For example, imgCounts 2 with ids ["a","b","c"] passes and all three are joined into
            // "a,b,c", while null or ["a"] fails. Because imgCounts is at least 1 here, the buffer
            // is never empty, so deleting the last character always removes the trailing comma.
            if (uploadResponseIds!=null&&uploadResponseIds.size()>=imgCounts){
                StringBuffer stringBuffer=new StringBuffer();
                for (int i = 0; i < uploadResponseIds.size(); i++) {
                    stringBuffer.append(uploadResponseIds.get(i));
                    stringBuffer.append(",");
                }
                stringBuffer.deleteCharAt(stringBuffer.length()-1);
                bean.setImgUrls(stringBuffer.toString());
            }else {
                mView.showToast("图片上传未完成");
                // The progress dialog was opened above, so this early exit has to close it.
                mView.dismissProgressDialog();
                return;
            }
        }
        KLog.e(new Gson().toJson(bean).toString());
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, which the view calls below require.
        Disposable disposable = repository.saveGroupNotice(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
            @Override
            public void onNext(BaseResponseReturnValue<String> stringBaseResponseReturnValue) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(stringBaseResponseReturnValue).toString());
                // Any code other than 200 counts as a rejection and leaves the screen open. A 200
                // shows the success toast and lets the view close itself.
                if (stringBaseResponseReturnValue.getCode() != 200) {
                    mView.showToast("提交失败");
                } else {
                    mView.showToast("提交成功");
                    mView.success();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures and errors raised inside the stream arrive here, so the
                // dialog is closed on this path too.
                mView.dismissProgressDialog();
                mView.showToast("网络错误");
            }

            @Override
            public void onComplete() {

            }
        });
        // Adding the subscription to disposables hands it to the base presenter, which owns its
        // disposal.
        disposables.add(disposable);
    }

    @Override
    public void updateGroupNotice(String content, String title, String groupId, int imgCounts, List<String> uploadResponseIds) {
        if (TextUtils.isEmpty(title)){
            mView.showToast("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)){
            mView.showToast("内容不能为空");
            return;
        }
        mView.showProgressDialog("提交中...");

        TNUpdateRequestBean bean=new TNUpdateRequestBean();
        bean.setContent(content);
        // The argument named groupId is stored as the notice id, because the activity passes the
        // edited notice's id here.
        bean.setId(groupId);
        bean.setTitle(title);
        if (imgCounts>0){
            // Uses the same completeness check and comma join as for a new notice. For example,
            // ids ["x"] with imgCounts 1 gives "x".
            if (uploadResponseIds!=null&&uploadResponseIds.size()>=imgCounts){
                StringBuffer stringBuffer=new StringBuffer();
                for (int i = 0; i < uploadResponseIds.size(); i++) {
                    stringBuffer.append(uploadResponseIds.get(i));
                    stringBuffer.append(",");
                }
                stringBuffer.deleteCharAt(stringBuffer.length()-1);
                bean.setImgUrls(stringBuffer.toString());
            }else {
                mView.showToast("图片上传未完成");
                mView.dismissProgressDialog();
                return;
            }
        }
        KLog.e(new Gson().toJson(bean).toString());
        // Uses the same threading and the same 200-code handling as the save path.
        Disposable disposable = repository.updateGroupNotice(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
            @Override
            public void onNext(BaseResponseReturnValue<String> stringBaseResponseReturnValue) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(stringBaseResponseReturnValue).toString());
                if (stringBaseResponseReturnValue.getCode() != 200) {
                    mView.showToast("提交失败");
                } else {
                    mView.showToast("提交成功");
                    mView.success();
                }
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
        disposables.add(disposable);
    }
}
