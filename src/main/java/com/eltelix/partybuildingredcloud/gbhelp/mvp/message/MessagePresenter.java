/*
 * Carries out the message screen's server requests through GbHelpRepository and reports the
 * results to the view. The page query returns its Observable for the caller to subscribe to. Every
 * other request subscribes itself, running on the io scheduler and delivering results on the
 * Android main thread. The calls that take a view show a progress dialog first and dismiss it on
 * both result and error. A response code of 200 counts as success; any other code shows the
 * server's error text in a toast.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RefuseBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.BaseRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MessageRefuseRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MessageRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.NoticDbRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    /**
     * The constructor casts the injected MvpView to MessageContract.View, so a view that does not
     * implement that interface fails with a ClassCastException when the presenter is built.
     */
    private final MessageContract.View mView;

    @Inject
    GbHelpRepository repository;

    @Inject
    public MessagePresenter(MvpView mView) {
        this.mView = (MessageContract.View)mView;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<MessageBean>>> findTaskMessageByPersonId(int pageno, String state) {


        // Page numbers are sent as strings with a fixed page size of 20. For example, pageno 2
        // becomes pageno "2" with pagesize "20".
        MessageRequestBean requestBean = new MessageRequestBean();
        requestBean.setState(state);
        requestBean.setPageno(pageno+"");
        requestBean.setPagesize("20");

        KLog.e(new Gson().toJson(requestBean).toString());

        // Nothing is subscribed or scheduled here; the subscriber chooses the threads.
        return repository.findTaskMessageByPersonId(requestBean);
    }

    @Override
    public void updateTaskMessage(String id) {

        IdRequestBean requestBean = new IdRequestBean();
        requestBean.setId(id);
        KLog.e(new Gson().toJson(requestBean).toString());

        // This request does not wait and tells the view nothing. The response is only logged and
        // errors are only printed, so the list is not refreshed by this call.
        repository.updateTaskMessage(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<Object>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<Object> data) {
                        KLog.e(new Gson().toJson(data).toString());
                        data.getCode();
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void isGroupTaskInfo(String id, String receiveStatus,String refuseReason) {
        // The dialog is dismissed in both onNext and onError, so it closes whether the request
        // succeeds, fails with a code or fails on the network.
        mView.showProgressDialog("提交中");
        MessageRefuseRequestBean requestBean = new MessageRefuseRequestBean();
        requestBean.setId(id);
        requestBean.setReceiveStatus(receiveStatus);
        requestBean.setRefuseReason(refuseReason);
        KLog.e(new Gson().toJson(requestBean).toString());
        repository.isGroupTaskInfo(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> data) {
                        KLog.e(new Gson().toJson(data).toString());
                        mView.dismissProgressDialog();

                        // On code 200 the view's success handler runs, which in the list fragment
                        // reloads the list; for any other code the server's error text is shown.
                        if (data.getCode() == 200) {
                            mView.success();
                        } else {
                            mView.showToast(data.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showToast("网络错误");
                        mView.dismissProgressDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void messagerefuselist(final String id) {
        mView.showProgressDialog("提交中");

        // The reason list is requested with an empty BaseRequestBean. The id is captured so
        // showRefuseList can pass it back for the refusal that follows.
        repository.messagerefuselist(new BaseRequestBean()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<RefuseBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<RefuseBean>> data) {
                        KLog.e(new Gson().toJson(data).toString());
                        mView.dismissProgressDialog();

                        if (data.getCode() == 200) {
                            mView.showRefuseList(data.getReturnValue(), id);

                        } else {
                            mView.showToast(data.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showToast("网络错误");
                        mView.dismissProgressDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void superviseDingInfo(String recipientId, String reason) {

        // Uses the same progress, result code and error handling as isGroupTaskInfo, ending in the
        // view's success callback on code 200.
        mView.showProgressDialog("提交中");

        NoticDbRequestBean requestBean = new NoticDbRequestBean();
        requestBean.setRecipientId(recipientId);
        requestBean.setReason(reason);

        repository.superviseDingInfo(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> data) {
                        KLog.e(new Gson().toJson(data).toString());
                        mView.dismissProgressDialog();

                        if (data.getCode() == 200) {
                            mView.success();
                        } else {
                            mView.showToast(data.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showToast("网络错误");
                        mView.dismissProgressDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
