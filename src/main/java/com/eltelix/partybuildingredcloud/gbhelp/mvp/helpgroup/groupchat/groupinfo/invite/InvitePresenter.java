/*
 * Drives the invite screen by turning screen input into request beans, sending them through the
 * injected GbHelpRepository, and reporting back to the view as toasts, lists or a success
 * callback. Every method except findPersonByLike first checks its input, then shows a progress
 * dialog, subscribes on the IO scheduler, observes on the Android main thread and adds the
 * subscription to the inherited disposables. Each observer treats a response code other than 200
 * as failure and an empty list as no data. findPersonByLike only returns its observable, so
 * scheduling and disposal are left to the caller.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.AreaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.CommunityBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PersonBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UseTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.BaseRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.CommunityRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.FindPerRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SearchGMRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.UseTypeRequestBean;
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

public class InvitePresenter extends BasePresenter implements InviteContract.Presenter {

    /**
     * Cast once in the constructor so every callback can reach invite-specific view methods such
     * as showUseType and success.
     */
    private final InviteContract.View mView;

    /**
     * Filled by InvitePresenter_MembersInjector after the constructor runs, so it is still null
     * during construction.
     */
    @Inject
    GbHelpRepository repository;

    /**
     * Passing an MvpView that does not implement InviteContract.View fails here with a
     * ClassCastException.
     */
    @Inject
    public InvitePresenter(MvpView mView) {
        this.mView = (InviteContract.View) mView;
    }


    /**
     * Fixes the page size at 20 and writes both values as strings into the caller's bean, so page
     * 3 sends pageno "3" and pagesize "20". The bean is changed in place, and the returned
     * observable is not subscribed here.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<PersonBean>>> findPersonByLike(int page, FindPerRequestBean bean) {
        bean.setPageno(""+page);
        bean.setPagesize(""+20);
        KLog.e(new Gson().toJson(bean).toString());
        return repository.findPersonByLike(bean);
    }

    /**
     * Type 2 needs the first-level id in upperId, so an empty upperId is rejected with a toast
     * before any dialog or request is made; for other types upperId may be empty. The type is
     * handed back to showUseType so the view knows which level the list fills.
     */
    @Override
    public void usertype(String upperId, int type) {
        if(type == 2 && TextUtils.isEmpty(upperId)){
            mView.showToast("请先选择一级人员类型");
            return;
        }
        mView.showProgressDialog("获取中...");
        UseTypeRequestBean bean = new UseTypeRequestBean();
        bean.setUpperId(upperId);
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.usertype(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<UseTypeBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<UseTypeBean>> bean) {
                        // The dialog is dismissed in both onNext and onError; onComplete does
                        // nothing.
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(bean).toString());
                        if (bean.getCode() != 200) {
                            mView.showToast("获取失败");
                        }else {
                            // An empty list gives a toast instead of calling showUseType, so the
                            // view keeps what it showed before.
                            if(bean.getReturnValue().size()>0){
                                mView.showUseType(bean.getReturnValue(), type);
                            }else {
                                mView.showToast("没有数据");
                            }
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
        // Kept in the inherited disposables so the request can be cancelled along with the
        // presenter's other work.
        disposables.add(disposable);
    }

    /**
     * Requests all areas with an empty BaseRequestBean and passes a non-empty result to showAreas,
     * using the same code and empty-list rules as usertype.
     */
    @Override
    public void findAreas() {
        mView.showProgressDialog("获取中...");
        Disposable disposable = repository.findAreas(new BaseRequestBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<AreaBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<AreaBean>> bean) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(bean).toString());
                        if (bean.getCode() != 200) {
                            mView.showToast("获取失败");
                        }else {
                            if(bean.getReturnValue().size()>0){
                                mView.showAreas(bean.getReturnValue());
                            }else {
                                mView.showToast("没有数据");
                            }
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
     * Sends areasId as given, without checks, and passes a non-empty result to showCommunity.
     */
    @Override
    public void findCommunityByAreasId(String areasId) {
        mView.showProgressDialog("获取中...");
        CommunityRequestBean requestBean = new CommunityRequestBean();
        requestBean.setAreasId(areasId);
        Disposable disposable = repository.findCommunityByAreasId(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<CommunityBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<CommunityBean>> bean) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(bean).toString());
                        if (bean.getCode() != 200) {
                            mView.showToast("获取失败");
                        }else {
                            if(bean.getReturnValue().size()>0){
                                mView.showCommunity(bean.getReturnValue());
                            }else {
                                mView.showToast("没有数据");
                            }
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
     * Adds personId to group id under one identity. type1 is required, and when it is "2" or "5"
     * type2 is required too; both checks return before the dialog is shown.
     */
    @Override
    public void seavGroupMember(String id, String personId, String type1, String type2) {
        if(TextUtils.isEmpty(type1)){
            mView.showToast("一级人员类型不能为空");
            return;
        }
        if(("2".equals(type1) || "5".equals(type1)) && TextUtils.isEmpty(type2)){
            mView.showToast("二级人员类型不能为空");
            return;
        }
        mView.showProgressDialog("添加中...");


        SearchGMRequestBean bean = new SearchGMRequestBean();
        bean.setGroupId(id);
        bean.setPersonId(personId);
        // The second-level type wins when present: type1 "2" with type2 "9" sends "9", while type1
        // "3" with an empty type2 sends "3".
        bean.setIdentity(TextUtils.isEmpty(type2)?type1:type2);
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.seavGroupMember(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> bean) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(bean).toString());
                        if (bean.getCode() != 200) {
                            mView.showToast("添加失败");
                        }else {
                            mView.showToast("添加成功");
                            // Only a 200 response calls success, and the view reacts to the
                            // finished add there.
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
