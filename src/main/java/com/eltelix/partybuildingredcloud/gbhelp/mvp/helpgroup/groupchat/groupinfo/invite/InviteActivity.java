/*
 * Lets a user search for people by area, community or keyword, and add a tapped result to the
 * group whose id arrives in the "ID" intent extra. Filters are set through chooser dialogs. A
 * click on a search field asks the presenter for options, the presenter calls back one of the show
 * methods, and the pick writes the chosen code into requestBean or into firstIden/secIden. The
 * search button refreshes the list, which pulls pages through onListGetData and receives them in
 * onListSuccess. Tapping a grid cell adds that person, and success() then reloads the list;
 * currentS and currentCode are shared by all three chooser dialogs.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.AreaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.CommunityBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PersonBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UseTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.FindPerRequestBean;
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

public class InviteActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<PersonBean>>> implements InviteContract.View{


    @Inject
    InvitePresenter presenter;



    /**
     * 一级身份
     */
    @BindView(R.id.search_per_fir)
    TextView searchPerFir;

    /**
     * 二级身份
     */
    @BindView(R.id.search_per_sec)
    TextView searchPerSec;
    /**
     * 地区
     */
    @BindView(R.id.search_area)
    TextView searchArea;

    /**
     * 社区
     */
    @BindView(R.id.search_comm)
    TextView searchComm;


    /**
     * id is the group id from the intent. firstIden and secIden hold the codes of the picked
     * first- and second-level identity; they are not part of requestBean and are sent only when a
     * member is added.
     */
    private String id,firstIden,secIden;

    /**
     * Search filters bound to the layout. The group id is set once in init, and the area,
     * community and keyword fields decide whether onListGetData sends a query at all.
     */
    private FindPerRequestBean requestBean;

    /**
     * Labels and codes of the most recently opened chooser, filled in parallel so that index i of
     * each refers to the same option. Every show method overwrites both arrays, and the pick
     * handlers read them at click time.
     */
    private String[] currentS;
    private String[] currentCode;

    private DialogHelper dialogHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel_tv(true, "邀帮手","搜索");
        dialogHelper=new DialogHelper(this);
        id=getIntent().getStringExtra("ID");
        // Injection must run before any click can reach the presenter, and getPresenter returns
        // this injected field.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        // 16: data binding variable for the search request
        getBinding().setVariable(16, requestBean = new FindPerRequestBean());

        // Every search carries the group id alongside the user's filters.
        requestBean.setGroupId(id);


        // Results are shown three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adds the tapped person to the group, passing the person id as text with the
                // current identity codes; both codes stay null until the user picks an identity.
                presenter.seavGroupMember(id, ((PersonBean) adapter.getData().get(position)).getPersonId()+"", firstIden, secIden);
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<PersonBean>> data, int totalPage) {
        KLog.e(new Gson().toJson(data).toString());
        // Any code other than 200 counts as failure and leaves the list unchanged.
        if (data.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(data.getReturnValue(), totalPage);
            // An empty or null page marks the end of loading, so no further pages are requested.
            if (data.getReturnValue() == null || data.getReturnValue().size() == 0) {
                adapter.loadMoreEnd(true);

            }
        }
    }

    @Override
    public void setIdentity(int identity) {

    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        return new ComRecyclerAdapter<>(recyclerView,R.layout.item_search_invite,null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<PersonBean>>> onListGetData(int pageNO) {
        // With no area, community or keyword set, the search is skipped: the refresh spinner is
        // stopped by hand and an empty Observable is returned, so no request is sent. For example,
        // a keyword of "abc" alone is enough to query page pageNO with the whole requestBean.
        if(TextUtils.isEmpty(requestBean.getRegistCommunityId())
                &&TextUtils.isEmpty(requestBean.getRegistAreasId())
                &&TextUtils.isEmpty(requestBean.getKey())){
            swipeRefresh.setRefreshing(false);
            return Observable.empty();
        }
        return presenter.findPersonByLike(pageNO, requestBean);

    }

    @OnClick({R.id.right_tv, R.id.search_per_fir, R.id.search_per_sec, R.id.search_area, R.id.search_comm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                //查询
                onRefresh();
                break;
            case R.id.search_per_fir:

                // The first-level list is requested with an empty parent and tag 1, which
                // showUseType uses to fill the first identity.
                presenter.usertype("", 1);
                break;
            case R.id.search_per_sec:
                // Second-level options are requested under the chosen first identity, and tag 2
                // routes the pick to the second field.
                presenter.usertype(firstIden, 2);
                break;
            case R.id.search_area:
                presenter.findAreas();
                break;
            case R.id.search_comm:
                // Communities are fetched for the area currently in requestBean, which is why an
                // area pick clears the community.
                presenter.findCommunityByAreasId(requestBean.getRegistAreasId());
                break;

        }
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
        // Called after a member is added; the refresh reloads the list with the same filters.
        onRefresh();
    }

    @Override
    public void showUseType(List<UseTypeBean> list,int type) {
        // Rebuild the shared label and code arrays from this list, turning each id into text.
        currentS=new String[list.size()];
        currentCode=new String[list.size()];
        for (int i=0;i<list.size();i++){
            currentS[i]=list.get(i).getName();
            currentCode[i]=list.get(i).getId()+"";
        }
        DataSelectAdapter dataSelectAdapter = new DataSelectAdapter(InviteActivity.this, true, currentS);

        DialogPlus dialog = DialogPlus.newDialog(InviteActivity.this)
                .setAdapter(dataSelectAdapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        KLog.d("CreateMeetActivity","-------------------------postion="+position);
                        dialog.dismiss();
                        // type is the tag passed to usertype. 1 sets the first identity and clears
                        // the second, so a second-level choice never outlives a change of the
                        // first. 2 sets only the second, and any other value just closes the
                        // dialog.
                        switch (type){
                            case 1:
                                searchPerFir.setText(currentS[position]);
                                firstIden=currentCode[position];
                                searchPerSec.setText("");
                                secIden="";
                                break;
                            case 2:
                                searchPerSec.setText(currentS[position]);
                                secIden=currentCode[position];
                                break;
                        }

                    }
                })
                .setExpanded(false)
                .create();
        dialog.show();
    }

    @Override
    public void showAreas(List<AreaBean> list) {
        currentS=new String[list.size()];
        currentCode=new String[list.size()];
        for (int i=0;i<list.size();i++){
            currentS[i]=list.get(i).getAreasName();
            currentCode[i]=list.get(i).getId()+"";
        }
        DataSelectAdapter dataSelectAdapter = new DataSelectAdapter(InviteActivity.this, true, currentS);

        DialogPlus dialog = DialogPlus.newDialog(InviteActivity.this)
                .setAdapter(dataSelectAdapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        KLog.d("CreateMeetActivity","-------------------------postion="+position);
                        dialog.dismiss();
                        searchArea.setText(currentS[position]);
                        // Picking an area writes its code to the request and clears both the
                        // community label and its id, because the community list depends on the
                        // area.
                        requestBean.setRegistAreasId(currentCode[position]);
                        searchComm.setText("");
                        requestBean.setRegistCommunityId("");

                    }
                })
                .setExpanded(false)
                .create();
        dialog.show();
    }

    @Override
    public void showCommunity(List<CommunityBean> list) {
        currentS=new String[list.size()];
        currentCode=new String[list.size()];
        for (int i=0;i<list.size();i++){
            currentS[i]=list.get(i).getCommunityName();
            currentCode[i]=list.get(i).getAreasId()+"";
        }
        DataSelectAdapter dataSelectAdapter = new DataSelectAdapter(InviteActivity.this, true, currentS);

        DialogPlus dialog = DialogPlus.newDialog(InviteActivity.this)
                .setAdapter(dataSelectAdapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        KLog.d("CreateMeetActivity","-------------------------postion="+position);
                        dialog.dismiss();
                        searchComm.setText(currentS[position]);
                        // The chosen code goes into requestBean, so the next search filters by
                        // this community.
                        requestBean.setRegistCommunityId(currentCode[position]);

                    }
                })
                .setExpanded(false)
                .create();
        dialog.show();
    }
}
