/*
 * Covers the voluntary-service form in two modes: built without extras it records a new service,
 * and started for result from a detail screen it edits that record. Tests fill fields with type
 * and text and load the type list from rest/voluntary_service_type. They pick a type row with
 * pickType, add a photo written into a temporary public Pictures folder, and read the JSON and
 * multipart bodies the backend recorded. The calling screen, a list or a detail, is paused and
 * resumed or handed the form's result by hand, so that its reload after the form closes can be
 * checked.
 */
package com.eltelix.partybuildingredcloud.activity;

import static com.eltelix.partybuildingredcloud.activity.TopicCommunityActivityTest.formField;
import static com.eltelix.partybuildingredcloud.activity.TopicCommunityActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Recording a new voluntary service (type, photo) and editing one from its detail. */
@RunWith(RobolectricTestRunner.class)
public class CreateVoluntaryServiceActivityTest {

    /**
     * Records each request body per endpoint and returns the replies set with answer.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Serves as the public external storage root, so the photo is written into a folder that is
     * removed after each test.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /** A picture in the gallery, whose folder (Pictures) has a capital letter. */
    private void pictureInTheGallery(String name) throws Exception {
        // Points public external storage at the temp root before the Pictures path is resolved, so
        // that path falls inside the temp root.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.getRoot().toPath());
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // Three bytes are enough, because only the photo's presence in the grid and its upload are
        // checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Both permissions are granted before the photo tap that the test then waits on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Taps the row showing this text in the type list the screen pops up. */
    private static void pickType(Activity activity, String typename) {
        View decor = activity.getWindow().getDecorView();
        // The type list appears only after the type request returns, so the test polls for the
        // text first.
        BackendRule.await(() -> withText(decor, typename) != null);
        View row = withText(decor, typename);
        // withText may return a view nested inside the row; the climb stops at the ListView's
        // direct child, which performItemClick is given.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // Uses the row's adapter position and the adapter's own item id, as a real tap would.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void aNewServiceIsSentWithItsTypeAndUploadedPhotoAndTheListReloads() throws Exception {
        Screens.signIn();
        // The list's controller is kept so that the list can be paused and resumed around the
        // form.
        ActivityController<VoluntaryServiceActivity> records = VoluntaryServiceActivityTest.openFromTheHub(backend);
        VoluntaryServiceActivity list = records.get();
        list.findViewById(R.id.rl_create_record).performClick();
        Intent create = Screens.nextScreen(list);
        assertEquals(CreateVoluntaryServiceActivity.class.getName(), create.getComponent().getClassName());
        // Pausing the list puts it behind the form; resuming it later is what the reload check
        // depends on.
        records.pause();
        CreateVoluntaryServiceActivity activity = Robolectric.buildActivity(CreateVoluntaryServiceActivity.class, create).setup().get();
        assertEquals("新增志愿服务", text(activity, R.id.tv_title));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A new record's date defaults to today, in the yyyy-MM-dd form.
        assertEquals(today, text(activity, R.id.create_documentary_time_tv));

        type(activity, R.id.create_documentary_title_et, "义务植树");
        backend.server.answer("rest/voluntary_service_type", "{\"code\":200,\"returnValue\":["
                + "{\"id\":2,\"orderno\":1,\"status\":1,\"typeflag\":1,\"typename\":\"扶贫帮困\"},"
                + "{\"id\":3,\"orderno\":2,\"status\":1,\"typeflag\":1,\"typename\":\"环境整治\"}]}");
        activity.findViewById(R.id.create_documentary_type_rl).performClick();
        // Rows show typename, but the form sends the chosen row's id, here 3, not its orderno 2.
        pickType(activity, "环境整治");
        assertEquals("环境整治", text(activity, R.id.create_documentary_type_tv));
        // The type list request carries the signed-in user's id.
        assertEquals("1001", new JSONObject(backend.server.last("rest/voluntary_service_type").body).getString("userid"));
        type(activity, R.id.create_documentary_edittext, "在河边种下二十棵树");
        pictureInTheGallery("tree.jpg");
        activity.findViewById(R.id.create_documentary_photo).performClick();
        // One gallery picture yields one grid item; the count is polled because the picture is
        // added asynchronously.
        BackendRule.await(() -> ((GridView) activity.findViewById(R.id.create_documentary_gridview)).getCount() == 1);

        // All three replies are set before submit: the upload, the create, and the list reload
        // that follows.
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f7\"}");
        backend.server.answer("rest/voluntary_service_create", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\"}}");
        // The reload reply is RECORDS with the title swapped, so the new entry shows as 义务植树.
        backend.server.answer("rest/voluntary_service_list", VoluntaryServiceActivityTest.RECORDS.replace("清扫社区", "义务植树"));
        activity.findViewById(R.id.create_documentary_rl).performClick();
        // The form finishes only after both the upload and the create reply succeed.
        BackendRule.await(() -> activity.isFinishing());

        // Photos upload with fileType 2, whereas meeting material in the create-meeting test is
        // sent as 0.
        assertEquals("2", formField(backend.server.last("rest/upload_file").body, "fileType"));
        JSONObject sent = new JSONObject(backend.server.last("rest/voluntary_service_create").body);
        assertEquals(URLEncoder.encode("义务植树", "utf-8"), sent.getString("title"));
        assertEquals(URLEncoder.encode("在河边种下二十棵树", "utf-8"), sent.getString("content"));
        assertEquals("3", sent.getString("type"));
        // xczp carries the upload reply's returnValue, f7.
        assertEquals("f7", sent.getString("xczp"));
        assertEquals(today, sent.getString("jstime"));
        assertEquals("10", sent.getString("deptid"));
        // An empty jsid marks a new record; the edit test sends the record's id, 31, in this
        // field.
        assertEquals("", sent.getString("jsid"));
        // The caller receives RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        records.resume();
        // Polled because the list reloads asynchronously after resume.
        BackendRule.await(() -> withText(list.findViewById(R.id.stay_village_content), "义务植树") != null);
    }

    @Test
    public void editingFromTheDetailSendsTheEditAndReloadsTheDetail() throws Exception {
        Screens.signIn();
        // The detail reply sets isedit true, and the wait below expects the change button to
        // become visible.
        backend.server.answer("rest/voluntary_service_detail", "{\"code\":200,\"returnValue\":{\"isedit\":true,\"id\":\"31\","
                + "\"type\":\"2\",\"jstime\":\"2026-12-01\",\"title\":\"走访慰问困难党员\",\"typename\":\"扶贫帮困\",\"content\":\"送去米油\",\"xczp\":\"\"}}");
        VoluntaryServiceDetailActivity detail = Robolectric.buildActivity(VoluntaryServiceDetailActivity.class,
                new Intent().putExtra("jsId", "31")).setup().get();
        BackendRule.await(() -> detail.findViewById(R.id.village_work_change_tv).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.village_work_change_tv).performClick();
        // The edit form is started for result with request code 100.
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CreateVoluntaryServiceActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(100, edit.requestCode);

        CreateVoluntaryServiceActivity activity = Robolectric.buildActivity(CreateVoluntaryServiceActivity.class, edit.intent).setup().get();
        // In edit mode the title changes and the fields come prefilled with the record's title and
        // type name.
        assertEquals("修改志愿服务", text(activity, R.id.tv_title));
        assertEquals("走访慰问困难党员", text(activity, R.id.create_documentary_title_et));
        assertEquals("扶贫帮困", text(activity, R.id.create_documentary_type_tv));
        type(activity, R.id.create_documentary_edittext, "送去米油和棉被");
        backend.server.answer("rest/voluntary_service_edit", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\"}}");
        // Replaces the earlier detail reply, so the detail's reload after the edit shows the new
        // content.
        backend.server.answer("rest/voluntary_service_detail", "{\"code\":200,\"returnValue\":{\"isedit\":true,\"id\":\"31\","
                + "\"type\":\"2\",\"jstime\":\"2026-12-01\",\"title\":\"走访慰问困难党员\",\"typename\":\"扶贫帮困\",\"content\":\"送去米油和棉被\",\"xczp\":\"\"}}");
        activity.findViewById(R.id.create_documentary_rl).performClick();
        BackendRule.await(() -> activity.isFinishing());

        // The edit goes to voluntary_service_edit rather than create, as the assertNull below
        // confirms.
        JSONObject sent = new JSONObject(backend.server.last("rest/voluntary_service_edit").body);
        assertEquals("31", sent.getString("jsid"));
        // type keeps the record's id 2, and jstime keeps its stored date rather than today.
        assertEquals("2", sent.getString("type"));
        assertEquals("2026-12-01", sent.getString("jstime"));
        assertEquals(URLEncoder.encode("送去米油和棉被", "utf-8"), sent.getString("content"));
        assertNull(backend.server.last("rest/voluntary_service_create"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Robolectric does not pass results between separately built activities, so the form's
        // result code and intent are delivered to the detail by hand.
        shadowOf(detail).receiveResult(edit.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The detail reloads on that result and shows the edited content.
        BackendRule.await(() -> "送去米油和棉被".equals(text(detail, R.id.tv_work_content)));
    }

    @Test
    public void aServiceNeedsATitleATypeAndContentAndAFailedSaveKeepsTheForm() {
        Screens.signIn();
        // Built with no intent, so the form is in new-record mode.
        CreateVoluntaryServiceActivity activity = Robolectric.buildActivity(CreateVoluntaryServiceActivity.class).setup().get();
        // The checks run title, then type, then content; each failure shows a toast and stops the
        // submit.
        activity.findViewById(R.id.create_documentary_rl).performClick();
        assertEquals("标题不能为空", Screens.toastText());
        type(activity, R.id.create_documentary_title_et, "义务植树");
        activity.findViewById(R.id.create_documentary_rl).performClick();
        assertEquals("请选择类型", Screens.toastText());

        backend.server.answer("rest/voluntary_service_type", "{\"code\":200,\"returnValue\":["
                + "{\"id\":3,\"orderno\":2,\"status\":1,\"typeflag\":1,\"typename\":\"环境整治\"}]}");
        // This list has a single type.
        activity.findViewById(R.id.create_documentary_type_rl).performClick();
        pickType(activity, "环境整治");
        activity.findViewById(R.id.create_documentary_rl).performClick();
        assertEquals("请填写服务内容", Screens.toastText());
        // No create request is sent until all three checks pass.
        assertNull(backend.server.last("rest/voluntary_service_create"));

        backend.server.answer("rest/voluntary_service_create", "{\"code\":500,\"error\":\"保存失败\",\"returnValue\":null}");
        type(activity, R.id.create_documentary_edittext, "在河边种下二十棵树");
        activity.findViewById(R.id.create_documentary_rl).performClick();
        // A failed save shows 提交失败 and leaves the form open with its input.
        BackendRule.await(() -> "提交失败".equals(Screens.toastText()));
        assertFalse(activity.isFinishing());
    }
}
