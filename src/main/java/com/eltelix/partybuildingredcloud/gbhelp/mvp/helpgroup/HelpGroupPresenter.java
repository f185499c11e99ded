/*
 * Presenter for the help-group screen, built by Dagger with the view passed to the constructor and
 * the repository set afterwards by field injection. The list method only builds a request and
 * hands back the repository's Observable, which the caller subscribes to. The rules and membership
 * methods each show progress, run the repository call on the IO scheduler, deliver the result on
 * the main thread, always dismiss progress in onNext and onError, and add their Disposable to the
 * base presenter's disposables.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupIdentifyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RuleBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamGroupBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.BaseRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.GroupingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TeamGroupRequestBean;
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

public class HelpGroupPresenter extends BasePresenter implements HelpGroupContract.Presenter {

    private  final HelpGroupContract.View mView;

    @Inject
    public HelpGroupPresenter(MvpView view) {
        // The view arrives as the generic MvpView, and the cast fails at construction if the
        // supplied view does not implement this screen's View.
        this.mView = (HelpGroupContract.View) view;
    }

    /**
     * Set only after the constructor returns, so the constructor must not use it.
     */
    @Inject
    GbHelpRepository repository;

    @Override
    public Observable<BaseResponseReturnValue<List<TeamGroupBean>>> findMyAssistGroupPage(int page) {
        TeamGroupRequestBean requestBean = new TeamGroupRequestBean();
        // The page number and page size are sent as strings; for example page 2 becomes "2" with a
        // page size of "20".
        requestBean.setPageno(page + "");
        requestBean.setPagesize("20");
        KLog.e(new Gson().toJson(requestBean).toString());
        // Nothing is subscribed here, so the request runs only when the list fragment subscribes,
        // and no Disposable is added to this presenter.
        return repository.findMyAssistGroupPage(requestBean);
    }

    @Override
    public void hydrule() {
        mView.showProgressDialog("数据加载中...");
        Disposable disposable = repository.hydrule(new BaseRequestBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<RuleBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<RuleBean>> value) {
                        // Progress is dismissed before the code is checked, so the dialog closes
                        // on both the success and the failure branch.
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(value).toString());
                        if (value.getCode() != 200) {
                            mView.showToast("获取失败");
                        } else {
                            mView.showRule(value.getReturnValue());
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
        // Keeping the Disposable in the base presenter lets that class manage the subscription
        // with the other requests.
        disposables.add(disposable);
    }

    @Override
    public void findGroupMemberByPersonId(TeamGroupBean teamGroupBean) {
        mView.showProgressDialog("获取组员信息中...");
        GroupingRequestBean groupingRequestBean= new GroupingRequestBean();
        // The group id is sent as text, for example 15 becomes "15".
        groupingRequestBean.setGroupId(teamGroupBean.getId()+"");

        Disposable disposable = repository.findGroupMemberByPersonId(groupingRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<GroupIdentifyBean>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<GroupIdentifyBean> value) {
                        KLog.e(new Gson().toJson(value).toString());
                        mView.dismissProgressDialog();
                        // Only 200 and 500 are handled; any other code closes the progress dialog
                        // and shows nothing further.
                        switch (value.getCode()) {
                            case 200:
                                // 当前登录人在该群的身份和person编号
                                TwoLearnApplication.getInstance().getUserBean().setIdentity(value.getReturnValue().getIdentity());
                                TwoLearnApplication.getInstance().getUserBean().setPersonId(value.getReturnValue().getPersonId());
                                mView.setGroupingId(teamGroupBean,value.getReturnValue());
                                break;
                            case 500:
                                // The server's error text is shown as given.
                                mView.showToast(value.getError());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage());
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
