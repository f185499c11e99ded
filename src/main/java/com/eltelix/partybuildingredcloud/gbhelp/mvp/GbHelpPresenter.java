package com.eltelix.partybuildingredcloud.gbhelp.mvp;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReadCountBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReanDingBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.BaseRequestBean;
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
 * Presenter of the help module's host. Both requests run quietly: a failure leaves the badges and
 * dialogs as they are.
 */
public class GbHelpPresenter extends BasePresenter implements GbHelpContract.Presenter {

    private final GbHelpContract.View mView;

    /**
     * Injected after the constructor returns, so the constructor must not use it.
     */
    @Inject
    GbHelpRepository repository;

    @Inject
    public GbHelpPresenter(MvpView view) {
        this.mView = (GbHelpContract.View) view;
    }

    @Override
    public void noReadCount() {
        Disposable disposable = repository.noReadCount(new BaseRequestBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<UnReadCountBean>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<UnReadCountBean> value) {
                        KLog.e(new Gson().toJson(value).toString());
                        if (value.getCode() == 200 && value.getReturnValue() != null) {
                            mView.showUnReadCount(value.getReturnValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void findDing() {
        Disposable disposable = repository.findDing(new BaseRequestBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<UnReanDingBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<UnReanDingBean>> value) {
                        KLog.e(new Gson().toJson(value).toString());
                        // 有未读的盯事件才提醒
                        if (value.getCode() == 200 && value.getReturnValue() != null && !value.getReturnValue().isEmpty()) {
                            mView.showUnReadDing(value.getReturnValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }
}
