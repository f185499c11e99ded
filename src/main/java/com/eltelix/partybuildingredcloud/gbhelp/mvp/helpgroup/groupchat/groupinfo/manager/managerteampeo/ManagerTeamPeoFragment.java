/*
 * Shows a group's members in one of two modes, chosen by the "groupIngId" argument. An absent
 * argument reads as "-1", which shows checkboxes and hides delete buttons, and any other value
 * does the reverse. onListGetData supplies the list request and onListSuccess puts code-200
 * results into the adapter. Row child clicks either flip a row's check flag or ask the presenter
 * to delete that member, and addMem hands the adapter's current rows to the presenter. When the
 * presenter reports success, the list reloads through onRefresh.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class ManagerTeamPeoFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<GroupingMemBean>>> implements ManagerTeamProContract.View {

    /**
     * Group id from the "ID" argument, sent with every list request.
     */
    private String groupId;
    /**
     * Sub-team id, or "-1" when none was given; it decides both the request filter and which row
     * control is visible.
     */
    private String groupIngId;

    /**
     * Set by the injector during init.
     */
    @Inject
    ManagerTeamPeoPresenter presenter;
    private DialogHelper dialogHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_team_peo;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        // Passes this fragment to PresenterModule and fills presenter from the application's
        // repository component.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        // data-binding variable id for the current user bean
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        dialogHelper = new DialogHelper(getActivity());
        groupId = getArguments().getString("ID");
        // Page 0 passes no "groupIngId", so this is "-1". Page 1 passes the intent extra, and if
        // that extra is null it also reads as "-1".
        groupIngId = getArguments().getString("groupIngId", "-1");
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, so bean is the tapped row.
                GroupingMemBean bean = (GroupingMemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.check:
                        bean.setCheck(!((CheckBox) view).isChecked());
                        break;
                    case R.id.del:
                        // The id is sent as a string, and the list reloads only when the presenter
                        // calls success.
                        presenter.delGroupMember(bean.getId() + "");
                        break;

                }
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<GroupingMemBean>> response, int page) {
        KLog.e(new Gson().toJson(response).toString());
        // Only code 200 updates the list; any other code shows a toast and leaves the rows as they
        // were.
        if (response.getCode() == 200) {
            adapter.showList(response.getReturnValue(), page);
        } else {
            showToast("获取列表失败");
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // The id array names the two row children that onItemChildClick handles.
        return new ComRecyclerAdapter<GroupingMemBean>(recyclerView, R.layout.item_manager_team_peo, null, new int[]{R.id.check, R.id.del}) {
            @Override
            protected void convert(BindingViewHolder holder, GroupingMemBean item) {
                super.convert(holder, item);
                // "-1" selects the add mode, which shows the checkbox only; any other value shows
                // the delete button only.
                if ("-1".equals(groupIngId)) {
                    holder.setVisible(R.id.del, false);
                    holder.setVisible(R.id.check, true);
                } else {
                    holder.setVisible(R.id.del, true);
                    holder.setVisible(R.id.check, false);
                }
            }
        };
    }

    @Override
    public Observable<BaseResponseReturnValue<List<GroupingMemBean>>> onListGetData(int page) {
        // page is not passed on, so every load sends the same request.
        return presenter.findGroupMemberByGroupIngId(groupId, groupIngId);
    }

    @Override
    public void showProgressDialog(String msg) {
        dialogHelper.showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    /**
     * Sends the checked rows from the current adapter data. The presenter shows a toast instead
     * when nothing is checked. They go to the sub-team of that id.
     */
    public void addMem(String groupIngId) {
        presenter.addGroupMember(groupIngId, adapter.getData());
    }

    @Override
    public void success() {
        // Reloads after an add or a delete so the rows match the server.
        onRefresh();
    }

    @Override
    public void refresh() {
    }
}
