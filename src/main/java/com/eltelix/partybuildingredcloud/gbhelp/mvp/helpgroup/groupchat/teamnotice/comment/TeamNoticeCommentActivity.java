/*
 * Shows a paged list of comments for one team notice and lets the user post a new comment. The
 * notice id comes from the "ID" intent extra in init. It is passed to the presenter's page query,
 * which the base list activity reaches through onListGetData, and to saveNoticeComment when the
 * send button is clicked. The presenter is injected inside init, so it is null until then. After a
 * successful post the presenter calls refresh, which reloads the list through the base class.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemberBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamNoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * The base list activity is parameterized by the full response type, so each page arrives as one
 * BaseResponseReturnValue wrapping the notice list.
 */
public class TeamNoticeCommentActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<TeamNoticeBean>>>
        implements TeamNoticeCommentContract.View {


    @Inject
    TeamNoticeCommentPresenter presenter;

    @BindView(R.id.ed_input)
    EditText edInput;
    private DialogHelper dialogHelper;
    /**
     * Notice id read once in init; it is null if the launching intent has no "ID" extra, and it is
     * sent unchanged in both the list and save requests.
     */
    private String id;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_comment;
    }

    @Override
    public void init() {
        super.init();

        dialogHelper = new DialogHelper(this);
        setToolbarCentel(true, "评论信息");

        id = getIntent().getStringExtra("ID");

        // Injection must run before any list load or send click reaches presenter; PresenterModule
        // receives this activity as the MvpView that the presenter casts to its contract View.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this)).build().inject(this);

        // Each tapped row is read as a GroupMemberBean and passed as a Parcelable under the
        // "GroupMemberBean" key, and its identity value picks which detail screen opens.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMemberBean bean = (GroupMemberBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("GroupMemberBean", bean);
                // identity 4 opens the poor-member detail page
                if (4 == bean.getIdentity()) {
                    nextActivity(PoorMemDetailActivity.class, bundle);
                } else {
                    nextActivity(OtherMemDetailActivity.class, bundle);
                }
            }
        });

    }


    @Override
    public void onListSuccess(BaseResponseReturnValue<List<TeamNoticeBean>> t, int page) {
        KLog.e(new Gson().toJson(t).toString());
        // Only code 200 counts as success; any other code leaves the adapter untouched and only
        // shows a toast, so rows already loaded stay on screen.
        if (t.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(t.getReturnValue(), page);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // No initial data is supplied here; rows are filled later through showList, each using the
        // item_team_notice_comment layout.
        return new ComRecyclerAdapter<TeamNoticeBean>(recyclerView,
                R.layout.item_team_notice_comment, null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TeamNoticeBean>>> onListGetData(int pageNo) {
        return presenter.findTaskSituaCommentPage(pageNo, id);
    }

    @Override
    public void showProgressDialog(String message) {
        dialogHelper.showProgressDialog(message);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    @Override
    public void refresh() {
        // Called by the presenter after a comment is saved, so the new comment shows up through
        // the base class refresh path.
        onRefresh();
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {

        // The raw text is passed without trimming; the presenter rejects only null or empty
        // strings, so whitespace-only input is still sent.
        presenter.saveNoticeComment(id, edInput.getText().toString());

    }
}
