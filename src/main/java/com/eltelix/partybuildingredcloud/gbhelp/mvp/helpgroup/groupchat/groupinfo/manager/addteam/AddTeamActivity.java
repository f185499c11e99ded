/*
 * Screen for creating a grouping inside a help group: it lists the group's members with a checkbox
 * each and takes a name typed by the user. Tapping the toolbar's right text sends the name and the
 * ticked members to AddTeamPresenter. init builds the Dagger graph that fills presenter and then
 * reads the group id from the intent extra "ID". onListGetData uses that id to request the member
 * list, and onListSuccess shows the result. The tick state lives on each GroupingMemBean in the
 * adapter's data, and that same list is handed to the presenter on save, which calls success when
 * the save completes.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam;

import android.view.View;
import android.widget.CheckBox;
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
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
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

public class AddTeamActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<GroupingMemBean>>> implements AddTeamContract.View {
    @Inject
    AddTeamPresenter presenter;

    @BindView(R.id.edit_name)
    EditText edit_name;

    private DialogHelper dialogHelper;
    private String id;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        // Injection has to happen before anything calls getPresenter or onListGetData, because
        // presenter is null until this chain runs.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build().inject(this);
        setToolbarCentel_tv(true,"帮扶群分组管理","完成");
        // 34: data binding variable id for the user bean
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        dialogHelper = new DialogHelper(this);
        // id is null if the extra is absent, and it is passed unchanged to both the member query
        // and the save request.
        id = getIntent().getStringExtra("ID");
        // Only child clicks on the check view do anything; tapping the row itself is ignored.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.check) {
                    CheckBox check = (CheckBox) view;
                    GroupingMemBean item = (GroupingMemBean) adapter.getData().get(position);
                    // The bean's flag is set to the opposite of the checkbox's isChecked value
                    // read at click time. This flag, not the view, is what saveGroupingInfo reads.
                    item.setCheck(!check.isChecked());
                }
            }
        });

    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<GroupingMemBean>> baseData, int paging) {
        // Logs the whole response as JSON before it is checked.
        KLog.e(new Gson().toJson(baseData).toString());
        // Any code other than 200 shows a failure toast and leaves the list untouched; on 200 the
        // returned list and the paging value go to the adapter.
        if (baseData.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(baseData.getReturnValue(), paging);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // The id array names R.id.check, the child view whose clicks onItemChildClick handles
        // above.
        return new ComRecyclerAdapter<>(recyclerView, R.layout.item_add_team, null, new int[]{R.id.check});
    }

    @Override
    public Observable<BaseResponseReturnValue<List<GroupingMemBean>>> onListGetData(int pageSize) {
        // pageSize is not used: every request asks for the members of group id as a whole.
        return presenter.findGroupMemberByGroupIngId(id);
    }

    @Override
    public void refresh() {
    }


    @Override
    public void showProgressDialog(String message) {
        dialogHelper.showProgressDialog(message);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }


    @OnClick({R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                // adapter.getData() passes the list whose beans carry the tick flags set above;
                // the presenter checks the name and the selection before any request is sent.
                presenter.saveGroupingInfo(id,edit_name.getText().toString(),adapter.getData());
                break;
        }
    }

    @Override
    public void success() {
        // The presenter calls this after a save returns code 200; going back closes the screen.
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_team;
    }

}
