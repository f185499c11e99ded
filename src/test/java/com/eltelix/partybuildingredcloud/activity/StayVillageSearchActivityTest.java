/*
 * Robolectric test of the supervisor's cadre search against a fake backend. On open, the screen
 * lists the lower-level cadres. Three region pickers are then chosen in turn (county, town,
 * village), and each request carries the area id picked before it. Picking the village sends an
 * area search whose reply replaces the list, and tapping a row opens that cadre's stay-village
 * page. All stubs are registered before the screen opens, and every screen opened through open is
 * destroyed after the test by closeScreens.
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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** A supervisor lists the cadres below him and narrows them down by county, town and village. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageSearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay on the app's event bus and answer later tests' events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.destroy();
        }
    }

    /**
     * Builds and sets up the screen, recording its controller so closeScreens can destroy it.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Builds one cadre entry for the list replies; only the id, name and area differ between
     * cadres.
     */
    private static String person(String id, String name, String area) {
        return "{\"ID\":\"" + id + "\",\"USERNAME\":\"" + name + "\",\"AREANAME\":\"" + area
                + "\",\"ZCISSJ\":\"0\",\"IMAGEURL\":\"\",\"ZCROLE\":\"1\"}";
    }

    /**
     * Builds a region reply with a single entry, so each picker offers exactly one choice to take.
     */
    private static String region(String id, String name) {
        return "{\"code\":200,\"returnValue\":[{\"AREAID\":\"" + id + "\",\"LEVELTYPE\":\"3\",\"NAME\":\"" + name + "\"}]}";
    }

    /** Taps the region picker until its regions have come (a tap before only shows a hint), then picks the first. */
    private static void pickFirst(StayVillageSearchActivity search, int pickerId) {
        // Taps only while no dialog is open, so polls that come after the regions arrive do not
        // stack further taps.
        BackendRule.await(() -> {
            if (!CreateDocumentaryActivityTest.dialogOpen(search)) {
                search.findViewById(pickerId).performClick();
            }
            return CreateDocumentaryActivityTest.dialogOpen(search);
        });
        CreateDocumentaryActivityTest.pick(search, 0);
    }

    @Test
    public void theRegionPickersNarrowTheListAndARowOpensThatCadresPage() throws Exception {
        UserBean user = Screens.signIn();
        user.setZcrole("5");
        user.setZcarea("c0");
        // The first list shows both cadres; the area search later narrows it to one.
        backend.server.answer("rest/lower_level_person_list", "{\"code\":200,\"returnValue\":["
                + person("u2", "李四", "甲村") + "," + person("u3", "王五", "乙村") + "]}");
        backend.server.answer("rest/region_zcxj", region("c1", "某县"));
        backend.server.answer("rest/region_zcxz", region("t1", "某镇"));
        backend.server.answer("rest/region_zcc", region("v1", "乙村"));
        backend.server.answer("rest/search_person_by_area", "{\"code\":200,\"returnValue\":[" + person("u3", "王五", "乙村") + "]}");
        // the hub opens it for roles 5 to 9, without extras
        StayVillageSearchActivity search = open(StayVillageSearchActivity.class, null);
        View list = search.findViewById(R.id.villager_list_lv);

        // Each row shows the entry's user name and area name.
        assertEquals("李四", StayVillageActivityTest.text(StayVillageActivityTest.row(list, 0), R.id.tv_user_name));
        assertEquals("乙村", StayVillageActivityTest.text(StayVillageActivityTest.row(list, 1), R.id.tv_village_name));
        // The opening list request carries the signed-in user's area and role.
        JSONObject listed = new JSONObject(backend.server.last("rest/lower_level_person_list").body);
        assertEquals("c0", listed.getString("areaid"));
        assertEquals("5", listed.getString("zcrole"));
        assertEquals(1, listed.getInt("pageno"));

        pickFirst(search, R.id.county_ll);
        // The county request carries the user id 1001 and the role.
        JSONObject counties = new JSONObject(backend.server.last("rest/region_zcxj").body);
        assertEquals("1001", counties.getString("userid"));
        assertEquals("5", counties.getString("zcrole"));
        assertEquals("某县", StayVillageActivityTest.text(search, R.id.conunty_name_tv));
        pickFirst(search, R.id.towns_ll);
        // Each lower picker asks with the id picked above it: the town request with county c1, and
        // later the village request with town t1.
        assertEquals("c1", new JSONObject(backend.server.last("rest/region_zcxz").body).getString("areaid"));
        assertEquals("某镇", StayVillageActivityTest.text(search, R.id.towns_name_tv));
        pickFirst(search, R.id.village_ll);
        assertEquals("t1", new JSONObject(backend.server.last("rest/region_zcc").body).getString("areaid"));
        assertEquals("乙村", StayVillageActivityTest.text(search, R.id.village_name_tv));

        // Choosing the village triggers the area search by itself; nothing else is tapped.
        BackendRule.await(() -> backend.server.last("rest/search_person_by_area") != null);
        JSONObject searched = new JSONObject(backend.server.last("rest/search_person_by_area").body);
        // The search sends the village id as areaid and its name URL-encoded as UTF-8.
        assertEquals("v1", searched.getString("areaid"));
        assertEquals(URLEncoder.encode("乙村", "utf-8"), searched.getString("areaname"));
        // The list is replaced by the search result, so the first row becomes the single matching
        // cadre.
        BackendRule.await(() -> "王五".equals(StayVillageActivityTest.text(StayVillageActivityTest.row(list, 0), R.id.tv_user_name)));
        StayVillageActivityTest.row(list, 0).performClick();
        Intent page = Screens.nextScreen(search);
        assertEquals(StayVillageActivity.class.getName(), page.getComponent().getClassName());
        // The row's ID, u3, travels as USERID to the stay-village page.
        assertEquals("u3", page.getStringExtra("USERID"));
    }
}
