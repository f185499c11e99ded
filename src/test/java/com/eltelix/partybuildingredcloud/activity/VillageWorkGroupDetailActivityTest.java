/*
 * Tests the group record detail screen and its counter editor. The detail screen is opened with
 * the extras a record row passes; the test waits for the edit link and checks the date, the
 * request and the counter summary. Counters missing from the reply are shown and later sent as 0.
 * The editor is opened from the detail screen's intent, one counter is changed and the record is
 * saved. The test checks that the team object in the request holds both the kept and the changed
 * counters. Screens are opened through open and destroyed after the test.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A group leader views a group record's counters and corrects them. */
@RunWith(RobolectricTestRunner.class)
public class VillageWorkGroupDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * These are the controllers of every screen opened here; closeScreens destroys each one.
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

    @Test
    public void anEditableGroupRecordShowsItsCountersAndSavesCorrections() throws Exception {
        UserBean user = Screens.signIn();
        // The role and area are set on the signed-in user before the detail screen opens.
        user.setZcrole("2");
        user.setZcarea("a1");
        // The reply has only three counters (pxgb 12, zth 2, zfnc_qt 1) and marks the record
        // editable; every other counter is absent.
        backend.server.answer("rest/get_situation_group_by_user_id", "{\"code\":200,\"returnValue\":{\"id\":\"8\","
                + "\"title\":\"一月工作组数据\",\"pxgb\":\"12\",\"zth\":\"2\",\"zfnc_qt\":\"1\",\"zcedit\":\"1\"}}");
        backend.server.answer("rest/zcgz_editteam", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\"}}");
        // the extras the record row of StayVillageActivity passes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageWorkGroupDetailActivity.class)
                .putExtra("jsId", "8").putExtra("ZCJSDATE", "2020年01月01日 09:30").putExtra("USERNAME", "张党员")
                .putExtra("ZCZW", "第一书记").putExtra("PCSZW", "县委组织部");
        VillageWorkGroupDetailActivity detail = open(VillageWorkGroupDetailActivity.class, intent);

        // The edit link turns visible only after the record reply is handled, so the summary is
        // filled at that point.
        BackendRule.await(() -> detail.findViewById(R.id.village_work_change_tv).getVisibility() == View.VISIBLE);
        // The date comes from the ZCJSDATE extra, not from the reply.
        assertEquals("2020年01月01日 09:30", StayVillageActivityTest.text(detail, R.id.tv_js_date));
        JSONObject asked = new JSONObject(backend.server.last("rest/get_situation_group_by_user_id").body);
        assertEquals("8", asked.getString("jsid"));
        // The record is asked for by the jsId extra and the signed-in user id.
        assertEquals("1001", asked.getString("userid"));
        String counters = StayVillageActivityTest.text(detail, R.id.tv_team_work_data);
        // The summary shows every counter followed by a comma, and a counter absent from the reply
        // shows as 0.
        assertTrue(counters, counters.startsWith("培训党员干部群众12人次,召开调研座谈会2次,帮助谋思路出点子0条,"));
        assertTrue(counters, counters.endsWith("走访农村能人(其它)1人,"));

        detail.findViewById(R.id.village_work_change_tv).performClick();
        Intent change = Screens.nextScreen(detail);
        assertEquals(ChangeWorkGroupDataActivity.class.getName(), change.getComponent().getClassName());
        ChangeWorkGroupDataActivity edit = open(ChangeWorkGroupDataActivity.class, change);
        // The editor is filled with the record's title.
        assertEquals("一月工作组数据", StayVillageActivityTest.text(edit, R.id.create_documentary_title_et));
        ListView rows = edit.findViewById(R.id.create_documentary_group_list);
        // Row 0 holds pxgb, which is why it shows 12.
        EditText training = CreateWorkGroupDataActivityTest.counter(rows, 0);
        assertEquals("12", training.getText().toString());
        // Row 1 is zth, so setting it to 5 shows up as zth 5 in the request.
        CreateWorkGroupDataActivityTest.counter(rows, 1).setText("5");
        edit.findViewById(R.id.create_documentary_rl).performClick();
        // The editor closes itself once the save reply arrives.
        BackendRule.await(edit::isFinishing);

        JSONObject sent = new JSONObject(backend.server.last("rest/zcgz_editteam").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals("8", sent.getString("jsid"));
        assertEquals("一月工作组数据", sent.getString("zctitle"));
        // Every counter is sent as a string inside the team object.
        JSONObject team = sent.getJSONObject("team");
        // pxgb keeps the loaded 12.
        assertEquals("12", team.getString("pxgb"));
        assertEquals("5", team.getString("zth"));
        // mdz was absent from the reply and is sent as "0".
        assertEquals("0", team.getString("mdz"));
        // zfnc_qt keeps the loaded 1.
        assertEquals("1", team.getString("zfnc_qt"));
        // The success toast uses the app's submit_success string.
        assertEquals(edit.getString(R.string.submit_success), Screens.toastText());
    }
}
