/*
 * Shows a paged list of the user's task messages with state "0" and handles the actions on each
 * item. The base recycler fragment asks onListGetData for a page and passes the result to
 * onListSuccess, which fills the adapter. Tapping an item marks it read when needed and opens the
 * task detail screen. Swiping shows accept and refuse buttons, which go through the presenter. The
 * presenter reports back through the progress dialog, success and showRefuseList callbacks.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RefuseBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class MessageListFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<MessageBean>>> implements MessageContract.View {


    /**
     * Null until the Dagger component injects it in init, so any presenter use must come after
     * that line.
     */
    @Inject
    MessagePresenter presenter;

    private DialogHelper dialogHelper;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        // PresenterModule is built around this fragment, so the injected MessagePresenter gets
        // this fragment as its view and its callbacks come back here.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this)).build().inject(this);
        dialogHelper = new DialogHelper(getActivity());

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                MessageBean item = (MessageBean) adapter.getData().get(position);

                // Only unread items, where isRead is 0, trigger the mark-as-read request. The
                // detail screen opens right away without waiting for that request to finish.
                if (item.getIsRead() == 0) {

                    presenter.updateTaskMessage(item.getId());
                }

                Bundle bundle = new Bundle();
                // Both values are turned into strings with + "" because the detail screen reads
                // them from the Bundle as strings.
                bundle.putString("ID", item.getRelevanceId() + "");
                bundle.putString("GroupId", item.getGroupId() + "");

                MessageListFragment.this.nextActivity(SelfTaskDetailActivity.class, bundle);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }


    @Override
    public void onListSuccess(BaseResponseReturnValue<List<MessageBean>> data, int pageno) {
        KLog.e(new Gson().toJson(data).toString());
        // Only code 200 updates the list. Any other code shows a toast and leaves the adapter's
        // current rows as they are.
        if (data.getCode() != 200) {
            showToast("获取列表失败");
        } else
            adapter.showList(data.getReturnValue(), pageno);
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // The adapter starts with no data; rows arrive later through showList in onListSuccess.
        return new ComRecyclerAdapter<MessageBean>(recyclerView, R.layout.item__help_message, null) {

            @Override
            protected void convert(BindingViewHolder holder, MessageBean item) {
                super.convert(holder, item);

                EasySwipeMenuLayout easySwipeMenuLayout = holder.getView(R.id.swipe);

                // Swiping is enabled only for items with state 0. Items in any other state cannot
                // reveal the accept and refuse buttons.
                if (item.getState() == 0) {
                    easySwipeMenuLayout.setCanRightSwipe(true);
                    easySwipeMenuLayout.setCanLeftSwipe(true);
                } else {
                    easySwipeMenuLayout.setCanRightSwipe(false);
                    easySwipeMenuLayout.setCanLeftSwipe(false);
                }

                holder.getView(R.id.accept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Closes the swipe menu before the confirmation dialog, so the row is back
                        // in its normal position whatever the user chooses.
                        easySwipeMenuLayout.resetStatus();

                        new MaterialDialog.Builder(getActivity()).title("提示").content("确认接受？").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Accepting sends receive status "1" with an empty reason. On code
                                // 200 the presenter calls success, which reloads the list.
                                presenter.isGroupTaskInfo(item.getRelevanceId() + "", "1", "");
                            }
                        }).show();

                    }
                });

                holder.getView(R.id.refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        easySwipeMenuLayout.resetStatus();
                        // Refusing does not submit yet. It first loads the list of reasons, and
                        // the presenter then calls showRefuseList with this same id.
                        presenter.messagerefuselist(item.getRelevanceId() + "");
                    }
                });

            }
        };
    }

    @Override
    public Observable<BaseResponseReturnValue<List<MessageBean>>> onListGetData(int pageno) {
        // The state is always "0" for this list; pageno comes from the base fragment's paging, and
        // the presenter turns it into a request with page size 20.
        return presenter.findTaskMessageByPersonId(pageno, "0");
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
    public void success() {
        // Any successful submission reloads the list from the first page, so accepted or refused
        // items show their new state.
        onRefresh();
    }

    @Override
    public void showRefuseList(List<RefuseBean> list, final String id) {


        // The dialog layout holds a three-column grid of reason checkboxes and the free-text field
        // reason_et that is read on submit.
        View view = View.inflate(getActivity(), R.layout.message_refuse_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.reason_sel);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter holds the same RefuseBean objects as list, so the check flags set here are
        // what the submit callback reads back from list.
        recyclerView.setAdapter(new ComRecyclerAdapter<RefuseBean>(recyclerView, R.layout.item_checkbox, list) {
            @Override
            protected void convert(BindingViewHolder holder, RefuseBean item) {
                super.convert(holder, item);
                final CheckBox checkBox = holder.getView(R.id.checkbox);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // Copies the checkbox state into the bean on each click, because the
                            // submit step reads the beans and not the views.
                            item.setCheck(checkBox.isChecked());
                    }
                });
            }
        });


        new MaterialDialog.Builder(getActivity()).title("拒绝原因").customView(view, true).positiveText("提交").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                EditText editText = (EditText) dialog.getCustomView().findViewById(R.id.reason_et);

                // Builds a comma-separated reason. For example, checked values A and C with text
                // "x" give "A,C,x"; nothing checked with "x" gives "x"; nothing checked and no
                // text gives "".
                StringBuffer reason = new StringBuffer();
                for (RefuseBean item : list) {
                    if (item.isCheck()) {
                        reason.append(item.getRefuseval() + ",");
                    }
                }

                // Removes the trailing comma left by the loop, so "A,C," becomes "A,C".
                if (reason.length() >0 ) {
                    reason.deleteCharAt(reason.length() -1);
                }

                if (!TextUtils.isEmpty(editText.getText())) {
                    // A separating comma is added only when there is already checked text in front
                    // of the typed text.
                    if (reason.length() > 0) {
                        reason.append(",");
                    }
                    reason.append(editText.getText());
                }

                // Submits with receive status "2" (refused) and the joined reason text.
                presenter.isGroupTaskInfo(id, "2", reason.toString());
            }
        }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task_list;
    }


}
