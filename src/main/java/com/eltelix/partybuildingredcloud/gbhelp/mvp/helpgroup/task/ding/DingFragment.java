/*
 * Lists dings for the relevanceId given in the fragment's "ID" argument, paging them through
 * DingPresenter and binding each one with DingAdapter. init injects the presenter and wires taps.
 * A row tap opens the ding detail. Taps on the row's buttons open the dynamic screen or the read
 * and confirm person lists, or send a state change. That state change uses the recipient id
 * DingAdapter stored on the item. success() refreshes the list so changed states show up.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingItemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class DingFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<DingItemBean>>> implements DingContract.View {
    /**
     * Created in init with the host activity; it backs the progress dialog methods of the view
     * contract.
     */
    private DialogHelper dialogHelper;

    @Inject
    DingPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_situa;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        dialogHelper = new DialogHelper(getActivity());
        // Requires the fragment to be attached, since getActivity() supplies the application.
        // Injection must finish before any tap or page load reaches the presenter.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation, so an id of 42 is sent as "42".
                bundle.putString("ID", "" + ((DingItemBean) adapter.getData().get(position)).getId());
                nextActivity(DingDetailActivity.class, bundle);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken by position from the adapter's current data, the same object
                // convert filled with state and relevanceId.
                DingItemBean item = (DingItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.action_up_dt:
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", "" + item.getId());

                        nextActivity(DingDynamicActivity.class, bundle);
                        break;
                    // The read and confirm lists open the same screen and differ only in their
                    // extras: three title strings and two stats codes, here "1" and "0", versus
                    // "2" and "1" for sure_tv.
                    case R.id.isread_tv:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("ID", "" + item.getId());
                        bundle2.putStringArray("titles", new String[]{"已读人员详情", "已读", "未读"});
                        bundle2.putStringArray("stats", new String[]{"1", "0"});
                        nextActivity(ReadConfirmActivity.class, bundle2);
                        break;
                    case R.id.sure_tv:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("ID", "" + item.getId());
                        bundle1.putStringArray("titles", new String[]{"确认人员详情", "已确认", "未确认"});
                        bundle1.putStringArray("stats", new String[]{"2", "1"});
                        nextActivity(ReadConfirmActivity.class, bundle1);
                        break;
                    case R.id.sure_rec:
                        // sure_rec is visible only to recipients, so by the time it is tapped
                        // convert has set relevanceId from the matching recipient.
                        presenter.updateDingInfoIsRead("2", "" + item.getRelevanceId(), "" + item.getId());
                        break;
                    case R.id.action_finish:
                        // Sends state "3" with the same relevanceId and ding id that sure_rec
                        // uses.
                        presenter.updateDingInfoIsRead("3", "" + item.getRelevanceId(), "" + item.getId());
                        break;
                }
            }

        });

    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<DingItemBean>> returnValue, int page) {
        KLog.e(new Gson().toJson(returnValue).toString());
        // A code other than 200 only shows a toast and leaves the current rows untouched.
        if (returnValue.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(returnValue.getReturnValue(), page);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Starts empty, and the activity is passed so each row's image grid can use it.
        return new DingAdapter(recyclerView, R.layout.item_task_ding, null, getActivity());
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> onListGetData(int page) {
        // Arguments must be set before the list loads: a null Bundle throws here, and a missing
        // "ID" key sends null to the presenter.
        return presenter.findDingInfoByRelevanceId(page, getArguments().getString("ID"));
    }

    @Override
    public void showProgressDialog(String msg) {
        dialogHelper.showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    @Override
    public void success() {
        // Reloads the list so rows reflect a state change just sent.
        onRefresh();
    }
}
