/*
 * Tests the 我的支部 screen, reached from the main screen's 我 tab and its personal info link. The
 * branch screen loads the member list for the user's department and shows the user's own card.
 * Tapping a member row fetches that member's detail into the card and into the more popup. member
 * searches the view tree recursively for the row whose BranchBean-tagged view shows a given name,
 * and text reads a TextView's text. The main screen's controller is kept and closed after the test
 * because it listens on the event bus.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.BranchBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 我的支部 shows my card and my branch's members; tapping a member shows theirs. */
@RunWith(RobolectricTestRunner.class)
public class BranchActivityTest {

    /**
     * Holds the canned answers and the requests recorded for this test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The main screen this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity1> mainScreen;

    @After
    public void closeMainScreen() {
        // The field stays null if the test fails before building the main screen.
        if (mainScreen != null) {
            // Walks the resumed main screen back through pause and stop before destroying it, the
            // same order the platform uses.
            mainScreen.pause().stop().destroy();
        }
    }

    /** The member row showing this name, or null. */
    private static View member(View view, String name) {
        // A row is recognised by its BranchBean tag. A tagged row whose name differs returns null
        // without its children being searched.
        if (view.getTag() instanceof BranchBean) {
            TextView shown = view.findViewById(R.id.item_fragment_branch_name_tv);
            return name.equals(shown.getText().toString()) ? view : null;
        }
        // Depth-first search through the children in order; the first matching row is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = member(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a leaf that is not a row, and for a whole tree with no match.
        return null;
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root, or the cast or the read fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myBranchListsItsMembersAndATapShowsAMembersCard() throws Exception {
        // The signed-in user's own value differs from the member's EXTEND_SGDZ, so the popup check
        // further down shows the tapped member's detail and not the user's.
        Screens.signIn().setSgdz("负责宣传");
        // Two members, so the await below only passes once both rows are built.
        backend.server.answer("rest/person_list", "{\"code\":200,\"returnValue\":["
                + "{\"ID\":\"1002\",\"USERNAME\":\"李支委\",\"ACCOUNT\":\"13800000002\",\"MOBILE\":\"13800000002\",\"POSITION\":\"组织委员\",\"IMAGEURL\":\"\",\"CHANNELID\":\"\"},"
                + "{\"ID\":\"1003\",\"USERNAME\":\"王党员\",\"ACCOUNT\":\"13800000003\",\"MOBILE\":\"13800000003\",\"POSITION\":\"\",\"IMAGEURL\":\"\",\"CHANNELID\":\"\"}]}");
        // The detail for member 1002 supplies the card fields and the EXTEND_ values that the more
        // popup shows.
        backend.server.answer("rest/get_useer_detail", "{\"code\":200,\"returnValue\":{\"ID\":\"1002\",\"USERNAME\":\"李支委\","
                + "\"ACCOUNT\":\"13800000002\",\"SEX\":\"女\",\"NATIONAL\":\"苗族\",\"POSITION\":\"组织委员\",\"IMAGEURL\":\"\","
                + "\"EXTEND_SGDZ\":\"负责组织发展\",\"EXTEND_CNJN\":\"每月走访两户党员\",\"EXTEND_DYSFG\":\"\",\"EXTEND_DYZRQ\":\"\"}}");
        // Assigned to mainScreen in the same expression, so the @After method closes it even if a
        // later step fails.
        MainActivity1 main = (mainScreen = Robolectric.buildActivity(MainActivity1.class).setup()).get();
        main.findViewById(R.id.rbMe).performClick();
        main.findViewById(R.id.tv_personal_open_info).performClick();
        // The intent the main screen started is used to build the branch screen.
        Intent next = Screens.nextScreen(main);
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class, next).setup().get();
        View screen = branch.getWindow().getDecorView();
        // The list arrives asynchronously; the test polls the decor view until both names appear
        // as rows.
        BackendRule.await(() -> member(screen, "李支委") != null && member(screen, "王党员") != null);

        JSONObject sent = new JSONObject(backend.server.last("rest/person_list").body);
        // The list request sends the user's department 10, userid 1001 and the shared token
        // constant.
        assertEquals("10", sent.getString("deptid"));
        assertEquals("1001", sent.getString("userid"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        assertEquals("我的支部", text(screen, R.id.tv_title));
        // The card combines name and account inside full-width brackets.
        assertEquals("张党员（13800000001）", text(screen, R.id.branch_name_account));

        member(screen, "李支委").performClick();
        // The card changes only after the detail answer for the tapped member arrives.
        BackendRule.await(() -> "李支委（13800000002）".equals(text(screen, R.id.branch_name_account)));
        assertEquals("1002", new JSONObject(backend.server.last("rest/get_useer_detail").body).getString("userid"));
        assertEquals("女", text(screen, R.id.branch_national));

        branch.findViewById(R.id.fragment_branch_more_pll).performClick();
        // The more button shows a popup window, taken as the latest one the application opened.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("负责组织发展", text(more.getContentView(), R.id.popup_more_branch_zgdz_tv));
        assertEquals("每月走访两户党员", text(more.getContentView(), R.id.popup_more_branch_party_promise_tv));
    }
}
