/*
 * Builds the request beans for the notice comment screen and sends them through the repository.
 * The list query only assembles a request and returns the repository's Observable, leaving
 * subscription to the activity's list loading. The save path subscribes itself, shows and hides
 * the progress dialog on the view, and asks the view to refresh on success. The repository is
 * field-injected after construction, so neither method works until that injection has run.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamNoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNCommListRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNCommSubRequestBean;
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

public class TeamNoticeCommentPresenter extends BasePresenter implements TeamNoticeCommentContract.Presenter {
    //注：填写当前注解。此变量名字任意选取
    @Inject
    GbHelpRepository repository;
    /**
     * Cast once in the constructor; an MvpView that is not a TeamNoticeCommentContract.View fails
     * here with ClassCastException.
     */
    private final TeamNoticeCommentContract.View mView;

    @Inject
    public TeamNoticeCommentPresenter(MvpView view) {
        mView = (TeamNoticeCommentContract.View) view;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TeamNoticeBean>>> findTaskSituaCommentPage(int page,String groupNoticeId) {

        TNCommListRequestBean bean = new TNCommListRequestBean();
        // The page number is sent as a decimal string with a fixed page size, so page 3 becomes
        // pageno "3" with pagesize "20".
        bean.setPageno("" + page);
        bean.setPagesize("20");
        bean.setGroupNoticeId(groupNoticeId);

        KLog.e(new Gson().toJson(bean).toString());

        return repository.findNoticeCommentPage(bean);
    }


    @Override
    public void saveNoticeComment(String id, String content) {

        // TextUtils.isEmpty is true only for null or length zero, so a single space passes and is
        // posted.
        if (TextUtils.isEmpty(content)) {
            mView.showToast("评论类容不能为空");
            return;
        }

        mView.showProgressDialog("数据加载中...");

        TNCommSubRequestBean bean = new TNCommSubRequestBean();
        bean.setGroupNoticeId(id);
        bean.setContent(content);


        KLog.e(new Gson().toJson(bean).toString());

        // Network work runs on the io scheduler and the callbacks run on the main thread, where
        // touching the view is allowed.
        Disposable disposable =
                repository.saveNoticeComment(bean).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                            @Override
                            public void onNext(BaseResponseReturnValue<String> t) {
                                // The dialog is dismissed in both onNext and onError, so it closes
                                // whichever way the request ends; a non-200 code still arrives
                                // here in onNext and is shown as a failure toast.
                                mView.dismissProgressDialog();
                                KLog.e(new Gson().toJson(t).toString());
                                if (t.getCode() != 200) {
                                    mView.showToast("点赞失败");
                                } else {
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

        // Held in the inherited disposables container, so the pending request can be disposed
        // together with the others tracked there.
        disposables.add(disposable);

    }
}
