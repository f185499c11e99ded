/*
 * Builds the form for a new ding item in a group chat. One SaveDingRequestBean is bound into the
 * layout, and each row's click handler or returned result writes one of its fields: recipients,
 * notify channel, bind flag with related task id, and end date. init must run first, because it
 * creates the bean, reads the group id from the "ID" extra and injects the presenter. Recipients
 * and related tasks are picked in child screens started with request codes 101 and 100 and read
 * back in onActivityResult. Submit hands the bean, group id, image count and upload ids to the
 * presenter, and its success() callback closes the screen.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.databinding.ActivityAddDingBinding;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents.RecipentsActivity;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickCallback;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickHelper;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickerCallback;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.bean.DateBean;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * Implements the contract View for presenter callbacks, ImagePickCallback to receive upload ids
 * from the image grid, and DateOrTimePickerCallback to receive the chosen end date.
 */
public class AddDingActivity extends BaseAppCompatActivity implements AddDingContract.View, ImagePickCallback, DateOrTimePickerCallback {

    private ActivityAddDingBinding binding;
    private DialogHelper dialogHelper;

    @BindView(R.id.img_grid)
    ImagePickFragment imgGrid;

    @BindView(R.id.add_ding_re_tv)
    TextView addDingReTv;

    /**
     * sendType and sendTypeCode are parallel by index, so picking position 1 shows the SMS label
     * and stores "1" through setIsNote.
     */
    String[] sendType = {"应用内", "短信"};
    String[] sendTypeCode = {"0", "1"};
    /**
     * Index 0 is yes and index 1 is no; the label text itself is what is stored through setBind.
     */
    String[] bind = {"是", "否"};

    @BindView(R.id.add_ding_sendtype_tv)
    TextView addDingSendtypeTv;

    @BindView(R.id.task_ll)
    LinearLayout taskLl;

    /**
     * The single request object, created in init, bound into the layout, and passed to
     * saveDingInfo on submit.
     */
    private SaveDingRequestBean bean;

    @Inject
    AddDingPresenter presenter;
    private String groupId;
    /**
     * Member list cached by showMember, so a later call with null reopens the dialog on the same
     * list and keeps its check states.
     */
    private List<DingMemBean> been;
    /**
     * Stays null until the image grid reports uploads through success(List); it is passed to the
     * presenter as it is.
     */
    private List<String> uploadResponseIds;
    private DateOrTimePickHelper dateOrTimePickHelper;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "新建钉事项");
        // The cast only works because getLayoutId returns the layout whose binding class is
        // ActivityAddDingBinding.
        binding = (ActivityAddDingBinding) getBinding();

        bean = new SaveDingRequestBean();
        binding.setVariable(16, bean);

        // A new item starts as not bound, matching the hidden task row.
        bean.setBind(bind[1]);

        // The group id is forwarded to both picker screens and is sent as msgTo when saving.
        groupId = getIntent().getStringExtra("ID");

        dialogHelper = new DialogHelper(this);
        imgGrid.addImagePickCallback(this);

        // presenter stays null until this injection runs, so nothing in init before this line may
        // use it.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build().inject(this);

        dateOrTimePickHelper = new DateOrTimePickHelper(this, false, this);

        // Label and code are set from the same index so the shown channel and the stored one agree
        // from the start.
        addDingSendtypeTv.setText(sendType[0]);
        bean.setIsNote(sendTypeCode[0]);

    }


    @Override
    public void success() {
        onBackPressed();
    }

    @Override
    public void showMember(List<DingMemBean> been) {
        // A null argument keeps the earlier cached list instead of replacing it.
        if (been != null) {
            this.been = been;
        }
        // The adapter works on the same DingMemBean objects, so the check states it toggles are
        // the ones the confirm handler reads.
        RecipientsAdapter adapter = new RecipientsAdapter(this, this.been);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeader(R.layout.item_head)
                .setExpanded(true)
                .create();
        dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the checked members into parallel comma lists; for example, checked
                // persons 7 and 9 named A and B give "7,9" and "A,B".
                StringBuffer id = new StringBuffer();
                StringBuffer name = new StringBuffer();
                for (DingMemBean bean : AddDingActivity.this.been) {
                    if (bean.isCheck()) {
                        id.append(bean.getPersonId() + ",");
                        name.append(bean.getRealName() + ",");
                    }
                }
                // The trailing comma is removed only when something was appended; with nothing
                // checked both strings stay empty and recipients become "".
                if (id.length() >= 1) {
                    id.deleteCharAt(id.length() - 1);
                    name.deleteCharAt(name.length() - 1);
                }
                addDingReTv.setText(name.toString());
                bean.setRecipients(id.toString());
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press checks everyone because the flag starts true, then the flag
                // flips so the next press unchecks everyone.
                for (DingMemBean bean : AddDingActivity.this.been) {
                    bean.setCheck(isSelelctAll);
                }
                isSelelctAll = !isSelelctAll;
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * This is a field rather than a local, so the toggle state carries over between openings of
     * the member dialog.
     */
    private boolean isSelelctAll = true;

    /**
     * Task type results are ignored on this screen.
     */
    @Override
    public void showTaskType(List<TaskTypeBean> been, int operatType) {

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
    public void onDateSet(DateBean dateBean) {
        // Only the formatted date string from the picker is kept as the end date.
        bean.setEndDate(dateBean.getDateStr());
    }

    @Override
    public void success(List<String> uploadResponseIds) {
        this.uploadResponseIds = uploadResponseIds;
    }

    /**
     * All seven clickable rows come here through the view binding and are told apart by view id.
     */
    @OnClick({R.id.add_ding_re, R.id.add_ding_sendtype, R.id.add_ding_chose_bind, R.id.add_ding_bind, R.id.add_ding_endtime, R.id.submit, R.id.remove_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_ding_re:
                Bundle bundle = new Bundle();
                bundle.putString("ID", groupId);
                // Request code 101 is matched in onActivityResult, which reads back the chosen
                // recipients.
                nextActivityForResult(RecipentsActivity.class, 101, bundle);
                break;
            case R.id.add_ding_sendtype:
                DataSelectAdapter adapter = new DataSelectAdapter(this, true, sendType);
                DialogPlus.newDialog(this)
                        .setAdapter(adapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                dialog.dismiss();
                                // The same position drives the label and the stored code, keeping
                                // them in step.
                                addDingSendtypeTv.setText(sendType[position]);
                                bean.setIsNote(sendTypeCode[position]);
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
            case R.id.add_ding_bind:
                DataSelectAdapter bindAdapter = new DataSelectAdapter(this, true, bind);
                DialogPlus.newDialog(this)
                        .setAdapter(bindAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                //选“否”时清除关联任务，选“是”时去选择任务
                                if (position == 1) {
                                    taskLl.setVisibility(View.GONE);
                                    bean.setRelevanceId("");
                                } else {
                                    findViewById(R.id.add_ding_chose_bind).callOnClick();
                                }
                                bean.setBind(bind[position]);
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
            case R.id.add_ding_chose_bind:
                Bundle bundle1 = new Bundle();
                bundle1.putString("ID", groupId);
                // Request code 100 is matched in onActivityResult, which reads back the chosen
                // task.
                nextActivityForResult(ChooseTaskActivity.class, 100, bundle1);
                break;
            case R.id.add_ding_endtime:
                dateOrTimePickHelper.showDatePicker();
                break;
            case R.id.submit:
                // Sends the current bean state together with the grid's image count and any upload
                // ids gathered so far.
                presenter.saveDingInfo(bean, groupId, imgGrid.getImageNumber(), uploadResponseIds);
                break;
            case R.id.remove_task:
                // Undoes a chosen task the same way as picking no: hide the row, clear the id and
                // reset bind to no.
                taskLl.setVisibility(View.GONE);
                bean.setRelevanceId("");
                bean.setBind(bind[1]);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //选中的关联任务
                    TaskInfoBean taskInfoBean = data.getParcelableExtra("TaskInfoBean");
                    // A picked task sets the related id and bind to yes, and binds the task bean
                    // into the layout under variable id 27 before the row is shown.
                    bean.setRelevanceId(taskInfoBean.getId() + "");
                    bean.setBind(bind[0]);
                    binding.setVariable(27, taskInfoBean);
                    taskLl.setVisibility(View.VISIBLE);
                    break;
                case 101:
                    //选中的接收人
                    ArrayList<DingMemBean> receiveArrayList = data.getParcelableArrayListExtra("DingMemBean");
                    StringBuffer id = new StringBuffer();
                    StringBuffer name = new StringBuffer();
                    for (DingMemBean bean : receiveArrayList) {
                        if (bean.isCheck()) {
                            id.append(bean.getPersonId() + ",");
                            name.append(bean.getRealName() + ",");
                        }
                    }
                    if (id.length() >= 1) {
                        id.deleteCharAt(id.length() - 1);
                        name.deleteCharAt(name.length() - 1);
                    }
                    addDingReTv.setText(name.toString());
                    bean.setRecipients(id.toString());
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ding;
    }
}
