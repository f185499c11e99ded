/*
 * Drives a supervisor's approval of a leave request from start to finish under Robolectric. The
 * test signs in and sets role and area on the returned user, then gives the backend rule's server
 * canned answers for the waiting list, the detail and the approval. It then walks from the hub
 * tile to the approval list, the detail screen and the agree button. Every screen built through
 * open is kept in screens so that the @After method destroys it. Assertions read the views and the
 * last request body the server recorded for a path, and BackendRule.await polls for results that
 * arrive asynchronously.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

/** A supervisor approves a leave request waiting for him, and his list reloads. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApprovalManageActivityTest {

    /**
     * A fresh rule for each test: answer registers a reply for a path, and last and requests
     * expose what the screens sent.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Controllers in the order open built them, so that closeScreens can destroy each one after
     * the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay on the app's event bus and answer later tests' events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            // Destroy runs for every controller, including a screen that has already finished,
            // such as the detail screen after approval.
            controller.destroy();
        }
    }

    /**
     * setup drives the activity through creation to resumed. A null intent is passed straight to
     * Robolectric, which is how the hub is opened here.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void aWaitingRequestIsApprovedAndTheListReloads() throws Exception {
        UserBean user = Screens.signIn();
        // Role "5" and area "c0" are set before any screen opens, so the hub and the list read
        // them when they are created.
        user.setZcrole("5");
        user.setZcarea("c0");
        // The waiting list holds one item built by the shared leave helper: kqid k3, OPINION "0",
        // which the row shows as 待审批.
        backend.server.answer("rest/get_wait_approval_manage", "{\"code\":200,\"returnValue\":["
                + AttendanceApprovalManagePersonActivityTest.leave("k3", "李四", "0", "1") + "]}");
        backend.server.answer("rest/get_leave_detail", "{\"code\":200,\"returnValue\":{\"KQID\":\"k3\",\"REMARKS\":\"看病\","
                + "\"STARTTIME\":\"2020-01-05\",\"ENDTIME\":\"2020-01-06\",\"TYPE\":\"1\",\"AREANAME\":\"甲村\",\"LEAVEDAY\":2,"
                + "\"USERNAME\":\"李四\",\"NEXTDEALNAME\":\"张党员\",\"IMAGEURL\":\"\",\"PICTURE\":\"\"}}");
        // STATUS "1" is the answer after which the test expects the toast 审批成功 and the detail
        // screen to finish.
        backend.server.answer("rest/approval_leave", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\"}}");
        StayVillageWorkActivity hub = open(StayVillageWorkActivity.class, null);
        // For role 5 the ll_item4 tile starts the approval list. nextScreen returns the intent the
        // hub started, and the test then builds that screen itself.
        hub.findViewById(R.id.ll_item4).performClick();
        AttendanceApprovalManageActivity approvals = open(AttendanceApprovalManageActivity.class, Screens.nextScreen(hub));
        View list = approvals.findViewById(R.id.attendance_approval_manage_list);

        assertEquals("待审批", StayVillageActivityTest.text(StayVillageActivityTest.row(list, 0), R.id.item_group_approval_manage_isapproval_title));
        // The waiting list is requested with dealid 1001, the id the test expects for the
        // signed-in user.
        assertEquals("1001", new JSONObject(backend.server.last("rest/get_wait_approval_manage").body).getString("dealid"));
        StayVillageActivityTest.row(list, 0).performClick();
        Intent opened = Screens.nextScreen(approvals);
        assertEquals(PersonLeaveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("k3", opened.getStringExtra("kqid"));
        // The default of -1 tells a missing extra apart from 0, the value that opens the detail
        // for approving rather than read-only.
        assertEquals(0, opened.getIntExtra("isPersonLeave", -1));

        PersonLeaveActivity detail = open(PersonLeaveActivity.class, opened);
        // The detail arrives over the network, so the test waits until the remarks from the answer
        // are shown before reading the other fields.
        BackendRule.await(() -> "看病".equals(StayVillageActivityTest.text(detail, R.id.village_leave_remarks)));
        assertEquals("审批详情", StayVillageActivityTest.text(detail, R.id.tv_title));
        assertEquals("李四", StayVillageActivityTest.text(detail, R.id.village_leave_name));
        // In approving mode the action bar is visible; the person test expects GONE for the same
        // view in read-only mode.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.village_leave_actions).getVisibility());
        detail.findViewById(R.id.village_leave_agree).performClick();

        // Agreeing sends the approval and then finishes the detail screen, so its finishing state
        // marks the reply as handled.
        BackendRule.await(detail::isFinishing);
        JSONObject sent = new JSONObject(backend.server.last("rest/approval_leave").body);
        assertEquals("k3", sent.getString("kqid"));
        assertEquals("1001", sent.getString("dealid"));
        // result "1" is what the agree button sends, together with kqid k3 and the approver's
        // dealid.
        assertEquals("1", sent.getString("result"));
        assertEquals("审批成功", Screens.toastText());
        // The list is still alive because its controller is destroyed only in @After. A second
        // request to the waiting-list path therefore means it reloaded after the approval, on top
        // of its first load.
        BackendRule.await(() -> backend.server.requests().stream().filter(r -> r.path.endsWith("rest/get_wait_approval_manage")).count() == 2);
    }
}
