/*
 * Hosts a team chat screen for a help group, built on the NetEase IM message UI. The team id comes
 * from a notification or from the "TEAMTIP" extra. fragment() builds the team message fragment and
 * hands it the locally looked-up team, and onCreate adds the fragment, registers with EventBus and
 * wires up the toolbar. Outgoing messages are stamped with sender details and an optional
 * @-mention account, and each send also posts a group update to the backend. A long press on an
 * incoming avatar starts a mention, which the next send consumes and then clears.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.session.activity.BaseMessageWithNoToolBarActivity;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nim.uikit.session.fragment.TeamMessageFragment_GbHelp;
import com.netease.nim.uikit.session.module.SendMessageProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask.AddHelpTaskActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.AddDingActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticeActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail.TeamNoticeDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.TaskActivity;
import com.eltelix.partybuildingredcloud.gbhelp.util.PopupUtils;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.liang.appbaselibrary.utils.ImageLoadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends BaseMessageWithNoToolBarActivity implements SendMessageProxy, View.OnClickListener {

    /**
     * Created in fragment() and added to the layout in onCreate; EventBus events are forwarded to
     * its message list panel.
     */
    private TeamMessageFragment_GbHelp meetContentFragment;
    private EventBus eventBus;

    @BindView(R.id.content)
    FrameLayout content;

    private UserBean userBean;
    private String name;

    /**
     * Team session id, taken from a notification in onCreate or from the "TEAMTIP" extra in
     * fragment(), and passed on to the notice screens.
     */
    private String teamTip;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so that fragment() sees a notification's session id,
        // whether or not the first notified message has a remote extension.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> message = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            teamTip = message.get(0).getSessionId();
        }
        super.onCreate(savedInstanceState);

        // This registration is paired with the unregister call in onDestroy; while it lasts,
        // onEventMainThread receives posted IMMessage events.
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        userBean = TwoLearnApplication.getInstance().getUserBean();

        // meetContentFragment is assigned in fragment(), so this transaction relies on fragment()
        // having already run during super.onCreate.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, meetContentFragment)
                .commit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.inflateMenu(R.menu.groupchat_toolbar_menu);

        TextView mTvTitle = (TextView) findViewById(R.id.title);
        ImageView ivMore = (ImageView) findViewById(R.id.more);

        // Kept in a field because the popup menu also passes this name to the task screen.
        name = getIntent().getStringExtra("NAME");
        mTvTitle.setText(name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ImageView toolbarBack = (ImageView) findViewById(R.id.toolbar_back);
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(this);
        ivMore.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * EventBus delivers any posted IMMessage here on the main thread, and the fragment's list
     * panel shows it through onMsgSend.
     */
    public void onEventMainThread(IMMessage event) {
        meetContentFragment.getMessageListPanelEx().onMsgSend(event);
    }

    @Override
    protected MessageFragment fragment() {
        meetContentFragment = new TeamMessageFragment_GbHelp();
        // arguments传递
        Bundle arguments = getIntent().getExtras();
        if (StringUtils.isEmpty(teamTip)) {
            teamTip = arguments.getString("TEAMTIP");
        }

        // The intent's extras become the fragment arguments, with "type" fixed to Team and
        // "account" set to teamTip.
        arguments.putSerializable("type", SessionTypeEnum.Team);
        arguments.putString("account", teamTip);
        meetContentFragment.setArguments(arguments);
        // The team is looked up synchronously by teamTip and handed to the fragment before the
        // fragment is returned.
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamTip);
        meetContentFragment.setTeam(team);

        return meetContentFragment;
    }

    @Override
    public void customClick(final IMMessage message) {
        // Only messages with a remote extension open the notice detail, and the "NoticeBean" value
        // is parsed from its JSON string form with Gson. A missing key or bad JSON throws inside
        // the try, where it is only logged, so no screen opens.
        try {
            Map remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null) {
                Intent intent = new Intent(this, TeamNoticeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("NoticeBean", (NoticeBean) new Gson().fromJson(remoteExtension.get("NoticeBean").toString(), new TypeToken<NoticeBean>() {
                }.getType()));
                bundle.putString("teamTip", teamTip);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
    }

    private String currentAt = "";
    private String currentAtName = "";


    @Override
    public boolean sendMessage(IMMessage message) {

        // Besides the sender's name, id, account and photo, the extension carries the "GroupIngId"
        // and "IdentityName" extras, which loadNick and loadAvatar read back on the receiving
        // side.
        Map<String, Object> remoteExtension = new HashMap<String, Object>();
        remoteExtension.put("username", userBean.getUserName());
        remoteExtension.put("userid", userBean.getId());
        remoteExtension.put("account", userBean.getAccount());
        remoteExtension.put("image", userBean.getPhoto());
        remoteExtension.put("groupIngId", getIntent().getStringExtra("GroupIngId"));
        remoteExtension.put("identityname", getIntent().getStringExtra("IdentityName"));
        // If the user deleted the mention text before sending, the account is dropped. Example: a
        // long press on "abc" sets currentAtName to "@abc"; the content "hi" does not contain it,
        // so currentAt becomes "". With no pending mention, currentAtName is "", which every
        // string contains, so currentAt simply stays "".
        if (message.getContent() != null) {
            if (!message.getContent().contains(currentAtName)) {
                currentAt = "";
            }
        }

        // Both fields are cleared right after currentAt is copied, so a mention applies to one
        // message only.
        remoteExtension.put("currentAt", currentAt);
        currentAt = "";
        currentAtName = "";
        message.setRemoteExtension(remoteExtension);

        NIMClient.getService(MsgService.class).sendMessage(message, false);

        // Every sent message also triggers a backend group update.
        updateChannelId();

        return false;
    }

    @Override
    public boolean loadAvatar(IMMessage message, HeadImageView mHeadImageView, TextView mTvTeamMember) {

        KLog.e(new Gson().toJson(message).toString());
        final Map remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null) {
            KLog.e(remoteExtension.get("username") + "--" + remoteExtension.get("image"));
            // The member label shows the identity name only when the key exists and its text is
            // non-empty; otherwise the label is left as it was.
            if (remoteExtension.get("identityname") != null && !TextUtils.isEmpty(remoteExtension.get("identityname") + "")) {
                mTvTeamMember.setText(remoteExtension.get("identityname") + "");
            }
            ImageLoadUtils.loadImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + remoteExtension.get("image"), mHeadImageView, R.mipmap.default_u);
            // Only incoming avatars get the long-press mention; the user's own sent messages do
            // not.
            if (message.getDirect() == MsgDirectionEnum.In) {
                mHeadImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        KLog.e(remoteExtension.get("username"));
                        EditText mEtMessage = (EditText) findViewById(R.id.editTextMessage);
                        // Appends "@username " to whatever is already typed and remembers the
                        // account. sendMessage later sends that account as "currentAt" if the text
                        // still contains the mention. Returning false leaves the long press
                        // unconsumed.
                        currentAtName = "@" + remoteExtension.get("username");
                        mEtMessage.setText(mEtMessage.getText() + currentAtName + " ");
                        currentAt = remoteExtension.get("account") + "";
                        return false;
                    }
                });
            }
        }
        return false;

    }

    @Override
    public boolean loadNick(IMMessage message, TextView mTvTeamMember) {
        Map remoteExtension = message.getRemoteExtension();
        KLog.e(new Gson().toJson(remoteExtension).toString());
        KLog.e(message.getFromNick());
        KLog.e(message.getFromAccount());
        if (remoteExtension != null) {
            // Falls back to the sender account when the extension has no "username" key.
            mTvTeamMember.setText(remoteExtension.get("username") == null ? message.getFromAccount() : remoteExtension.get("username") + "");
            // Appending "" makes a missing key compare as the string "null". The marker drawable
            // is shown on messages whose group id matches the app's groupingId, and on every
            // outgoing message.
            if ((remoteExtension.get("groupIngId") + "").equals(TwoLearnApplication.groupingId) || message.getDirect() == MsgDirectionEnum.Out) {
                Drawable drawable = getResources().getDrawable(R.mipmap.mem_info_g);
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvTeamMember.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            // Messages without an extension show the raw sender account.
            mTvTeamMember.setText(message.getFromAccount());
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.more:

                // The inner listener switches on each item's integer tag, with cases 0 to 4
                // following the order of titles and img. Reordering either array without also
                // changing the switch sends a tap to the wrong screen.
                String[] titles = {"帮扶任务", "群成员", "发任务", "盯住", "群公告"};
                int[] img = {R.mipmap.ic_task1, R.mipmap.ic_group_info, R.mipmap.ic_task2, R.mipmap.ic_add_ding, R.mipmap.ic_notice};
                PopupUtils.showPopupWindow_more(this, findViewById(R.id.more), titles, img, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {


                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        Bundle bundle;
                        // Every target screen gets the group "ID" extra; the task list also gets
                        // the chat name, and the notice list also gets teamTip.
                        switch ((int) v.getTag()) {
                            case 0:
                                intent = new Intent(GroupChatActivity.this, TaskActivity.class);
                                bundle = new Bundle();
                                bundle.putString("ID", getIntent().getStringExtra("ID"));
                                bundle.putString("NAME", name);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 1:

                                intent = new Intent(GroupChatActivity.this, GroupInfoActivity.class);
                                bundle = new Bundle();
                                bundle.putString("ID", getIntent().getStringExtra("ID"));
                                intent.putExtras(bundle);
                                startActivity(intent);

                                break;
                            case 2:
                                intent = new Intent(GroupChatActivity.this, AddHelpTaskActivity.class);
                                bundle = new Bundle();
                                bundle.putString("ID", getIntent().getStringExtra("ID"));
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;

                            case 3:

                                intent = new Intent(GroupChatActivity.this, AddDingActivity.class);
                                bundle = new Bundle();
                                bundle.putString("ID", getIntent().getStringExtra("ID"));
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;

                            case 4:

                                intent = new Intent(GroupChatActivity.this, TeamNoticeActivity.class);
                                bundle = new Bundle();
                                bundle.putString("ID", getIntent().getStringExtra("ID"));
                                bundle.putString("teamTip", teamTip);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Posts token, authToken and the group "ID" extra as a JSON body to saveFlockDynamicInfo. A
     * JSONException while building the body leaves it with the fields added before the failure.
     * The error listener is empty, and nothing in the chat depends on the response.
     */
    private void updateChannelId() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("authToken", TwoLearnConstant.AUTHTOKEN);
            jsonObject.put("groupId", getIntent().getStringExtra("ID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.e("---updateChannelId", getIntent().getStringExtra("ID"));

        // 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(
                1,
                TwoLearnConstant.HOST + "rest/fp/group/saveFlockDynamicInfo",
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.e("---response", response.toString());
                        if (JsonUtil.getIntValue(response, "code", "-1") == 200) {
                            response.isNull("returnValue");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Caching is turned off so that every send reaches the server instead of being answered
        // from a cached response.
        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);
    }
}
