/*
 * Shows a paged list of progress entries for one task, whose id arrives in the fragment arguments
 * under "ID". The recycler base class asks onListGetData for each page and passes the response to
 * onListSuccess, which fills TaskSituaAdapter. Child clicks in a row either open an info dialog,
 * open TaskCommentActivity for that entry, or send a like. After a like, likeSuccess refreshes the
 * whole list. The presenter is injected during init through DaggerViewComponent, using the
 * application's repository component and this fragment as the view.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskSituaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment.TaskCommentActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * 得助进展
 */

public class TaskSituaFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<TaskSituaBean>>> implements TaskSituaContract.View {
    /**
     * Package-private so TaskSituaFragment_MembersInjector can set it; it is null until the inject
     * call in init.
     */
    @Inject
    TaskSituaPresenter presenter;
    private DialogHelper dialogHelper;
    private String taskId;

    @Override
    protected MvpPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_situa;
    }

    @Override
    public void init() {
        // The DialogHelper is created before super.init() and the presenter is injected after it,
        // with taskId read in between.
        dialogHelper = new DialogHelper(getActivity());
        super.init();
        // getArguments() must be non-null and carry "ID"; without arguments this line throws
        // NullPointerException.
        taskId = getArguments().getString("ID");

        //将本fragment作为view传递给presenter
        PresenterModule presenterModule = new PresenterModule(this);

        //用Application级别的组件构建注入器并注入
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(presenterModule).build().inject(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is looked up by position in the adapter's current data, so a click
                // maps to the row as it is shown at that moment.
                TaskSituaBean taskSituaBean = (TaskSituaBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.support:
                        new MaterialDialog.Builder(getActivity())
                                .title("提示")
                                .content("信息来源于党员支援服务平台")
                                .show();
                        break;
                    case R.id.task_comment:
                        Bundle bundle = new Bundle();
                        // Concatenating with "" turns the id into a string, such as 42 becoming
                        // "42".
                        bundle.putString("ID", "" + taskSituaBean.getId());
                        nextActivity(TaskCommentActivity.class, bundle);
                        break;
                    case R.id.task_good:
                        // The presenter shows a progress dialog and, on code 200, calls
                        // likeSuccess, which reloads the list.
                        presenter.saveTaskSituaLike("" + taskSituaBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<TaskSituaBean>> taskSituaBean, int pageNo) {
        KLog.e(new Gson().toJson(taskSituaBean).toString());
        // Only code 200 fills the list, with pageNo passed on so the adapter can tell a first page
        // from a later one; any other code only shows a toast.
        if (taskSituaBean.getCode() == 200) {
            adapter.showList(taskSituaBean.getReturnValue(), pageNo);
        } else {
            showToast("获取列表失败");
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Starts with a null data list; rows arrive later through showList.
        return new TaskSituaAdapter(recyclerView, null, getActivity());
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskSituaBean>>> onListGetData(int pageNo) {
        // Each page request uses the taskId read in init.
        return presenter.queryTaskSituaByTaskId(pageNo, taskId);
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
    public void likeSuccess() {
        // A full refresh reloads from the first page so the liked entry shows its updated state.
        onRefresh();
    }
}
