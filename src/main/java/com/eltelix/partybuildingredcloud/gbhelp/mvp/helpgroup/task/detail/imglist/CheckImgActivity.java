/*
 * Shows a paged list of images for the povertyNo passed in the intent extra "ID". Pages come from
 * CheckImgPresenter through onListGetData and are shown by onListSuccess. onListGetData relies on
 * init having already injected the presenter and read povertyNo. Tapping an image opens it in a
 * dialog. The floating menu, visible only when the caller asks for it, opens an upload screen for
 * the same povertyNo.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PoorImageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg.UploadImgActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class CheckImgActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<PoorImageBean>>> {
    /**
     * Created in init and used only to show a tapped image at full size.
     */
    private DialogHelper dialogHelper;

    /**
     * Null until the Dagger injection in init runs, so getPresenter returns null before that
     * point.
     */
    @Inject
    CheckImgPresenter presenter;

    @BindView(R.id.menu_fab)
    FloatingActionMenu menuFab;

    /**
     * Read from the "ID" extra in init; if that extra is absent it stays null and is sent to the
     * presenter as is.
     */
    private String povertyNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_img;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "照片资料");
        dialogHelper = new DialogHelper(CheckImgActivity.this);

        // Injection must come before anything calls the presenter, because onListGetData and
        // getPresenter both read this field.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) this.getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full image address is the base constant followed by the item's stored path,
                // with position indexing the adapter's current data.
                dialogHelper.imgaeShow(TwoLearnConstant.HELP_IMG_BASE + ((PoorImageBean) adapter.getData().get(position)).getPovertyImgs());
            }

        });

        // The same value is forwarded to the upload screen under the key "povertyNo" when the menu
        // button is tapped.
        povertyNo = getIntent().getStringExtra("ID");
        // The extra defaults to false, so the add menu stays hidden unless the caller sets
        // isShowAdd to true.
        if (getIntent().getBooleanExtra("isShowAdd", false)) {
            menuFab.setVisibility(View.VISIBLE);
        } else {
            menuFab.setVisibility(View.GONE);
        }

        menuFab.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("povertyNo", povertyNo);
                nextActivity(UploadImgActivity.class, bundle);
            }
        });

    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<PoorImageBean>> returnValue, int page) {
        KLog.e(new Gson().toJson(returnValue).toString());
        // Any code other than 200, such as 500, only shows a toast and leaves the list as it was.
        if (returnValue.getCode() != 200) {
            showToast("获取列表失败");
        } else {
            adapter.showList(returnValue.getReturnValue(), page);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // Starts with no data; rows arrive later through showList.
        return new ComRecyclerAdapter<PoorImageBean>(recyclerView, R.layout.item_check_img, null);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<PoorImageBean>>> onListGetData(int page) {
        // Only the page number is passed through; the presenter fixes the page size.
        return presenter.queryPovertyImageInfoByPovertyNo(page, povertyNo);
    }

}
