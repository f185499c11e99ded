/*
 * Robolectric test of the stay-village notices against a fake backend. From the hub's popup menu
 * it opens the notice list, checks the first row and the page number asked for, taps the row, and
 * opens the detail screen with the intent that tap produced. The detail screen must fetch the
 * notice by the row's ID and show its HTML content as plain text. Each screen opened through open
 * is destroyed after the test by closeScreens.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A cadre reads the stay-village notices and opens one. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageNoticeActivityTest {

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
     * Builds and sets up the screen, keeping its controller so closeScreens can destroy it.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void aNoticeFromTheListOpensWithItsText() throws Exception {
        UserBean user = Screens.signIn();
        user.setZcrole("1");
        user.setZcarea("a1");
        // The list reply has an empty CONTENT and only the detail reply carries the text, so the
        // content shown must come from the detail request.
        backend.server.answer("rest/cet_stayvlillage_notice", "{\"code\":200,\"returnValue\":["
                + "{\"TITLE\":\"关于报送驻村考勤的通知\",\"TIME\":\"2020-01-01\",\"CONTENT\":\"\",\"ID\":\"n1\"}]}");
        backend.server.answer("rest/cet_stayvlillage_notice_detail", "{\"code\":200,\"returnValue\":"
                + "{\"TITLE\":\"关于报送驻村考勤的通知\",\"TIME\":\"2020-01-01\",\"CONTENT\":\"<p>请于<b>月底</b>前报送。</p>\"}}");
        StayVillageActivity page = open(StayVillageActivity.class, null);
        page.findViewById(R.id.rl_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.manager_notice).performClick();
        StayVillageNoticeActivity notices = open(StayVillageNoticeActivity.class, Screens.nextScreen(page));

        View list = notices.findViewById(R.id.log_content);
        // No wait comes before this line, so the first row must already be drawn once setup
        // returns.
        assertEquals("关于报送驻村考勤的通知", StayVillageActivityTest.text(StayVillageActivityTest.row(list, 0), R.id.village_notice_title));
        assertEquals(1, new JSONObject(backend.server.last("rest/cet_stayvlillage_notice").body).getInt("pageno"));
        StayVillageActivityTest.row(list, 0).performClick();
        Intent opened = Screens.nextScreen(notices);
        // The row's ID, n1, travels to the detail screen in the ID extra and comes back as
        // noticeid.
        assertEquals("n1", opened.getStringExtra("ID"));

        StayVillageNoticeDetailActivity detail = open(StayVillageNoticeDetailActivity.class, opened);
        // The content arrives asynchronously, so this waits until it is not empty.
        BackendRule.await(() -> StayVillageActivityTest.text(detail, R.id.stayvillage_notice_content).length() > 0);
        JSONObject asked = new JSONObject(backend.server.last("rest/cet_stayvlillage_notice_detail").body);
        assertEquals("n1", asked.getString("noticeid"));
        assertEquals("1001", asked.getString("userid"));
        assertEquals("关于报送驻村考勤的通知", StayVillageActivityTest.text(detail, R.id.stayvillage_notice_title));
        // The HTML tags are rendered away, leaving only the sentence; trim drops whitespace the
        // rendered paragraph leaves around it.
        assertEquals("请于月底前报送。", StayVillageActivityTest.text(detail, R.id.stayvillage_notice_content).trim());
    }
}
