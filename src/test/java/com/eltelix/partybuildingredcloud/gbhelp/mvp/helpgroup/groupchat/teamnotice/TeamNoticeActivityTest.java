/*
 * Tests the group notice list reached through the group chat's menu, against the scripted backend
 * and an in-memory chat SDK. openNotices builds a GroupChatActivity for person 7 with a given
 * identity and keeps it in chat. It then picks 群公告 from the menu and builds the notice screen from
 * the resulting intent once NOTICES' two rows show. The first test likes a notice, opens its
 * comments, pushes it into the chat as a custom message and follows that message to the notice
 * detail. The second checks which rows offer edit and remove for identities 7 and 6, and the toast
 * for a refused delete.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.GroupChatActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail.TeamNoticeDetailActivity;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A group's notices (群公告): liking, commenting, and pushing a notice into the group chat. */
@RunWith(RobolectricTestRunner.class)
public class TeamNoticeActivityTest {

    /**
     * Notice 31 is by person 8, 张三, and is not yet liked (priaseFlag 0). Notice 32 is by person 7,
     * 张党员, the viewer in openNotices, and is already liked. The different authors decide which
     * rows show edit and remove.
     */
    static final String NOTICES = "{\"code\":200,\"returnValue\":["
            + "{\"id\":31,\"groupId\":5,\"personId\":8,\"realName\":\"张三\",\"personImgUrl\":\"img/8.png\",\"title\":\"本周入户安排\","
            + "\"content\":\"周三走访石桥村\",\"priaseFlag\":0,\"priaseCount\":2,\"commentCount\":1,\"inputDate\":1715000000000},"
            + "{\"id\":32,\"groupId\":5,\"personId\":7,\"realName\":\"张党员\",\"personImgUrl\":\"img/7.png\",\"title\":\"物资发放\","
            + "\"content\":\"周五发放化肥\",\"priaseFlag\":1,\"priaseCount\":1,\"commentCount\":0,\"inputDate\":1715000000000}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept in a field so the first test can read the chat's message list after pushing a notice. A
     * second openNotices call replaces it.
     */
    private GroupChatActivity chat;

    /** The notices as the group chat's menu 群公告 opens them, for person 7 of the given identity in the group. */
    private TeamNoticeActivity openNotices(int identity) {
        // Queued before the chat is built, so the notice screen's first page request is answered
        // as soon as it starts.
        backend.server.answer("rest/fp/notice/findNoticePage", NOTICES);
        chat = Robolectric.buildActivity(GroupChatActivity.class, Screens.groupChat(backend, identity)).setup().get();
        // The more button opens the chat menu, from which the 群公告 item is then clicked.
        chat.findViewById(R.id.more).performClick();
        Screens.menuItem("群公告").performClick();
        Intent notices = Screens.nextScreen(chat);
        assertEquals(TeamNoticeActivity.class.getName(), notices.getComponent().getClassName());
        TeamNoticeActivity activity = Robolectric.buildActivity(TeamNoticeActivity.class, notices).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two rows means both notices in NOTICES are bound.
        BackendRule.await(() -> list.getChildCount() == 2);
        return activity;
    }

    @Test
    public void aNoticeIsLikedCommentedAndPushedIntoTheGroupChat() throws Exception {
        TeamNoticeActivity activity = openNotices(7);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View notice = Screens.row(list, "本周入户安排");
        assertTrue(Screens.texts(notice).contains("周三走访石桥村"));
        JSONObject page = new JSONObject(backend.server.last("findNoticePage").body);
        assertEquals("5", page.getString("groupId"));
        // The first request asks for group 5 and page "1", both as strings.
        assertEquals("1", page.getString("pageno"));

        backend.server.answer("rest/fp/notice/saveOrDeleteNoticePriase", "{\"code\":200,\"returnValue\":\"success\"}");
        // The number of loads is recorded before the tap, so the wait can detect the reload that
        // follows a like.
        int loads = backend.count("findNoticePage");
        Screens.tap(list, notice.findViewById(R.id.like));
        BackendRule.await(() -> backend.count("findNoticePage") > loads);
        JSONObject like = new JSONObject(backend.server.last("saveOrDeleteNoticePriase").body);
        assertEquals("31", like.getString("groupNoticeId"));
        // Notice 31 starts with priaseFlag 0, and the request carries isPriase "1" together with
        // its id.
        assertEquals("1", like.getString("isPriase"));

        // The reload rebinds the list, so the row is looked up again by title instead of reusing
        // the earlier view.
        BackendRule.await(() -> list.getChildCount() == 2);
        Screens.tap(list, Screens.row(list, "本周入户安排").findViewById(R.id.comment));
        Intent comments = Screens.nextScreen(activity);
        assertEquals(TeamNoticeCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comment screen receives the notice id 31 as a string extra.
        assertEquals("31", comments.getStringExtra("ID"));

        Screens.tap(list, Screens.row(list, "本周入户安排").findViewById(R.id.push));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Pushing asks for confirmation with this text, and only the positive button sends the
        // message.
        assertEquals("推送群公告到群聊天", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling the main looper lets the send finish before the in-memory SDK's message store is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<IMMessage> sent = MemoryNim.get().messages("team5", SessionTypeEnum.Team);
        IMMessage pushed = sent.get(sent.size() - 1);
        assertEquals(MsgTypeEnum.custom, pushed.getMsgType());
        // The content is 张党员, the name NOTICES gives person 7 (the viewer, not notice 31's author
        // 张三), followed by four spaces and 发布群公告.
        assertEquals("张党员    发布群公告", pushed.getContent());
        // The NoticeBean extension holds the notice as a JSON string, so its id 31 is read from
        // that string.
        assertEquals(31, new JSONObject((String) pushed.getRemoteExtension().get("NoticeBean")).getInt("id"));

        RecyclerView messages = chat.findViewById(R.id.messageListView);
        BackendRule.await(() -> Screens.texts(messages).contains("张党员    发布群公告"));
        // Tapping the pushed message's body in the chat opens the notice detail with the notice
        // passed as a parcelable.
        Screens.row(messages, "张党员    发布群公告").findViewById(R.id.message_item_body).performClick();
        Intent detail = Screens.nextScreen(chat);
        assertEquals(TeamNoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("本周入户安排", ((NoticeBean) detail.getParcelableExtra("NoticeBean")).getTitle());
    }

    @Test
    public void onlyTheAuthorEditsANoticeAndTheManagerMayAlsoDeleteIt() throws Exception {
        TeamNoticeActivity member = openNotices(7);
        RecyclerView list = member.findViewById(R.id.recyclerView);
        // For identity 7, notice 31 by someone else shows neither remove nor edit.
        assertEquals(View.GONE, Screens.row(list, "本周入户安排").findViewById(R.id.remove).getVisibility());
        assertEquals(View.GONE, Screens.row(list, "本周入户安排").findViewById(R.id.edit).getVisibility());
        // For the same viewer, their own notice 32 shows both.
        assertEquals(View.VISIBLE, Screens.row(list, "物资发放").findViewById(R.id.remove).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(list, "物资发放").findViewById(R.id.edit).getVisibility());

        TeamNoticeActivity manager = openNotices(6);
        RecyclerView managed = manager.findViewById(R.id.recyclerView);
        // Identity 6 gets remove on another author's notice but still no edit, so only the author
        // edits.
        assertEquals(View.VISIBLE, Screens.row(managed, "本周入户安排").findViewById(R.id.remove).getVisibility());
        assertEquals(View.GONE, Screens.row(managed, "本周入户安排").findViewById(R.id.edit).getVisibility());
        // The delete is refused with code 500, and the screen is expected to show 提交失败.
        backend.server.answer("rest/fp/notice/deleteGroupNotice", "{\"code\":500,\"error\":\"\",\"returnValue\":null}");
        // Remove sends the delete straight away; no dialog is confirmed in this flow.
        Screens.tap(managed, Screens.row(managed, "本周入户安排").findViewById(R.id.remove));
        BackendRule.await(() -> "提交失败".equals(Screens.toastText()));
        assertEquals("31", new JSONObject(backend.server.last("deleteGroupNotice").body).getString("id"));
    }
}
