/*
 * Runs the member-detail screen's server calls. Each method shows a progress dialog, builds a
 * request bean from its arguments, logs it as JSON, and subscribes to the matching
 * GbHelpRepository call on the io scheduler, with results delivered on the Android main thread. A
 * response whose code is not 200 only dismisses the dialog and toasts a failure. A 200 response
 * passes the payload to the view or, for update, remove and add-friend, toasts and calls
 * success(). Network errors dismiss the dialog and toast, and each subscription is added to the
 * base presenter's disposables.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FamilyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberPoorBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddFriendRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DelGMRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EditPerInfoRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.PoorImageRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryMPRequestBean;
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

public class PoorMemDetailPresenter extends BasePresenter implements PoorMemDetailContract.Presenter {
    /**
     * Cast in the constructor, so a view that does not implement PoorMemDetailContract.View fails
     * with ClassCastException when the presenter is built.
     */
    private final PoorMemDetailContract.View mView;
    /**
     * Set by field injection after the constructor has run, so it is null inside the constructor
     * and usable only once injection is done.
     */
    @Inject
    GbHelpRepository repository;

    @Inject
    public PoorMemDetailPresenter(MvpView view) {
        this.mView = (PoorMemDetailContract.View) view;
    }

    /**
     * 查询贫困家庭成员详情
     *
     * @param groupId  分组Id
     * @param personId 成员Id
     */
    @Override
    public void queryPovertyDetailById(String groupId, String personId) {
        // The dialog is dismissed only in onNext and onError, since onComplete is empty.
        mView.showProgressDialog("数据加载中...");
        QueryMPRequestBean requestBean = new QueryMPRequestBean();
        requestBean.setGroupId(groupId);
        requestBean.setPersonId(personId);
        // Logs the request body as JSON at error level before it is sent.
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable = repository.queryPovertyDetailById(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<MemberPoorBean>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<MemberPoorBean> returnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(returnValue).toString());
                        // Any code other than 200 stops here with a toast and showResult is not
                        // called, so the view keeps its previous data and its previous povertyNo.
                        if (returnValue.getCode() != 200) {
                            mView.showToast("获取失败");
                            return;
                        }
                        // showResult stores the poverty number and responsible id that the view's
                        // buttons need.
                        mView.showResult(returnValue.getReturnValue());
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
        // Kept in the shared disposables container alongside the other requests.
        disposables.add(disposable);
    }

    /**
     * 根据贫困户编号查询家庭成员
     *
     * @param povertyId 贫困户编号
     */
    @Override
    public void findPovertyMemberByPovertyNo(String povertyId) {
        mView.showProgressDialog("获取中...");
        PoorImageRequestBean mRequestBean = new PoorImageRequestBean();
        // povertyId is null if the view has not yet received a detail, and it is sent as given.
        mRequestBean.setPovertyNo(povertyId);
        KLog.e(new Gson().toJson(mRequestBean).toString());
        Disposable disposable = repository.findPovertyMemberByPovertyNo(mRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<FamilyBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<FamilyBean>> listBaseResponseReturnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(listBaseResponseReturnValue).toString());
                        if (listBaseResponseReturnValue.getCode() != 200) {
                            mView.showToast("获取失败");
                            return;
                        }
                        // The list goes straight to the view's family dialog, and an empty list is
                        // passed on unchanged.
                        mView.showFaimly(listBaseResponseReturnValue.getReturnValue());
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
     * 修改贫困家庭成员详情
     *
     * @param work     工作单位
     * @param position 职务
     * @param mPhone   手机号
     */
    @Override
    public void updatePovertyDetailById(String work, String position, String mPhone) {
        mView.showProgressDialog("修改中...");
        // The request carries only the work place, position and mobile number, with no group or
        // person id.
        EditPerInfoRequestBean mRequestBody = new EditPerInfoRequestBean();
        mRequestBody.setMobile(mPhone);
        mRequestBody.setPosition(position);
        mRequestBody.setWorkPlace(work);
        KLog.e(new Gson().toJson(mRequestBody).toString());
        Disposable disposable = repository.updatePovertyDetailById(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> returnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(returnValue).toString());
                        if (returnValue.getCode() != 200) {
                            mView.showToast("修改失败");
                            return;
                        }
                        mView.showToast("修改成功");
                        // success() on the view reruns the member detail query.
                        mView.success();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler alone prints the stack trace before dismissing and
                        // toasting.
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

    /**
     * 群成员移出队
     *
     * @param groupId 群组id
     * @param personId 成员id
     */
    @Override
    public void deleteGroupMember(String groupId, String personId) {
        mView.showProgressDialog("删除中...");
        DelGMRequestBean mRequestBody = new DelGMRequestBean();
        // These are the same group and person ids that the detail query uses.
        mRequestBody.setGroupId(groupId);
        mRequestBody.setPersonId(personId);
        KLog.e(new Gson().toJson(mRequestBody).toString());
        Disposable disposable = repository.deleteGroupMember(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> returnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(returnValue).toString());
                        if (returnValue.getCode() != 200) {
                            mView.showToast("删除失败");
                            return;
                        }
                        mView.showToast("删除成功");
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
        disposables.add(disposable);
    }

    /**
     * 添加好友
     *
     * @param personCode 成员编码
     * @param friendPersonId 成员id
     */
    @Override
    public void savePersonRelation(String personCode, String friendPersonId) {
        mView.showProgressDialog("添加好友中...");
        AddFriendRequestBean mRequestBody = new AddFriendRequestBean();
        // personCode goes in as the friend's code and friendPersonId as the friend's id; nothing
        // in this body identifies the current user.
        mRequestBody.setFriendPersonCode(personCode);
        mRequestBody.setFriendPersonId(friendPersonId);
        KLog.e(new Gson().toJson(mRequestBody).toString());
        Disposable disposable = repository.savePersonRelation(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> returnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(returnValue).toString());
                        if (returnValue.getCode() != 200) {
                            mView.showToast("添加失败");
                            return;
                        }
                        mView.showToast("添加成功");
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
        disposables.add(disposable);
    }
}
