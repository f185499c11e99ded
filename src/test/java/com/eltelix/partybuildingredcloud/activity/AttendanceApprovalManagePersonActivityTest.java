/*
 * Checks a cadre's own leave screens: a two-page screen lists pending requests from one path and
 * processed requests from another, and opening a pending row shows the detail read-only. The
 * static leave helper builds one list item as JSON and is shared with the supervisor approval
 * test. Each screen is built through open and destroyed after the test, so no screen keeps
 * answering later tests' events. The server's recorded request bodies confirm that the signed-in
 * user's id and the first page number are sent.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A cadre tracks his leave requests, pending and processed, and opens one. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApprovalManagePersonActivityTest {

    /**
     * A new rule per test, so answers and recorded requests never carry over between tests.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay on the app's event bus and answer later tests' events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            // Destroying rather than only finishing takes each screen through its teardown
            // callbacks.
            controller.destroy();
        }
    }

    /**
     * Builds and resumes a screen and records its controller. A null intent is how the 我的请假 entry
     * is reproduced.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** One leave item as the leave lists answer it. */
    static String leave(String kqid, String name, String opinion, String type) {
        // The arguments are pasted in unescaped, so they must not contain quotes. For example,
        // leave("k1", "张党员", "0", "2") gives an item with KQID k1, OPINION 0 and TYPE 2, which the
        // pending row shows as 待审批 and 病假. The dates and LEAVETYPE are fixed for every item.
        return "{\"KQID\":\"" + kqid + "\",\"USERNAME\":\"" + name + "\",\"OPINION\":\"" + opinion
                + "\",\"STARTTIME\":\"2020-01-05\",\"ENDTIME\":\"2020-01-06\",\"TYPE\":\"" + type + "\",\"LEAVETYPE\":\"1\"}";
    }

    @Test
    public void myPendingAndProcessedRequestsAreListedAndOneOpensReadOnly() throws Exception {
        UserBean user = Screens.signIn();
        // Role "1" and area "a1" are set on the signed-in user before the screen reads them.
        user.setZcrole("1");
        user.setZcarea("a1");
        backend.server.answer("rest/get_no_ps_leavebyuserid_person", "{\"code\":200,\"returnValue\":[" + leave("k1", "张党员", "0", "2") + "]}");
        // OPINION "5" makes the processed row read 已审批, and TYPE "4" is listed but not checked.
        backend.server.answer("rest/get_already_ps_leave_byuserid_person", "{\"code\":200,\"returnValue\":[" + leave("k2", "张党员", "5", "4") + "]}");
        backend.server.answer("rest/get_leave_detail", "{\"code\":200,\"returnValue\":{\"KQID\":\"k1\",\"REMARKS\":\"家中有事\","
                + "\"STARTTIME\":\"2020-01-05\",\"ENDTIME\":\"2020-01-06\",\"TYPE\":\"2\",\"AREANAME\":\"甲村\",\"LEAVEDAY\":2,"
                + "\"USERNAME\":\"张党员\",\"NEXTDEALNAME\":\"王组长\",\"IMAGEURL\":\"\",\"PICTURE\":\"\"}}");
        // the leave form's 我的请假 button opens it without extras
        AttendanceApprovalManagePersonActivity mine = open(AttendanceApprovalManagePersonActivity.class, null);
        // The test takes the first fragment as the pending page and the second as the processed
        // page. Both must have created their views by the time setup returns, because getView is
        // called on each.
        List<Fragment> pages = mine.getSupportFragmentManager().getFragments();
        View pending = pages.get(0).getView().findViewById(R.id.attendance_approval_manage_list);
        View processed = pages.get(1).getView().findViewById(R.id.attendance_approval_manage_list);

        assertEquals("待审批", StayVillageActivityTest.text(StayVillageActivityTest.row(pending, 0), R.id.item_group_approval_manage_isapproval_title));
        assertEquals("病假", StayVillageActivityTest.text(StayVillageActivityTest.row(pending, 0), R.id.item_group_approval_manage_type1));
        assertEquals("已审批", StayVillageActivityTest.text(StayVillageActivityTest.row(processed, 0), R.id.item_group_approval_manage_isapproval_title));
        // The pending list is asked for with userid 1001 and pageno 1, the first page.
        JSONObject asked = new JSONObject(backend.server.last("rest/get_no_ps_leavebyuserid_person").body);
        assertEquals("1001", asked.getString("userid"));
        assertEquals(1, asked.getInt("pageno"));
        assertEquals("1001", new JSONObject(backend.server.last("rest/get_already_ps_leave_byuserid_person").body).getString("userid"));

        StayVillageActivityTest.row(pending, 0).performClick();
        Intent opened = Screens.nextScreen(mine);
        assertEquals(PersonLeaveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("k1", opened.getStringExtra("kqid"));
        // isPersonLeave 1 opens the detail for the requester himself, in contrast to 0 from the
        // supervisor's list.
        assertEquals(1, opened.getIntExtra("isPersonLeave", -1));
        PersonLeaveActivity detail = open(PersonLeaveActivity.class, opened);
        // Waits for the detail answer; its REMARKS value is the first field to appear on screen.
        BackendRule.await(() -> "家中有事".equals(StayVillageActivityTest.text(detail, R.id.village_leave_remarks)));
        // The detail is looked up by the row's kqid together with the viewer's userid.
        JSONObject detailAsked = new JSONObject(backend.server.last("rest/get_leave_detail").body);
        assertEquals("k1", detailAsked.getString("kqid"));
        assertEquals("1001", detailAsked.getString("userid"));
        assertEquals("请假详情", StayVillageActivityTest.text(detail, R.id.tv_title));
        assertEquals("病假", StayVillageActivityTest.text(detail, R.id.village_leave_type));
        // 2天 is LEAVEDAY 2 from the detail answer with the day unit appended.
        assertEquals("2天", StayVillageActivityTest.text(detail, R.id.village_leave_days));
        // his own request cannot be approved by him
        assertEquals(View.GONE, detail.findViewById(R.id.village_leave_actions).getVisibility());
    }
}
