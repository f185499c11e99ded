/*
 * Drives the task-creation form: it fetches task-type options one level at a time, fetches the
 * group's members for choosing the person in charge, and checks the filled form before posting it.
 * Each request follows one pattern: a progress dialog is shown, the call runs on the io scheduler,
 * its result arrives on the main thread, the dialog is dismissed in onNext or onError, and the
 * Disposable joins the inherited disposables collection. Only an envelope code of 200 reaches a
 * view callback; any other code, and any error, ends in a toast. The view is cast once at
 * construction, while repository is filled in by injection afterwards, so the request methods may
 * run only after injection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EnumRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryGroupmemberRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean;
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
 * Presenter of the 发任务 screen: task types (three levels), the group's members for the person in
 * charge, and the checked save of the form.
 */
public class AddHelpTaskPresenter extends BasePresenter implements AddHelpTaskContract.Presenter {

    /**
     * Injected after the constructor returns (AddHelpTaskPresenter_MembersInjector), so the
     * constructor must not use it.
     */
    @Inject
    GbHelpRepository repository;

    /**
     * All callbacks reach this view on the main thread because of observeOn, so the view is only
     * touched there.
     */
    private final AddHelpTaskContract.View mView;

    @Inject
    public AddHelpTaskPresenter(MvpView mView) {
        // The cast throws ClassCastException at construction if the injected MvpView does not
        // implement AddHelpTaskContract.View, so the screen supplying it must implement this
        // contract.
        this.mView = (AddHelpTaskContract.View) mView;
    }

    @Override
    public void findEnum(String upperId, final int level) {
        // Closed again in whichever of onNext or onError ends the call.
        mView.showProgressDialog("加载中...");
        EnumRequestBean bean = new EnumRequestBean();
        // The enum code picks the task-type tree and upperId picks the branch, so the same call
        // serves every level.
        bean.setEnumTypeCode("taskType");
        bean.setUpperId(upperId);
        KLog.e(new Gson().toJson(bean).toString());
        // subscribeOn moves the network call to the io scheduler and observeOn brings onNext and
        // onError back to the main thread, where the view may be touched.
        Disposable disposable = repository.findEnum(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<TaskTypeBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<TaskTypeBean>> result) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(result).toString());
                        // A non-200 envelope code counts as a failure even though the HTTP call
                        // itself succeeded, so such a result never reaches showTaskType.
                        if (result.getCode() != 200) {
                            mView.showToast("获取失败");
                        } else if (result.getReturnValue() == null || result.getReturnValue().isEmpty()) {
                            // A branch with no types below it gives a toast instead of an empty
                            // picker, so showTaskType only ever receives a non-empty list.
                            mView.showToast("没有数据");
                        } else {
                            // level is the value captured from the call (hence final), telling the
                            // view which of its pickers this list fills even if answers for two
                            // levels arrive out of order.
                            mView.showTaskType(result.getReturnValue(), level);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures both end here; only a generic toast is
                        // shown.
                        mView.dismissProgressDialog();
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registered with the inherited disposables collection so this request can be disposed
        // together with the presenter's other requests.
        disposables.add(disposable);
    }

    @Override
    public void findDingInfoGroupMember(String groupId) {
        mView.showProgressDialog("加载中...");
        QueryGroupmemberRequestBean bean = new QueryGroupmemberRequestBean();
        bean.setGroupId(groupId);
        // Page 1 with a page size of 1000 loads a group in one request; members past the 1000th
        // would not be loaded.
        bean.setPageno("1");
        // 一次取全部组员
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
                            // Unlike findEnum, a null or empty member list is passed straight
                            // through, so showMember must handle both.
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
    public void saveGroupTaskInfo(SaveGroupTaskRequestBean bean, int imageNumber, List<String> uploadResponseIds) {
        // Only the first failing check is shown; nothing is sent until all pass.
        if (TextUtils.isEmpty(bean.getTaskName())) {
            mView.showToast("任务名称不能为空");
            return;
        }
        // Only the first-level type id is required; deeper levels may be left empty.
        if (TextUtils.isEmpty(bean.getFirstTaskTypeId())) {
            mView.showToast("任务类型不能为空");
            return;
        }
        // Start and end are checked only for presence; their order and format are not compared
        // here.
        if (TextUtils.isEmpty(bean.getTaskStartTime())) {
            mView.showToast("开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(bean.getTaskEndTime())) {
            mView.showToast("结束时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(bean.getChargeId())) {
            mView.showToast("负责人不能为空");
            return;
        }
        // Picked photos must all be uploaded; their paths are sent as "a,b".
        if (imageNumber > 0) {
            // Fewer paths than picked photos means uploads are unfinished, e.g. 3 photos with 2
            // paths blocks the save; a list with more paths than photos passes, and all of its
            // paths are joined.
            if (uploadResponseIds == null || uploadResponseIds.size() < imageNumber) {
                mView.showToast("图片上传未完成");
                return;
            }
            // ["a","b"] builds "a,b," and deleteCharAt drops the final comma to give "a,b"; the
            // buffer is never empty here because the list holds at least imageNumber > 0 paths.
            StringBuffer sb = new StringBuffer();
            for (String url : uploadResponseIds) {
                sb.append(url).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            bean.setTaskImgUrls(sb.toString());
        } else {
            // With no photos the field is set to an empty string rather than left as whatever the
            // bean held before.
            bean.setTaskImgUrls("");
        }

        // The dialog opens only after every check has passed, so a rejected form never leaves it
        // showing.
        mView.showProgressDialog("提交中...");
        KLog.e(new Gson().toJson(bean).toString());
        // The caller's bean has already been changed (taskImgUrls) before it is sent, so that
        // object carries the joined paths afterwards.
        Disposable disposable = repository.saveGroupTaskInfo(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> result) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(result).toString());
                        if (result.getCode() != 200) {
                            mView.showToast("提交失败");
                        } else {
                            // The toast comes before success(), which closes the screen.
                            mView.showToast("提交成功");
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
