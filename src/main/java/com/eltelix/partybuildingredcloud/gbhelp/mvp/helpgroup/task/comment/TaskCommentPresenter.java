/*
 * Builds request beans for fetching and posting task situation comments and passes them to the
 * repository. The fetch returns the repository's Observable as it is and leaves subscribing and
 * threading to the caller. The post subscribes itself: it works on the io scheduler, delivers on
 * the main thread, and reports to the view through the progress dialog, toasts and refresh. Its
 * subscription is added to the inherited disposables collection.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskCommentBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskCommListRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskCommentRequestBean;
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

public class TaskCommentPresenter extends BasePresenter implements TaskCommentContract.Presenter {

    @Inject
    GbHelpRepository repository;

    /**
     * Cast from MvpView in the constructor; a view that does not implement
     * TaskCommentContract.View makes construction throw a ClassCastException.
     */
    private final TaskCommentContract.View mView;

    @Inject
    public TaskCommentPresenter(MvpView mView) {
        this.mView = (TaskCommentContract.View) mView;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskCommentBean>>> findTaskSituaCommentPage(int pageNo, String id) {
        TaskCommListRequestBean taskCommListRequestBean = new TaskCommListRequestBean();
        // Page number and size are sent as strings: page 3 becomes "3", and the size is always
        // "20".
        taskCommListRequestBean.setPageno(pageNo + "");
        taskCommListRequestBean.setPagesize("20");
        taskCommListRequestBean.setTaskSituaId(id);
        KLog.e(new Gson().toJson(taskCommListRequestBean).toString());
        // repository is set by field injection after the constructor, so this must not run from
        // the constructor.
        return repository.findTaskSituaCommentPage(taskCommListRequestBean);
    }

    @Override
    public void addTaskSituaComment(String id, String input) {
        // Null or zero-length input stops here with a toast and no request; text made only of
        // spaces is still sent.
        if (TextUtils.isEmpty(input)){
            mView.showToast("评论类容不能为空");
            return;
        }
        // Both onNext and onError dismiss the dialog shown here.
        mView.showProgressDialog("数据加载中...");
        TaskCommentRequestBean taskCommentRequestBean = new TaskCommentRequestBean();
        taskCommentRequestBean.setTaskSituaId(id);
        taskCommentRequestBean.setContent(input);
        KLog.e(new Gson().toJson(taskCommentRequestBean).toString());
        Disposable disposable = repository.addTaskSituaComment(taskCommentRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(
                            BaseResponseReturnValue<String> baseResponseReturnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(baseResponseReturnValue).toString());
                        // A non-200 code shows a failure toast and leaves the list as it is; 200
                        // asks the view to refresh so the new comment loads.
                        if (baseResponseReturnValue.getCode() != 200){
                            mView.showToast("点赞失败");
                        }else {
                            mView.refresh();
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
        // Kept in the base presenter's disposables alongside any other subscriptions made there.
        disposables.add(disposable);
    }
}
