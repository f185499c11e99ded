/*
 * Shows a paged list of Ding items for the "state" argument that MyDingFragment puts in the
 * fragment's arguments, and maps taps to actions. The base list fragment calls onListGetData,
 * which passes the page and state to MyDingListPresenter.findDingInfo, and onListSuccess shows
 * code-200 data through DingAdapter. Two row buttons post a state update through
 * updateDingInfoIsRead, after which the presenter calls success and the list refreshes. The row
 * itself and the other buttons open the detail, dynamic or read/confirm screens with the item id.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myding;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingItemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.DingAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class MyDingListFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<DingItemBean>>> implements MyDingListContract.View{
    /**
     * Null until the Dagger inject call in init; the tap handlers and onListGetData all use it.
     */
    @Inject
    MyDingListPresenter presenter;

    /**
     * Created in init from the host activity; the presenter drives it through showProgressDialog
     * and dismissProgressDialog.
     */
    private DialogHelper dialogHelper;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        dialogHelper=new DialogHelper(getActivity());
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication)getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        // binds the current user to the layout
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Every bundle built in this listener carries the item id as a string under the
                // key "ID".
                bundle.putString("ID", ((DingItemBean)(adapter.getData().get(position))).getId()+"");
                nextActivity(DingDetailActivity.class,bundle);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DingItemBean dingItemBean= (DingItemBean)(adapter.getData().get(position));
                switch (view.getId()){
                    case R.id.action_finish:
                        // action_finish and sure_rec make the same update call with different
                        // state strings, "3" here and "2" below; the item's relevance id and id
                        // become strings by concatenation.
                        presenter.updateDingInfoIsRead("3",dingItemBean.getRelevanceId()+"",dingItemBean.getId()+"");
                        break;
                    case R.id.action_up_dt:
                        Bundle bundle=new Bundle();
                        bundle.putString("ID", dingItemBean.getId()+"");
                        nextActivity(DingDynamicActivity.class,bundle);
                        break;
                    case R.id.isread_tv:
                        Bundle bundle2=new Bundle();
                        bundle2.putString("ID", dingItemBean.getId()+"");
                        // The titles and stats arrays differ from the sure_tv case only in their
                        // values, so the one ReadConfirmActivity serves both the read list and the
                        // confirmation list.
                        bundle2.putStringArray("titles",new String[]{"已读人员详情","已读","未读"});
                        bundle2.putStringArray("stats",new String[]{"1","0"});
                        nextActivity(ReadConfirmActivity.class,bundle2);
                        break;
                    case R.id.sure_rec:
                        presenter.updateDingInfoIsRead("2",dingItemBean.getRelevanceId()+"",dingItemBean.getId()+"");
                        break;
                    case R.id.sure_tv:
                        Bundle bundle3=new Bundle();
                        bundle3.putString("ID", dingItemBean.getId()+"");
                        bundle3.putStringArray("titles",new String[]{"确认人员详情","已确认","未确认"});
                        bundle3.putStringArray("stats",new String[]{"2","1"});
                        nextActivity(ReadConfirmActivity.class,bundle3);
                        break;
                }
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<DingItemBean>> model, int page) {
        KLog.e(new Gson().toJson(model).toString());
        if (model.getCode() !=200){
            showToast("获取列表失败");
        }else {
            // A non-200 code only shows a toast, so the adapter keeps the rows it already had.
            adapter.showList(model.getReturnValue(),page);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // DingAdapter gets the host activity as well as the RecyclerView and the item_my_ding
        // layout.
        return new DingAdapter(recyclerView,R.layout.item_my_ding,null,getActivity());
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> onListGetData(int page) {
        // The "state" argument is read again on every page request; getArguments() would be null
        // for an instance created without setArguments, and MyDingFragment always sets it.
        return presenter.findDingInfo(page,getArguments().getString("state"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_situa;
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
        // A successful state update reloads the list through onRefresh, so the changed row shows
        // its new state.
        onRefresh();
    }


}
