/*
 * Lists one tab's recipients, one page at a time. init injects the presenter through Dagger.
 * onListGetData builds the Observable for a page from the fragment arguments, choosing the read
 * query for position 0 and the state query for every other position. onListSuccess shows a
 * successful page in the adapter, and any response code other than 200 shows a toast instead.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecipStateBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class ReadConfirmFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<DingRecipStateBean>>> {
    /**
     * Stays null until the Dagger inject call in init sets it, and onListGetData dereferences it.
     */
    @Inject
    ReadConfirmPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_situa;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();

        // The component is built from the application's repository component, so the application
        // must be a TwoLearnApplication.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);


        // data binding variable id for the current user
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    @Override
    public void onListSuccess(BaseResponseReturnValue<List<DingRecipStateBean>> response, int pageno) {
        Gson gson=new Gson();
        KLog.e(gson.toJson(response).toString());
        // A response code other than 200 leaves the list as it was and only shows a toast; a 200
        // passes the returned list and the page number to the adapter.
        if (response.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(response.getReturnValue(), pageno);
        }
    }
    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // The adapter starts with no data, and rows use the item_read_confirm layout.
        return new ComRecyclerAdapter(recyclerView, R.layout.item_read_confirm, null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> onListGetData(int pageno) {
        // The arguments come from the bundle built in ReadConfirmActivity. On tab 0 the stats
        // value is sent as the read flag; on any other tab, such as tab 2, stats[2] is sent as the
        // state filter.
        if(getArguments().getInt("position")==0){
            return presenter.findDingRecipientByRead(pageno,getArguments().getString("ID"),getArguments().getString("stats"));
        }else{
            return presenter.findDingRecipientByState(pageno,getArguments().getString("ID"),getArguments().getString("stats"));

        }
    }
}
