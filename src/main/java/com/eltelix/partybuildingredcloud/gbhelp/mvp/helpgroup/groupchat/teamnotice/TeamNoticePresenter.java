/*
 * Builds the requests behind the notice list: page queries, like toggling and deletion. Paging
 * returns the repository's Observable to the caller, while like and delete subscribe here, run on
 * the io scheduler, and report back on the main thread. Those two show a progress dialog first,
 * dismiss it on reply or error, and call the view's success on code 200 or show a toast otherwise.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryGroupmemberRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNPriaseRequestBean;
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

public class TeamNoticePresenter extends BasePresenter implements TeamNoticeContract.Presenter {
    /**
     * Cast from MvpView in the constructor; a view that does not implement TeamNoticeContract.View
     * fails there with ClassCastException.
     */
    private final TeamNoticeContract.View mView;
    @Inject
    GbHelpRepository repository;

    @Inject
    public TeamNoticePresenter(MvpView mView) {
        this.mView = (TeamNoticeContract.View) mView;
    }
    @Override
    public Observable<BaseResponseReturnValue<List<NoticeBean>>> findNoticePage(int page, String id) {
        // Page number and size go as strings with the size fixed at 20; page 2 sends pageno "2"
        // and pagesize "20".
        QueryGroupmemberRequestBean bean = new QueryGroupmemberRequestBean();
        bean.setGroupId(id);
        bean.setPageno(page+"");
        bean.setPagesize("20");
        KLog.e(new Gson().toJson(bean).toString());
        // Not subscribed here; nothing is sent until the caller subscribes.
        return repository.findNoticePage(bean);
    }

    @Override
    public void saveOrDeleteNoticePriase(int priaseFlag, String id) {
        // The dialog is closed in onNext or onError, whichever arrives.
        mView.showProgressDialog("数据加载中...");
        TNPriaseRequestBean bean = new TNPriaseRequestBean();
        // Flag 0 sends "1" and flag 1 sends "0"; any other flag leaves isPriase unset.
        switch (priaseFlag) {
            case 0://未点赞
                bean.setIsPriase("1");//点赞
                break;
            case 1://已点赞
                bean.setIsPriase("0");//取消点赞
                break;
        }
        bean.setGroupNoticeId(id);
        KLog.e(new Gson().toJson(bean).toString());
        // The request runs on the io scheduler and results come back on the main thread, so the
        // view methods run on the UI thread.
        Disposable disposable = repository.saveOrDeleteNoticePriase(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> bean) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(bean).toString());
                        // Only code 200 counts as success; any other code shows a toast and skips
                        // the reload.
                        if (bean.getCode() != 200) {
                            mView.showToast("提交失败");
                        } else {
                            mView.success();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or parsing, closes the dialog and shows the same
                        // toast.
                        mView.dismissProgressDialog();
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Kept in the inherited disposables collection, not disposed here.
        disposables.add(disposable);
    }

    @Override
    public void deleteGroupNotice(String noticeId) {
        // Same flow as the like toggle, with the notice id wrapped in an IdRequestBean.
        mView.showProgressDialog("数据加载中...");
        IdRequestBean bean = new IdRequestBean();
        bean.setId(noticeId);
        KLog.e(new Gson().toJson(bean).toString());
        Disposable disposable = repository.deleteGroupNotice(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> bean) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(bean).toString());
                        if (bean.getCode() != 200) {
                            mView.showToast("提交失败");
                        } else {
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
