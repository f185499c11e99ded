/*
 * Shows a paged list of comments for one task situation and lets the user post a new one from an
 * input box. The id comes from the "ID" intent extra. The base recycler activity asks
 * onListGetData for each page, which hands off to the presenter's request, and the result arrives
 * in onListSuccess, which fills the adapter. Posting goes through the presenter, which calls back
 * into showProgressDialog, dismissProgressDialog and refresh. The presenter field is set by Dagger
 * inside init, after super.init() has run.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment;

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
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskCommentBean;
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

public class TaskCommentActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<TaskCommentBean>>> implements TaskCommentContract.View{

    @Inject
    TaskCommentPresenter presenter;

    @BindView(R.id.ed_input)
    EditText edInput;

    /**
     * Read once in init from the "ID" extra; it is null if the intent lacks that extra, and it is
     * passed unchanged to both the list request and the post request.
     */
    private String taskSituaId;

    private DialogHelper dialogHelper;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();

        // Built here, so showProgressDialog and dismissProgressDialog throw a NullPointerException
        // if the presenter calls them before init has run.
        dialogHelper = new DialogHelper(this);

        setToolbarCentel(true, "群成员");

        taskSituaId = getIntent().getStringExtra("ID");

        //注入
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this)).build().inject(this);

        // Opens a detail screen for the tapped row and passes its bean under the "GroupMemberBean"
        // key; an identity of exactly 4 picks PoorMemDetailActivity and any other value picks
        // OtherMemDetailActivity.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMemberBean groupMemberBean = (GroupMemberBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("GroupMemberBean", groupMemberBean);
                if (4 == groupMemberBean.getIdentity()){
                    nextActivity(PoorMemDetailActivity.class, bundle);
                } else {
                    nextActivity(OtherMemDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<TaskCommentBean>> data, int pageNo) {
        // Logs the whole response as JSON at error level before its code is checked.
        KLog.e(new Gson().toJson(data).toString());
        // Any code other than 200 only shows a toast and leaves the adapter untouched, so rows
        // already shown stay as they were.
        if (data.getCode() != 200){
            showToast("获取列表失败");
        }else {
            adapter.showList(data.getReturnValue(), pageNo);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // The adapter starts with no data and uses item_task_comment for each row; rows only
        // appear through showList.
        return new ComRecyclerAdapter<>(recyclerView, R.layout.item_task_comment, null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskCommentBean>>> onListGetData(int pageNo) {
        // Returns the presenter's Observable without subscribing to it; each page request is built
        // fresh from pageNo and the stored taskSituaId.
        return presenter.findTaskSituaCommentPage(pageNo, taskSituaId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_comment;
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
    public void refresh() {
        // The presenter calls this after a post succeeds, and it defers to the base class's
        // onRefresh.
        onRefresh();
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Sends the text as typed, without trimming; the presenter rejects only empty input, so
        // whitespace-only text still goes out.
        presenter.addTaskSituaComment(taskSituaId, edInput.getText().toString());
    }
}
