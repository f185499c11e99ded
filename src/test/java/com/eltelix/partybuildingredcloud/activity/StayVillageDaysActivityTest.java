/*
 * Robolectric test of the cadre's stay-village days screen against a fake backend. It reaches the
 * screen through the hub's popup menu and checks the total and month counts drawn from a stubbed
 * reply. It then picks another year and checks that a second request asks for that year. Screens
 * opened through open are tracked in screens and destroyed after each test by closeScreens.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A cadre sees his stay-village days per month, for this year or an earlier one. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageDaysActivityTest {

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

    @Test
    public void theDaysOfTheYearAreShownPerMonthAndAnotherYearCanBeChosen() throws Exception {
        UserBean user = Screens.signIn();
        user.setZcrole("1");
        user.setZcarea("a1");
        // Only January and December are listed, so those two month fields are the ones checked.
        backend.server.answer("rest/cet_stayvlillage_days", "{\"code\":200,\"returnValue\":{\"TOTAL\":\"30\",\"CURRENTMONTH\":\"5\","
                + "\"MONTHS\":[{\"MONTH\":\"1\",\"COUNT\":\"3\"},{\"MONTH\":\"12\",\"COUNT\":\"20\"}]}}");
        StayVillageActivity page = open(StayVillageActivity.class, null);
        // The days screen is reached from the popup menu the hub shows on rl_more.
        page.findViewById(R.id.rl_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.manager_stayvillage_days).performClick();
        StayVillageDaysActivity days = open(StayVillageDaysActivity.class, Screens.nextScreen(page));

        // The total "30" is shown with 天 appended; waiting for that text means the reply has been
        // applied.
        BackendRule.await(() -> "30天".equals(StayVillageActivityTest.text(days, R.id.stayvillage_days_count)));
        // The year is read from the device clock, matching the year the screen asks for when it
        // opens.
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        JSONObject asked = new JSONObject(backend.server.last("rest/cet_stayvlillage_days").body);
        assertEquals("1001", asked.getString("userid"));
        assertEquals(thisYear, asked.getString("year"));
        assertEquals(thisYear, StayVillageActivityTest.text(days, R.id.stayvillage_days_year));
        assertEquals("5", StayVillageActivityTest.text(days, R.id.stayvillage_currentmonth_days));
        assertEquals("3天", StayVillageActivityTest.text(days, R.id.stayvillage_jan_days));
        assertEquals("20天", StayVillageActivityTest.text(days, R.id.stayvillage_dec_days));

        days.findViewById(R.id.stayvillage_days_year).performClick();
        // Picking the first year in the picker updates the label at once and sends a new request.
        CreateDocumentaryActivityTest.pick(days, 0);
        assertEquals("2016", StayVillageActivityTest.text(days, R.id.stayvillage_days_year));
        // There are two requests in all: the first on open, the second for the picked year.
        BackendRule.await(() -> backend.server.requests().stream().filter(r -> r.path.endsWith("rest/cet_stayvlillage_days")).count() == 2);
        assertEquals("2016", new JSONObject(backend.server.last("rest/cet_stayvlillage_days").body).getString("year"));
    }
}
