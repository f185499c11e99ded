/*
 * Tests the stay-village work record form together with helpers that other screen tests share.
 * putPicture points external storage at a temporary folder, writes the PNG bytes there as
 * visit.png and grants storage and camera permissions. pick waits for the list dialog, clicks one
 * entry and lets the dialog close, and dialogOpen and dialogList find that list by id in the decor
 * view. The first test has a group leader back-fill a record from the stay-village page, with
 * counters, a chosen day, a type and a photo, and expects the page's list to reload. The second
 * test checks that submit asks for each field in turn, that a failed upload is retried once, and
 * that a failed save keeps the form open.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** A stay-village cadre writes a work record (new or back-filled, personal or group) with a photo. */
@RunWith(RobolectricTestRunner.class)
public class CreateDocumentaryActivityTest {

    /**
     * Image bytes from Base64 that putPicture writes as visit.png.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Server answers and recorded requests for this test only.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Root for the redirected external storage, discarded after each test.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Screens built by open, destroyed after the test so they stop answering event-bus events.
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
        // Builds and resumes the screen, keeping its controller for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Puts a picture in the device's pictures folder (Pictures, with a capital letter), where the gallery finds it. */
    static void putPicture(File storageRoot) throws Exception {
        // Redirects the public external storage directory to the given root, so the picture lands
        // inside the temporary folder.
        ShadowEnvironment.setExternalStoragePublicDirectory(storageRoot.toPath());
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The pictures folder does not exist under a fresh root, so it is created before the
        // write.
        folder.mkdirs();
        Files.write(new File(folder, "visit.png").toPath(), PNG);
        // With both permissions already granted, the photo flow never stops at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Taps the entry at the position in the list dialog the screen shows last, and lets the dialog close. */
    static void pick(Activity activity, int position) {
        // The dialog may appear only after a network answer, so the test polls until its list is
        // in the window.
        BackendRule.await(() -> dialogOpen(activity));
        // The view argument is null and the position also serves as the id.
        dialogList(activity.getWindow().getDecorView()).performItemClick(null, position, position);
        // Advances the main looper by one second, so delayed work from the click, such as
        // dismissing the dialog, runs before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static boolean dialogOpen(Activity activity) {
        return dialogList(activity.getWindow().getDecorView()) != null;
    }

    /**
     * Depth-first search for the ListView with id dialogplus_list. A match found later in the tree
     * replaces an earlier one, so with several lists the last one found wins, and null means none
     * is showing.
     */
    private static ListView dialogList(View view) {
        ListView found = null;
        if (view instanceof ListView && view.getId() == R.id.dialogplus_list) {
            found = (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView inner = dialogList(((ViewGroup) view).getChildAt(i));
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private static long requestsTo(BackendRule backend, String path) {
        // Counts every recorded request whose path ends with the given path, to detect a reload.
        return backend.server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    @Test
    public void aGroupLeaderBackFillsARecordWithAPhotoAndHisListReloads() throws Exception {
        UserBean user = Screens.signIn();
        // Role "2" with area "a1" is the group leader who sees the group record button.
        user.setZcrole("2");
        user.setZcarea("a1");
        putPicture(storage.getRoot());
        // The profile answer shared with the stay-village test, with its KQLX value changed from 3
        // to 1. The replace has an effect only while PROFILE contains that exact text.
        backend.server.answer("rest/search_user_by_id", StayVillageActivityTest.PROFILE.replace("\"KQLX\":\"3\"", "\"KQLX\":\"1\""));
        backend.server.answer("rest/get_zcjs_by_user_id", StayVillageActivityTest.RECORDS);
        // result true from the team check makes the form show its rl_more counters.
        backend.server.answer("rest/zcgz_teamvalid", "{\"code\":200,\"returnValue\":{\"result\":true}}");
        // Two days are offered for back-filling; pick(form, 1) later takes the second.
        backend.server.answer("rest/cet_bltime", "{\"code\":200,\"returnValue\":[{\"TIME\":\"2020-01-01\"},{\"TIME\":\"2020-01-02\"}]}");
        backend.server.answer("rest/zcgz_findjstype", "{\"code\":200,\"returnValue\":[{\"ID\":\"3\",\"TYPENAME\":\"走访群众\"}]}");
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f1\"}");
        backend.server.answer("rest/creat_documentary", "{\"code\":200,\"returnValue\":{\"JSID\":\"9\"}}");
        StayVillageActivity page = open(StayVillageActivity.class, null);
        // Waits for the page's first list load, so that the reload at the end can be counted as
        // the second request.
        BackendRule.await(() -> requestsTo(backend, "rest/get_zcjs_by_user_id") == 1);

        page.findViewById(R.id.rl_group_create_record).performClick();
        // Entry 1 of the record dialog opens the form titled 补录纪实 with timeType "1" and
        // persionType 1.
        pick(page, 1);
        Intent opened = Screens.nextScreen(page);
        assertEquals(CreateDocumentaryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("补录纪实", opened.getStringExtra("title"));
        assertEquals("1", opened.getStringExtra("timeType"));
        assertEquals(1, opened.getIntExtra("persionType", 0));

        // The page stays alive after this, which lets it reload its list when the record is saved.
        CreateDocumentaryActivity form = open(CreateDocumentaryActivity.class, opened);
        assertEquals("补录纪实", StayVillageActivityTest.text(form, R.id.tv_title));
        // the group may also enter its counters
        BackendRule.await(() -> form.findViewById(R.id.rl_more).getVisibility() == View.VISIBLE);
        // The team check is sent with the user's id and the timeType from the intent.
        JSONObject team = new JSONObject(backend.server.last("rest/zcgz_teamvalid").body);
        assertEquals("1001", team.getString("userid"));
        assertEquals("1", team.getString("timetype"));

        form.findViewById(R.id.create_documentary_time_rl).performClick();
        // Takes the second day, which the time field then shows.
        pick(form, 1);
        assertEquals("2020-01-02", StayVillageActivityTest.text(form, R.id.create_documentary_time_tv));
        assertEquals("1001", new JSONObject(backend.server.last("rest/cet_bltime").body).getString("userid"));
        form.findViewById(R.id.create_documentary_type_rl).performClick();
        pick(form, 0);
        assertEquals("走访群众", StayVillageActivityTest.text(form, R.id.create_documentary_type_tv));
        // The type list is requested for the chosen day, passed as bltime.
        assertEquals("2020-01-02", new JSONObject(backend.server.last("rest/zcgz_findjstype").body).getString("bltime"));
        ((EditText) form.findViewById(R.id.create_documentary_title_et)).setText("走访贫困户");
        ((EditText) form.findViewById(R.id.create_documentary_edittext)).setText("走访 三户");
        form.findViewById(R.id.create_documentary_photo).performClick();
        GridView photos = form.findViewById(R.id.create_documentary_gridview);
        // Waits until the picked photo appears as one grid item.
        BackendRule.await(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);

        form.findViewById(R.id.create_documentary_rl).performClick();
        // Submitting uploads the photo first and then saves the record; finishing marks success.
        BackendRule.await(form::isFinishing);
        assertTrue(backend.server.last("rest/upload_file").body.contains("visit.png"));
        JSONObject sent = new JSONObject(backend.server.last("rest/creat_documentary").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals(URLEncoder.encode("走访贫困户", "utf-8"), sent.getString("zctitle"));
        // URLEncoder turns the space into "+", so the expected value matches the form's encoding
        // of the text with the space.
        assertEquals(URLEncoder.encode("走访 三户", "utf-8"), sent.getString("zcgzjs"));
        assertEquals("a1", sent.getString("zcregion"));
        // zcxczp carries the id f1 returned by the upload.
        assertEquals("f1", sent.getString("zcxczp"));
        assertEquals("3", sent.getString("type"));
        assertEquals("1", sent.getString("timetype"));
        // bltime repeats the chosen back-fill day, and timetype the value from the intent.
        assertEquals("2020-01-02", sent.getString("bltime"));
        assertEquals("提交成功", Screens.toastText());
        // the page the record was written from loads its list again
        BackendRule.await(() -> requestsTo(backend, "rest/get_zcjs_by_user_id") == 2);
    }

    @Test
    public void aRecordNeedsTitleTypeTimeTextAndPhotoAndAFailedSaveSaysSo() throws Exception {
        UserBean user = Screens.signIn();
        // A role-1 cadre, who sends persionType 0 below.
        user.setZcrole("1");
        user.setZcarea("a1");
        putPicture(storage.getRoot());
        backend.server.answer("rest/cet_bltime", "{\"code\":200,\"returnValue\":[{\"TIME\":\"2020-01-02\"}]}");
        backend.server.answer("rest/zcgz_findjstype", "{\"code\":200,\"returnValue\":[{\"ID\":\"3\",\"TYPENAME\":\"走访群众\"}]}");
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f1\"}");
        // A code 500 answer for the save, so a complete submit ends in the failure toast.
        backend.server.answer("rest/creat_documentary", "{\"code\":500,\"error\":\"保存失败\",\"returnValue\":null}");
        // The form is opened directly with the back-fill extras rather than from the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateDocumentaryActivity.class)
                .putExtra("title", "补录纪实").putExtra("timeType", "1").putExtra("persionType", 0);
        CreateDocumentaryActivity form = open(CreateDocumentaryActivity.class, intent);
        View submit = form.findViewById(R.id.create_documentary_rl);

        // Each submit stops at the first missing field and names it in a toast, in this order:
        // title, type, text, photo.
        submit.performClick();
        assertEquals(form.getString(R.string.title_null), Screens.toastText());
        ((EditText) form.findViewById(R.id.create_documentary_title_et)).setText("走访贫困户");
        submit.performClick();
        assertEquals(form.getString(R.string.select_type), Screens.toastText());
        // a back-filled record takes its type for the chosen day
        form.findViewById(R.id.create_documentary_type_rl).performClick();
        assertEquals(form.getString(R.string.select_time), Screens.toastText());
        assertNull(backend.server.last("rest/zcgz_findjstype"));
        form.findViewById(R.id.create_documentary_time_rl).performClick();
        pick(form, 0);
        form.findViewById(R.id.create_documentary_type_rl).performClick();
        pick(form, 0);
        submit.performClick();
        assertEquals(form.getString(R.string.work_documentary_null), Screens.toastText());
        ((EditText) form.findViewById(R.id.create_documentary_edittext)).setText("走访三户");
        submit.performClick();
        // The photo check comes before any upload, so nothing has reached the upload path yet.
        assertEquals(form.getString(R.string.uplode_photo_error), Screens.toastText());
        assertNull(backend.server.last("rest/upload_file"));

        form.findViewById(R.id.create_documentary_photo).performClick();
        GridView photos = form.findViewById(R.id.create_documentary_gridview);
        // The grid's adapter appearing means the photo was added.
        BackendRule.await(() -> photos.getAdapter() != null);
        // an upload that fails is tried once more, then the submit ends
        backend.server.answer("rest/upload_file", "{\"code\":500,\"error\":\"\"}");
        // The two-request count together with the hidden latest dialog marks the end of the failed
        // attempt, and no save is sent after it.
        submit.performClick();
        BackendRule.await(() -> backend.server.requests().stream().filter(r -> r.path.endsWith("rest/upload_file")).count() == 2
                && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(backend.server.last("rest/creat_documentary"));
        // With the upload working again, the save request is sent and gets the 500 answer.
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f1\"}");
        submit.performClick();
        BackendRule.await(() -> backend.server.last("rest/creat_documentary") != null);
        BackendRule.await(() -> form.getString(R.string.creat_documentary_fail).equals(Screens.toastText()));
        // After the failed save the form stays open for another try.
        assertFalse(form.isFinishing());

        // a second try sends the photo once more, and the record with that photo alone
        backend.server.answer("rest/creat_documentary", "{\"code\":200,\"returnValue\":{\"JSID\":\"9\"}}");
        // The last recorded save carries only f1, although the photo was uploaded again on this
        // attempt.
        submit.performClick();
        BackendRule.await(form::isFinishing);
        assertEquals("f1", new JSONObject(backend.server.last("rest/creat_documentary").body).getString("zcxczp"));
    }
}
