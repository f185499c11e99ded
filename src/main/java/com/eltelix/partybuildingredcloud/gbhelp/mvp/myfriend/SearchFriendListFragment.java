/*
 * Searches for people by a typed key and lets each result be added as a friend or opened in a
 * chat. Loads read the SearchView query and skip the request when it is empty. A non-empty query
 * asks the presenter for page 1 of the matching people, and the results are shown without
 * reporting any count to the parent. Adding a friend goes through presenter.savePersonRelation; on
 * code 200 the presenter calls success, which runs the search again. Tapping R.id.search reloads
 * through onRefresh.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendMiniBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat.ChatActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class SearchFriendListFragment extends BaseRecyclerViewFragment<BaseResponseReturnValue<List<FriendMiniBean>>> implements MyFriendListContract.View {
    @Inject
    MyFriendListPresenter presenter;
    /**
     * Its current query text is what every search load sends.
     */
    @BindView(R.id.search_input_tv)
    SearchView searchInputTv;

    private DialogHelper dialogHelper;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }
    @Override
    public void init() {
        super.init();

        // Must run after super.init() and before any presenter use. PresenterModule receives this
        // fragment as the view the presenter casts to its contract.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication)getActivity().getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        dialogHelper = new DialogHelper(getActivity());

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FriendMiniBean bean= (FriendMiniBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()){
                    case R.id.ic_add_f:
                        // Both the id and the person code are turned into text by concatenation.
                        presenter.savePersonRelation(bean.getId()+"",bean.getPersonCode()+"");
                        break;
                    case R.id.ic_chat:

                        // Opens the chat with the found person's code as contactId and the real
                        // name as NAME.
                        bundle.putString("contactId",bean.getPersonCode());
                        bundle.putString("NAME",bean.getRealName());
                        nextActivity(ChatActivity.class, bundle);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
    @Override
    public void onListSuccess(BaseResponseReturnValue<List<FriendMiniBean>> value, int type) {
        KLog.e(new Gson().toJson(value).toString());
        // Any code other than 200 shows a toast and keeps the current list.
        if(value.getCode()!=200){
            showToast("获取列表失败");
            return;
        }
        // Unlike the friend list, no count is sent to the parent tab fragment.
        adapter.showList(value.getReturnValue(),type);
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Child clicks are registered for ic_add_f in this adapter.
        return new ComRecyclerAdapter<FriendMiniBean>(recyclerView,R.layout.item_search_friend,null,new int[]{R.id.ic_add_f});
    }

    @Override
    public Observable<BaseResponseReturnValue<List<FriendMiniBean>>> onListGetData(int type) {
        // With an empty query, the refresh spinner is stopped and an observable that completes
        // without emitting is returned, so no request is made and no list result arrives.
        if(TextUtils.isEmpty(searchInputTv.getQuery().toString())){
            swipeRefresh.setRefreshing(false);
            return Observable.empty();
        }
        // Every load asks for page 1 with the current query, whatever type value is passed in.
        return presenter.findPersonRelationBykey(1,searchInputTv.getQuery().toString());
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
        // Runs the current search again after an add succeeds.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_friend;
    }

    /**
     * Tapping R.id.search reloads through onRefresh, the same call that success uses.
     */
    @OnClick(R.id.search)
    public void onViewClicked() {
        onRefresh();
    }
}
