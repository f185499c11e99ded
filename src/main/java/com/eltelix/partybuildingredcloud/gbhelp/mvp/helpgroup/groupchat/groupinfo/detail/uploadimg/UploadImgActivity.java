/*
 * Screen where the user picks images, writes a description and chooses a date, then submits them
 * for the record named by the povertyNo intent extra. init sets up the date picker and the image
 * grid callback, then has Dagger inject the presenter. The grid reports uploaded ids through
 * success(List) and the date picker fills date through onDateSet. The submit click passes all of
 * it to the presenter, and the screen goes back when the presenter reports success.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickCallback;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickHelper;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickerCallback;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.bean.DateBean;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class UploadImgActivity extends BaseAppCompatActivity implements UploadImgContract.View, ImagePickCallback, DateOrTimePickerCallback {


    @BindView(R.id.img_grid)
    ImagePickFragment imgGrid;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.date)
    TextView dateTv;
    @Inject
    UploadImgPresenter presenter;
    /**
     * Stays null until a date is picked; the presenter rejects a submission while it is empty.
     */
    private String date;
    private DateOrTimePickHelper dateOrTimePickHelper;
    private DialogHelper dialogHelper;
    private String povertyNo;
    /**
     * Null until the image grid reports uploads; the presenter compares its size with the grid's
     * image count to decide whether uploading has finished.
     */
    private List<String> uploadResponseIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_img;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();

        setToolbarCentel(true, "添加图片");

        // Sent unchanged as the request's povertyNo; null if the launching intent lacks the extra.
        this.povertyNo = getIntent().getStringExtra("povertyNo");

        dialogHelper = new DialogHelper(this);

        dateOrTimePickHelper = new DateOrTimePickHelper(this, false, this);

        imgGrid.addImagePickCallback(this);

        // presenter is set only here, at the end of init, so nothing earlier in init may use it.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void success() {
        // Called by the presenter after a code-200 response; going back closes this screen.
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

    @Override
    public void success(List<String> uploadResponseIds) {

        // Replaces rather than appends, so submit sends the most recent list the grid reported.
        this.uploadResponseIds = uploadResponseIds;
    }

    @OnClick({R.id.submit, R.id.task_starttime_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_starttime_ll:
                dateOrTimePickHelper.showDatePicker();

                break;
            case R.id.submit:

                // Raw values go to the presenter, which does all validation; date and
                // uploadResponseIds may still be null here.
                presenter.addTaskSitua(content.getText().toString(), date, povertyNo, imgGrid.getImageNumber(), uploadResponseIds);

                break;
        }
    }

    @Override
    public void onDateSet(DateBean dateBean) {
        date = dateBean.getDateStr();
        dateTv.setText(date);
    }
}
