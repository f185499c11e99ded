/*
 * Serves the task progress screen: it builds paged list requests for the list base class and sends
 * likes for single entries. Paging returns the repository Observable without subscribing, so the
 * caller decides when it runs. Liking subscribes at once, shows and dismisses the view's progress
 * dialog, and reports success through likeSuccess. The repository field is injected after
 * construction, so both methods need injection to have finished.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskSituaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskLikeRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskSituRequestBean;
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

/**
 * 得助进度
 */

public class TaskSituaPresenter extends BasePresenter implements TaskSituaContract.Presenter {

    /**
     * Cast from the injected MvpView, so a view that is not a TaskSituaContract.View fails with
     * ClassCastException here.
     */
    private final TaskSituaContract.View mView;
    @Inject
    GbHelpRepository repository;

    @Inject
    public TaskSituaPresenter(MvpView view) {
        this.mView = (TaskSituaContract.View) view;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskSituaBean>>> queryTaskSituaByTaskId(int pageNo, String id) {
        // Page number and size are sent as strings with a fixed page size of 20; for pageNo 3 the
        // request carries "3", "20" and the task id.
        TaskSituRequestBean taskSituRequestBean = new TaskSituRequestBean();
        taskSituRequestBean.setPageno("" + pageNo);
        taskSituRequestBean.setPagesize("20");
        taskSituRequestBean.setTaskId(id);
        KLog.e(new Gson().toJson(taskSituRequestBean).toString());
        // No schedulers are applied and nothing is subscribed here, so threading is set by whoever
        // subscribes.
        return repository.queryTaskSituaByTaskId(taskSituRequestBean);
    }

    @Override
    public void saveTaskSituaLike(String id) {
        mView.showProgressDialog("数据加载中...");
        TaskLikeRequestBean taskLikeRequestBean = new TaskLikeRequestBean();
        taskLikeRequestBean.setTaskSituaId(id);
        KLog.e(new Gson().toJson(taskLikeRequestBean).toString());
        Disposable disposable = repository.saveTaskSituaLike(taskLikeRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> TaskResponseReturnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(TaskResponseReturnValue).toString());
                        // Only code 200 triggers likeSuccess; any other code shows a failure toast
                        // and leaves the list as is.
                        if (TaskResponseReturnValue.getCode() == 200) {
                            mView.likeSuccess();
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
        // Kept in the inherited disposables container alongside this presenter's other
        // subscriptions.
        disposables.add(disposable);
    }
}
