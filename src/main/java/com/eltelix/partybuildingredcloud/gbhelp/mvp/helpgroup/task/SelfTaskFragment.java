/*
 * Shows one group's tasks as a paged list and lets the user open a task or start adding one. After
 * init injects the presenter, onListGetData supplies each page's Observable, built from the group
 * id in the arguments. On a 200 response, onListSuccess reports the page size to the host
 * activity, fills each task's progress from its time window, and hands the list to the adapter.
 * Tapping an unread task first asks the presenter to mark it read, then opens the detail screen.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask.AddHelpTaskActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class SelfTaskFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<TaskInfoBean>>> {

    @BindView(R.id.menu_fab)
    FloatingActionMenu menuFab;

    @Inject
    SelfTaskPresenter presenter;

    /**
     * The host activity, cast in init; it must implement SelfTaskCallBack or the cast throws
     * ClassCastException.
     */
    private SelfTaskCallBack callBack;
    /**
     * Group id from the "ID" argument; used both for paging queries and as the id sent to the
     * add-task screen.
     */
    private String groupId;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_task;
    }

    @Override
    public void init() {
        super.init();
        // Injection must run before the listeners below can use presenter.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        callBack = (SelfTaskCallBack) getActivity();

        // data-binding variable id for the current user bean
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());

        // getArguments() must be non-null here; TaskActivity supplies the bundle with the "ID"
        // key.
        groupId = getArguments().getString("ID");

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskInfoBean taskInfoBean = (TaskInfoBean) adapter.getData().get(position);

                // Only tasks with isRead 0 trigger the read call; the detail screen opens either
                // way, and the local bean's flag is not changed here.
                if (taskInfoBean.getIsRead() == 0) {
                    presenter.saveTaskInfoRead(taskInfoBean.getId() + "");
                }

                Bundle bundle = new Bundle();
                bundle.putString("ID", taskInfoBean.getId() + "");
                bundle.putString("GroupId", taskInfoBean.getGroupId() + "");

                nextActivity(SelfTaskDetailActivity.class, bundle);

            }
        });

        menuFab.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The add-task screen receives this fragment's group id, not a task id, under the
                // same "ID" key.
                bundle.putString("ID", groupId);
                nextActivity(AddHelpTaskActivity.class, bundle);
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<TaskInfoBean>> t, int nextPage) {
        KLog.e(new Gson().toJson(t).toString());

        // Any code other than 200 shows a failure toast and leaves the list unchanged.
        if (t.getCode() == 200) {

            // Passes only this page's item count; TaskActivity sums pages itself, resetting when
            // nextPage is 1.
            callBack.setCount(t.getReturnValue().size(), nextPage);

            long currentTime = System.currentTimeMillis();

            for (TaskInfoBean infoBean : t.getReturnValue()) {

                long startTime = infoBean.getTaskStartTime();
                long endTime = infoBean.getTaskEndTime();

                // Progress clamps to 100 after the end time and 0 before the start time.
                if (currentTime > endTime) {
                    infoBean.setProgress(100);
                } else if (currentTime < startTime) {
                    infoBean.setProgress(0);
                } else {
                    // Linear share of the window elapsed, truncated by the int cast: start 1000,
                    // end 3000, now 1500 gives 100 * 500 / 2000 = 25.
                    infoBean.setProgress((int) (100 * ((double) (currentTime - startTime) / (endTime - startTime))));
                }
            }

            adapter.showList(t.getReturnValue(), nextPage);
        } else {
            showToast("获取列表失败");
        }

    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        return new ComRecyclerAdapter<TaskInfoBean>(recyclerView, R.layout.item_self_task, null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskInfoBean>>> onListGetData(int nextPage) {
        // Delegates to the presenter, which builds the request from nextPage and groupId with a
        // page size of 20.
        return presenter.queryAssistTaskInfoByGroupId(nextPage, groupId);
    }

    interface SelfTaskCallBack {
        void setCount(int count, int nextPage);
    }
}
