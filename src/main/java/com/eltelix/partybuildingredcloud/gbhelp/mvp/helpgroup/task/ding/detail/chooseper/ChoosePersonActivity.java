/*
 * Shows a paged list of group members, lets the user tick people, and submits them as a transfer
 * (type 0) or an assist (type 1) of the record named by the intent's ID extra. init sets up the
 * presenter through Dagger, reads type and ID, and sets the toolbar title. addListAdapter,
 * onListGetData and onListSuccess supply the adapter, the request for each page and the handling
 * of each response. Tapping the toolbar's right text hands every row to the presenter, which keeps
 * only ticked members and calls back showProgressDialog, dismissProgressDialog and success. The
 * type also decides whether one row or several may be ticked.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import android.view.View;
import android.widget.CheckBox;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * 挑选人员
 * type 0 转办
 * 1 协办
 */
public class ChoosePersonActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<GroupMemBean>>>
        implements ChoosePersonContract.View {

    @Inject
    ChoosePersonPresenter presenter;
    private UserBean userBean;
    private String id;
    private DialogHelper dialogHelper;
    /**
     * Selection mode read from the intent. 0 is transfer and is also the default when the extra is
     * missing; 1 is assist. Any other value leaves the toolbar title unset, and the confirm tap
     * then does nothing.
     */
    private int type;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();

        dialogHelper = new DialogHelper(this);
        ///注入
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        userBean = TwoLearnApplication.getInstance().getUserBean();

        type = getIntent().getIntExtra("type",0);
        // May be null when the caller sends no ID extra. It is passed unchanged to the member
        // query and to both submit requests.
        id  = getIntent().getStringExtra("ID");

        switch (type){
            case 0:
                setToolbarCentel_tv(true, "盯事件转办", "确定");
                break;
            case 1:
                setToolbarCentel_tv(true, "盯事件协办", "确定");
                break;
        }

        // Only child clicks matter here. The adapter registers the check box as a clickable child,
        // so taps on it arrive with the row position.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.head_check) {
                    ((GroupMemBean) adapter.getData().get(position)).setCheck(!((CheckBox) view).isChecked());

                    // Transfer allows a single recipient: every other bean is unticked and the
                    // list is redrawn, so ticking row 2 after row 0 leaves only row 2 set. Assist
                    // skips this and does no redraw, so any number of rows can stay ticked.
                    if (type == 0){
                        //如果转办  单选
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (i != position){
                                ((GroupMemBean) adapter.getData().get(i)).setCheck(false);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<GroupMemBean>> data, int page) {
        KLog.e(new Gson().toJson(data).toString());
        // Any response code other than 200 counts as a failure; it shows a toast and leaves the
        // list untouched.
        if (data.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(data.getReturnValue(), page);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Starts with a null list, and rows arrive through onListSuccess. The item layout must
        // contain head_check, because init listens for that id.
        return new ChoosePersonAdapter(recyclerView, R.layout.item_choose_person, null, this);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemBean>>> onListGetData(int page) {
        // Builds the request for this page from the record ID taken from the intent. The presenter
        // returns the Observable without subscribing to it.
        return presenter.findGroupMemberByIds(page, id);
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
        // The presenter calls this only after a submit gets a 200 response, so the screen closes
        // only on success.
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_notice;
    }


    @OnClick(R.id.right_tv)
    public void onViewClicked() {
        // Passes every loaded row, ticked or not. The presenter filters them by isCheck and shows
        // a toast if none is ticked.
        switch (type){
            case 0:
                //转办
                presenter.turnDoDingInfo(id, adapter.getData());
                break;
            case 1:
                //协办
                presenter.coordinateDoDingInfo(id, adapter.getData());
                break;
        }
    }
}
