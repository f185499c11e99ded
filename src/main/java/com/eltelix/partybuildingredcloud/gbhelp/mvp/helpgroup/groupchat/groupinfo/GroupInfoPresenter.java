/*
 * Presenter for the group-info screen that sends each view request to the repository and maps each
 * response back onto the view. Every method that subscribes builds a request bean, runs the call
 * on the IO scheduler, delivers results on the Android main thread, and adds the subscription to
 * the inherited disposables container so it can be cleared with the presenter. The lookup methods
 * send code 200 payloads to the view, show the server's error text for 500, and ignore any other
 * code, while the write methods treat every non-200 code as failure. The identity lookups also
 * write into the application-wide user bean, which queryGroupMemberByGroupId later reads to find
 * the current user in a member page.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupIdentifyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemberBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddFriendRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DelGMRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EditGroupingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.GroupingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MembyGroupRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryGroupmemberRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.mvp.BasePresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public class GroupInfoPresenter extends BasePresenter implements GroupInfoContract.Presenter {
    /**
     * The view is stored once at construction and used from every callback, so callbacks that
     * arrive after the screen is gone still call into it unless the disposables have been cleared.
     */
    private final GroupInfoContract.View mView;

    /**
     * Package-visible and non-final so the members injector can assign it after the constructor
     * has run; it is null until then, so no request method may run before injection.
     */
    @Inject
    GbHelpRepository repository;

    @Inject
    public GroupInfoPresenter(MvpView mView) {
        // The cast throws ClassCastException at construction if the supplied MvpView does not also
        // implement GroupInfoContract.View.
        this.mView = (GroupInfoContract.View) mView;
    }

    /**
     * 根据群Id获取群信息
     */
    @Override
    public void findGroupingInfo(String id) {
        GroupingRequestBean requestBean = new GroupingRequestBean();
        requestBean.setGroupId(id);
        // subscribeOn moves the network call off the caller's thread, and observeOn brings each
        // callback back to the main thread so the view can be updated directly.
        Disposable disposable = repository.findGroupingInfo(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<GroupingBean>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<GroupingBean> value) {
                        // Logs the whole response serialized as JSON at error level, for every
                        // response code.
                        KLog.e(new Gson().toJson(value).toString());
                        switch (value.getCode()) {
                            case 200:
                                mView.showList(value.getReturnValue());
                                break;
                            case 500:
                                mView.showToast(value.getError());
                                break;
                            // Any code other than 200 or 500 reaches here and the view gets no
                            // feedback at all.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage());
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Holding the disposable lets the presenter cancel this request if it is torn down before
        // the response arrives.
        disposables.add(disposable);
    }

    /**
     * 根据群组Id，分组Id，获取群员
     */
    @Override
    public void findGroupMemberByGroupIngId(String groupId, String groupingId, final int position, final String name) {
        // The progress dialog opened here is closed in both onNext and onError, so it does not
        // stay on screen after the request fails.
        mView.showProgressDialog("获取中...");
        MembyGroupRequestBean requestBean = new MembyGroupRequestBean();
        requestBean.setGroupId(groupId);
        requestBean.setGroupIngId(groupingId);
        Disposable disposable = repository.findGroupMemberByGroupIngId(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<List<GroupingMemBean>>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<List<GroupingMemBean>> value) {
                        KLog.e(new Gson().toJson(value).toString());
                        // The dialog is dismissed before the code is checked, so it closes for
                        // 200, 500 and every other code alike.
                        mView.dismissProgressDialog();
                        switch (value.getCode()) {
                            case 200:
                                // position and name are not sent to the server; they are captured
                                // by the callback and handed back unchanged, so the view can tell
                                // which entry this member list belongs to.
                                mView.showSubList(value.getReturnValue(), position, name);
                                break;
                            case 500:
                                mView.showToast(value.getError());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgressDialog();
                        KLog.e(e.getMessage());
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * 根据groupId 获取自己在群里的身份
     */
    @Override
    public void findGroupMemberByPersonId(String groupId) {
        GroupingRequestBean requestBean = new GroupingRequestBean();
        requestBean.setGroupId(groupId);
        Disposable disposable = repository.findGroupMemberByPersonId(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<GroupIdentifyBean>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<GroupIdentifyBean> value) {
                        KLog.e(new Gson().toJson(value).toString());
                        switch (value.getCode()) {
                            case 200:
                                // The identity and personId are stored globally before the view is
                                // told, so later code that reads the user bean, such as the
                                // member-page check below, sees the values for this group.
                                TwoLearnApplication.getInstance().getUserBean().setIdentity(value.getReturnValue().getIdentity());
                                TwoLearnApplication.getInstance().getUserBean().setPersonId(value.getReturnValue().getPersonId());
                                mView.setIdentity(value.getReturnValue().getIdentity());
                                break;
                            case 500:
                                mView.showToast(value.getError());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage());
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemberBean>>> queryGroupMemberByGroupId(int pageNo, String groupId) {
        QueryGroupmemberRequestBean requestBean = new QueryGroupmemberRequestBean();
        // The page number is sent as a string, for example pageNo 3 becomes "3", and the page size
        // is fixed at "20", so each call asks for up to 20 members of the group.
        requestBean.setPageno(pageNo + "");
        requestBean.setPagesize("20");
        requestBean.setGroupId(groupId);
        KLog.e(new Gson().toJson(requestBean).toString());
        return repository.queryGroupMemberByGroupId(requestBean)
                .doOnNext(new Consumer<BaseResponseReturnValue<List<GroupMemberBean>>>() {
                    @Override
                    public void accept(@NonNull BaseResponseReturnValue<List<GroupMemberBean>> value) throws Exception {
                        // Only a 200 response is inspected; on any other code the stream still
                        // passes the value downstream, but the stored identity is left as it was.
                        if (value.getCode() == 200) {
                            // The whole returned page is scanned; if the current user is not on
                            // this page, the stored identity and the view stay unchanged.
                            for (GroupMemberBean bean : value.getReturnValue()) {
                                // Matches against the personId held in the application user bean,
                                // which findGroupMemberByPersonId sets on a 200 response.
                                if (bean.getPersonId() == TwoLearnApplication.getInstance().getUserBean().getPersonId()) {
                                    //在这里改变当前登录的身份
                                    TwoLearnApplication.getInstance().getUserBean().setIdentity(bean.getIdentity());
                                    mView.setIdentity(bean.getIdentity());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 根据群编号和person编号，删除群成员表(退出群聊)
     */
    @Override
    public void deleteGroupMember(String groupId, String personId) {
        mView.showProgressDialog("删除中...");
        DelGMRequestBean requestBean = new DelGMRequestBean();
        requestBean.setGroupId(groupId);
        requestBean.setPersonId(personId);
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable = repository.deleteGroupMember(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> returnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(returnValue).toString());
                        // Any non-200 code, including 500, produces the same generic failure
                        // toast; the server's error text is not shown here.
                        if (returnValue.getCode() != 200) {
                            mView.showToast("删除失败");
                        } else {
                            mView.showToast("删除成功");
                            // success() is called only after the success toast, and only on a 200
                            // response.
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

    /**
     * 保存联系人，根据好友Id
     */
    @Override
    public void savePersonRelation(String personCode, String id) {
        mView.showProgressDialog("添加好友中...");
        AddFriendRequestBean requestBean = new AddFriendRequestBean();
        // Both the friend's person code and the friend's id are sent in the request.
        requestBean.setFriendPersonCode(personCode);
        requestBean.setFriendPersonId(id);
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable = repository.savePersonRelation(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> returnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(returnValue).toString());
                        if (returnValue.getCode() != 200) {
                            mView.showToast("添加失败");
                        } else {
                            mView.showToast("添加成功");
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

    @Override
    public void updateGroupingInfo(String id, String name) {
        // Same flow as the other write calls, except that a 200 response calls success() without
        // showing a toast.
        mView.showProgressDialog("提交中...");
        EditGroupingRequestBean requestBean = new EditGroupingRequestBean();
        requestBean.setGroupIngName(name);
        requestBean.setId(id);
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable = repository.updateGroupingInfo(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> returnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(returnValue).toString());
                        if (returnValue.getCode() != 200) {
                            mView.showToast("修改失败");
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

    @Override
    public void deleteGroupingInfo(String id) {
        // The request carries only the grouping id; as with the rename, a 200 response calls
        // success() with no toast and any other code shows a failure toast.
        mView.showProgressDialog("提交中...");
        IdRequestBean requestBean = new IdRequestBean();
        requestBean.setId(id);
        KLog.e(new Gson().toJson(requestBean).toString());
        Disposable disposable = repository.deleteGroupingInfo(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> returnValue) {
                        mView.dismissProgressDialog();
                        KLog.e(new Gson().toJson(returnValue).toString());
                        if (returnValue.getCode() != 200) {
                            mView.showToast("删除失败");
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
