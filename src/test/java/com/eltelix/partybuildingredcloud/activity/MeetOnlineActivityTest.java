/*
 * Robolectric tests of the meetings list and MeetOnlineActivity: the list request, joining an
 * online meeting and recording attendance, the people and file tabs, starting a file download, the
 * originator extending and ending a meeting, refused replies, and a chat-notification launch with
 * no meeting id. meeting() stubs the meeting-details reply with an end time relative to now and an
 * originator id; the screen compares these with the signed-in user, 1001, and the clock. row()
 * builds the intent the list would send, and open() launches the screen with details held back
 * until its window is attached. Replies arrive asynchronously, so every check on them polls with
 * BackendRule.await.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.MeetAndClassActivity;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DownloadBean;
import com.eltelix.partybuildingredcloud.service.DownloadProService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

/** Seeing the branch's meetings and joining an online one; the originator extends or ends it. */
@RunWith(RobolectricTestRunner.class)
public class MeetOnlineActivityTest {

    /**
     * Holds the stubbed replies and records each request; open() also uses its server object as a
     * lock.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** GET_MEET_BYID's answer for meeting m1: started by originator, ending minutesLeft from now. */
    private void meeting(String originator, int minutesLeft) {
        // End time is now plus minutesLeft minutes, to the minute; 60000L keeps the product a
        // long. For example 4 ends four minutes from now and -60 ended an hour ago.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + minutesLeft * 60000L));
        // ORIGINATORID decides whether the signed-in user 1001 gets the end button; 1002 makes it
        // someone else's meeting.
        backend.server.answer("rest/get_meet_byid", "{\"code\":200,\"returnValue\":{\"THEME\":\"线上党课\",\"ADDRESS\":\"线上\","
                + "\"BEGINTIME\":\"2024-05-06 09:00\",\"ENDTIME\":\"" + end + "\",\"MEETINGTYPE\":\"4\",\"TYPE\":\"1\","
                + "\"ORIGINATORID\":\"" + originator + "\"}}");
        // Every meeting also answers the attendance call, so tests can wait for that request.
        backend.server.answer("rest/record_meet_people", "{\"code\":200,\"returnValue\":\"\"}");
    }

    /** The extras the meetings list puts on the row of m1 (team t1). */
    private static Intent row() {
        // The extras are already display-ready, labels included; TEAMTIP t1 is the team id, the
        // same session the notification test messages.
        return new Intent(RuntimeEnvironment.getApplication(), MeetOnlineActivity.class).putExtra("meetingid", "m1")
                .putExtra("THEME", "线上党课").putExtra("ADDRESS", "会议地址：线上").putExtra("TIME", "会议时间：2024-05-06 09:00-2024-05-06 11:00")
                .putExtra("MEETINGTYPE", "会议类型：党课-线上").putExtra("TEAMTIP", "t1");
    }

    /**
     * Opens the meeting as a phone shows it: its pages are laid out before the meeting's details come back
     * (the screen reads the chat page's view when they do). The backend stand-in answers under its own lock;
     * a thread holds that lock from before the screen's request until its window is attached (first layout).
     */
    private MeetOnlineActivity open(Intent intent) throws InterruptedException {
        // held signals that the helper thread owns the backend lock; drawn releases it.
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch drawn = new CountDownLatch(1);
        new Thread(() -> {
            // While this thread holds the server's monitor, the backend cannot answer the screen's
            // details request.
            synchronized (backend.server) {
                held.countDown();
                try {
                    drawn.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
        // Without this wait the screen could be built and answered before the lock was taken,
        // losing the ordering the test depends on.
        held.await();
        try {
            // Only create() runs here, so the listener is in place before the decor view is
            // attached.
            ActivityController<MeetOnlineActivity> screen = Robolectric.buildActivity(MeetOnlineActivity.class, intent).create();
            screen.get().getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // First attach of the window releases the lock, letting the held reply through
                    // once the pages are laid out.
                    drawn.countDown();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            // Runs the remaining lifecycle steps until the screen is resumed, visible and the top
            // activity, which attaches the window.
            return screen.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        } finally {
            // Releases the lock even if a step throws or the window never attaches; counting down
            // an already-open latch does nothing.
            drawn.countDown();
        }
    }

    /** The RecyclerView that shows a list's rows. */
    private static RecyclerView rows(View list) {
        // A depth-first search returns the first RecyclerView in the tree, or null when there is
        // none.
        if (list instanceof RecyclerView) {
            return (RecyclerView) list;
        }
        if (list instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) list).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeGridListsTheMeetingsAndAnOnlineRowJoinsTheMeeting() throws Exception {
        Screens.signIn();
        // An ENDTIME far in the future keeps this listed meeting current; MEETINGTYPE 4 with TYPE
        // 1 is shown as 党课-线上.
        backend.server.answer("rest/get_meet", "{\"code\":200,\"returnValue\":[{\"ID\":\"m1\",\"THEME\":\"线上党课\",\"ADDRESS\":\"线上\","
                + "\"BEGINTIME\":\"2024-05-06 09:00\",\"ENDTIME\":\"2099-05-06 11:00\",\"MEETINGTYPE\":\"4\",\"TYPE\":\"1\","
                + "\"OFFLINEIMAGE\":\"\",\"TEAMTIP\":\"t1\"}]}");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Drops activities started during setup so nextScreen returns the one the grid click
        // started.
        shadowOf(main).clearNextStartedActivities();
        ((GridView) main.findViewById(R.id.hongyun_module_grid)).performItemClick(null, 0, 0);
        MeetAndClassActivity list = Robolectric.buildActivity(MeetAndClassActivity.class, Screens.nextScreen(main)).setup().get();
        assertEquals("三会一课", text(list.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView meetings = rows(list.findViewById(R.id.meetandclass_content));
        BackendRule.await(() -> meetings.findViewById(R.id.item_meetpartygroup_title) != null);
        // The list asks for page 1 for user 1001 in dept 10, with empty meetingtype and type
        // filters.
        JSONObject asked = new JSONObject(backend.server.last("rest/get_meet").body);
        assertEquals("1001", asked.getString("userid"));
        assertEquals("10", asked.getString("deptid"));
        assertEquals("", asked.getString("meetingtype"));
        assertEquals("", asked.getString("type"));
        assertEquals(1, asked.getInt("pageno"));
        View online = meetings.getChildAt(0);
        assertEquals("线上党课", text(online, R.id.item_meetpartygroup_title));
        assertEquals("会议类型：党课-线上", text(online, R.id.item_meetpartygroup_type));
        assertEquals("会议时间：2024-05-06 09:00-2099-05-06 11:00", text(online, R.id.item_meetpartygroup_time));

        // Someone else's meeting with an hour left: the user joins but gets no end button.
        meeting("1002", 60);
        backend.server.answer("rest/get_joinmeet_person", "{\"code\":200,\"returnValue\":[{\"ID\":\"1002\",\"ACCOUNT\":\"13800000002\","
                + "\"MOBILE\":\"13800000002\",\"POSITION\":\"支部书记\",\"USERNAME\":\"李书记\"}]}");
        backend.server.answer("rest/meet_file_list", "{\"code\":200,\"returnValue\":[{\"FILEID\":\"f1\",\"FILENAME\":\"学习材料.txt\"}]}");
        online.performClick();
        Intent join = Screens.nextScreen(list);
        assertEquals(MeetOnlineActivity.class.getName(), join.getComponent().getClassName());
        MeetOnlineActivity activity = open(join);
        // Waiting for the attendance request ensures the details reply has been handled before the
        // screen's text is read.
        BackendRule.await(() -> backend.server.last("rest/record_meet_people") != null);
        assertEquals("m1", new JSONObject(backend.server.last("rest/get_meet_byid").body).getString("meetingid"));
        JSONObject attended = new JSONObject(backend.server.last("rest/record_meet_people").body);
        assertEquals("m1", attended.getString("meetingid"));
        assertEquals("1001", attended.getString("userid"));
        View screen = activity.getWindow().getDecorView();
        assertEquals("线上党课", text(screen, R.id.meet_title));
        assertEquals("会议类型：党课-线上", text(screen, R.id.meet_type));
        assertEquals("会议地址：线上", text(screen, R.id.meet_address));
        // The end button stays hidden because 1002, not the signed-in user, started the meeting.
        assertEquals(View.GONE, activity.findViewById(R.id.end_meet_rl).getVisibility());

        activity.findViewById(R.id.meet_person_tab).performClick();
        BackendRule.await(() -> activity.findViewById(R.id.item_meet_person_name) != null);
        // The people tab requests participants for the same meeting id.
        assertEquals("m1", new JSONObject(backend.server.last("rest/get_joinmeet_person").body).getString("meetingid"));
        assertEquals("李书记", text(screen, R.id.item_meet_person_name));
        assertEquals("职务：支部书记", text(screen, R.id.item_meet_person_duty));

        activity.findViewById(R.id.meet_file_tab).performClick();
        BackendRule.await(() -> activity.findViewById(R.id.filename) != null);
        assertEquals("m1", new JSONObject(backend.server.last("rest/meet_file_list").body).getString("meetingid"));
        assertEquals("学习材料.txt", text(screen, R.id.filename));
        // Before any download a file row shows 等待下载.
        assertEquals("等待下载", text(screen, R.id.tvDownloadPerSize));
        activity.findViewById(R.id.download_btn).performClick();
        // The download button starts DownloadProService rather than an activity.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadProService.class.getName(), download.getComponent().getClassName());
        DownloadBean file = (DownloadBean) download.getSerializableExtra("downloadBean");
        // The download URL is MEET_FILE_DOWNLOAD_URL followed by FILEID, f1 here.
        assertEquals(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + "f1", file.getUrl());
        assertEquals("学习材料.txt", file.getFilename());
    }

    @Test
    public void theOriginatorExtendsAMeetingAboutToEndAndThenEndsIt() throws Exception {
        Screens.signIn();
        // The user's own meeting with four minutes left; the screen then offers a list of
        // durations to add, which the test waits for.
        meeting("1001", 4);
        backend.server.answer("rest/meet_add_duration", "{\"code\":200,\"returnValue\":\"\"}");
        backend.server.answer("rest/online_meet_end", "{\"code\":200,\"returnValue\":{\"result\":true}}");
        MeetOnlineActivity activity = open(row());
        View screen = activity.getWindow().getDecorView();
        BackendRule.await(() -> screen.findViewById(R.id.dialogplus_list) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_meet_rl).getVisibility());

        ListView hours = screen.findViewById(R.id.dialogplus_list);
        // Header rows come first in a ListView, so the second duration sits at header count + 1.
        int second = hours.getHeaderViewsCount() + 1;
        BackendRule.await(() -> hours.getChildCount() > second);
        assertEquals("2小时", text(hours.getChildAt(second), R.id.text_view));
        // Picking 2小时 sends hours "2" for meeting m1.
        hours.performItemClick(hours.getChildAt(second), second, second);
        BackendRule.await(() -> "会议延时成功".equals(Screens.toastText()));
        JSONObject extend = new JSONObject(backend.server.last("rest/meet_add_duration").body);
        assertEquals("m1", extend.getString("meetingid"));
        assertEquals("2", extend.getString("hours"));

        activity.findViewById(R.id.end_meet_rl).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认结束？", text(confirm.getWindow().getDecorView(), R.id.tips_tv));
        confirm.findViewById(R.id.confirm_tv).performClick();
        // Once the end reply with result true arrives, the end button is hidden, and so is the
        // message input.
        BackendRule.await(() -> activity.findViewById(R.id.end_meet_rl).getVisibility() == View.GONE);
        JSONObject ended = new JSONObject(backend.server.last("rest/online_meet_end").body);
        assertEquals("m1", ended.getString("meetingid"));
        assertEquals("1001", ended.getString("userid"));
        assertEquals(View.GONE, activity.findViewById(R.id.messageActivityBottomLayout).getVisibility());
    }

    @Test
    public void onlyTheOriginatorOfARunningMeetingCanEndItAndOnlyARunningMeetingTakesAttendance() throws Exception {
        Screens.signIn();
        // Someone else's running meeting records attendance, leaves the input visible and hides
        // the end button.
        meeting("1002", 60);
        MeetOnlineActivity others = open(row());
        BackendRule.await(() -> backend.server.last("rest/record_meet_people") != null);
        assertEquals(View.GONE, others.findViewById(R.id.end_meet_rl).getVisibility());
        assertEquals(View.VISIBLE, others.findViewById(R.id.messageActivityBottomLayout).getVisibility());

        // The user's own meeting that ended an hour ago hides the input and shows no end button.
        meeting("1001", -60);
        MeetOnlineActivity ended = open(row());
        BackendRule.await(() -> ended.findViewById(R.id.messageActivityBottomLayout).getVisibility() == View.GONE);
        assertEquals(View.GONE, ended.findViewById(R.id.end_meet_rl).getVisibility());
        // Across both opens only one attendance request was sent, so the ended meeting recorded
        // none.
        assertEquals(1, backend.server.requests().stream().filter(r -> r.path.endsWith("rest/record_meet_people")).count());
    }

    @Test
    public void refusedRepliesLeaveTheMeetingAsItWas() throws Exception {
        Screens.signIn();
        meeting("1001", 4);
        // Code 500 refuses the extension.
        backend.server.answer("rest/meet_add_duration", "{\"code\":500,\"error\":\"\",\"returnValue\":null}");
        // Code 200 with result false is still a refused end.
        backend.server.answer("rest/online_meet_end", "{\"code\":200,\"returnValue\":{\"result\":false}}");
        MeetOnlineActivity activity = open(row());
        View screen = activity.getWindow().getDecorView();
        BackendRule.await(() -> screen.findViewById(R.id.dialogplus_list) != null);
        ListView hours = screen.findViewById(R.id.dialogplus_list);
        // With header count as its index, the first duration is chosen.
        int first = hours.getHeaderViewsCount();
        BackendRule.await(() -> hours.getChildCount() > first);
        hours.performItemClick(hours.getChildAt(first), first, first);
        BackendRule.await(() -> "会议延时失败".equals(Screens.toastText()));

        activity.findViewById(R.id.end_meet_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        BackendRule.await(() -> "会议结束失败".equals(Screens.toastText()));
        // After both refusals the end button and the message input are still visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_meet_rl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.messageActivityBottomLayout).getVisibility());
    }

    @Test
    public void aMessageNotificationWithoutAMeetingClosesTheScreen() {
        Screens.signIn();
        ArrayList<IMMessage> messages = new ArrayList<>();
        // A team text message in t1, passed as the NIM notification extra with no meetingid extra.
        messages.add(MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "大家好"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetOnlineActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        // Launched this way, the screen finishes itself during setup.
        assertTrue(Robolectric.buildActivity(MeetOnlineActivity.class, intent).setup().get().isFinishing());
    }
}
