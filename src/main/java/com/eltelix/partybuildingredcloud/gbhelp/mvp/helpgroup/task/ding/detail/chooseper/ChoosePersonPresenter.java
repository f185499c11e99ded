/*
 * Loads group members page by page and sends the ticked ones to the repository as a transfer or an
 * assist for one record. The list query returns an Observable for the caller to consume. Both
 * submit methods subscribe themselves, do the work on the IO scheduler and report on the main
 * thread through the view: a progress dialog, a toast on failure, and success on code 200. The two
 * submit methods share the same steps and request type, and differ only in which repository call
 * they make.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdLimitRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TurnDingRequestBean;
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

public class ChoosePersonPresenter extends BasePresenter implements ChoosePersonContract.Presenter {
    /**
     * Cast from the injected MvpView, so the constructor throws ClassCastException if the view
     * does not implement the contract's View.
     */
    private final ChoosePersonContract.View mView;

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    GbHelpRepository repository;

    @Inject
    public ChoosePersonPresenter(MvpView view) {
        mView = (ChoosePersonContract.View) view;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemBean>>> findGroupMemberByIds(int pageno, String id) {
        IdLimitRequestBean bean = new IdLimitRequestBean();
        bean.setId(id);
        // Page number and page size are sent as strings, and the size is fixed at 20 per page.
        bean.setPageno(pageno + "");
        bean.setPagesize("20");

        KLog.e(new Gson().toJson(bean).toString());
        // No scheduler or subscription is applied here; the subscriber decides the threads and the
        // lifetime.
        return repository.findGroupMemberByIds(bean);
    }

    @Override
    public void turnDoDingInfo(String id, List<GroupMemBean> list) {
        // The dialog is shown before validation, so the empty-selection path below has to dismiss
        // it again.
        mView.showProgressDialog("数据加载中...");
        StringBuffer stringBuffer = new StringBuffer();

        // Joins the IDs of ticked members with commas. For example, ticked IDs 12 and 7 give 12,7,
        // until the trailing comma is removed below.
        for (GroupMemBean s : list) {
            if (s.isCheck()) {
                stringBuffer.append(s.getPersonId());
                stringBuffer.append(",");
            }
        }
        // With nothing ticked, no request is sent and the user is prompted to pick someone.
        if (stringBuffer.length() == 0) {
            mView.dismissProgressDialog();
            mView.showToast("请选择人员");
            return;
        }

        // The buffer is non-empty at this point, so there is always a last character, the comma,
        // to delete.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        TurnDingRequestBean bean = new TurnDingRequestBean();
        bean.setId(id);
        bean.setRecipientId(stringBuffer.toString());
        KLog.e(new Gson().toJson(bean).toString());

        // Runs the request on the IO scheduler and handles the result on the main thread, because
        // the handlers touch the view.
        Disposable disposable = repository.turnDoDingInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseResponseReturnValue<String> stringBaseResponseReturnValue) {
                        // The dialog is dismissed for every emitted response, whatever its code.
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(stringBaseResponseReturnValue).toString());

                        // Only code 200 counts as success, and success() lets the view close the
                        // screen.
                        if (stringBaseResponseReturnValue.getCode() != 200) {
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
                });
        // Added to the inherited disposables container, along with the other subscriptions this
        // presenter starts.
        disposables.add(disposable);
    }

    @Override
    public void coordinateDoDingInfo(String id, List<GroupMemBean> list) {
        // Same steps and request type as turnDoDingInfo, except that the request goes to the
        // repository's coordinateDoDingInfo.
        mView.showProgressDialog("数据加载中...");

        StringBuffer stringBuffer = new StringBuffer();
        for (GroupMemBean s : list) {
            if (s.isCheck()) {
                stringBuffer.append(s.getPersonId());
                stringBuffer.append(",");

            }
        }
        if (stringBuffer.length() == 0) {
            mView.dismissProgressDialog();
            mView.showToast("请选择人员");
            return;
        }

        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        TurnDingRequestBean bean = new TurnDingRequestBean();
        bean.setId(id);
        bean.setRecipientId(stringBuffer.toString());
        KLog.e(new Gson().toJson(bean).toString());

        Disposable disposable = repository.coordinateDoDingInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseResponseReturnValue<String> stringBaseResponseReturnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(stringBaseResponseReturnValue).toString());

                        if (stringBaseResponseReturnValue.getCode() != 200) {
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
                });
        disposables.add(disposable);
    }
}
