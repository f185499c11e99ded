/*
 * Screen that lists the user's assistance groups as a paged recycler list and opens a group's chat
 * when a row is tapped. The base list fragment asks onListGetData for each page; the presenter
 * builds the request, and onListSuccess receives the result. For each returned group whose team id
 * matches a recent contact in the messaging service, that result gets the latest time and text,
 * then the list is sorted and shown. A row tap sends the group to the presenter, which resolves
 * the user's identity in that group and calls back setGroupingId to open the chat. The rules link
 * follows the same presenter-then-view path to show a rules dialog.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupIdentifyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RuleBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamGroupBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.GroupChatActivity;
import com.eltelix.partybuildingredcloud.gbhelp.util.Code2StringUtils;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class HelpGroupFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<TeamGroupBean>>> implements HelpGroupContract.View {


    @Inject
    HelpGroupPresenter presenter;

    private DialogHelper dialogHelper;


    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        // Injection must run before any click or list load reaches the presenter, because the
        // presenter field stays null until inject(this) sets it.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build().inject(this);
        // Puts the application's current user bean into the layout binding under variable id 34.
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        dialogHelper = new DialogHelper(getActivity());

        // The adapter's data is the list last passed to showList, so the position indexes the
        // sorted order the user actually sees.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // 获取id
                presenter.findGroupMemberByPersonId((TeamGroupBean) adapter.getData().get(position));
            }
        });

    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<TeamGroupBean>> resource, int pageNo) {
        KLog.e(new Gson().toJson(resource).toString());
        // On a non-200 code only a toast appears, and the adapter is not given this page.
        if (resource.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            // 查询最近会话，补上每个群的时间和最新消息
            NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
                @Override
                public void onSuccess(List<RecentContact> param) {
                    // The loops compare every recent contact with every group. With 3 contacts and
                    // 20 groups that is 60 tid comparisons, and each matching group gets that
                    // contact's time and content.
                    for (RecentContact contact : param) {
                        for (TeamGroupBean bean : resource.getReturnValue()) {
                            if (bean.getTid().equals(contact.getContactId())) {
                                bean.setDate(contact.getTime());
                                KLog.e(bean.getTid() + "----" + bean.getGroupName() + "----" + contact.getTime());
                                bean.setContent(contact.getContent());
                            }
                        }
                    }
                    // Sorts with TeamGroupBean's own ordering, so any order that depends on the
                    // dates set above sees them only on this success path.
                    Collections.sort(resource.getReturnValue());
                    adapter.showList(resource.getReturnValue(), pageNo);
                }

                @Override
                public void onFailed(int code) {
                    // If the recent-contact query fails or throws, the page is still shown,
                    // unsorted and without times or latest messages.
                    adapter.showList(resource.getReturnValue(), pageNo);

                }

                @Override
                public void onException(Throwable exception) {
                    adapter.showList(resource.getReturnValue(), pageNo);

                }
            });
        }

    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Passes null as the initial data, so rows appear only once showList supplies a page.
        return new ComRecyclerAdapter<TeamGroupBean>(recyclerView, R.layout.item_help_group, null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TeamGroupBean>>> onListGetData(int pageNo) {
        return presenter.findMyAssistGroupPage(pageNo);
    }

    @OnClick(R.id.hyd_ll)
    public void onViewClicked() {
        presenter.hydrule();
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
    public void showRule(List<RuleBean> ruleBean) {
        // The click listener handed over with the rules calls this fragment's
        // dismissProgressDialog, which goes to the same DialogHelper.
        dialogHelper.showRule(ruleBean,new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void setGroupingId(TeamGroupBean teamGroupBean, GroupIdentifyBean returnValue) {
        Bundle bundle = new Bundle();
        // The ids are turned into text by string concatenation, and the screen that reads this
        // bundle must use these exact key spellings.
        bundle.putString("ID", teamGroupBean.getId() + "");
        bundle.putString("TEAMTIP", teamGroupBean.getTid());
        bundle.putString("NAME", teamGroupBean.getGroupName());
        bundle.putString("GroupIngId", returnValue.getGroupIngId() + "");
        // The numeric identity from the server is turned into a display name before it is passed
        // on.
        bundle.putString("IdentityName", Code2StringUtils.getIdentityName(returnValue.getIdentity()));
        nextActivity(GroupChatActivity.class, bundle);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_group;
    }


}
