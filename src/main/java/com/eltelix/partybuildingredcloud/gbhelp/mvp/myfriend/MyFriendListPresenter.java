/*
 * Carries out friend-list requests for both list fragments. The two find methods build a request
 * bean with the page number and a fixed page size, log it as JSON, and return the repository
 * observable unsubscribed, so the calling fragment owns that subscription. The add and delete
 * methods subscribe themselves. They show a progress dialog, run the call on the io scheduler,
 * handle the result on the main thread, toast the outcome and call success on code 200. The
 * repository is field-injected after construction, so none of these methods can run before
 * injection has finished.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendMiniBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddFriendRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.ComListRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DelFriendRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.FindFriendRequestBean;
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

public class MyFriendListPresenter extends BasePresenter implements MyFriendListContract.Presenter {
    /**
     * Cast from the injected MvpView, so construction throws ClassCastException if the supplied
     * view does not implement the contract view.
     */
    private final MyFriendListContract.View mView;
    @Inject
    GbHelpRepository repository;

    @Inject
    public MyFriendListPresenter(MvpView view) {
        mView = (MyFriendListContract.View) view;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<FriendBean>>> findPersonRelation(int pageno) {
        ComListRequestBean bean =new ComListRequestBean();
        // The page number is sent as text, for example 2 becomes "2", with a page size of 20.
        bean.setPageno(pageno+"");
        bean.setPagesize("20");
        KLog.e( new Gson().toJson(bean).toString());
        return repository.findPersonRelation( bean) ;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<FriendMiniBean>>> findPersonRelationBykey(int pageno,String key) {
        // Same request shape as findPersonRelation, plus the search key passed through unchanged.
        FindFriendRequestBean bean =new FindFriendRequestBean();
        bean.setKey(key);
        bean.setPageno(pageno+"");
        bean.setPagesize("20");
        KLog.e( new Gson().toJson(bean).toString());
        return repository.findPersonRelationBykey( bean) ;
    }

    @Override
    public void savePersonRelation(String personId,String personCode) {
        // The dialog opens before the request and stays up until onNext or onError dismisses it.
        mView.showProgressDialog("添加中...");
        AddFriendRequestBean bean =new AddFriendRequestBean();
        bean.setFriendPersonId(personId);
        bean.setFriendPersonCode(personCode);
        KLog.e( new Gson().toJson(bean).toString());
        // The network call runs on the io scheduler and the callbacks run on the main thread,
        // because they update views.
        Disposable disposable = repository.savePersonRelation( bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> value) {
                        mView.dismissProgressDialog();
                        KLog.e( new Gson().toJson(value).toString());
                        // Only code 200 counts as success; success then makes the view reload its
                        // list.
                        if(value.getCode()!=200){
                            mView.showToast("添加失败");
                        }else {
                            mView.showToast("添加成功");
                            mView.success();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors also dismiss the dialog, so a failed request does not
                        // leave it open.
                        mView.dismissProgressDialog();
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Kept in the inherited disposables container together with the presenter's other
        // subscriptions.
        disposables.add(disposable);
    }

    @Override
    public void deletePersonRelation(String personId) {
        // Same flow as savePersonRelation, but with the delete request and the delete messages.
        mView.showProgressDialog("删除中...");
        DelFriendRequestBean bean =new DelFriendRequestBean();
        bean.setPersonId(personId);
        KLog.e( new Gson().toJson(bean).toString());
        Disposable disposable = repository.deletePersonRelation( bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> value) {
                        mView.dismissProgressDialog();
                        KLog.e( new Gson().toJson(value).toString());
                        if(value.getCode()!=200){
                            mView.showToast("删除失败");
                        }else {
                            mView.showToast("删除成功");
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
