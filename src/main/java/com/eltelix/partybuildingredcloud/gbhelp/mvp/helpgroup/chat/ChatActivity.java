/*
 * Hosts a one-to-one chat screen built on the NetEase IM message UI. The peer account comes from a
 * notification's session id, or else from the "contactId" extra. fragment() builds the message
 * fragment for that account, and onCreate adds the fragment to the layout and sets up the toolbar.
 * Outgoing messages are stamped with the logged-in user's name, id and photo in their remote
 * extension. loadAvatar and loadNick read those same keys back to draw each sender's picture and
 * name.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nim.uikit.session.module.SendMessageProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class ChatActivity extends BaseMessageActivity implements SendMessageProxy, View.OnClickListener {

    private MessageFragment messageFragment;

    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Set in onCreate from the application; sendMessage reads its name, id and photo.
     */
    private UserBean userBean;

    /**
     * Peer account for the P2P session, filled from a notification in onCreate or from the
     * "contactId" extra in fragment().
     */
    private String contactId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }


    @Override
    protected void initToolBar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // This must run before super.onCreate. fragment() reads the "contactId" extra only when
        // contactId is still empty, so a notification's session id takes priority, whether or not
        // the first notified message has a remote extension.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> message = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            contactId = message.get(0).getSessionId();
        }

        super.onCreate(savedInstanceState);

        userBean = TwoLearnApplication.getInstance().getUserBean();

        // messageFragment is assigned in fragment(), so this transaction depends on fragment()
        // having already run during super.onCreate.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, messageFragment)
                .commit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.inflateMenu(R.menu.groupchat_toolbar_menu);

        TextView mTvTitle = (TextView) findViewById(R.id.title);
        mTvTitle.setText(getIntent().getStringExtra("NAME"));
        // The name from the "NAME" extra goes into the custom title view, so the action bar's
        // built-in title is hidden and only that view shows it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ImageView toolbarBack = (ImageView) findViewById(R.id.toolbar_back);
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(this);
    }

    @Override
    protected MessageFragment fragment() {
        messageFragment = new MessageFragment();
        // arguments传递
        Bundle arguments = getIntent().getExtras();
        if (StringUtils.isEmpty(contactId)) {
            contactId = arguments.getString("contactId");
        }
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        arguments.putString("account", contactId);
        messageFragment.setArguments(arguments);

        return messageFragment;
    }

    @Override
    public void customClick(IMMessage message) {

    }

    @Override
    public boolean sendMessage(IMMessage message) {

        // Each outgoing message carries the username, userid and image keys, and loadAvatar and
        // loadNick on the receiving side depend on these exact key names.
        Map<String, Object> remoteExtension = new HashMap<String, Object>();
        remoteExtension.put("username", userBean.getUserName());
        remoteExtension.put("userid", userBean.getId());
        remoteExtension.put("image", userBean.getPhoto());
        message.setRemoteExtension(remoteExtension);

        NIMClient.getService(MsgService.class).sendMessage(message, false);

        return false;
    }

    @Override
    public boolean loadAvatar(IMMessage message, HeadImageView mHeadImageView, TextView mTvTeamMember) {

        Map remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null) {
            // The avatar URL is the download base plus the sender's "image" value; a message
            // without an extension leaves the view untouched.
            ImageLoadUtils.loadImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + remoteExtension.get("image"), mHeadImageView);
        }

        return false;
    }

    @Override
    public boolean loadNick(IMMessage message, TextView mTvTeamMember) {
        Map remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null) {
            // Appending "" turns the value into text, so a missing "username" key shows as "null".
            mTvTeamMember.setText(remoteExtension.get("username") + "");
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back arrow is wired to this listener in onCreate.
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
