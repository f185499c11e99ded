/*
 * Backs the grouping-creation screen by building request beans for the repository, one to fetch a
 * group's members and one to save a named grouping. saveGroupingInfo checks the name and the
 * checked members and joins the checked ids into a comma-separated list. It then subscribes on the
 * io scheduler, observes on the main thread, and turns response codes into success or a toast. The
 * repository field is filled by injection after construction, so neither method may run before
 * that. The save subscription is added to the inherited disposables container.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddGroupingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MembyGroupRequestBean;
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

public class AddTeamPresenter extends BasePresenter implements AddTeamContract.Presenter {

    @Inject
    GbHelpRepository repository;

    private final AddTeamContract.View mView;

    @Inject
    public AddTeamPresenter(MvpView mView) {
        // The cast throws ClassCastException if the injected view does not implement
        // AddTeamContract.View.
        this.mView = (AddTeamContract.View) mView;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<GroupingMemBean>>> findGroupMemberByGroupIngId(String id) {
        MembyGroupRequestBean membyGroupRequestBean = new MembyGroupRequestBean();
        membyGroupRequestBean.setGroupId(id);
        KLog.e(new Gson().toJson(membyGroupRequestBean).toString());
        // No scheduler is set here, so the caller of the returned Observable chooses threads and
        // subscribes.
        return repository.findGroupMemberByGroupIngId(membyGroupRequestBean);
    }

    @Override
    public void saveGroupingInfo(String id, String name, List<GroupingMemBean> data) {
        // A null or empty name stops before the progress dialog opens, so nothing needs dismissing
        // on this path.
        if (TextUtils.isEmpty(name)) {
            mView.showToast("请输入名称");
            return;
        }
        mView.showProgressDialog("提交中...");
        StringBuffer stringBuffer = new StringBuffer();

        // i counts the checked members. For example, with member ids 7 checked, 8 unchecked and 9
        // checked, i ends at 2 and the buffer holds "7,9," until the last comma is removed.
        int i = 0;
        for (GroupingMemBean groupingMemBean : data) {
            if(groupingMemBean.isCheck()){
                stringBuffer.append(groupingMemBean.getId());
                stringBuffer.append(",");
                i++;
            }
        }
        // Fewer than two checked members is refused, and the dialog opened above is closed before
        // the toast.
        if(i<2){
            mView.dismissProgressDialog();
            mView.showToast("请至少选择两个人员");
            return;
        }
        if(stringBuffer.length()==0){
            mView.dismissProgressDialog();
            mView.showToast("请选择人员");
            return;
        }
        // Every appended id is followed by a comma, so this drops the trailing one: "7,9," becomes
        // "7,9".
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        AddGroupingRequestBean addGroupingRequestBean = new AddGroupingRequestBean();
        addGroupingRequestBean.setGroupId(id);
        addGroupingRequestBean.setGroupIngName(name);
        addGroupingRequestBean.setGroupMemberId(stringBuffer.toString());
        Disposable subscribe = repository.saveGroupingInfo(addGroupingRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponseReturnValue<String>>() {
                    @Override
                    public void onNext(BaseResponseReturnValue<String> value) {
                        KLog.e(new Gson().toJson(value).toString());
                        mView.dismissProgressDialog();
                        // Only codes 200 and 500 are handled; any other code closes the dialog and
                        // shows nothing.
                        switch (value.getCode()){
                            case 200:
                                mView.success();
                                break;
                            case 500:
                                // For 500, the server's error text from the response is shown.
                                mView.showToast(value.getError());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures close the dialog and show a generic toast,
                        // and the screen stays open.
                        mView.dismissProgressDialog();
                        mView.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Added so this request can be disposed together with the presenter's other subscriptions.
        disposables.add(subscribe);
    }

}
