/*
 * Checks that the statistics button on a cadre's stay-village page leads to the duty-list screen.
 * That screen asks the server for his area's list and shows it as text. The signed-in user is
 * given role "1" and area "a1" before the page opens, so the page reads them when it is created.
 * Each opened screen is kept in a list and destroyed after the test.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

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

/** A cadre reads his area's duty list (履职清单) from the statistics button of his page. */
@RunWith(RobolectricTestRunner.class)
public class SinceTheListingActivityTest {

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
     * Builds the screen through setup and records its controller, so closeScreens destroys it even
     * when an assertion fails midway.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void theDutyListOfMyAreaIsShown() throws Exception {
        UserBean user = Screens.signIn();
        user.setZcrole("1");
        user.setZcarea("a1");
        backend.server.answer("rest/huimintong_lzqd", "{\"code\":200,\"returnValue\":"
                + "{\"CONTENT\":\"<p>一、宣传贯彻政策</p>\",\"TIME\":\"2020-01-01\"}}");
        StayVillageActivity page = open(StayVillageActivity.class, null);
        page.findViewById(R.id.bt_statistic).performClick();
        // Robolectric only records the intents a screen starts and does not launch them, so the
        // intent the page started is used to build the listing screen.
        SinceTheListingActivity listing = open(SinceTheListingActivity.class, Screens.nextScreen(page));

        BackendRule.await(() -> StayVillageActivityTest.text(listing, R.id.tv_content).length() > 0);
        assertEquals(listing.getString(R.string.since_the_listing), StayVillageActivityTest.text(listing, R.id.tv_title));
        assertEquals("a1", new JSONObject(backend.server.last("rest/huimintong_lzqd").body).getString("areaid"));
        // The reply's content is wrapped in a p tag, but the shown text must hold only its words;
        // trim drops any line breaks around the paragraph.
        assertEquals("一、宣传贯彻政策", StayVillageActivityTest.text(listing, R.id.tv_content).trim());
    }
}
