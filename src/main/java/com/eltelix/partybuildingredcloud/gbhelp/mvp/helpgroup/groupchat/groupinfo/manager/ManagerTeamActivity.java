/*
 * Shows a group's members split into groupings, with GroupInfoPresenter as the data source and
 * ManagerGroupInfoAdapter for display. The group id arrives as the "ID" intent extra. The
 * groupings are fetched again on every resume and after every success callback. A grouping's
 * members are fetched the first time its header is tapped while it has none loaded. Header buttons
 * rename or delete a grouping through the presenter or open ManagerTeamPeoActivity, and the add
 * row opens AddTeamActivity. The presenter answers through the GroupInfoContract.View callbacks,
 * which refill or expand the adapter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoContract;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam.AddTeamActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class ManagerTeamActivity extends BaseAppCompatActivity implements GroupInfoContract.View, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    GroupInfoPresenter presenter;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ManagerGroupInfoAdapter adapter;

    private DialogHelper dialogHelper;

    /**
     * Read from the "ID" extra in init, then passed to every presenter call and forwarded to the
     * child screens.
     */
    private String id;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_team;

    }


    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "群成员");
        dialogHelper = new DialogHelper(this);
        id = getIntent().getStringExtra("ID");
        // presenter stays null until this inject call, and onRefresh depends on it; this activity
        // is the view given to PresenterModule.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        swiperefresh.setOnRefreshListener(this);
        // Pull-to-refresh is turned off, so the spinner is driven only by onRefresh and cleared in
        // showList.
        swiperefresh.setEnabled(false);

        // Starts without data, and showList fills it after the first fetch.
        adapter = new ManagerGroupInfoAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only grouping headers (type 0) react to taps here; member rows are ignored.
                if (adapter.getItemViewType(position) == 0) {
                    GroupingBean.Group bean = (GroupingBean.Group) adapter.getData().get(position);

                    // The arrow's selected state is set true on collapse and false on expand.
                    if (bean.isExpanded()) {
                        adapter.collapse(position);
                        view.findViewById(R.id.arrow).setSelected(true);
                    } else {
                        adapter.expand(position);
                        view.findViewById(R.id.arrow).setSelected(false);
                    }

                    // Members are loaded only while the grouping has none. A null or empty list
                    // triggers a fetch with this row position and the grouping's flag, and
                    // showSubList later expands that same position.
                    if (bean.getList() == null || bean.getList().size() == 0) {
                        presenter.findGroupMemberByGroupIngId(id, "" + bean.getId(), position, bean.getFlag());
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItemViewType(position) == 0) {
                    GroupingBean.Group bean = (GroupingBean.Group) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.edit:
                            new MaterialDialog.Builder(ManagerTeamActivity.this)
                                    .title("请输入新的分组名称")
                                    .content("分组名称：")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input("请输入...", "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            // The new name is sent exactly as typed, empty input
                                            // included.
                                            presenter.updateGroupingInfo("" + bean.getId(), input.toString());
                                        }
                                    }).show();
                            break;
                        case R.id.ic_remove:
                            new MaterialDialog.Builder(ManagerTeamActivity.this).content("是否确认删除").negativeText("取消").positiveText("确定")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Deletion runs only from the positive button; the
                                            // numeric id is sent as a string.
                                            presenter.deleteGroupingInfo(""+bean.getId());
                                        }
                                    }).show();
                            break;

                        case R.id.ic_add_f:
                            Bundle bundle = new Bundle();
                            // ManagerTeamPeoActivity receives both the group id and this
                            // grouping's id as string extras.
                            bundle.putString("ID", id);
                            bundle.putString("groupIngId", ""+bean.getId());
                            nextActivity(ManagerTeamPeoActivity.class, bundle);
                            break;
                    }
                }
            }
        });


    }


    /**
     * Because of this, returning from AddTeamActivity or ManagerTeamPeoActivity reloads the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void showList(GroupingBean bean) {
        swiperefresh.setRefreshing(false);


        // A null result, or no ungrouped part together with an empty group list, clears the
        // adapter and shows the no-data view. Otherwise only the group list is shown; the
        // ungrouped part is never added.
        if (bean == null || (bean.getNotGroup() == null && bean.getGroup().size() == 0)) {
            adapter.setNewData(null);
            adapter.setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.recycler_item_nodata, (ViewGroup) recyclerView.getParent(), false));
           return;
        }
        List<MultiItemEntity> teams = new ArrayList<>();
        teams.addAll(bean.getGroup());
        adapter.setNewData(teams);
    }

    @Override
    public void showSubList(List<GroupingMemBean> list1, int position, String s) {
        // position must still be the header's index from the tap that started the request. Each
        // member is given flag s and added as a sub-item before the header is expanded.
        GroupingBean.Group bean = (GroupingBean.Group) adapter.getItem(position);
        bean.setList(list1);
        for (GroupingMemBean bean1 : list1) {
            bean1.setFlag(s);
            bean.addSubItem(bean1);
        }
        adapter.expand(position);

    }

    @Override
    public void showProgressDialog(String s) {
        dialogHelper.showProgressDialog(s);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    @Override
    public void success() {
        // Any successful presenter action reloads the whole grouping list.
        onRefresh();
    }

    @Override
    public void setIdentity(int identity) {
        // Sets which remove actions the adapter allows for member rows bound afterwards.
        adapter.setIdentity(identity);
    }
    @OnClick({R.id.add_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_ll:
                Bundle bundle = new Bundle();
                bundle.putString("ID", id);
                nextActivity(AddTeamActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        swiperefresh.setRefreshing(true);
        presenter.findGroupingInfo(id);
    }
}
