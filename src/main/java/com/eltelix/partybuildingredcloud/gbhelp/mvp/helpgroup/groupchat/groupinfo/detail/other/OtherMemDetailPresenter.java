/*
 * Sends member detail requests to GbHelpRepository and reports the outcome to the view. Each
 * method shows a progress dialog, fills a request bean and logs it as JSON. It then subscribes on
 * the io scheduler, observes on the Android main thread and adds the Disposable to the inherited
 * disposables collection. In onNext, code 200 means success and any other code shows a failure
 * toast; onError shows a network error toast. The load passes its record to showResult, and the
 * four writes call success, which makes the activity reload.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddFriendRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DelGMRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EditPerInfoRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EditRemarkRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryMemberRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public class OtherMemDetailPresenter extends BasePresenter
        implements OtherMemDetailContract.Presenter {
    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    GbHelpRepository repository;

    private final OtherMemDetailContract.View mView;

    @Inject
    public OtherMemDetailPresenter(MvpView mView) {
        // The injected MvpView must also implement OtherMemDetailContract.View, otherwise this
        // cast throws ClassCastException while the presenter is built.
        this.mView = (OtherMemDetailContract.View) mView;
    }

    @Override
    public void queryGroupMemberById(String id) {
        // Both onNext and onError dismiss this dialog; onComplete does nothing, so those two
        // callbacks are the only places it closes.
        mView.showProgressDialog("数据加载中...");
        QueryMemberRequestBean bean = new QueryMemberRequestBean();
        bean.setId(id);
        KLog.e(new Gson().toJson(bean).toString());
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // the callbacks touch views.
        Disposable disposable = repository.queryGroupMemberById(bean).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new
                DisposableObserver<BaseResponseReturnValue<MemberBean>>() {
            @Override
            public void onNext(BaseResponseReturnValue<MemberBean> value) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(value).toString());
                // For example, a reply with code 500 shows a toast and skips showResult, so the
                // screen keeps whatever it showed before.
                if (value.getCode() != 200) {
                    mView.showToast("获取失败");
                } else {
                    mView.showResult(value.getReturnValue());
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
        // Stored in the inherited disposables collection together with the other requests this
        // presenter starts.
        disposables.add(disposable);
    }

    @Override
    public void updateGroupMemberByRemark(String id, String remark) {
        mView.showProgressDialog("修改中...");
        EditRemarkRequestBean bean = new EditRemarkRequestBean();
        bean.setId(id);
        bean.setRemark(remark);
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.updateGroupMemberByRemark(bean).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new
                DisposableObserver<BaseResponseReturnValue<String>>() {
            @Override
            public void onNext(BaseResponseReturnValue<String> value) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(value).toString());
                if (value.getCode() != 200) {
                    mView.showToast("修改失败");
                } else {
                    mView.showToast("修改成功");
                    // success() starts a reload, which opens a new progress dialog right after
                    // this one closes.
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

    @Override
    public void updatePovertyDetailById(String workPlace, String position, String mobile) {
        mView.showProgressDialog("修改中...");
        // The request carries only the three texts; the bean gets no member or person id.
        EditPerInfoRequestBean bean = new EditPerInfoRequestBean();
        bean.setMobile(mobile);
        bean.setPosition(position);
        bean.setWorkPlace(workPlace);
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.updatePovertyDetailById(bean).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new
                DisposableObserver<BaseResponseReturnValue<String>>() {
            @Override
            public void onNext(BaseResponseReturnValue<String> value) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(value).toString());
                if (value.getCode() != 200) {
                    mView.showToast("修改失败");
                } else {
                    mView.showToast("修改成功");
                    mView.success();

                }
            }

            @Override
            public void onError(Throwable e) {
                // This is the only error path that prints the stack trace before the toast.
                e.printStackTrace();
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
    public void deleteGroupMember(String groupId, String personId) {
        mView.showProgressDialog("删除中...");
        DelGMRequestBean bean = new DelGMRequestBean();
        // groupId and personId arrive as Strings, built by concatenation in the activity.
        bean.setGroupId(groupId);
        bean.setPersonId(personId);
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.deleteGroupMember(bean).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new
                DisposableObserver<BaseResponseReturnValue<String>>() {
            @Override
            public void onNext(BaseResponseReturnValue<String> value) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(value).toString());
                if (value.getCode() != 200) {
                    mView.showToast("删除失败");
                } else {
                    mView.showToast("删除成功");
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

    @Override
    public void savePersonRelation(String personCode, String personId) {
        mView.showProgressDialog("添加好友中...");
        AddFriendRequestBean bean = new AddFriendRequestBean();
        // The member's personCode and personId fill the friend fields of the request.
        bean.setFriendPersonCode(personCode);
        bean.setFriendPersonId(personId);
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.savePersonRelation(bean).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new
                DisposableObserver<BaseResponseReturnValue<String>>() {
            @Override
            public void onNext(BaseResponseReturnValue<String> value) {
                mView.dismissProgressDialog();
                KLog.e(new Gson().toJson(value).toString());
                if (value.getCode() != 200) {
                    mView.showToast("添加失败");
                } else {
                    mView.showToast("添加成功");
                    // After an accepted friend request the record is reloaded, so the screen
                    // reflects the server's new state.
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
