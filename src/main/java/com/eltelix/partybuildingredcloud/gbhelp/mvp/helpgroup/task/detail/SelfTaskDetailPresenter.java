/*
 * Loads a help task and its group's poverty detail for the detail screen. Each public method
 * builds a request bean, logs it as JSON, runs the repository call on the IO scheduler and
 * receives the result on the main thread. There a code of 200 hands the return value to the view,
 * while any other code or an error shows a toast instead. Every subscription is added to the
 * inherited disposables collection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskPoorDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskDetailRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskPoorDetRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public class SelfTaskDetailPresenter extends BasePresenter implements SelfTaskDetailContract.Presenter {

    /**
     * The view arrives as a plain MvpView and is cast in the constructor, so injecting a view that
     * does not implement the contract fails with ClassCastException at construction.
     */
    private final SelfTaskDetailContract.View mView;

    /**
     * Field-injected only after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    GbHelpRepository repository;

    @Inject
    public SelfTaskDetailPresenter(MvpView mView) {
        this.mView = (SelfTaskDetailContract.View) mView;
    }


    @Override
    public void findTaskPovertyDetailByGroupId(String groupId) {
        // Each response or failure calls dismissProgressDialog once, in onNext or in onError.
        mView.showProgressDialog("数据加载中...");
        TaskPoorDetRequestBean task = new TaskPoorDetRequestBean();
        task.setGroupId(groupId);
        KLog.e(new Gson().toJson(task).toString());
        Disposable disposable = repository.findTaskPovertyDetailByGroupId(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<TaskPoorDetailBean>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<TaskPoorDetailBean> task) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(task).toString());
                        // Only code 200 counts as success; the return value is then passed to the
                        // view without a null check.
                        if (task.getCode() != 200) {
                            mView.showToast("获取失败");
                        } else {
                            mView.showTaskPoorDetail(task.getReturnValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgressDialog();
                        mView.showToast("网络错误");
                    }

                    // Nothing to do on completion, because onNext or onError has already dismissed
                    // the dialog.
                    @Override
                    public void onComplete() {

                    }
                });

        // Tracked with the presenter's other subscriptions so the request can be disposed together
        // with them.
        disposables.add(disposable);

    }

    @Override
    public void queryAssistTaskInfoById(String taskId) {
        mView.showProgressDialog("获取中...");
        TaskDetailRequestBean task = new TaskDetailRequestBean();
        task.setTaskId(taskId);
        KLog.e(new Gson().toJson(task).toString());
        Disposable disposable = repository.queryAssistTaskInfoById(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<TaskDetailBean>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<TaskDetailBean> task) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(task).toString());
                        // Same rule as the other request: any code other than 200 shows a toast
                        // and skips showTaskDetail, leaving taskName unset on the view.
                        if (task.getCode() != 200) {
                            mView.showToast("获取失败");
                        } else {
                            mView.showTaskDetail(task.getReturnValue());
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
