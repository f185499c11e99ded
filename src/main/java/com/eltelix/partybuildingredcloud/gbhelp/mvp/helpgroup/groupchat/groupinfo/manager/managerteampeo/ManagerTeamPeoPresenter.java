/*
 * Builds the requests for the member screens and reports their outcome to the view. The list query
 * is returned as an Observable for the caller to subscribe to. Add and delete subscribe here
 * instead: they run on the io scheduler, deliver on the main thread, and add their Disposable to
 * the inherited disposables. Both writes show a progress dialog first and dismiss it on every
 * reply or error. Code 200 calls success, 500 shows the server's error text, and any other code
 * shows nothing further.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddGroupMemRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MembyGroupRequestBean;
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

public class ManagerTeamPeoPresenter extends BasePresenter implements ManagerTeamProContract.Presenter {
    /**
     * The view given at construction, cast to the contract type; a view that does not implement it
     * fails with ClassCastException.
     */
    private final ManagerTeamProContract.View mView;
    @Inject
    GbHelpRepository repository;

    @Inject
    public ManagerTeamPeoPresenter(MvpView mvpView) {
        mView = ((ManagerTeamProContract.View) mvpView);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<GroupingMemBean>>> findGroupMemberByGroupIngId(String groupId, String groupIngId) {
        MembyGroupRequestBean bean = new MembyGroupRequestBean();
        bean.setGroupId(groupId);
        // "-1" marks add mode, so no sub-team filter is sent; any other value, null included, is
        // set on the request.
        if (!"-1".equals(groupIngId)) {
            bean.setGroupIngId(groupIngId);
        }
        KLog.e(new Gson().toJson(bean).toString());

        return repository.findGroupMemberByGroupIngId(bean);
    }

    @Override
    public void addGroupMember(String groupIngId, List<GroupingMemBean> data) {
        mView.showProgressDialog("提交中...");
        // Joins the ids of checked rows with commas. For example, checked ids 3 and 7 give "3,7,"
        // before the trailing comma is removed.
        StringBuffer sidsb = new StringBuffer();
        for (GroupingMemBean bean : data) {
            if (bean.isCheck()) {
                sidsb.append(bean.getId());
                sidsb.append(",");
            }
        }
        // Nothing checked, including empty data; the dialog opened above must be closed before
        // returning.
        if (sidsb.length() == 0) {
            mView.dismissProgressDialog();
            mView.showToast("请选择人员");
            return;
        }
        // At least one id and comma were appended, so the length is at least 2 and only the last
        // comma goes.
        sidsb.deleteCharAt(sidsb.length() - 1);

        AddGroupMemRequestBean bean = new AddGroupMemRequestBean();
        bean.setGroupIngId(groupIngId);
        bean.setIds(sidsb.toString());
        Disposable disposable = repository.addGroupMember(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> response) {
                        KLog.e(new Gson().toJson(response).toString());
                        mView.dismissProgressDialog();
                        // Codes other than 200 and 500 only close the dialog.
                        switch (response.getCode()) {
                            case 200:
                                mView.success();
                                break;
                            case 500:
                                mView.showToast(response.getError());
                                break;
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
        // Kept in the base presenter's disposables along with the other subscriptions.
        disposables.add(disposable);
    }

    @Override
    public void delGroupMember(String id) {
        mView.showProgressDialog("提交中...");
        IdRequestBean bean = new IdRequestBean();
        // The row's id, already turned into a string by the fragment.
        bean.setId(id);
        Disposable disposable = repository.delGroupMember(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> response) {
                        KLog.e(new Gson().toJson(response).toString());
                        mView.dismissProgressDialog();
                        switch (response.getCode()) {
                            case 200:
                                // A successful delete triggers the same reload as an add.
                                mView.success();
                                break;
                            case 500:
                                mView.showToast(response.getError());
                                break;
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
