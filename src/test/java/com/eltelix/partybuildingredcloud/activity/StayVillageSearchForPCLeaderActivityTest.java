/*
 * Drives the leader flow end to end under Robolectric. A signed-in user is made a dispatching-unit
 * leader with no role, and the backend is told what the cadre list endpoint answers. The hub is
 * then opened, its records tile clicked, and the intent from that click is used to open the search
 * screen. Every screen goes through open so the After method destroys it. The test checks the row
 * text, the list request's body and the intent that a row click starts.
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

/** A dispatching-unit leader lists the cadres his unit sent and opens one's page. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageSearchForPCLeaderActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Controllers of each screen a test opened, in opening order; closeScreens destroys every one
     * after the test.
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
     * Builds the activity with the given intent (null for a plain launch), runs setup's lifecycle,
     * and records the controller so it is destroyed later.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void theLeaderSeesHisUnitsCadresAndOpensOnesPage() throws Exception {
        UserBean user = Screens.signIn();
        // An empty role with leader flag "1" is the case in which the records tile leads to the
        // leader search rather than to the cadre screens.
        user.setZcrole("");
        user.setZcpcLeader("1");
        // Registered before any screen opens, so the list request gets this one cadre row whenever
        // it is sent.
        backend.server.answer("rest/lower_level_person_list_pcleader", "{\"code\":200,\"returnValue\":[{\"ID\":\"u2\","
                + "\"USERNAME\":\"李四\",\"AREANAME\":\"甲村\",\"ZCISSJ\":\"0\",\"IMAGEURL\":\"\",\"ZCROLE\":\"1\"}]}");
        StayVillageWorkActivity hub = open(StayVillageWorkActivity.class, null);
        hub.findViewById(R.id.ll_item13).performClick();
        StayVillageSearchForPCLeaderActivity search = open(StayVillageSearchForPCLeaderActivity.class, Screens.nextScreen(hub));
        View list = search.findViewById(R.id.villager_list_lv);

        assertEquals("李四", StayVillageActivityTest.text(StayVillageActivityTest.row(list, 0), R.id.tv_user_name));
        // The list request carries the signed-in user's id, which the test expects to be 1001.
        assertEquals("1001", new JSONObject(backend.server.last("rest/lower_level_person_list_pcleader").body).getString("userid"));
        StayVillageActivityTest.row(list, 0).performClick();
        Intent page = Screens.nextScreen(search);
        assertEquals(StayVillageActivity.class.getName(), page.getComponent().getClassName());
        // The row's ID field travels as the USERID extra, so "u2" ties the clicked row to the page
        // it opens.
        assertEquals("u2", page.getStringExtra("USERID"));
    }
}
