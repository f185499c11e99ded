/*
 * Drives the voluntary-service screen under Robolectric, reaching it through the department hub's
 * tile. The stubbed backend answers the records list and the 微心得 text. The test checks the
 * requests and the shown rows, saves an edited 微心得, and follows a record into its detail screen.
 * openFromTheHub is static and takes the BackendRule, and it registers both answers before
 * building any activity, so they are in place once the screen is set up. rowOf and withText come
 * from TopicCommunityActivityTest.
 */
package com.eltelix.partybuildingredcloud.activity;

import static com.eltelix.partybuildingredcloud.activity.TopicCommunityActivityTest.rowOf;
import static com.eltelix.partybuildingredcloud.activity.TopicCommunityActivityTest.withText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/** My voluntary-service records and my 微心得, opened from the department hub. */
@RunWith(RobolectricTestRunner.class)
public class VoluntaryServiceActivityTest {

    /**
     * Two records: the first has a comma-separated xczp and the second an empty one. The cover
     * checks later rely on this, expecting VISIBLE for the first row and GONE for the second.
     */
    static final String RECORDS = "{\"code\":200,\"returnValue\":["
            + "{\"xczp\":\"p1,p2\",\"title\":\"走访慰问困难党员\",\"typename\":\"扶贫帮困\",\"jstime\":\"2026-12-01\",\"id\":\"31\",\"content\":\"送去米油\"},"
            + "{\"xczp\":\"\",\"title\":\"清扫社区\",\"typename\":\"环境整治\",\"jstime\":\"2026-11-20\",\"id\":\"32\",\"content\":\"打扫街道\"}]}";

    /**
     * A new rule for each test; its server holds the stubbed answers and keeps the requests that
     * last reads back.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The department hub's 志愿服务 tile, with the records and the 微心得 answered. */
    static ActivityController<VoluntaryServiceActivity> openFromTheHub(BackendRule backend) {
        backend.server.answer("rest/voluntary_service_get_weixinde", "{\"code\":200,\"returnValue\":\"为群众办实事\"}");
        backend.server.answer("rest/voluntary_service_list", RECORDS);
        // setup() takes the hub through create, start and resume, so its views exist before the
        // tile is clicked.
        BranchPartyActivity hub = Robolectric.buildActivity(BranchPartyActivity.class).setup().get();
        hub.findViewById(R.id.ll_item6).performClick();
        // The click only records the next screen's intent; the screen is then built from that same
        // intent, so it gets the extras the hub put in.
        Intent next = Screens.nextScreen(hub);
        assertEquals(VoluntaryServiceActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VoluntaryServiceActivity> records = Robolectric.buildActivity(VoluntaryServiceActivity.class, next).setup();
        View list = records.get().findViewById(R.id.stay_village_content);
        // Waiting for the second record's title means both rows are bound before the controller is
        // handed back.
        BackendRule.await(() -> withText(list, "清扫社区") != null);
        return records;
    }

    @Test
    public void myRecordsAndTipsShowAndEditedTipsAreSaved() throws Exception {
        Screens.signIn();
        VoluntaryServiceActivity activity = openFromTheHub(backend).get();
        View list = activity.findViewById(R.id.stay_village_content);
        EditText tips = activity.findViewById(R.id.et_tips);
        // The 微心得 comes from its own request, separate from the list, so it is awaited on its own.
        BackendRule.await(() -> "为群众办实事".equals(tips.getText().toString()));

        // Both requests carry the signed-in user's id, 1001 here, and the list asks for page 1
        // with 6 rows per page.
        assertEquals("1001", new JSONObject(backend.server.last("rest/voluntary_service_get_weixinde").body).getString("userid"));
        JSONObject page = new JSONObject(backend.server.last("rest/voluntary_service_list").body);
        assertEquals("1001", page.getString("userid"));
        assertEquals(1, page.getInt("pageno"));
        assertEquals(6, page.getInt("pagesize"));
        assertEquals("张党员", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        // rowOf climbs from the title's view to its row, so the type and cover are read from the
        // same record.
        View first = rowOf(withText(list, "走访慰问困难党员"));
        assertEquals("扶贫帮困", ((TextView) first.findViewById(R.id.tv_voluntary_type)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_voluntary_cover).getVisibility());
        assertEquals(View.GONE, rowOf(withText(list, "清扫社区")).findViewById(R.id.iv_voluntary_cover).getVisibility());

        // The save answer is registered before the click that sends the request.
        backend.server.answer("rest/voluntary_service_edit_weixinde", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\"}}");
        // Tapping the field puts it in edit mode, which shows the finish button; after the save
        // the button becomes INVISIBLE, not GONE.
        tips.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_finish_edit).getVisibility());
        tips.setText("帮助群众解决难题");
        activity.findViewById(R.id.bt_finish_edit).performClick();
        BackendRule.await(() -> "微心得已保存".equals(Screens.toastText()));
        JSONObject saved = new JSONObject(backend.server.last("rest/voluntary_service_edit_weixinde").body);
        // The 微心得 is sent URL-encoded as UTF-8, so the assertion compares against the encoded form
        // of the new text.
        assertEquals(URLEncoder.encode("帮助群众解决难题", "utf-8"), saved.getString("wxd"));
        assertEquals("1001", saved.getString("userid"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bt_finish_edit).getVisibility());

        // isedit false is the case in which the detail screen hides its change action, as the last
        // assertion checks.
        backend.server.answer("rest/voluntary_service_detail", "{\"code\":200,\"returnValue\":{\"isedit\":false,"
                + "\"title\":\"走访慰问困难党员\",\"typename\":\"扶贫帮困\",\"content\":\"送去米油\",\"xczp\":\"\"}}");
        first.performClick();
        Intent record = Screens.nextScreen(activity);
        assertEquals(VoluntaryServiceDetailActivity.class.getName(), record.getComponent().getClassName());
        // Record 31's id goes to the detail screen as the jsId extra and is sent back to the
        // server as jsid.
        assertEquals("31", record.getStringExtra("jsId"));
        VoluntaryServiceDetailActivity detail = Robolectric.buildActivity(VoluntaryServiceDetailActivity.class, record).setup().get();
        TextView content = detail.findViewById(R.id.tv_work_content);
        BackendRule.await(() -> "送去米油".equals(content.getText().toString()));
        assertEquals("31", new JSONObject(backend.server.last("rest/voluntary_service_detail").body).getString("jsid"));
        assertEquals("走访慰问困难党员", ((TextView) detail.findViewById(R.id.village_work_type_tv)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.village_work_change_tv).getVisibility());
    }
}
