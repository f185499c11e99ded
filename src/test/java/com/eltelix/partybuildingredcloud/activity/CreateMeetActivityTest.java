/*
 * Drives the create-meeting flow in Robolectric. Each test signs in with a duty and sets canned
 * replies on the backend rule's server for the rest endpoints, each before the click that sends
 * its request. It builds each screen from the intent the previous screen started, then checks the
 * UI and the JSON or multipart bodies the server recorded. The helpers chain: create sets the
 * ishave_meeting reply and calls openMeetings, which sets the get_meet reply and taps the home
 * grid.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dino.contract.ContactsActivity;
import com.dino.contract.SortModel;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.MeetAndClassActivity;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.tracy.fileexplorer.LocaleFileMain;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;

/** An officer without an open meeting creates an online meeting with attendees and a material. */
@RunWith(RobolectricTestRunner.class)
public class CreateMeetActivityTest {

    /**
     * Its server takes a reply per endpoint through answer, and last gives the latest request
     * body; the assertNull checks below expect null for an endpoint never called.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Holds the material file that the first test uploads; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Taps 三会一课 on the home grid and opens the meetings screen it starts. */
    private MeetAndClassActivity openMeetings() {
        // An empty meeting list reply, set before the home screen and the meetings screen are
        // built.
        backend.server.answer("rest/get_meet", "{\"code\":200,\"returnValue\":[]}");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Drops intents started while the home screen set itself up, so nextScreen returns the one
        // the grid tap starts.
        shadowOf(main).clearNextStartedActivities();
        ((GridView) main.findViewById(R.id.hongyun_module_grid)).performItemClick(null, 0, 0);
        // The grid tap only records an intent, so the meetings screen is built from that intent
        // here.
        return Robolectric.buildActivity(MeetAndClassActivity.class, Screens.nextScreen(main)).setup().get();
    }

    /** Taps 发起会议 on the meetings screen while the user has no open meeting; returns the screen that opens. */
    private Intent create() {
        // result false means the user has no open meeting; the third test sets it to true to block
        // creation.
        backend.server.answer("rest/ishave_meeting", "{\"code\":200,\"returnValue\":{\"result\":false}}");
        MeetAndClassActivity list = openMeetings();
        list.findViewById(R.id.create_meet).performClick();
        // The open-meeting check answers asynchronously; peek waits for the started intent without
        // taking it, which leaves it for nextScreen.
        BackendRule.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        return Screens.nextScreen(list);
    }

    /** Picks the row at position in the list dialog the screen shows, and lets the dialog close. */
    private static void choose(Activity activity, int position) {
        // The list dialog is searched from the window's decor view rather than the content layout.
        ListView rows = activity.getWindow().getDecorView().findViewById(R.id.dialogplus_list);
        // Rows are children only once laid out; waiting for more than position of them keeps
        // getChildAt(position) from returning null.
        BackendRule.await(() -> rows.getChildCount() > position);
        // The position is also passed as the row id.
        rows.performItemClick(rows.getChildAt(position), position, position);
        // Advances the main looper by a second so the dialog's delayed work runs before the label
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void creatingAMeetingUploadsItsMaterialAndOpensTheOnlineMeeting() throws Exception {
        // With duty 无 the create row is hidden, as the third test shows; 书记 keeps it available.
        Screens.signIn().setDuty("书记");
        Intent open = create();
        assertEquals(CreateMeetActivity.class.getName(), open.getComponent().getClassName());
        // Four meeting types are offered; row 3 picked below is the last, 党课.
        assertArrayEquals(new String[]{"支部党员大会", "支部委员会", "党小组会", "党课"}, open.getStringArrayExtra("party_filter_create"));
        CreateMeetActivity activity = Robolectric.buildActivity(CreateMeetActivity.class, open).setup().get();

        ((EditText) activity.findViewById(R.id.create_meet_title)).setText("学习 党章");
        activity.findViewById(R.id.meet_type_rl).performClick();
        // Picking row 3 (党课) leads to meetingtype "4" in the create request.
        choose(activity, 3);
        assertEquals("党课", ((TextView) activity.findViewById(R.id.meet_type_tv)).getText().toString());
        activity.findViewById(R.id.meet_endtime_rl).performClick();
        // Row 2 of the duration list reads 3小时, which later sets endtime three hours after
        // begintime.
        choose(activity, 2);
        assertEquals("3小时", ((TextView) activity.findViewById(R.id.meet_endtime_tv)).getText().toString());

        activity.findViewById(R.id.join_meet_rl).performClick();
        Intent pick = Screens.nextScreen(activity);
        assertEquals(ContactsActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("4", pick.getStringExtra("category"));
        ArrayList<SortModel> people = new ArrayList<>();
        people.add(new SortModel("1002", "李书记"));
        people.add(new SortModel("1003", "王委员"));
        // Delivers the picker's result to the form as if the contacts screen had returned these
        // two people.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("person", people));
        // The label is the count in parentheses, then each name followed by a space, the last one
        // included: two people give "(2)李书记 王委员 ".
        assertEquals("(2)李书记 王委员 ", ((TextView) activity.findViewById(R.id.join_meet_tv)).getText().toString());

        // the picked path is uploaded as it is, capitals included
        File material = folder.newFile("DangZhang.txt");
        Files.write(material.toPath(), "第一章".getBytes(StandardCharsets.UTF_8));
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f1\"}");
        // Granted before the tap, so that tapping upload opens the file picker asserted next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.upload_file_tv).performClick();
        Intent file = Screens.nextScreen(activity);
        assertEquals(LocaleFileMain.class.getName(), file.getComponent().getClassName());
        // The picker result carries a file Uri of the temp file.
        shadowOf(activity).receiveResult(file, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(material)));
        TextView submit = activity.findViewById(R.id.create_meet);
        // While the upload runs, the submit button reads 文件上传中; the wait below ends once it is
        // enabled again.
        assertEquals("文件上传中", submit.getText().toString());
        BackendRule.await(() -> submit.isEnabled());
        String upload = backend.server.last("rest/upload_file").body;
        assertTrue(upload.contains("filename=\"DangZhang.txt\""));
        // (?s) lets the dot span lines, so the pattern requires the fileType part's value, after
        // its blank header line, to be exactly 0.
        assertTrue(upload.matches("(?s).*name=\"fileType\".*?\r\n\r\n0\r\n.*"));

        backend.server.answer("rest/create_meet", "{\"code\":200,\"returnValue\":\"m9\"}");
        submit.performClick();
        // Finishing the form is the success signal; the create reply gives the meeting id m9.
        BackendRule.await(() -> activity.isFinishing());
        JSONObject sent = new JSONObject(backend.server.last("rest/create_meet").body);
        assertEquals("1001", sent.getString("userid"));
        // theme is URL-encoded as UTF-8, so the space becomes + and each Chinese character becomes
        // three %XX bytes.
        assertEquals(URLEncoder.encode("学习 党章", "UTF-8"), sent.getString("theme"));
        assertEquals("4", sent.getString("meetingtype"));
        assertEquals("1", sent.getString("meetingcategory"));
        // Attendee ids are joined by commas in pick order, with no spaces.
        assertEquals("1002,1003", sent.getString("meetingpeople"));
        assertEquals("", sent.getString("lxpeoples"));
        // meetingcl carries the upload reply's returnValue, f1.
        assertEquals("f1", sent.getString("meetingcl"));
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both times parse at minute precision; 3 × 3,600,000 ms = 10,800,000 ms between them.
        assertEquals(3 * 3600000L, minutes.parse(sent.getString("endtime")).getTime() - minutes.parse(sent.getString("begintime")).getTime());
        Intent meeting = Screens.nextScreen(activity);
        assertEquals(MeetOnlineActivity.class.getName(), meeting.getComponent().getClassName());
        // The id from the create_meet reply is passed on to the online meeting screen.
        assertEquals("m9", meeting.getStringExtra("meetingid"));
    }

    @Test
    public void theFormNeedsATitleAndAttendeesAndShowsAFailedCreate() throws Exception {
        Screens.signIn().setDuty("书记");
        CreateMeetActivity activity = Robolectric.buildActivity(CreateMeetActivity.class, create()).setup().get();
        // The checks run in order, so with an empty title only the title toast appears.
        activity.findViewById(R.id.create_meet).performClick();
        assertEquals("会议标题不能为空", Screens.toastText());

        ((EditText) activity.findViewById(R.id.create_meet_title)).setText("学习党章");
        activity.findViewById(R.id.create_meet).performClick();
        assertEquals("参会人员不能为空", Screens.toastText());
        // The second people picker refuses to open until attendees are chosen.
        activity.findViewById(R.id.sb_join_meet_rl).performClick();
        assertEquals("请先选择参会人员", Screens.toastText());
        // None of the failed checks started a screen or sent create_meet.
        assertNull(Screens.nextScreen(activity));
        assertNull(backend.server.last("rest/create_meet"));

        activity.findViewById(R.id.join_meet_rl).performClick();
        ArrayList<SortModel> people = new ArrayList<>();
        people.add(new SortModel("1002", "李书记"));
        // A single attendee is enough to pass validation.
        shadowOf(activity).receiveResult(Screens.nextScreen(activity), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("person", people));
        // The failure reply has code 500 and a null returnValue.
        backend.server.answer("rest/create_meet", "{\"code\":500,\"error\":\"服务器错误\",\"returnValue\":null}");
        activity.findViewById(R.id.create_meet).performClick();
        BackendRule.await(() -> "会议发起失败".equals(Screens.toastText()));
        // After the failure toast, the form stays open and no meeting screen starts.
        assertFalse(activity.isFinishing());
        assertNull(Screens.nextScreen(activity));
    }

    @Test
    public void onlyAnOfficerWithoutAnOpenMeetingMayCreateOne() throws Exception {
        Screens.signIn().setDuty("无");
        // Duty 无 hides the whole create row.
        assertEquals(View.GONE, openMeetings().findViewById(R.id.create_meet_rl).getVisibility());

        Screens.signIn().setDuty("书记");
        // result true means the user already has an open meeting.
        backend.server.answer("rest/ishave_meeting", "{\"code\":200,\"returnValue\":{\"result\":true}}");
        MeetAndClassActivity list = openMeetings();
        assertEquals(View.VISIBLE, list.findViewById(R.id.create_meet_rl).getVisibility());
        list.findViewById(R.id.create_meet).performClick();
        BackendRule.await(() -> "还有未结束的会议".equals(Screens.toastText()));
        // The check is sent with the signed-in user's id, the same 1001 that create_meet carries
        // as userid.
        assertEquals("1001", new JSONObject(backend.server.last("rest/ishave_meeting").body).getString("userid"));
        // The tap only shows a toast; no create screen starts.
        assertNull(Screens.nextScreen(list));
    }
}
