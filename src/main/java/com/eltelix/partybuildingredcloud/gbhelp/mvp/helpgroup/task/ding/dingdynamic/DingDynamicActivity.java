/*
 * Screen for replying to a ding item: it reads the item id from the launch intent, takes text from
 * an EditText and image ids from an ImagePickFragment, and hands them to DingDynamicPresenter on
 * submit. The image picker reports finished uploads through the ImagePickCallback overload of
 * success, and the activity keeps that list until submit. The presenter reports back through the
 * contract's progress methods and the no-argument success, which closes the screen.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickCallback;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class DingDynamicActivity extends BaseAppCompatActivity implements DingDynamicContract.View, ImagePickCallback {

    @BindView(R.id.img_grid)
    ImagePickFragment imgGrid;
    @BindView(R.id.content)
    EditText content;

    @Inject
    DingDynamicPresenter presenter;

    private DialogHelper dialogHelper;

    private String dingId;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_situa;
    }

    @Override
    public void init() {
        super.init();

        setToolbarCentel(true, "办理情况回复");
        // If the launching intent has no "ID" extra, dingId stays null and is passed to the
        // presenter as is.
        dingId = getIntent().getStringExtra("ID");
        dialogHelper = new DialogHelper(this);
        // The callback is registered before injection, so uploads that finish early are still
        // stored through success(List).
        imgGrid.addImagePickCallback(this);

        // Injection runs at the end of init, so presenter is null until this completes and must
        // not be used earlier.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void success() {
        // The presenter calls this only when the server answers with code 200, so leaving the
        // screen means the reply was saved.
        onBackPressed();
    }

    @Override
    public void showProgressDialog(String msg) {
        dialogHelper.showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    private List<String> uploadResponseIds;

    /**
     * Each report replaces the stored list rather than merging into it; the presenter later
     * compares its size with the current image count.
     */
    @Override
    public void success(List<String> uploadResponseIds) {
        this.uploadResponseIds = uploadResponseIds;
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // The picked image count goes along with the ids so the presenter can refuse to submit
        // while fewer ids than images have come back.
        presenter.saveDingInfoComment(content.getText().toString(),
                dingId,
                TwoLearnApplication.getInstance().getUserBean().getPersonId()+"",
                imgGrid.getImageNumber(),
                uploadResponseIds);
    }
}
