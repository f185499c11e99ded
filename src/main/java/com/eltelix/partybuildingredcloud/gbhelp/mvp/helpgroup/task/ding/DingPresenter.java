/*
 * Presenter for the ding list: it builds request beans from the view's arguments, logs them as
 * JSON, and hands them to the injected repository. The page query returns its Observable
 * unsubscribed, so the caller picks threads and subscribes. The read-state update subscribes
 * itself, drives the view's progress dialog and toast, and keeps its Disposable in the inherited
 * disposables container.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingItemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DingRelRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.UpdateDStateRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public class DingPresenter extends BasePresenter implements DingContract.Presenter {
    private final DingContract.View mView;

    @Inject
    GbHelpRepository repository;

    @Inject
    public DingPresenter(MvpView view) {
        super();
        // The cast fails with a ClassCastException if the bound MvpView does not implement
        // DingContract.View.
        this.mView = (DingContract.View) view;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfoByRelevanceId(int pageno, String relevanceId) {
        DingRelRequestBean bean = new DingRelRequestBean();
        bean.setRelevanceId(relevanceId);
        bean.setPageno(String.valueOf(pageno));
        // Page size is fixed at 20 and sent as a string, as is the page number.
        bean.setPagesize("20");
        KLog.e(new Gson().toJson(bean).toString());
        return repository.findDingInfoByRelevanceId(bean);
    }

    @Override
    public void updateDingInfoIsRead(String state, String dingRecipientId, String Id) {
        mView.showProgressDialog("数据加载中...");
        UpdateDStateRequestBean bean = new UpdateDStateRequestBean();
        bean.setState(state);
        bean.setDingRecipientId(dingRecipientId);
        bean.setId(Id);
        KLog.e(new Gson().toJson(bean).toString());
        // Network work runs on the io scheduler and the callbacks run on the main thread, since
        // the observer touches the view.
        Disposable disposable = repository.updateDingInfoIsRead(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {

                    @Override
                    public void onNext(BaseResponseReturnValue<String> value) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(value).toString());
                        // Any code other than 200 counts as a failure even though the call itself
                        // succeeded; onError covers transport failures.
                        if (value.getCode() != 200) {
                            mView.showToast("提交失败");
                        } else {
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
