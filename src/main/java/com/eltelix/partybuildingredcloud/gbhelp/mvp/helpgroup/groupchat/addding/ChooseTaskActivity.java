/*
 * Screen for picking a help task from a group. Pages come from
 * SelfTaskPresenter.queryAssistTaskInfoByGroupId using the group id passed in the "ID" extra, and
 * are shown through ComRecyclerAdapter. Tapping a row returns that TaskInfoBean under the
 * "TaskInfoBean" extra with RESULT_OK and closes the screen, so callers should start it for a
 * result.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.SelfTaskPresenter;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class ChooseTaskActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<TaskInfoBean>>> {

    @Inject
    SelfTaskPresenter presenter;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_task;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        // super.init runs before the Dagger injection, so presenter is still null during it; it is
        // set by the inject call below.
        super.init();
        setToolbarCentel(true, "选择帮扶任务");
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        //绑定当前用户信息
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        // Read after injection and used for every page request; if the extra is absent, null is
        // passed on to the presenter.
        groupId = getIntent().getStringExtra("ID");
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // The tapped row's item is put into the result intent, so the caller reads it back
                // under the same "TaskInfoBean" key.
                data.putExtra("TaskInfoBean", (TaskInfoBean) adapter.getData().get(position));
                setResult(RESULT_OK, data);
                // setResult must come before leaving the screen, or the caller would not get the
                // chosen task.
                onBackPressed();
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<TaskInfoBean>> bean, int pageNo) {
        KLog.e(new Gson().toJson(bean).toString());
        // A non-200 response only shows a toast, and the adapter keeps whatever it already showed.
        if (bean.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(bean.getReturnValue(), pageNo);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Starts with null data; rows only appear once onListSuccess passes a page to showList.
        return new ComRecyclerAdapter<>(recyclerView, R.layout.item_choose_task, null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskInfoBean>>> onListGetData(int page) {
        // The base list activity supplies the page number, and this class adds the group id from
        // the launching intent.
        return presenter.queryAssistTaskInfoByGroupId(page, groupId);
    }
}
