/*
 * Tests the department party-building hub that opens from the 部门党建 tile on the main screen's grid.
 * openFromHomeGrid finds a grid tile by its adapter item and clicks it, and tap clicks a hub tile
 * by view id; both return the intent the screen started. The test checks that the chart web view
 * and each web tile load their base URL constant with the same user and department query appended.
 * It also checks that the meeting tiles pass their filter arrays and that the remaining tiles open
 * their own screens. openFromHomeGrid is static so other tests can reach screens through the same
 * grid.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.MeetAndClassActivity;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.TopicUrlBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The department party-building hub, opened from the home grid: its chart and its tiles. */
@RunWith(RobolectricTestRunner.class)
public class BranchPartyActivityTest {

    /**
     * Answers and recorded requests, fresh for this test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** Taps the home-grid tile with this name in the main screen and returns the screen it opens. */
    static Intent openFromHomeGrid(String tile) {
        // Builds a new main screen on every call and clicks a tile on its module grid.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        // Linear search over the adapter items by equality with the tile name. The loop has no
        // bound of its own, so the tile must be on the grid.
        int position = 0;
        while (!tile.equals(grid.getAdapter().getItem(position))) {
            position++;
        }
        // The view passed is the child at the same index, which matches the adapter position while
        // the grid shows its items from the first one.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return Screens.nextScreen(main);
    }

    private static Intent tap(Activity activity, int tile) {
        // Clicks a hub tile and returns the intent it started, without opening that screen.
        activity.findViewById(tile).performClick();
        return Screens.nextScreen(activity);
    }

    @Test
    public void theHubShowsTheDepartmentChartAndItsTilesOpenTheirPages() {
        Screens.signIn();
        // The hub is opened the way a user opens it, so the test also covers the grid's routing
        // for 部门党建.
        Intent hub = openFromHomeGrid("部门党建");
        assertEquals(BranchPartyActivity.class.getName(), hub.getComponent().getClassName());
        BranchPartyActivity activity = Robolectric.buildActivity(BranchPartyActivity.class, hub).setup().get();

        // The signed-in user's id and department id, appended unchanged to each URL constant.
        String query = "userId=1001&deptId=10";
        WebView chart = activity.findViewById(R.id.chart);
        // The chart loads as soon as the hub is set up, and the shadow reports the last URL the
        // web view loaded.
        assertEquals(TwoLearnConstant.BRANCH_PARTY_CHART + query, shadowOf(chart).getLastLoadedUrl());

        Intent dues = tap(activity, R.id.ll_item1);
        assertEquals(MainWebActivity.class.getName(), dues.getComponent().getClassName());
        assertEquals(TwoLearnConstant.BRANCH_DFJN_URL + query, dues.getStringExtra("url"));
        // Web tiles open MainWebActivity with the page URL and a title as extras.
        assertEquals("党费缴纳", dues.getStringExtra("title"));
        assertEquals(TwoLearnConstant.BRANCH_DXFX_URL + query, tap(activity, R.id.ll_item2).getStringExtra("url"));
        assertEquals(TwoLearnConstant.BRANCH_PARTY_STUDYDATA + query, tap(activity, R.id.ll_item4).getStringExtra("url"));
        assertEquals(TwoLearnConstant.BRANCH_PARTY_DYNAMIC + query, tap(activity, R.id.ll_item9).getStringExtra("url"));

        // The lesson and meeting tiles both open MeetAndClassActivity and differ in the extra key
        // and the array of meeting kinds they pass.
        Intent lessons = tap(activity, R.id.ll_item12);
        assertEquals(MeetAndClassActivity.class.getName(), lessons.getComponent().getClassName());
        assertArrayEquals(new String[]{"党课"}, lessons.getStringArrayExtra("party_filter"));
        Intent meetings = tap(activity, R.id.ll_item13);
        assertArrayEquals(new String[]{"支部党员大会", "支部委员会", "党小组会"}, meetings.getStringArrayExtra("party_filter_create"));

        Intent exchange = tap(activity, R.id.ll_item5);
        assertEquals(TopicCommunityActivity.class.getName(), exchange.getComponent().getClassName());
        // The exchange tile passes a parcelable TopicUrlBean whose title names the section.
        assertEquals("学习交流", exchange.<TopicUrlBean>getParcelableExtra("TopicUrlBean").getTitle());
        assertEquals(VoluntaryServiceActivity.class.getName(), tap(activity, R.id.ll_item6).getComponent().getClassName());
    }
}
