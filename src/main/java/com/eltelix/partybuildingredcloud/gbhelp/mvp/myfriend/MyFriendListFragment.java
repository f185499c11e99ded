/*
 * Shows the current user's friends in a paged list and lets each row open a chat or delete the
 * friend after confirmation. List pages come from presenter.findPersonRelation, using the load
 * type as the page number. Each successful page is shown in the adapter, and its size is sent to
 * the parent fragment through MyfriendCallBack. A confirmed delete goes through the presenter,
 * which calls success on code 200; success then triggers onRefresh. The presenter is injected in
 * init, so it stays null until init has run.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat.ChatActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class MyFriendListFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<FriendBean>>> implements MyFriendListContract.View {
    @Inject
    MyFriendListPresenter presenter;
    private DialogHelper dialogHelper;
    private MyfriendCallBack callBack;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }
    @Override
    public void init() {
        super.init();

        // Runs after super.init() and before any presenter use. PresenterModule receives this
        // fragment as the view that the presenter casts to its contract.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication)getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        dialogHelper = new DialogHelper(getActivity());
        // The parent fragment must implement MyfriendCallBack, or this cast throws
        // ClassCastException. A null parent leaves callBack null until the first list load uses
        // it.
        callBack= (MyfriendCallBack) getParentFragment();

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data at the clicked position.
                FriendBean bean= (FriendBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()){
                    // Tapping either the avatar or the chat icon opens the chat, passing the
                    // friend's person code as contactId and the real name as NAME.
                    case R.id.head_img:
                    case R.id.ic_chat:
                        bundle.putString("contactId",bean.getFriendPersonCode());
                        bundle.putString("NAME",bean.getRealName());
                        nextActivity(ChatActivity.class, bundle);
                        break;
                    case R.id.ic_remove:

                        // Deletion waits for confirmation, and only the positive button sends the
                        // request.
                        new MaterialDialog.Builder(getActivity())
                                .title("提示")
                                .content("确认删除？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The numeric id is turned into text by string
                                        // concatenation before it reaches the presenter.
                                        presenter.deletePersonRelation(bean.getId() + "");
                                    }
                                })
                                .show();

                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
    @Override
    public void onListSuccess(BaseResponseReturnValue<List<FriendBean>> value, int type) {
        KLog.e(new Gson().toJson(value).toString());
        // Any code other than 200 shows a toast and leaves both the list and the tab count
        // unchanged.
        if(value.getCode()!=200){
            showToast("获取列表失败");
            return;
        }
        // The count is sent before the list is shown. type is the same value onListGetData passes
        // as the page number, so a value of 1 resets the parent's total.
        callBack.setCount(value.getReturnValue().size(),type);
        adapter.showList(value.getReturnValue(),type);
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Only these three child view ids are registered, so only they reach onItemChildClick.
        return new ComRecyclerAdapter<FriendBean>(recyclerView,R.layout.item_friend,null,new int[]{R.id.ic_remove,R.id.ic_chat
        ,R.id.head_img});
    }

    @Override
    public Observable<BaseResponseReturnValue<List<FriendBean>>> onListGetData(int type) {
        // Returns an unsubscribed observable. Subscribing to it and delivering the result to
        // onListSuccess happen outside this method.
        return presenter.findPersonRelation(type);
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
        // Reloads the list after an add or delete succeeds.
        onRefresh();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task_list;
    }

    /**
     * Implemented by the parent tab fragment, which receives each loaded page's item count along
     * with its page number.
     */
    interface MyfriendCallBack{
        void setCount(int count,int pageNo);
    }
}
