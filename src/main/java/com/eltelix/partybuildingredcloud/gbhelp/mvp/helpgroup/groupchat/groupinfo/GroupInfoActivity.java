/*
 * Shows a group's members as a two-level expandable RecyclerView: header rows (type 0) open into
 * member rows (type 1), with data supplied by a Dagger-injected presenter. init reads the id from
 * the "ID" intent extra, injects the presenter, sets up the list and calls
 * findGroupMemberByPersonId. onResume then calls onRefresh, whose findGroupingInfo load arrives in
 * showList. Opening a header with no loaded members asks the presenter for them, and the reply
 * arrives in showSubList under that header. success reloads the whole list, and the pull gesture
 * is disabled, so refreshes come only from code.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat.ChatActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite.InviteActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.ManagerTeamActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * description: 群信息 和 群成员
 */
public class GroupInfoActivity extends BaseAppCompatActivity implements GroupInfoContract.View
        , SwipeRefreshLayout.OnRefreshListener {

    @Inject
    GroupInfoPresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * 管理团队
     */
    @BindView(R.id.manager_team)
    TextView manager_team;
    private GroupInfoAdapter adapter;
    /**
     * Id read from the "ID" intent extra. It is passed to the presenter's load calls and forwarded
     * unchanged to the invite and manager screens.
     */
    private String id;

    private DialogHelper dialogHelper;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "群成员");
        dialogHelper = new DialogHelper(GroupInfoActivity.this);
        id = getIntent().getStringExtra("ID");
        // Injection must run before any presenter call below, because the presenter field stays
        // null until inject returns.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        swiperefresh.setOnRefreshListener(this);
        // The pull gesture is off, so the spinner is driven only by onRefresh and is cleared in
        // showList or showToast.
        swiperefresh.setEnabled(false);
        // Starts with no data; rows arrive through showList.
        adapter = new GroupInfoAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 0: group header, 1: group member
                if (adapter.getItemViewType(position) == 0) {
                    GroupingBean.Group group = (GroupingBean.Group) adapter.getData().get(position);
                    // The toggle happens before the load below, so a header with no members first
                    // expands to nothing and is filled in later by showSubList.
                    if (group.isExpanded()) {
                        adapter.collapse(position);
                        // The arrow is marked selected on collapse and unselected on expand; the
                        // row layout decides how each state is drawn.
                        view.findViewById(R.id.arrow).setSelected(true);
                    } else {
                        adapter.expand(position);
                        view.findViewById(R.id.arrow).setSelected(false);
                    }
                    // Members are fetched lazily, only while the header's list is null or empty. A
                    // group id of 0 is sent as an empty string: id 0 gives "" and id 12 gives
                    // "12". The position is sent along so the reply can find this header.
                    if (group.getList() == null || group.getList().size() == 0) {
                        presenter.findGroupMemberByGroupIngId(GroupInfoActivity.this.id, group.getId() == 0 ? "" : group.getId() + ""
                                , position, group.getFlag());
                    }
                } else {
                    GroupingMemBean bean = (GroupingMemBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("GroupMemberBean", bean);
                    // Members with identity 4 open PoorMemDetailActivity and all others open
                    // OtherMemDetailActivity. Both screens receive the member under the
                    // "GroupMemberBean" key.
                    if (4 == bean.getIdentity()) {
                        nextActivity(PoorMemDetailActivity.class, bundle);
                    } else {
                        nextActivity(OtherMemDetailActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are handled only on member rows; the three icons are registered as
                // clickable in GroupInfoAdapter.convert.
                if (adapter.getItemViewType(position) == 1) {
                    final GroupingMemBean bean = (GroupingMemBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.ic_remove:
                            presenter.deleteGroupMember("" + bean.getGroupId(), "" + bean.getPersonId());
                            break;
                        case R.id.ic_add_f:
                            presenter.savePersonRelation(bean.getPersonCode(), "" + bean.getPersonId());
                            break;
                        case R.id.ic_chat:
                            Bundle bundle = new Bundle();
                            bundle.putString("contactId", bean.getPersonCode());
                            bundle.putString("NAME", bean.getRealName());
                            nextActivity(ChatActivity.class, bundle);
                            break;
                    }
                }
            }
        });
        // Runs once per creation, unlike the grouping load, which onResume repeats on every return
        // to this screen.
        presenter.findGroupMemberByPersonId(id);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so coming back from the invite, manager or
        // detail screens shows current data.
        onRefresh();
    }


    @Override
    public void showList(GroupingBean bean) {
        swiperefresh.setRefreshing(false);
        // Counts as empty when there is no bean, or when there is no ungrouped entry and the group
        // list is empty. The adapter is then cleared and a no-data view, inflated against the
        // RecyclerView's parent, is shown.
        if (bean == null || (bean.getNotGroup() == null && bean.getGroup().size() == 0)) {
            adapter.setNewData(null);
            adapter.setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.recycler_item_nodata, (ViewGroup) recyclerView.getParent(), false));
            return;
        }
        List<MultiItemEntity> list = new ArrayList<>();
        // The ungrouped entry, when present, goes first, ahead of the groups in the order
        // returned.
        if (bean.getNotGroup() != null) {
            list.add(0, bean.getNotGroup());
        }
        list.addAll(bean.getGroup());
        adapter.setNewData(list);
    }

    @Override
    public void showSubList(List<GroupingMemBean> list, int parentPosition, String flag) {
        // parentPosition is the adapter position recorded when the header was clicked, so it must
        // still point at that header when the reply arrives.
        GroupingBean.Group parentNode = (GroupingBean.Group) adapter.getItem(parentPosition);
        parentNode.setList(list);
        // Each member takes the header's flag and is added as a sub item; expand then inserts them
        // below the header.
        for (GroupingMemBean subNode : list) {
            subNode.setFlag(flag);
            parentNode.addSubItem(subNode);
        }
        adapter.expand(parentPosition);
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
        onRefresh();
    }

    /**
     * Both targets receive the same id under "ID".
     */
    @OnClick({R.id.menu_fab, R.id.manager_team})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        switch (view.getId()) {
            //邀请成员
            case R.id.menu_fab:
                nextActivity(InviteActivity.class, bundle);
                break;
            //管理团队
            case R.id.manager_team:
                nextActivity(ManagerTeamActivity.class, bundle);
                break;
        }
    }

    @Override
    public void setIdentity(int identity) {
        // Only identity 6 reveals the manager-team entry, and nothing here hides it again. The
        // adapter keeps the value to decide which icons each member row shows.
        if (identity == 6) {
            manager_team.setVisibility(View.VISIBLE);
        }
        adapter.setIdentity(identity);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Stops the spinner, so a load that ends in a toast does not leave it running.
        swiperefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The spinner started here is cleared by showList or showToast.
        swiperefresh.setRefreshing(true);
        presenter.findGroupingInfo(id);
    }
}
