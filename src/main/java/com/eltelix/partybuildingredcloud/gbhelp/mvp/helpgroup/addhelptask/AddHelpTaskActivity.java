package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.databinding.ActivityAddHelpTaskBinding;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickCallback;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickHelper;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickerCallback;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.bean.DateBean;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * 发任务: form for a new task of the help group passed as "ID". Name, dates, content and place are
 * bound two ways to one SaveGroupTaskRequestBean; task types (three levels), the person in charge
 * and the photos are picked here and written into the same bean, which submit hands to the
 * presenter.
 */
public class AddHelpTaskActivity extends BaseAppCompatActivity implements AddHelpTaskContract.View,
        ImagePickCallback, DateOrTimePickerCallback, View.OnClickListener {

    @Inject
    AddHelpTaskPresenter presenter;

    private ActivityAddHelpTaskBinding binding;
    private SaveGroupTaskRequestBean bean;
    private DialogHelper dialogHelper;
    private DateOrTimePickHelper dateOrTimePickHelper;
    private String groupId;

    /**
     * Stays null until the photo grid reports its uploaded paths.
     */
    private List<String> uploadResponseIds;

    /**
     * DateBean codes of the two date rows.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_help_task;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel(true, "发任务");
        binding = (ActivityAddHelpTaskBinding) getBinding();

        groupId = getIntent().getStringExtra("ID");
        bean = new SaveGroupTaskRequestBean();
        bean.setGroupId(groupId);
        binding.setTask(bean);

        dialogHelper = new DialogHelper(this);
        dateOrTimePickHelper = new DateOrTimePickHelper(this, false, this);
        binding.imgGrid.addImagePickCallback(this);

        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);

        binding.taskType1.setOnClickListener(this);
        binding.taskType2.setOnClickListener(this);
        binding.taskType3.setOnClickListener(this);
        binding.taskStarttimeLl.setOnClickListener(this);
        binding.taskEndtimeLl.setOnClickListener(this);
        binding.taskRespoP.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_type1:
                presenter.findEnum("", 1);
                break;
            case R.id.task_type2:
                // 下一级类型按上一级的 id 查询
                if (bean.getFirstTaskTypeId() == null) {
                    showToast("请先选择一级任务类型");
                } else {
                    presenter.findEnum(bean.getFirstTaskTypeId(), 2);
                }
                break;
            case R.id.task_type3:
                if (bean.getSecontTaskTypeId() == null) {
                    showToast("请先选择二级任务类型");
                } else {
                    presenter.findEnum(bean.getSecontTaskTypeId(), 3);
                }
                break;
            case R.id.task_starttime_ll:
                dateOrTimePickHelper.setDateBean(new DateBean(START_TIME));
                dateOrTimePickHelper.showDatePicker();
                break;
            case R.id.task_endtime_ll:
                dateOrTimePickHelper.setDateBean(new DateBean(END_TIME));
                dateOrTimePickHelper.showDatePicker();
                break;
            case R.id.task_respo_p:
                presenter.findDingInfoGroupMember(groupId);
                break;
            case R.id.submit:
                presenter.saveGroupTaskInfo(bean, binding.imgGrid.getImageNumber(), uploadResponseIds);
                break;
        }
    }

    @Override
    public void showTaskType(final List<TaskTypeBean> been, final int level) {
        String[] names = new String[been.size()];
        for (int i = 0; i < been.size(); i++) {
            names[i] = been.get(i).getName();
        }
        DialogPlus.newDialog(this)
                .setAdapter(new DataSelectAdapter(this, true, names))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        TaskTypeBean type = been.get(position);
                        String id = type.getId() + "";
                        // Choosing a level clears the levels below it, which depend on it.
                        switch (level) {
                            case 1:
                                bean.setFirstTaskTypeId(id);
                                binding.taskType1.setText(type.getName());
                                clearType(binding.taskType2);
                                bean.setSecontTaskTypeId(null);
                                clearType(binding.taskType3);
                                bean.setThirdTaskTypeId(null);
                                break;
                            case 2:
                                bean.setSecontTaskTypeId(id);
                                binding.taskType2.setText(type.getName());
                                clearType(binding.taskType3);
                                bean.setThirdTaskTypeId(null);
                                break;
                            case 3:
                                bean.setThirdTaskTypeId(id);
                                binding.taskType3.setText(type.getName());
                                break;
                        }
                    }
                })
                .setExpanded(false)
                .create()
                .show();
    }

    private void clearType(TextView textView) {
        textView.setText("");
    }

    @Override
    public void showMember(final List<DingMemBean> been) {
        if (been == null || been.isEmpty()) {
            showToast("没有组员");
            return;
        }
        String[] names = new String[been.size()];
        for (int i = 0; i < been.size(); i++) {
            names[i] = been.get(i).getRealName();
        }
        DialogPlus.newDialog(this)
                .setAdapter(new DataSelectAdapter(this, true, names))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        DingMemBean member = been.get(position);
                        bean.setChargeId(member.getPersonId() + "");
                        bean.setChargeName(member.getRealName());
                        binding.taskRespoP.setText(member.getRealName());
                    }
                })
                .setExpanded(false)
                .create()
                .show();
    }

    @Override
    public void onDateSet(DateBean dateBean) {
        // The bound date views show the new value through the bean.
        if (dateBean.getCode() == START_TIME) {
            bean.setTaskStartTime(dateBean.getDateStr());
        } else {
            bean.setTaskEndTime(dateBean.getDateStr());
        }
    }

    @Override
    public void success(List<String> uploadResponseIds) {
        this.uploadResponseIds = uploadResponseIds;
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
}
