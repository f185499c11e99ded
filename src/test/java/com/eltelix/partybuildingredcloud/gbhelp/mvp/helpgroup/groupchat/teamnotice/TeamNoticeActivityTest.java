package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.BackendServer;

/** J56: a group's notices (群公告): liking, commenting, and pushing a notice into the group chat. */
@RunWith(RobolectricTestRunner.class)
public class TeamNoticeActivityTest {

    static final String NOTICES = "{\"code\":200,\"returnValue\":["
            + "{\"id\":31,\"groupId\":5,\"personId\":8,\"realName\":\"张三\",\"personImgUrl\":\"img/8.png\",\"title\":\"本周入户安排\","
            + "\"content\":\"周三走访石桥村\",\"priaseFlag\":0,\"priaseCount\":2,\"commentCount\":1,\"inputDate\":1715000000000},"
            + "{\"id\":32,\"groupId\":5,\"personId\":7,\"realName\":\"张党员\",\"personImgUrl\":\"img/7.png\",\"title\":\"物资发放\","
            + "\"content\":\"周五发放化肥\",\"priaseFlag\":1,\"priaseCount\":1,\"commentCount\":0,\"inputDate\":1715000000000}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    private GroupChatActivity chat;

    /** The notices as the group chat's menu 群公告 opens them, for a user of the given identity. */
    private TeamNoticeActivity openNotices(int identity) {
        UserBean user = Screens.signIn();
        user.setPersonId(7);
        user.setIdentity(identity);
        backend.server.answer("rest/fp/notice/findNoticePage", NOTICES);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("ID", "5").putExtra("TEAMTIP", "team56").putExtra("NAME", "石桥村帮扶群")
                .putExtra("GroupIngId", "3").putExtra("IdentityName", "帮扶助手");
        chat = Robolectric.buildActivity(GroupChatActivity.class, open).setup().get();
        chat.findViewById(R.id.more).performClick();
        ViewGroup items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_ll);
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("群公告".equals(((TextView) items.getChildAt(i).findViewById(R.id.log_search_tv)).getText().toString())) {
                items.getChildAt(i).findViewById(R.id.log_search_ll).performClick();
            }
        }
        Intent notices = Screens.nextScreen(chat);
        assertEquals(TeamNoticeActivity.class.getName(), notices.getComponent().getClassName());
        TeamNoticeActivity activity = Robolectric.buildActivity(TeamNoticeActivity.class, notices).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getChildCount() == 2);
        return activity;
    }

    @Test
    public void aNoticeIsLikedCommentedAndPushedIntoTheGroupChat() throws Exception {
        TeamNoticeActivity activity = openNotices(7);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View notice = row(list, "本周入户安排");
        assertTrue(texts(notice).contains("周三走访石桥村"));
        JSONObject page = new JSONObject(backend.server.last("findNoticePage").body);
        assertEquals("5", page.getString("groupId"));
        assertEquals("1", page.getString("pageno"));

        backend.server.answer("rest/fp/notice/saveOrDeleteNoticePriase", "{\"code\":200,\"returnValue\":\"success\"}");
        int loads = count("findNoticePage");
        tap(list, notice.findViewById(R.id.like));
        BackendRule.await(() -> count("findNoticePage") > loads);
        JSONObject like = new JSONObject(backend.server.last("saveOrDeleteNoticePriase").body);
        assertEquals("31", like.getString("groupNoticeId"));
        assertEquals("1", like.getString("isPriase"));

        BackendRule.await(() -> list.getChildCount() == 2);
        tap(list, row(list, "本周入户安排").findViewById(R.id.comment));
        Intent comments = Screens.nextScreen(activity);
        assertEquals(TeamNoticeCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("31", comments.getStringExtra("ID"));

        tap(list, row(list, "本周入户安排").findViewById(R.id.push));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("推送群公告到群聊天", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<IMMessage> sent = MemoryNim.get().messages("team56", SessionTypeEnum.Team);
        IMMessage pushed = sent.get(sent.size() - 1);
        assertEquals(MsgTypeEnum.custom, pushed.getMsgType());
        assertEquals("张党员    发布群公告", pushed.getContent());
        assertEquals(31, new JSONObject((String) pushed.getRemoteExtension().get("NoticeBean")).getInt("id"));

        RecyclerView messages = chat.findViewById(R.id.messageListView);
        BackendRule.await(() -> texts(messages).contains("张党员    发布群公告"));
        row(messages, "张党员    发布群公告").findViewById(R.id.message_item_body).performClick();
        Intent detail = Screens.nextScreen(chat);
        assertEquals(TeamNoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("本周入户安排", ((NoticeBean) detail.getParcelableExtra("NoticeBean")).getTitle());
    }

    @Test
    public void onlyTheAuthorEditsANoticeAndTheManagerMayAlsoDeleteIt() throws Exception {
        TeamNoticeActivity member = openNotices(7);
        RecyclerView list = member.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, row(list, "本周入户安排").findViewById(R.id.remove).getVisibility());
        assertEquals(View.GONE, row(list, "本周入户安排").findViewById(R.id.edit).getVisibility());
        assertEquals(View.VISIBLE, row(list, "物资发放").findViewById(R.id.remove).getVisibility());
        assertEquals(View.VISIBLE, row(list, "物资发放").findViewById(R.id.edit).getVisibility());

        TeamNoticeActivity manager = openNotices(6);
        RecyclerView managed = manager.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, row(managed, "本周入户安排").findViewById(R.id.remove).getVisibility());
        assertEquals(View.GONE, row(managed, "本周入户安排").findViewById(R.id.edit).getVisibility());
        backend.server.answer("rest/fp/notice/deleteGroupNotice", "{\"code\":500,\"error\":\"\",\"returnValue\":null}");
        tap(managed, row(managed, "本周入户安排").findViewById(R.id.remove));
        BackendRule.await(() -> "提交失败".equals(Screens.toastText()));
        assertEquals("31", new JSONObject(backend.server.last("deleteGroupNotice").body).getString("id"));
    }

    private int count(String path) {
        int n = 0;
        for (BackendServer.Recorded request : backend.server.requests()) {
            if (request.path.endsWith(path)) {
                n++;
            }
        }
        return n;
    }

    /** The row of the list that shows text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** A single tap on a view inside a list row, delivered as touches through the list. */
    static void tap(RecyclerView list, View target) {
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
