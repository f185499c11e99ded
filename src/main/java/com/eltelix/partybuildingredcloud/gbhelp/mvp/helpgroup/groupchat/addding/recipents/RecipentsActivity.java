/*
 * Shows the members of the group named by the "ID" intent extra as a paged list, lets the user
 * tick members one by one or all at once, and hands the list back to the caller. init injects the
 * presenter through Dagger and reads the group id. The base list activity then calls onListGetData
 * for each page, which asks the presenter, and passes the response to onListSuccess, which fills
 * the adapter. Check state lives on each DingMemBean, so the row checkboxes, the select-all button
 * and the returned list all read and write the same objects.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;

import io.reactivex.Observable;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class RecipentsActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<DingMemBean>>> implements RecipentsContract.View {


    /**
     * Set by DaggerViewComponent inside init and null before then, so getPresenter and
     * onListGetData depend on init having run first.
     */
    @Inject
    RecipentsPresenter presenter;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipents;
    }

    private String id;
    /**
     * The value the next select-all press writes to every member. It starts true, so the first
     * press checks everyone, and it flips after each press.
     */
    private boolean isSelelctAll=true;
    /**
     * 初始化方法
     */
    @Override
    public void init() {
        super.init();
        setToolbarCentel(true,"接收人");
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        // Group id sent with every page request; getStringExtra gives null when the caller set no
        // "ID" extra.
        id = getIntent().getStringExtra("ID");

        //设置RecycleView的点击事件
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<DingMemBean>> result, int pageNo) {
        KLog.e(new Gson().toJson(result).toString());
        // Only code 200 counts as success; any other code shows a toast and leaves the adapter
        // untouched.
        if (result.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(result.getReturnValue(), pageNo);

        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        return new ComRecyclerAdapter(recyclerView,R.layout.item_recipients,null){
            @Override
            protected void convert(BindingViewHolder holder, Object obj) {
                // Rows arrive as Object, and this cast relies on the adapter holding only the
                // DingMemBean list from onListSuccess.
                DingMemBean mem = (DingMemBean) obj;
                ImageLoadUtils.loadCropCircleImage("http://" + (mem.getPersonImgUrl() == null ? null : URLDecoder.decode(mem.getPersonImgUrl())), (ImageView) holder.getView(R.id.head_img));
                holder.setText(R.id.head_name,mem.getRealName());
                holder.setText(R.id.head_id,"ID:"+mem.getPersonCode());
                holder.setText(R.id.head_iden,mem.getIdentityName());
                // Check state is restored from the bean on every bind because row views are reused
                // for other members.
                holder.setChecked(R.id.head_check,mem.isCheck());
                // Writes the box state straight back to the bean, so it survives scrolling and is
                // what select-all and the returned result see.
                holder.getView(R.id.head_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mem.setCheck(((CheckBox)v).isChecked());
                    }
                });
            }
        };
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingMemBean>>> onListGetData(int pageNo) {
        return presenter.findDingInfoGroupMember(pageNo,id);
    }

    @OnClick({R.id.right_tv, R.id.all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                // The result holds the whole adapter list under "DingMemBean", checked and
                // unchecked, each entry carrying its own flag; the cast needs the adapter data to
                // be an ArrayList.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("DingMemBean", (ArrayList<DingMemBean>)adapter.getData());
                setResult(Activity.RESULT_OK,intent);
                onBackPressed();
                break;
            case R.id.all_tv:
                // Example: the first press sets every member to true and the flag becomes false;
                // the second press clears all and the flag is true again. Single checkbox clicks
                // never change the flag.
                for (DingMemBean dingMemBean : (List<DingMemBean>)adapter.getData()) {
                    dingMemBean.setCheck(isSelelctAll);
                }
                isSelelctAll=!isSelelctAll;
                // Forces a rebind so every visible checkbox reads the new flags.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
