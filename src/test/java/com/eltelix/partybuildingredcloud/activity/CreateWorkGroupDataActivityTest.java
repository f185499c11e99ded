/*
 * Reaches the work-group counter screen the way a user does. It signs in as zcrole 2 in area a1,
 * opens the documentary form, and waits for its more button once the team check answers true. It
 * then follows the intent the button starts. Each screen's controller is kept so the After method
 * can destroy it, and the counter helper forces the list to lay out every row so that each row's
 * number field can be set directly.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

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

/** A work group enters its counters (工作组数据) from the record form's "more" button. */
@RunWith(RobolectricTestRunner.class)
public class CreateWorkGroupDataActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Every controller built by open, destroyed after each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay on the app's event bus and answer later tests' events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The number field of the counter row at the position, with every row laid out. */
    static EditText counter(ListView rows, int position) {
        // An exact 8000-pixel height leaves room for all 21 rows, so getChildAt(position) returns
        // a child; a real screen height would lay out only the visible rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 8000);
        // Because the first row sits at child index 0, the child index equals the adapter
        // position.
        return rows.getChildAt(position).findViewById(R.id.create_documentary_cet_number);
    }

    private CreateWorkGroupDataActivity counters() {
        UserBean user = Screens.signIn();
        user.setZcrole("2");
        user.setZcarea("a1");
        // The team check answers true, and the wait on rl_more below expects the button to become
        // visible.
        backend.server.answer("rest/zcgz_teamvalid", "{\"code\":200,\"returnValue\":{\"result\":true}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateDocumentaryActivity.class)
                .putExtra("title", "新建纪实").putExtra("timeType", "0").putExtra("persionType", 1);
        CreateDocumentaryActivity form = open(CreateDocumentaryActivity.class, intent);
        BackendRule.await(() -> form.findViewById(R.id.rl_more).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.rl_more).performClick();
        Intent next = Screens.nextScreen(form);
        assertEquals(CreateWorkGroupDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("timetype"));
        return open(CreateWorkGroupDataActivity.class, next);
    }

    @Test
    public void theGroupSavesItsCountersWithTheRecordTitle() throws Exception {
        CreateWorkGroupDataActivity screen = counters();
        backend.server.answer("rest/zcgz_saveteam", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\"}}");
        ListView rows = screen.findViewById(R.id.create_documentary_group_list);
        // There are 21 counter rows, each starting at 0.
        assertEquals(21, rows.getAdapter().getCount());
        assertEquals("0", counter(rows, 0).getText().toString());
        counter(rows, 0).setText("12");
        counter(rows, 4).setText("3");
        // Rows 0, 4 and 20 set the keys pxgb, jjkn and zfnc_qt checked below.
        counter(rows, 20).setText("1");
        ((EditText) screen.findViewById(R.id.create_documentary_title_et)).setText("一月工作组数据");
        screen.findViewById(R.id.create_documentary_rl).performClick();
        // Finishing the screen is the success signal.
        BackendRule.await(screen::isFinishing);

        JSONObject sent = new JSONObject(backend.server.last("rest/zcgz_saveteam").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals("一月工作组数据", sent.getString("zctitle"));
        assertEquals("0", sent.getString("timetype"));
        // zcregion comes from the user's zcarea, a1.
        assertEquals("a1", sent.getString("zcregion"));
        JSONObject team = sent.getJSONObject("team");
        // Every row is sent as one key, including zth, which was left at 0.
        assertEquals(21, team.length());
        assertEquals("12", team.getString("pxgb"));
        assertEquals("0", team.getString("zth"));
        assertEquals("3", team.getString("jjkn"));
        assertEquals("1", team.getString("zfnc_qt"));
        assertEquals(screen.getString(R.string.submit_success), Screens.toastText());
    }

    @Test
    public void theTitleAndEveryCounterAreRequired() {
        CreateWorkGroupDataActivity screen = counters();
        ListView rows = screen.findViewById(R.id.create_documentary_group_list);
        View submit = screen.findViewById(R.id.create_documentary_rl);
        submit.performClick();
        // With no title, the title toast comes first.
        assertEquals(screen.getString(R.string.title_null), Screens.toastText());

        ((EditText) screen.findViewById(R.id.create_documentary_title_et)).setText("一月工作组数据");
        counter(rows, 2).setText("");
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        submit.performClick();
        // The message counts rows from one, so index 2 is reported as 第3行.
        assertEquals("工作组数据第3行不能为空", Screens.toastText());
        // With a row empty, nothing is sent and the screen stays open.
        assertNull(backend.server.last("rest/zcgz_saveteam"));
        assertFalse(screen.isFinishing());
    }
}
