/*
 * Drives the detail screen of one ding item. Each public method builds a request bean from its
 * arguments, logs it as JSON and calls the matching GbHelpRepository method on the io scheduler,
 * then handles the reply on the Android main thread. A reply with code 200 goes to the view
 * through showResult, showRecord, or editRemarkSucess for the three write calls; any other code,
 * or a stream error, ends in a toast. The view and the field-injected repository are shared by
 * every call, so the repository must be set before any method runs, and each subscription is added
 * to the inherited disposables.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecordBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdLimitRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QuitDingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingCoRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.UpdateDStateRequestBean;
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

public class DingDetailPresenter extends BasePresenter implements DingDetailContract.Presenter {

    /**
     * Held as the contract view so results can be pushed to it; the constructor casts the injected
     * MvpView, which throws ClassCastException if the supplied view does not implement
     * DingDetailContract.View.
     */
    private final DingDetailContract.View mView;

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor and must not be used there.
     */
    @Inject
    GbHelpRepository repository;

    @Inject
    public DingDetailPresenter(MvpView mView) {
        this.mView = (DingDetailContract.View) mView;
    }

    @Override
    public void queryPovertyDetailById(String id) {
        // The dialog opened here is closed in both onNext and onError, so it stays up until the
        // server replies or the stream fails.
        mView.showProgressDialog("数据加载中...");
        IdRequestBean requestBean = new IdRequestBean();
        requestBean.setId(id);
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable = repository.findDingInfoById(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseResponseReturnValue<DingDetailBean>>() {
            @Override
            public void onNext(BaseResponseReturnValue<DingDetailBean> value) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(value).toString());
                // Only code 200 counts as success; for any other code the return value is ignored
                // and a failure toast is shown.
                if (value.getCode() == 200) {
                    mView.showResult(value.getReturnValue());
                } else {
                    mView.showToast("获取失败");
                }
            }

            // Any stream error lands here instead of onNext, so the dialog must be closed here as
            // well before the network-error toast is shown.
            @Override
            public void onError(Throwable e) {
                mView.dismissProgressDialog();
                mView.showToast("网络错误");
            }

            @Override
            public void onComplete() {

            }
        });
        // Tracked in the inherited disposables collection alongside the presenter's other
        // subscriptions.
        disposables.add(disposable);
    }

    /**
     * Loads the action records for a ding without its own progress dialog, so a failure here only
     * shows a toast.
     */
    @Override
    public void findDingInfoRecord(String id) {
        IdLimitRequestBean requestBean = new IdLimitRequestBean();
        requestBean.setId(id);
        // Paging is fixed: every call asks for page 1 with 10 items, so this method never requests
        // records beyond the first ten.
        requestBean.setPageno("1");
        requestBean.setPagesize("10");
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable = repository.findDingInfoRecord(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<DingRecordBean>>>() {
            @Override
            public void onNext(BaseResponseReturnValue<List<DingRecordBean>> value) {
                KLog.e(new Gson().toJson(value).toString());
                if (value.getCode() == 200) {
                    mView.showRecord(value.getReturnValue());
                } else {
                    mView.showToast("获取失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast("网络错误");
            }

            @Override
            public void onComplete() {

            }
        });
        disposables.add(disposable);
    }

    /**
     * Submits a comment with its images string and author id; on code 200 the view gets a success
     * toast and then editRemarkSucess, the same success callback the other two write methods use.
     */
    @Override
    public void saveDingInfoComment(String dingId, String content, String images, String personId) {
        mView.showProgressDialog("提交中...");
        SaveDingCoRequestBean requestBean = new SaveDingCoRequestBean();
        requestBean.setDingId(dingId);
        requestBean.setContent(content);
        requestBean.setImages(images);
        requestBean.setPersonId(personId);
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable = repository.saveDingInfoComment(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> value) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(value).toString());
                        if (value.getCode() == 200) {
                            mView.showToast("提交成功");
                            mView.editRemarkSucess();
                        } else {
                            mView.showToast("提交失败");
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

    @Override
    public void updateDingInfoIsRead(String state,String personId,String id) {
        mView.showProgressDialog("提交中...");
        UpdateDStateRequestBean requestBean=new UpdateDStateRequestBean();
        requestBean.setState(state);
        // The personId argument is sent as the ding recipient id, while id goes into the bean's
        // own id field.
        requestBean.setDingRecipientId(personId);
        requestBean.setId(id);
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable=repository.updateDingInfoIsRead(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
            @Override
            public void onNext(BaseResponseReturnValue<String> value) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(value).toString());
                if (value.getCode() == 200) {
                    mView.showToast("提交成功");
                    mView.editRemarkSucess();
                } else {
                    mView.showToast("提交失败");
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

    /**
     * Sends the ding id with the reason text; success and failure handling match
     * saveDingInfoComment, including the editRemarkSucess callback.
     */
    @Override
    public void quitDoDingInfo(String id,String reason) {
        mView.showProgressDialog("提交中...");
        QuitDingRequestBean requestBean=new QuitDingRequestBean();
        requestBean.setId(id);
        requestBean.setReason(reason);
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable=repository.quitDoDingInfo(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> value) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(value).toString());
                        if (value.getCode() == 200) {
                            mView.showToast("提交成功");
                            mView.editRemarkSucess();
                        } else {
                            mView.showToast("提交失败");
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
