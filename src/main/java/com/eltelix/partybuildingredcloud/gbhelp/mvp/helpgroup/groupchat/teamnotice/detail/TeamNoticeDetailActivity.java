/*
 * Shows one group notice passed in by intent and lets the user act on it. From the current user it
 * decides whether the delete and edit controls appear, then loads the poster's avatar and a
 * three-column grid of attached images. Taps are routed to edit, delete, upload, push, comment or
 * like. init must run first: it builds the dialog helper, injects the presenter, and reads the
 * user and the notice that every click handler later uses. Delete and like go through the injected
 * presenter, which reports back through the progress dialog callbacks. Push sends a custom team
 * message carrying the notice as JSON through the IM service and the event bus.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticeContract;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticePresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub.TeamNoticeUploadActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.ItemListAdapter;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class TeamNoticeDetailActivity extends BaseAppCompatActivity implements TeamNoticeContract.View {

    @BindView(R.id.edit)
    TextView edit;

    @BindView(R.id.remove)
    TextView remove;

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Notice read from the "NoticeBean" parcelable extra in init; every click branch reads its id,
     * group id or like flag, so it must be set before any tap is handled.
     */
    private NoticeBean noticeBean;

    /**
     * Null until the inject call in init runs; getPresenter hands this same instance to the base
     * class.
     */
    @Inject
    TeamNoticePresenter presenter;

    private DialogHelper dialogHelper;

    /**
     * Current user captured once in init; its name, id, account and photo become the payload of a
     * pushed notice.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_notice_detail;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return presenter;
    }

    private String formatUrl(String url) {

        if (url == null || !url.contains("http")) {

            return "http://" + url;
        } else {
            return url;
        }
    }

    @Override
    public void init() {
        super.init();
        setToolbarCentel_tv(true, "群公告", "上传");
        dialogHelper = new DialogHelper(this);
        // Must run before any click reaches the presenter; the component is built from the
        // application's repository component plus a PresenterModule wrapping this view.
        DaggerViewComponent.builder().repositoryComponent(((TwoLearnApplication) getApplication()).getRepositoryComponent()).presenterModule(new PresenterModule(this)).build().inject(this);
        userBean = TwoLearnApplication.getInstance().getUserBean();
        // The intent must carry the notice under "NoticeBean"; without it the getPersonId call
        // below throws.
        noticeBean = getIntent().getParcelableExtra("NoticeBean");
        getBinding().setVariable(19, noticeBean);
        // The poster id is turned into text and compared as text with the current user's person
        // id. The poster therefore passes both checks below and sees both remove and edit.
        String str = noticeBean.getPersonId() + "";
        //身份为6的用户或发布者本人能够删除群公告
        if (TwoLearnApplication.getInstance().getUserBean().getIdentity() == 6 || str.equals("" + TwoLearnApplication.getInstance().getUserBean().getPersonId())) {
            remove.setVisibility(View.VISIBLE);
        } else {
            remove.setVisibility(View.GONE);
        }

        //自己发布的才可以修改
        if (str.equals("" + TwoLearnApplication.getInstance().getUserBean().getPersonId())) {

            edit.setVisibility(View.VISIBLE);
        } else {

            edit.setVisibility(View.GONE);

        }
        // Failures while loading the avatar or images are only logged, so the screen still opens;
        // the grid may be left partly set up.
        try {
            String headUrl = noticeBean.getPersonImgUrl();
            // The stored avatar URL is URL-decoded, given a scheme if it lacks "http", and drawn
            // cropped to a circle with default_u as the placeholder.
            ImageLoadUtils.loadCropCircleImage(formatUrl(headUrl == null ? null : URLDecoder.decode(headUrl)), headImg, R.mipmap.default_u);
            if (!TextUtils.isEmpty(noticeBean.getImgUrls())) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setHasFixedSize(true);
                ItemListAdapter adapter = new ItemListAdapter(null, this);
                recyclerView.setAdapter(adapter);
                // imgUrls is a comma-separated list. For example, "a.jpg,b.jpg,c.jpg,d.jpg" yields
                // four cells: three in the first row and one in the second. The adapter starts
                // with null data and receives the list through setNewData.
                String[] urls = noticeBean.getImgUrls().split(",");
                ArrayList list = new ArrayList();
                Collections.addAll(list, urls);
                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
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

    }

    /**
     * One handler serves six ids, dispatched by view id; any other id passes through the switch
     * with no effect.
     */
    @OnClick({R.id.edit, R.id.remove, R.id.right_tv, R.id.push, R.id.comment, R.id.like})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.edit:
                // Edit hands the upload screen the full notice under "NoticeBean". The right_tv
                // branch below sends only the group id under "ID".
                bundle = new Bundle();

                bundle.putParcelable("NoticeBean", noticeBean);
                nextActivity(TeamNoticeUploadActivity.class, bundle);
                break;
            case R.id.remove:
                // Delete goes straight to the presenter with the notice id as text, with no
                // confirmation dialog.
                presenter.deleteGroupNotice(noticeBean.getId() + "");
                break;
            //上传
            case R.id.right_tv:
                bundle = new Bundle();
                bundle.putString("ID", noticeBean.getGroupId() + "");
                nextActivity(TeamNoticeUploadActivity.class, bundle);
                break;
            case R.id.push:
                // Push acts only on the positive button; dismissing the dialog sends nothing.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("推送群公告到群聊天")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The team session id is read from the "teamTip" intent extra, and
                                // the attachment is null, so all notice data travels in the remote
                                // extension built below.
                                IMMessage message = MessageBuilder.createCustomMessage(getIntent().getStringExtra("teamTip"), SessionTypeEnum.Team,null);
                                Map<String, Object> pushPayload = new HashMap<>();
                                pushPayload.put("username", userBean.getUserName());
                                pushPayload.put("userid", userBean.getId());
                                pushPayload.put("account", userBean.getAccount());
                                pushPayload.put("image", userBean.getPhoto());
                                // The notice is serialized with Gson into a JSON string so that a
                                // receiver can rebuild it from the extension map.
                                pushPayload.put("NoticeBean", new Gson().toJson(noticeBean).toString());
                                message.setRemoteExtension(pushPayload);
                                // Visible content is the sender name, four spaces, then the fixed
                                // label; the push text is the notice title.
                                message.setContent(userBean.getUserName() + "    " + "发布群公告");
                                message.setPushContent(noticeBean.getTitle());
                                NIMClient.getService(MsgService.class).sendMessage(message,false);
                                // The same message object is also posted on the default EventBus
                                // right after sendMessage returns, without waiting for the send
                                // result.
                                EventBus.getDefault().post(message);
                            }
                        })
                        .show();

                break;
            case R.id.comment:
                bundle = new Bundle();
                bundle.putString("ID", noticeBean.getId() + "");
                nextActivity(TeamNoticeCommentActivity.class, bundle);
                break;
            case R.id.like:
                // The current like flag is passed with the notice id, so the presenter can choose
                // between saving and removing the like.
                presenter.saveOrDeleteNoticePriase(noticeBean.getPriaseFlag(), noticeBean.getId() + "");
                break;
        }
    }
}
