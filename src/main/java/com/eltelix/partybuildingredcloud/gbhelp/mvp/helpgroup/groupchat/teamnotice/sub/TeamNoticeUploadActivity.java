/*
 * Provides a screen for writing a group notice's title and body, with images picked through an
 * embedded grid, and for submitting it. init reads a group id and an optional existing notice from
 * the launching intent, then injects the presenter. When a notice was passed, it fills both text
 * fields, which puts the screen in edit mode. The grid reports the ids of finished image uploads
 * back here, and the activity keeps them until the submit button hands the text, image count and
 * ids to the presenter. The presenter calls success() after an accepted response, which closes the
 * screen.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickCallback;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class TeamNoticeUploadActivity extends BaseAppCompatActivity implements TeamNoticeUploadContract.View, ImagePickCallback {


    @Inject
    TeamNoticeUploadPresenter presenter;

    @BindView(R.id.img_grid)
    ImagePickFragment imgGrid;
    @BindView(R.id.notice_title)
    EditText title;
    @BindView(R.id.content)
    EditText content;

    private String groupId;
    private DialogHelper dialogHelper;
    private NoticeBean noticeBean;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_notice_upload;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "上传群公告");

        // Both extras may be absent. A null notice means submit creates a new notice for groupId
        // instead of editing one.
        groupId = getIntent().getStringExtra("ID");
        noticeBean = getIntent().getParcelableExtra("NoticeBean");

        dialogHelper=new DialogHelper(this);
        imgGrid.addImagePickCallback(this);

        // Injection runs after the grid callback is registered, so presenter stays null until this
        // point, and submit clicks depend on it having been set.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication)getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        if (noticeBean!=null){
            title.setText(noticeBean.getTitle());
            content.setText(noticeBean.getContent());
        }
    }

    @Override
    public void success() {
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
        // The list is replaced, not appended to, so it holds whatever the last report said. It
        // stays null until the first report, which the presenter treats as unfinished uploads
        // whenever images are present.
        this.uploadResponseIds=uploadResponseIds;
    }
    private List<String> uploadResponseIds;

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // In edit mode the notice's own id goes into the presenter's groupId slot, and the update
        // path stores it as the request id.
        if (noticeBean!=null){
            presenter.updateGroupNotice(content.getText().toString(),title.getText().toString(),noticeBean.getId()+"",imgGrid.getImageNumber(),uploadResponseIds);
        }else {
            presenter.saveGroupNotice(content.getText().toString(),title.getText().toString(),groupId,imgGrid.getImageNumber(),uploadResponseIds);
        }
    }
}
