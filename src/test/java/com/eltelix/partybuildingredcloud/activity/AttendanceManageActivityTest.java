/*
 * Tests the leave request form, which is reached from the hub's 考勤管理 tile by a role-1 cadre. The
 * first test fills in type, end date, reason and a photo, submits, and checks the uploaded file,
 * the request fields, the success toast and the opening of the user's own requests. The second
 * test submits step by step with one field missing at a time and checks the toast for each. It
 * then checks that the end date may fall in the next year and that a refusal leaves the form open.
 * The helpers chooseType and chooseEndToday drive the type popup and the date dialog, and
 * putPicture from the documentary test seeds a gallery picture under the temporary folder.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** A cadre asks for leave with a photo; the leave type, dates and reason are required. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceManageActivityTest {

    /**
     * Answers and recorded requests for this test only.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A per-test folder that putPicture uses as external storage, so the seeded picture never
     * outlives the test.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Every screen built by open, destroyed after the test because screens stay registered on the
     * event bus.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay on the app's event bus and answer later tests' events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            // Destroyed in the order they were opened.
            controller.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Builds and resumes the screen and remembers its controller for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The hub's 考勤管理 tile, as a cadre of role 1 taps it. */
    private AttendanceManageActivity leaveForm() {
        // Role and area must be set before the hub opens; for role 1 the ll_item4 tile leads to
        // the leave form, while role 5 leads to the approval list.
        UserBean user = Screens.signIn();
        user.setZcrole("1");
        user.setZcarea("a1");
        StayVillageWorkActivity hub = open(StayVillageWorkActivity.class, null);
        hub.findViewById(R.id.ll_item4).performClick();
        return open(AttendanceManageActivity.class, Screens.nextScreen(hub));
    }

    /**
     * Opens the type popup and clicks the given position in its list, found in the latest popup
     * window of the application. The view argument is null and the position doubles as the id.
     * Position 1 shows 病假, and the request then sends type 2.
     */
    private static void chooseType(AttendanceManageActivity form, int position) {
        form.findViewById(R.id.rl_select_type).performClick();
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_popup);
        types.performItemClick(null, position, position);
    }

    /** Picks today as the end date in the date dialog. */
    private static void chooseEndToday(AttendanceManageActivity form) {
        // The date dialog opens on today, so pressing its positive button keeps today as the end
        // date.
        form.findViewById(R.id.rl_end_time).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the date callback, so the end date and the day
        // lookup start before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLeaveRequestWithAPhotoIsSubmittedAndMyRequestsOpen() throws Exception {
        // The picture and permissions are in place before the form opens, so the photo button
        // finds visit.png.
        CreateDocumentaryActivityTest.putPicture(storage.getRoot());
        // LEAVETYPE "1" makes the form show the within_three_days text and is later sent back as
        // leavetype.
        backend.server.answer("rest/get_leave_days", "{\"code\":200,\"returnValue\":{\"LEAVETYPE\":\"1\"}}");
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f1\"}");
        backend.server.answer("rest/create_new_leave", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\"}}");
        AttendanceManageActivity form = leaveForm();
        // The start date defaults to today, formatted yyyy-MM-dd like the dates the form sends.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, StayVillageActivityTest.text(form, R.id.tv_selected_start_time));

        chooseType(form, 1);
        assertEquals("病假", StayVillageActivityTest.text(form, R.id.tv_selected_type));
        chooseEndToday(form);
        // Choosing both dates triggers the days lookup over the network, so the test waits for its
        // label before reading the request.
        BackendRule.await(() -> form.getString(R.string.within_three_days).equals(StayVillageActivityTest.text(form, R.id.tv_leave_type)));
        JSONObject days = new JSONObject(backend.server.last("rest/get_leave_days").body);
        assertEquals(today, days.getString("starttime"));
        assertEquals(today, days.getString("endtime"));
        ((EditText) form.findViewById(R.id.et_leave_reason)).setText("家中有事");
        // The photo button takes the seeded picture; the grid's adapter appears only after
        // loading, hence the null check before the count.
        form.findViewById(R.id.iv_select_pic).performClick();
        GridView photos = form.findViewById(R.id.gv_list_selected_picture);
        BackendRule.await(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);
        form.findViewById(R.id.rl_ask_for_leave).performClick();

        // Submitting uploads the photo, then sends the request, then finishes the form on success.
        BackendRule.await(form::isFinishing);
        // The upload body carries the file name of the seeded picture.
        assertTrue(backend.server.last("rest/upload_file").body.contains("visit.png"));
        JSONObject sent = new JSONObject(backend.server.last("rest/create_new_leave").body);
        assertEquals("1001", sent.getString("userid"));
        // Chinese text is sent URL-encoded as UTF-8, so the expected values are encoded the same
        // way before they are compared.
        assertEquals(URLEncoder.encode("张党员", "utf-8"), sent.getString("username"));
        assertEquals("0", sent.getString("issj"));
        assertEquals(URLEncoder.encode("家中有事", "utf-8"), sent.getString("remarks"));
        assertEquals(today, sent.getString("starttime"));
        assertEquals(today, sent.getString("endtime"));
        assertEquals("1", sent.getString("leavetype"));
        // type "2" comes from popup position 1, while leavetype "1" comes from the days answer.
        assertEquals("2", sent.getString("type"));
        assertEquals("a1", sent.getString("region"));
        // pictureid is the id returned by the upload answer, f1.
        assertEquals("f1", sent.getString("pictureid"));
        assertEquals(form.getString(R.string.toast_succeed_submit_request), Screens.toastText());
        // After a successful submit the form starts the cadre's own leave list.
        assertEquals(AttendanceApprovalManagePersonActivity.class.getName(), Screens.nextScreen(form).getComponent().getClassName());
    }

    @Test
    public void theTypeEndDateAndReasonAreRequiredAndARefusalIsShown() {
        backend.server.answer("rest/get_leave_days", "{\"code\":200,\"returnValue\":{\"LEAVETYPE\":\"1\"}}");
        // STATUS "0" is the refusal that should produce the failure toast.
        backend.server.answer("rest/create_new_leave", "{\"code\":200,\"returnValue\":{\"STATUS\":\"0\"}}");
        AttendanceManageActivity form = leaveForm();

        // Each submit reports only the first missing field, in this order: type, then end date,
        // then reason.
        form.findViewById(R.id.rl_ask_for_leave).performClick();
        assertEquals(form.getString(R.string.toast_leavetype_connot_null), Screens.toastText());
        chooseType(form, 0);
        form.findViewById(R.id.rl_ask_for_leave).performClick();
        assertEquals(form.getString(R.string.toast_endtime_connot_null), Screens.toastText());
        chooseEndToday(form);
        form.findViewById(R.id.rl_ask_for_leave).performClick();
        assertEquals(form.getString(R.string.toast_reason_connot_null), Screens.toastText());

        // a leave can run into the new year
        form.findViewById(R.id.rl_end_time).performClick();
        // The latest dialog is the end-date picker that the click just opened.
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        Calendar last = Calendar.getInstance();
        // The picker's maximum date falls in the next calendar year, so a leave can end after the
        // turn of the year.
        last.setTimeInMillis(end.getDatePicker().getMaxDate());
        assertEquals(next, last.get(Calendar.YEAR));
        // Moves the picker to January 2 of next year; the field then shows next + "-01-02".
        end.getDatePicker().updateDate(next, Calendar.JANUARY, 2);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next + "-01-02", StayVillageActivityTest.text(form, R.id.tv_selected_end_time));
        // None of the rejected submits reached the server.
        assertNull(backend.server.last("rest/create_new_leave"));

        ((EditText) form.findViewById(R.id.et_leave_reason)).setText("家中有事");
        form.findViewById(R.id.rl_ask_for_leave).performClick();
        // The refusal arrives asynchronously, so the test polls for the failure toast; the form
        // stays open for another try.
        BackendRule.await(() -> form.getString(R.string.toast_fail_submit_request).equals(Screens.toastText()));
        assertFalse(form.isFinishing());
    }
}
