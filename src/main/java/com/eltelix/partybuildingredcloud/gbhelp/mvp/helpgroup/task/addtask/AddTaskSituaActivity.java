/*
 * Screen where the user writes a text update for a task, optionally with picked images, and
 * submits it through the presenter. init reads the task id from the launching intent, registers
 * this activity as the image grid's callback and then injects the presenter. The grid reports
 * uploaded image ids through success(List), and those ids are cached. A submit click sends the
 * text, the task id, the picked image count and the cached ids to the presenter, which drives the
 * progress dialog and calls success() once the server accepts the update.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask;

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

public class AddTaskSituaActivity extends BaseAppCompatActivity implements AddTaskSituaContract.View, ImagePickCallback {

    @Inject
    AddTaskSituaPresenter presenter;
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
        setToolbarCentel(true,"添加任务动态");
        // Null when the intent carries no "ID" extra; the value is forwarded unchanged into the
        // request.
        taskId = getIntent().getStringExtra("ID");
        dialogHelper = new DialogHelper(this);
        // Registering here routes the grid's upload results into success(List), which fills
        // uploadResponseIds.
        imgGrid.addImagePickCallback(this);
        // The presenter field stays null until this injection runs, so a submit click is only
        // handled correctly after init has finished.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

    }
    @Override
    public void success() {
        // Called by the presenter only after a successful save, so going back closes this screen
        // with the update stored.
        onBackPressed();
    }

    @Override
    public void showProgressDialog(String message) {
        dialogHelper.showProgressDialog(message);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    /**
     * Each report replaces the list rather than adding to it. Until the grid reports once, the
     * list is null, which the presenter treats as unfinished uploads whenever images are picked.
     */
    @Override
    public void success(List<String> uploadResponseIds) {
        this.uploadResponseIds = uploadResponseIds;
    }

    @BindView(R.id.img_grid)
    ImagePickFragment imgGrid;
    @BindView(R.id.content)
    EditText content;
    private List<String> uploadResponseIds;
    private String taskId;
    private DialogHelper dialogHelper;
    @OnClick(R.id.submit)
    public void onViewClicked() {
        presenter.addTaskSitua(content.getText().toString(),taskId,imgGrid.getImageNumber(),uploadResponseIds);
    }
}
