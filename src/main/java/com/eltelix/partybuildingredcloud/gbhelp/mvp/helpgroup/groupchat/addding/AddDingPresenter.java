/*
 * Backs the add-ding screen with three server calls: load task types under a parent id, load group
 * members, and check then save a ding notice. Each call builds a request bean and runs the
 * repository observable on the io scheduler. Results arrive on the Android main thread and go to
 * the view through the contract. A progress dialog is shown before subscribing and dismissed in
 * onNext or onError. Any response code other than 200 counts as failure. Every subscription is
 * added to the inherited disposables collection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EnumRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryGroupmemberRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean;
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

public class AddDingPresenter extends BasePresenter implements AddDingContract.Presenter {

    /**
     * Set by the members injector only after the constructor has returned, so it is still null
     * inside the constructor.
     */
    @Inject
    GbHelpRepository repository;

    private final AddDingContract.View mView;

    @Inject
    public AddDingPresenter(MvpView mView) {
        // The injected view must implement AddDingContract.View; any other MvpView fails here with
        // a ClassCastException.
        this.mView = (AddDingContract.View) mView;
    }

    @Override
    public void findEnum(String upperId, int choose) {
        mView.showProgressDialog("提交中...");
        EnumRequestBean bean = new EnumRequestBean();
        bean.setEnumTypeCode("taskType");
        bean.setUpperId(upperId);
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.findEnum(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<TaskTypeBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<TaskTypeBean>> result) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(result).toString());
                        // On any code but 200 the view gets only a toast and no list, so the
                        // view's previous task types stay as they were.
                        if (result.getCode() != 200) {
                            mView.showToast("获取失败");
                        } else {
                            mView.showTaskType(result.getReturnValue(), choose);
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
    public void findDingInfoGroupMember(String groupId) {
        mView.showProgressDialog("提交中...");
        QueryGroupmemberRequestBean bean = new QueryGroupmemberRequestBean();
        bean.setGroupId(groupId);
        // Only page 1 with a page size of 1000 is requested, so members past the first 1000 never
        // reach showMember.
        bean.setPageno("1");
        bean.setPagesize("1000");
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.findDingInfoGroupMember(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<DingMemBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<DingMemBean>> result) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(result).toString());
                        if (result.getCode() != 200) {
                            mView.showToast("获取失败");
                        } else {
                            mView.showMember(result.getReturnValue());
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
    public void saveDingInfo(SaveDingRequestBean bean, String id, int imgCount, List<String> imgUrl) {
        if (TextUtils.isEmpty(bean.getContent())) {
            mView.showToast("通知内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(bean.getRecipients())) {
            mView.showToast("接收人不能为空");
            return;
        }
        if (TextUtils.isEmpty(bean.getEndDate())) {
            mView.showToast("结束时间不能为空");
            return;
        }
        // When bind is "是" (yes), the flag is "0" and the caller must already have set a relevance
        // id. Otherwise the flag is "1" and any relevance id is replaced by the id argument.
        if ("是".equals(bean.getBind())) {
            bean.setFlag("0");
            if (TextUtils.isEmpty(bean.getRelevanceId())) {
                mView.showToast("关联任务ID不能为空");
                return;
            }
        } else {
            bean.setFlag("1");
            bean.setRelevanceId(id);
        }

        // The dialog appears only after the field checks, so their early returns need no
        // dismissal; the image check below must dismiss it itself.
        mView.showProgressDialog("提交中...");

        if (imgCount > 0) {
            // Upload must have caught up: with imgCount 3 and only 2 URLs the save stops. Extra
            // URLs beyond imgCount are still all joined.
            if (imgUrl == null || imgUrl.size() < imgCount) {
                mView.showToast("图片上传未完成");
                mView.dismissProgressDialog();
                return;
            }

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < imgUrl.size(); i++) {
                sb.append(imgUrl.get(i)).append(",");
            }
            // Drops the trailing comma, e.g. ["a","b"] gives "a,b," and then "a,b". The buffer is
            // never empty here, because imgUrl.size() is at least imgCount, which is above 0.
            sb.deleteCharAt(sb.length() - 1);
            bean.setDingUrl(sb.toString());
        }

        KLog.e(new Gson().toJson(bean).toString());

        Disposable disposable = repository.saveDingInfo(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> result) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(result).toString());
                        if (result.getCode() != 200) {
                            mView.showToast("提交失败");
                        } else {
                            mView.showToast("提交成功");
                            // success() is called only on code 200, after the success toast.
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
