/*
 * Checks a service-module submission form and loads the area and community pick lists for a
 * ShareContract view. Each request runs a GbHelpRepository call on the IO scheduler and delivers
 * the result on the Android main thread. It shows a progress dialog first and dismisses it on
 * either a response or an error. A code of 200 leads to a view callback, and anything else leads
 * to a toast. Every subscription is added to the inherited disposables container. The repository
 * field is set by member injection after the constructor runs, so no request method may be called
 * before injection finishes.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.AreaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.CommunityBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.BaseRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.CommunityRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SavePMRequestBean;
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

public class SharePresenter extends BasePresenter implements ShareContract.Presenter {

    /**
     * The view comes from a cast of the injected MvpView, so building this presenter with a view
     * that does not implement ShareContract.View throws ClassCastException in the constructor.
     */
    private final ShareContract.View mView;
    /**
     * Package-private so SharePresenter_MembersInjector can assign it; it is null from
     * construction until injectMembers runs.
     */
    @Inject
    GbHelpRepository repository;

    @Inject
    public SharePresenter(MvpView view) {
        this.mView = (ShareContract.View) view;
    }

    @Override
    public void savePersonMoudle(SavePMRequestBean SavePMRequestBean) {
        if (TextUtils.isEmpty(SavePMRequestBean.getBaiduMapData())) {
            mView.showToast("百度定位不能为空");
            return;
        }
        if (TextUtils.isEmpty(SavePMRequestBean.getAreasId())) {
            mView.showToast("服务区县不能为空");
            return;
        }
        if (TextUtils.isEmpty(SavePMRequestBean.getCommunityId())) {
            mView.showToast("服务社区不能为空");
            return;
        }
        if (TextUtils.isEmpty(SavePMRequestBean.getRecruitDateBegin())) {
            mView.showToast("服务招募开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(SavePMRequestBean.getRecruitDateEnd())) {
            mView.showToast("服务招募结束时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(SavePMRequestBean.getMoudleDateBegin())) {
            mView.showToast("服务执行开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(SavePMRequestBean.getMoudleDateEnd())) {
            mView.showToast("服务执行结束时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(SavePMRequestBean.getMoudleWeekDaySlot())) {
            mView.showToast("服务周期不能为空");
            return;
        }
        if (TextUtils.isEmpty(SavePMRequestBean.getTimePeriod())) {
            mView.showToast("服务时间段不能为空");
            return;
        }
        // The post list fails on null or size zero only, so a list with one blank entry passes.
        if (SavePMRequestBean.getPotStr() == null || SavePMRequestBean.getPotStr().size() == 0) {
            mView.showToast("岗位信息不能为空");
            return;
        }
        // The dialog opens only after validation, so a failed check never leaves a progress dialog
        // on screen.
        mView.showProgressDialog("提交中...");
        KLog.e(new Gson().toJson(SavePMRequestBean).toString());
        Disposable disposable = repository.savePersonMoudle(SavePMRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> o) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(o).toString());
                        // Only code 200 is success: the toast is shown first, then success() is
                        // called; any other code only shows a failure toast and the view keeps its
                        // state.
                        if (o.getCode() == 200) {
                            mView.showToast("提交成功");
                            mView.success();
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
        // Keeping the Disposable in the shared container is what lets the subscription be released
        // together with the presenter's others.
        disposables.add(disposable);
    }

    @Override
    public void findAreas() {
        mView.showProgressDialog("获取中...");
        Disposable disposable = repository.findAreas(new BaseRequestBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<AreaBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<AreaBean>> o) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(o).toString());
                        if (o.getCode() == 200) {
                            if (o.getReturnValue().size() > 0) {
                                mView.showAreas(o.getReturnValue());
                            } else {
                                mView.showToast("没有数据");
                            }
                        } else {
                            mView.showToast("获取失败");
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
    public void findCommunityByAreasId(String id) {
        mView.showProgressDialog("获取中...");
        CommunityRequestBean communityRequestBean=new CommunityRequestBean();
        communityRequestBean.setAreasId(id);
        Disposable disposable = repository.findCommunityByAreasId(communityRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<CommunityBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<CommunityBean>> o) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(o).toString());
                        if (o.getCode() == 200) {
                            if (o.getReturnValue().size() > 0) {
                                mView.showCommunity(o.getReturnValue());
                            } else {
                                mView.showToast("没有数据");
                            }
                        } else {
                            mView.showToast("获取失败");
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
