/*
 * Shows one group's notices as a paged list and sends each row's taps to the detail, comment,
 * like, delete, edit and push actions. The base list activity asks onListGetData for a page, the
 * presenter turns the stored group id into a request, and onListSuccess hands a result with code
 * 200 to the adapter. Like and delete go through the presenter, which calls success on a good
 * reply, and success reloads the list. The group id and the team session id arrive as the intent
 * extras "ID" and "teamTip".
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail.TeamNoticeDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub.TeamNoticeUploadActivity;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerAdapter;
import net.liang.appbaselibrary.base.RecyclerView.BaseRecyclerViewActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class TeamNoticeActivity extends BaseRecyclerViewActivity<BaseResponseReturnValue<List<NoticeBean>>> implements TeamNoticeContract.View {
    /**
     * Assigned by the inject call in init, so it stays null until init has reached that line;
     * getPresenter returns it to the base class.
     */
    @Inject
    TeamNoticePresenter presenter;
    /**
     * Created in init; the view's progress-dialog methods delegate to it.
     */
    private DialogHelper dialogHelper;
    /**
     * Current user, read once in init; the push action copies its name, id, account and photo into
     * the message.
     */
    private UserBean userBean;
    /**
     * Group id from the "ID" extra, sent with every page request and passed to the upload screen
     * for new notices.
     */
    private String id;
    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_notice;
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel_tv(true,"群公告","上传");
        dialogHelper=new DialogHelper(this);
        // Fills presenter through the application's repository component, with this activity as
        // the view the presenter module supplies to the presenter.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent()).presenterModule(new PresenterModule(this)).build().inject(this);
        // Binds the current user to the layout variable with id 34.
        getBinding().setVariable(34, TwoLearnApplication.getInstance().getUserBean());

        userBean= TwoLearnApplication.getInstance().getUserBean();
        id=getIntent().getStringExtra("ID");
        // One listener serves both whole-row taps and taps on the child views that the adapter
        // registers in convert.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the detail screen with the tapped notice and the team session
                // id.
                Bundle bundle=new Bundle();
                bundle.putParcelable("NoticeBean",(NoticeBean) adapter.getData().get(position));
                bundle.putString("teamTip",getIntent().getStringExtra("teamTip"));
                nextActivity(TeamNoticeDetailActivity.class,bundle);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeBean bean= (NoticeBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.remove://删除
                        // The notice id goes as a string; on code 200 the presenter calls success,
                        // which reloads the list without the removed row.
                        presenter.deleteGroupNotice(""+bean.getId());
                        break;
                    case R.id.comment://评论
                        Bundle bundle=new Bundle();
                        // The comment screen receives the notice id under "ID", whereas the
                        // toolbar upload passes the group id under the same key.
                        bundle.putString("ID",""+bean.getId());
                        nextActivity(TeamNoticeCommentActivity.class,bundle);
                        break;
                    case R.id.like://点赞
                        // Passes the current like flag; the presenter sends the opposite state, so
                        // one button both likes and unlikes.
                        presenter.saveOrDeleteNoticePriase(bean.getPriaseFlag(),""+bean.getId());
                        break;
                    case R.id.push://推送
                        // Pushing happens only after the user confirms the dialog; dismissing it
                        // sends nothing.
                        new MaterialDialog.Builder(TeamNoticeActivity.this)
                                .title("提示")
                                .content("推送群公告到群聊天")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback(){

                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        // Custom message addressed to the team whose session id is
                                        // the "teamTip" extra, with no attachment.
                                        IMMessage message = MessageBuilder.createCustomMessage(getIntent().getStringExtra("teamTip"), SessionTypeEnum.Team, null);
                                        // The remote extension carries the sender's details and
                                        // the whole notice as a JSON string, so the message holds
                                        // the full notice, not just its title.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("username",userBean.getUserName());
                                        map.put("userid",userBean.getId());
                                        map.put("account",userBean.getAccount());
                                        map.put("image",userBean.getPhoto());
                                        map.put("NoticeBean",new Gson().toJson(bean).toString());
                                        message.setRemoteExtension(map);
                                        // Shown text is the sender's name, four spaces and a fixed
                                        // label; the push text is the notice title.
                                        message.setContent(userBean.getUserName()+"    发布群公告");
                                        message.setPushContent(bean.getTitle());
                                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                                        // After sending, the same message object is posted on the
                                        // default EventBus for local subscribers.
                                        EventBus.getDefault().post(message);
                                    }
                                })
                                .show();
                        break;
                    case R.id.edit:
                        Bundle bundle1=new Bundle();
                        // Editing passes the notice itself and no "ID" extra, so the upload screen
                        // gets an existing notice instead of a group id.
                        bundle1.putParcelable("NoticeBean",bean);
                        nextActivity(TeamNoticeUploadActivity.class,bundle1);
                        break;
                }
            }
        });
    }

    @Override
    public void onListSuccess(BaseResponseReturnValue<List<NoticeBean>> data, int page) {
        // Logs the whole response as JSON before it is checked.
        KLog.e(new Gson().toJson(data).toString());
        // Any code other than 200 shows a toast and leaves the current rows untouched.
        if(data.getCode()!=200){
            showToast("获取列表失败");
        }else {
            // The page number the base class asked for is handed on with the rows.
            adapter.showList(data.getReturnValue(),page);
        }
    }

    @Override
    public BaseRecyclerAdapter addListAdapter() {
        // The adapter starts with no data; rows arrive only through showList. The activity is
        // passed on for each row's image grid.
        return new TeamNoticeAdapter(recyclerView,R.layout.item_notice,null,this);
    }

    @Override
    public Observable<BaseResponseReturnValue<List<NoticeBean>>> onListGetData(int page) {
        // Each page request uses the group id stored in init.
        return presenter.findNoticePage(page,id);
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
    public void success() {
        // Called by the presenter after a like or delete returns code 200, so the changed flag or
        // removed row is reloaded.
        onRefresh();
    }

    @OnClick(R.id.right_tv)
    public void onViewClicked() {
        Bundle bundle=new Bundle();
        bundle.putString("ID",id);
        nextActivity(TeamNoticeUploadActivity.class,bundle);
    }
}
