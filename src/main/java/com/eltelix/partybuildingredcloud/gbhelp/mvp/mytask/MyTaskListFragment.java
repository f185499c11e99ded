/*
 * Paged list of tasks for one filter. init injects the presenter, reads the "type" argument and
 * opens a task's detail screen when it is tapped. The base list fragment asks onListGetData for
 * each page and passes the response to onListSuccess, which fills in each task's time progress
 * before showing it. presenter stays null until the inject call in init, and both the click
 * handler and onListGetData depend on it.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MyTaskBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class MyTaskListFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<MyTaskBean>>> {
    @Inject
    MyTaskListPresenter presenter;
    private String type;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        Bundle bundle = getArguments();
        // getArguments is null unless the creator set a bundle; MySelfTaskFragment always sets one
        // that contains "type".
        type = bundle.getString("type");
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyTaskBean bean = (MyTaskBean) adapter.getData().get(position);
                // Only tasks with isRead 0 send the read update; the detail screen opens either
                // way and receives the ID and GroupId as strings.
                if (bean.getIsRead() == 0)
                    presenter.saveTaskInfoRead(bean.getId() + "");
                Bundle bundle = new Bundle();
                bundle.putString("ID", bean.getId() + "");
                bundle.putString("GroupId", bean.getGroupId() + "");
                nextActivity(SelfTaskDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<MyTaskBean>> value, int page) {
        KLog.e(new Gson().toJson(value).toString());
        // Any code other than 200 shows an error toast and leaves the list unchanged.
        if (value.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            long now = System.currentTimeMillis();
            for (MyTaskBean bean : value.getReturnValue()) {
                long startTime = bean.getTaskStartTime();
                long endTime = bean.getTaskEndTime();
                // Times are compared in milliseconds: a task past its end shows 100 and one not
                // yet started shows 0.
                if (now > endTime) {
                    bean.setProgress(100);
                } else if (now < startTime) {
                    bean.setProgress(0);
                } else {
                    // Example: start 1000, end 3000 and now 2500 give 1500/2000 = 0.75. If start
                    // equals end and now equals both, the result is NaN, which the int cast turns
                    // into 0.
                    double progress = (double) (now - startTime) / (endTime - startTime);
                    // The cast truncates, so 0.749 becomes 74, not 75.
                    int pro = (int) (progress * 100);
                    bean.setProgress(pro);
                }
            }
            adapter.showList(value.getReturnValue(), page);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Starts with no data; rows arrive through showList.
        return new ComRecyclerAdapter<MyTaskBean>(recyclerView, R.layout.item_my_task, null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<MyTaskBean>>> onListGetData(int page) {
        // Returns the request without subscribing; the base fragment runs it.
        return presenter.findMyTaskInfoPage(page, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task_list;
    }
}
