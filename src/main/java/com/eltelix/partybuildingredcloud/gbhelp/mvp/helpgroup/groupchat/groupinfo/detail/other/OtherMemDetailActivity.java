/*
 * Shows one group member's details and lets the user act on that member. init reads a member
 * object and an "ID" string from the intent, injects the presenter and asks it to load the member
 * record by id. showResult binds that record to the layout. Clicks go through onViewClicked to a
 * presenter request or to the chat screen. Each write the server accepts comes back through
 * success, which reloads the record. When the intent carries a member object, its action flags
 * decide which of the add, remove and chat buttons show; without it only the id drives the load.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemActionBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat.ChatActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * The annotated view fields are filled by OtherMemDetailActivity_ViewBinding, and presenter is
 * filled by the Dagger component in init.
 */
public class OtherMemDetailActivity extends BaseAppCompatActivity implements OtherMemDetailContract.View {


    @BindView(R.id.add_friend)
    ImageView addFriend;
    @BindView(R.id.edit_person_info)
    ImageView editPersonInfo;
    @BindView(R.id.chat)
    ImageView chat;
    @BindView(R.id.remove)
    ImageView remove;
    @Inject
    OtherMemDetailPresenter presenter;

    /**
     * Set from the intent in init and may be null, in which case id is the only key for loading
     * and editing this member.
     */
    private GroupingMemBean memberBean;
    private String id;
    private DialogHelper dialogHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_mem_detail;
    }

    @Override
    protected MvpPresenter getPresenter() {
        // Hands the injected presenter to the base class; it is null until init has run the
        // injection.
        return presenter;
    }

    @Override
    public void init() {
        super.init();
        // Callers may pass either extra; a null member object sends init down the id-only branch
        // below.
        memberBean = getIntent().getParcelableExtra("GroupMemberBean");
        id = getIntent().getStringExtra("ID");
        setToolbarCentel(true,"成员详情");
        dialogHelper = new DialogHelper(this);
        // Injection must run before either branch below, because presenter stays null until
        // inject(this) assigns it. The component is built from the application's repository
        // component and a PresenterModule made from this activity.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        if (memberBean != null) {
            // The concatenation turns the member id into the String the presenter expects, for
            // example id 42 becomes "42".
            presenter.queryGroupMemberById("" + memberBean.getId());
            // The member object is handed to the layout binding, so the layout can show it before
            // the server reply arrives.
            getBinding().setVariable(9, memberBean);
            MemActionBean memActionBean = memberBean.getMemActionBean();

            // Each MemActionBean flag toggles one button; GONE also frees the button's space in
            // the layout, unlike INVISIBLE.
            if(memActionBean.isAdd()) {
                addFriend.setVisibility(View.VISIBLE);
            }else{
                addFriend.setVisibility(View.GONE);
            }

            if(memActionBean.isRemove()) {
                remove.setVisibility(View.VISIBLE);
            }else{
                remove.setVisibility(View.GONE);
            }

            if(memActionBean.isChat()) {
                chat.setVisibility(View.VISIBLE);
            }else{
                chat.setVisibility(View.GONE);
            }

        }
        else {
            // With no member object, the buttons keep their visibility from the layout and only
            // the record loaded by this id fills the screen.
            presenter.queryGroupMemberById(id);

        }

    }

    @Override
    public void showResult(MemberBean bean) {
        // The edit-info button shows only when the loaded record's personId matches the logged-in
        // user's, so it appears just on the user's own entry.
        if (bean.getPersonId()==TwoLearnApplication.getInstance().getUserBean().getPersonId()){
            editPersonInfo.setVisibility(View.VISIBLE);
        }else{
            editPersonInfo.setVisibility(View.GONE);
        }
        // Binds the server record to the layout, after the earlier member object if one was bound
        // in init.
        getBinding().setVariable(16, bean);
    }

    @Override
    public void showProgressDialog(String msg) {
        dialogHelper.showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }

    /**
     * Runs after any action the server accepted with code 200 and re-reads this member so the
     * screen reflects the change. It uses memberBean's id when present, else the "ID" extra.
     */
    @Override
    public void success() {
        presenter.queryGroupMemberById(memberBean != null ? "" + memberBean.getId() : id);
    }

    /**
     * One handler serves all five ids; the binding class attaches it through a debouncing
     * listener.
     */
    @OnClick({R.id.add_friend, R.id.edit_remark, R.id.edit_person_info, R.id.chat, R.id.remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_friend:
                // Sends the member's personCode and its personId as a String, both taken from the
                // intent's member object.
                presenter.savePersonRelation(memberBean.getPersonCode(), memberBean.getPersonId() + "");
                break;
            case R.id.edit_remark:
                //修改备注
                new MaterialDialog.Builder(this)
                        .title("修改备注")
                        .content("备注：")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("请输入...", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // Uses the same id choice as success(): the member object's id
                                // when present, else the "ID" extra.
                                presenter.updateGroupMemberByRemark(memberBean != null ? memberBean.getId() + "" : id, input
                                        .toString());
                            }
                        })
                        .show();
                break;
            case R.id.edit_person_info:
                //修改个人信息
                new MaterialDialog.Builder(this)
                        .title("修改个人信息")
                        .customView(R.layout.edit_info_dialog, true)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull
                                    DialogAction which) {
                                // The three fields are read from the dialog's custom view only
                                // when the positive button is pressed. Their texts go out as
                                // typed, empty ones included, and the request carries no member
                                // id.
                                View view1 = dialog.getCustomView();
                                TextView workPlace = (TextView) view1
                                        .findViewById(R.id.work_place);
                                TextView position = (TextView) view1
                                        .findViewById(R.id.position);
                                TextView mobile = (TextView) view1
                                        .findViewById(R.id.mobile);
                                presenter.updatePovertyDetailById(workPlace
                                        .getText().toString(), position
                                        .getText().toString(), mobile
                                        .getText().toString());
                            }
                        })
                        .show();
                break;
            case R.id.chat:
                Bundle bundle = new Bundle();
                // ChatActivity receives the member's personCode under "contactId" and its real
                // name under "NAME".
                bundle.putString("contactId", memberBean.getPersonCode());
                bundle.putString("NAME", memberBean.getRealName());
                nextActivity(ChatActivity.class, bundle);
                break;
            case R.id.remove:
                // On an accepted delete, success() reloads this member's record through the same
                // id rule.
                presenter.deleteGroupMember(memberBean.getGroupId() + "", memberBean
                        .getPersonId() + "");
                break;
            default:
                break;
        }
    }
}
