/*
 * Builds request bodies for the Ding list and hands them to GbHelpRepository. findDingInfo returns
 * the repository's Observable without subscribing and leaves the list fragment to subscribe.
 * updateDingInfoIsRead subscribes itself, shows and hides the view's progress dialog, and reports
 * the result through showToast or success.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myding;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingItemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MyDingRequestBean;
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

public class MyDingListPresenter extends BasePresenter implements MyDingListContract.Presenter {
    /**
     * Cast from the injected MvpView; a view that does not implement MyDingListContract.View fails
     * with ClassCastException at construction.
     */
    private final MyDingListContract.View mView;

    @Inject
    GbHelpRepository repository;

    @Inject
    public MyDingListPresenter(MvpView view) {
        this.mView = (MyDingListContract.View) view;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfo(int page, String state) {
        MyDingRequestBean body=new MyDingRequestBean();
        body.setState(state);
        // The page arrives as an int and is sent as text with a fixed page size of "20"; for
        // example, page 2 becomes pageno "2" and pagesize "20".
        body.setPageno(page+"");
        body.setPagesize("20");
        KLog.e(new Gson().toJson(body).toString());
        return repository.findDingInfo(body);
    }

    @Override
    public void updateDingInfoIsRead(String state,String relevanceId,String id) {
        // The dialog opens before the request and is dismissed in both onNext and onError, so
        // neither path leaves it showing.
        mView.showProgressDialog("数据加载中...");
        UpdateDStateRequestBean body=new UpdateDStateRequestBean();
        body.setState(state);
        body.setDingRecipientId(relevanceId);
        body.setId(id);
        KLog.e(new Gson().toJson(body).toString());
        Disposable disposable = repository.updateDingInfoIsRead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> model) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(model).toString());
                        // Any code other than 200 shows a failure toast and skips success, so the
                        // list is not refreshed.
                        if (model.getCode() !=200){
                            mView.showToast("提交失败");
                        }else {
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
