/*
 * Shows one poverty-household member of a group. init reads the member passed in the intent under
 * "GroupMemberBean", injects the presenter, asks it for the member's poverty detail, and shows or
 * hides the add, remove and chat buttons from the member's action flags. The presenter answers
 * through showResult, which stores the poverty number and the responsible person's id. The family,
 * image and responsible-person buttons later rely on those two values. Add-friend and remove go
 * through the presenter, whose success callback reloads the detail; chat, images and responsible
 * person open other screens with a Bundle.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FamilyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemActionBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberPoorBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat.ChatActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist.CheckImgActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.List;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class PoorMemDetailActivity extends BaseAppCompatActivity implements PoorMemDetailContract.View {
    @BindView(R.id.add_friend)
    ImageView addFriend;
    @BindView(R.id.edit_person_info)
    ImageView editPersonInfo;
    @BindView(R.id.chat)
    ImageView chat;
    @BindView(R.id.remove)
    ImageView remove;
    @Inject
    PoorMemDetailPresenter presenter;

    /**
     * Member handed in by the caller; init dereferences it with no check, so the intent must carry
     * this extra.
     */
    private GroupingMemBean memberBean;
    /**
     * povertyNo and id are filled only by showResult, so until the detail query has succeeded both
     * are null, and the click handlers pass them on as they are.
     */
    private String povertyNo;
    private String id;
    private DialogHelper dialogHelper;

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poor_mem_detail;
    }

    @Override
    public void init() {
        super.init();
        // Must be read before the query and the visibility code below, all of which use it.
        memberBean = getIntent().getParcelableExtra("GroupMemberBean");
        setToolbarCentel(true, "成员详情");
        dialogHelper = new DialogHelper(this);
        // Injection has to finish before the presenter call below, because the presenter field
        // stays null until then.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        // 页面数据初始化
        presenter.queryPovertyDetailById(memberBean.getGroupId() + "", memberBean.getPersonId() + "");
        // 9: 绑定布局中的成员变量
        getBinding().setVariable(9,memberBean);

        //设置按钮显示
        MemActionBean memActionBean = memberBean.getMemActionBean();
        // Each of the three buttons is visible only when its flag in MemActionBean is set,
        // otherwise GONE so it takes no layout space; editPersonInfo is bound but its visibility
        // is not changed here.
        if(memActionBean.isAdd()){
            addFriend.setVisibility(View.VISIBLE);
        }else {
            addFriend.setVisibility(View.GONE);
        }
        if(memActionBean.isRemove()){
            remove.setVisibility(View.VISIBLE);
        }else {
            remove.setVisibility(View.GONE);
        }
        if(memActionBean.isChat()){
            chat.setVisibility(View.VISIBLE);
        }else {
            chat.setVisibility(View.GONE);
        }
    }

    /**
     * All six clickable views reach this method through the view binding, and the view id picks
     * the action.
     */
    @OnClick({R.id.check_respon_per, R.id.add_friend, R.id.chat, R.id.remove, R.id.check_family, R.id.check_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_respon_per://查看责任人信息
                Bundle bundle1 = new Bundle();
                // id holds the responsible member id that showResult stored.
                bundle1.putString("ID", id);
                nextActivity(OtherMemDetailActivity.class, bundle1);
                break;
            case R.id.add_friend://添加好友
                // On a 200 response the presenter calls success(), which reloads the detail.
                presenter.savePersonRelation(memberBean.getPersonCode(), memberBean.getPersonId() + "");
                break;
            case R.id.chat://点击聊天
                Bundle bundle2 = new Bundle();
                bundle2.putString("contactId", memberBean.getPersonCode());
                bundle2.putString("NAME", memberBean.getRealName());
                nextActivity(ChatActivity.class, bundle2);
                break;
            case R.id.remove://刪除成员
                // On success the presenter also calls success(), so the detail is queried again
                // for the same group and person.
                presenter.deleteGroupMember(memberBean.getGroupId() + "", memberBean.getPersonId() + "");
                break;
            case R.id.check_family://查看亲属关系
                // The family list comes back through showFaimly and is shown in a dialog.
                presenter.findPovertyMemberByPovertyNo(povertyNo);
                break;
            case R.id.check_image://查看影像资料
                Bundle bundle = new Bundle();
                bundle.putString("ID", povertyNo);

                // isShowAdd is true when the shown member is the current user, or when the user's
                // identity is 2, 9, 10, 11 or 12; for example, identity 5 viewing someone else
                // gives false.
                int identity = TwoLearnApplication.getInstance().getUserBean().getIdentity();
                if (memberBean.getPersonId()==TwoLearnApplication.getInstance().getUserBean().getPersonId()||
                        identity == 2 || identity == 9|| identity == 10|| identity == 11|| identity == 12) {
                    bundle.putBoolean("isShowAdd", true);
                }else{
                    bundle.putBoolean("isShowAdd", false);
                }
                nextActivity(CheckImgActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showResult(MemberPoorBean bean) {
        // Kept for the family and image buttons, which send it on.
        povertyNo = bean.getPovertyNo();
        id = bean.getResponsibleRealGroupMemberId() + "";
        // 16: 绑定布局中的贫困户详情变量
        getBinding().setVariable(16,bean);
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
        // Shared callback for the presenter's update, remove and add-friend successes; it reruns
        // the detail query so the bound views refresh.
        presenter.queryPovertyDetailById(memberBean.getGroupId() + "", memberBean.getPersonId() + "");
    }

    @Override
    public void showFaimly(List<FamilyBean> list) {
        dialogHelper.showPoorMember(list);
    }
}
