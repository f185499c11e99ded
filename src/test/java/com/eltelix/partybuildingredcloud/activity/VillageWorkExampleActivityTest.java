/*
 * Tests the record detail screen and its edit screen. The detail screen is opened with the extras
 * a record row passes; the test waits for the edit link, then checks the record request and the
 * fields shown. It then opens the edit screen from the detail screen's intent, changes the
 * content, replaces the photo and saves. The test checks the upload, the edit request, the toast
 * and the result code, and finally hands RESULT_OK back to the detail screen, which must load the
 * record again. Every screen is opened through open so the @After method can destroy it.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** A cadre views one of his records and edits it with a new photo. */
@RunWith(RobolectricTestRunner.class)
public class VillageWorkExampleActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * These are the controllers of every screen opened through open; closeScreens destroys each
     * one after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay on the app's event bus and answer later tests' events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.destroy();
        }
    }

    /**
     * setup takes the activity through create, start and resume; the controller is kept so the
     * screen can be destroyed later.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Counts every recorded request whose path ends with the given path; a second request to the
     * record endpoint shows the detail screen reloaded.
     */
    private long requestsTo(String path) {
        return backend.server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    @Test
    public void anEditableRecordIsChangedWithANewPhotoAndShownAgain() throws Exception {
        UserBean user = Screens.signIn();
        // The role and area are set on the signed-in user before the detail screen opens.
        user.setZcrole("1");
        user.setZcarea("a1");
        CreateDocumentaryActivityTest.putPicture(storage.getRoot());
        // The record reply marks the record editable (ZCEDIT 1), gives its type 3, and names the
        // photo p1, which the next answer serves.
        backend.server.answer("rest/get_situation_by_user_id", "{\"code\":200,\"returnValue\":{\"ID\":\"7\",\"TYPE\":\"3\","
                + "\"ZCTITLE\":\"走访贫困户\",\"ZCEDIT\":\"1\",\"ZCGZJS\":\"走访三户\",\"ZCXCZP\":\"p1\",\"TYPENAME\":\"走访群众\"}}");
        backend.server.answer("file/download/p1", "picture");
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f2\"}");
        backend.server.answer("rest/zcgz_editjs", "{\"code\":200,\"returnValue\":{\"JSID\":\"7\"}}");
        // the extras the record row of StayVillageActivity passes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageWorkExampleActivity.class)
                .putExtra("jsId", "7").putExtra("ZCJSDATE", "2020年01月02日 10:00").putExtra("USERNAME", "张党员")
                .putExtra("ZCZW", "第一书记").putExtra("PCSZW", "县委组织部");
        VillageWorkExampleActivity detail = open(VillageWorkExampleActivity.class, intent);

        // The edit link becomes visible only after the record reply is handled, so waiting for it
        // means the fields are filled.
        BackendRule.await(() -> detail.findViewById(R.id.village_work_change_tv).getVisibility() == View.VISIBLE);
        JSONObject asked = new JSONObject(backend.server.last("rest/get_situation_by_user_id").body);
        // The record is asked for by the jsId extra and the signed-in user id.
        assertEquals("7", asked.getString("jsid"));
        assertEquals("1001", asked.getString("userid"));
        assertEquals("走访三户", StayVillageActivityTest.text(detail, R.id.tv_work_content));
        assertEquals("走访群众", StayVillageActivityTest.text(detail, R.id.village_work_type_tv));
        // The user line is built from the intent extras, not from the record reply.
        assertEquals("姓名:张党员    驻村职务:第一书记    派出单位职务:县委组织部", StayVillageActivityTest.text(detail, R.id.tv_user_info));

        detail.findViewById(R.id.village_work_change_tv).performClick();
        Intent change = Screens.nextScreen(detail);
        assertEquals(ChangeDocumentaryActivity.class.getName(), change.getComponent().getClassName());
        // The edit screen is opened from the intent the detail screen started, so it gets the
        // record's values.
        ChangeDocumentaryActivity edit = open(ChangeDocumentaryActivity.class, change);
        EditText title = edit.findViewById(R.id.create_documentary_title_et);
        EditText content = edit.findViewById(R.id.create_documentary_edittext);
        assertEquals("走访贫困户", title.getText().toString());
        assertEquals("走访三户", content.getText().toString());
        content.setText("走访三户，送去慰问品");
        GridView photos = edit.findViewById(R.id.create_documentary_gridview);
        ListAdapter recordPhotos = photos.getAdapter();
        // The grid starts with the single record photo.
        assertEquals(1, recordPhotos.getCount());
        edit.findViewById(R.id.create_documentary_photo).performClick();
        // Picking a photo installs a new adapter, so the test waits for the adapter object to
        // change.
        BackendRule.await(() -> photos.getAdapter() != recordPhotos);
        // The count is still 1, so the new photo replaces the old one instead of being added.
        assertEquals(1, photos.getAdapter().getCount());
        edit.findViewById(R.id.create_documentary_rl).performClick();
        // The edit screen closes itself once the edit reply arrives.
        BackendRule.await(edit::isFinishing);

        // The upload body contains the picked file's name.
        assertTrue(backend.server.last("rest/upload_file").body.contains("visit.png"));
        JSONObject sent = new JSONObject(backend.server.last("rest/zcgz_editjs").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals("7", sent.getString("jsid"));
        // The type is taken from the record, and the title is sent URL-encoded even though it was
        // not changed.
        assertEquals("3", sent.getString("type"));
        assertEquals(URLEncoder.encode("走访贫困户", "utf-8"), sent.getString("zctitle"));
        assertEquals(URLEncoder.encode("走访三户，送去慰问品", "utf-8"), sent.getString("zcgzjs"));
        // zcxczp carries the new upload id f2, not the record's p1.
        assertEquals("f2", sent.getString("zcxczp"));
        assertEquals(edit.getString(R.string.change_documentary_success), Screens.toastText());
        // The edit screen ends with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // back on the record, which is loaded again
        shadowOf(detail).receiveResult(change, Activity.RESULT_OK, null);
        // One more request to the record endpoint, two in all, proves the result made the detail
        // screen reload.
        BackendRule.await(() -> requestsTo("rest/get_situation_by_user_id") == 2);
    }
}
