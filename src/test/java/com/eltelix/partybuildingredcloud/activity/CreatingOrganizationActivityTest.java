/*
 * Checks the innovative-organization hub that opens from the home grid. The signed-in user's hub
 * asks the backend for banner pictures and shows them in a pager, and tapping a page opens the
 * news screen for that link. Each of the six tiles opens MainWebActivity with a page URL built
 * from a TwoLearnConstant base and the user id. The urlOf helper taps one tile, checks that the
 * screen it started is the web screen, and returns that screen's "url" extra.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The innovative-party-organization hub, opened from the home grid: its banner and its six tiles. */
@RunWith(RobolectricTestRunner.class)
public class CreatingOrganizationActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The tiles can be checked one after another on the same activity because each call reads only
     * the newest started screen.
     */
    private static String urlOf(Activity activity, int tile) {
        activity.findViewById(tile).performClick();
        Intent next = Screens.nextScreen(activity);
        assertEquals(MainWebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void theHubShowsTheInnovationBannerInItsOrderAndItsTilesOpenTheirPages() throws Exception {
        Screens.signIn();
        // The answer lists ORDER 2 before ORDER 1. The first pager page must still link to news-1,
        // so the hub sorts pictures by ORDER rather than keeping the answer's order.
        backend.server.answer("rest/main_banner_url", "{\"code\":200,\"returnValue\":["
                + "{\"ORDER\":2,\"PIC\":\"b2.png\",\"PICLINK\":\"news-2\"},"
                + "{\"ORDER\":1,\"PIC\":\"b1.png\",\"PICLINK\":\"news-1\"}]}");
        Intent hub = BranchPartyActivityTest.openFromHomeGrid("创新型党组织");
        assertEquals(CreatingOrganizationActivity.class.getName(), hub.getComponent().getClassName());
        CreatingOrganizationActivity activity = Robolectric.buildActivity(CreatingOrganizationActivity.class, hub).setup().get();

        // The pager is the first child of the convenientBanner group. The banner loads
        // asynchronously, so the test waits for an adapter and at least one page.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.convenientBanner)).getChildAt(0);
        BackendRule.await(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        // The banner request for this hub carries type 3 in its JSON body.
        assertEquals(3, new JSONObject(backend.server.last("rest/main_banner_url").body).getInt("type"));
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        Intent news = Screens.nextScreen(activity);
        assertEquals(BannerNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("news-1", news.getStringExtra("piclink"));

        // 1001 is the id of the user that Screens.signIn installs. The demo-zone tile alone
        // appends the department, as "&deptId=10".
        String user = "?userId=1001";
        assertEquals(TwoLearnConstant.CREATING_COMMUNITATION + user, urlOf(activity, R.id.ll_item4));
        assertEquals(TwoLearnConstant.DEMO_ZONE + user + "&deptId=10", urlOf(activity, R.id.ll_item6));
        assertEquals(TwoLearnConstant.MEDIA_ATTENTION + user, urlOf(activity, R.id.ll_item9));
        assertEquals(TwoLearnConstant.CREATING_RESULT + user, urlOf(activity, R.id.ll_item5));
        assertEquals(TwoLearnConstant.CREATING_LIST + user, urlOf(activity, R.id.ll_item13));
        assertEquals(TwoLearnConstant.CREATING_DYNAMIC + user, urlOf(activity, R.id.ll_item12));
    }
}
