/*
 * Opens the personal info screen the way a user does, from the main screen through the 我 tab and
 * the 个人信息 row, and checks that an edited row posts its own save request. The helper type edits a
 * text row and then taps 保存, so focus leaves the row. The helper pick finds the dialog's choice
 * list in the window's views, skipping the info list, and clicks the entry. The main screen's
 * controller is kept so @After can destroy it, and main is read to see an edit shown back on it.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

/** The user edits the personal info rows; each row saves itself on the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /**
     * A success reply, with STATUS "1" and an empty MSG. A refused reply instead carries STATUS
     * "0" and a MSG that the screen shows as a toast.
     */
    private static final String SAVED = "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\",\"MSG\":\"\"}}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** The main screen this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity1> mainScreen;

    @After
    public void closeMainScreen() {
        // The controller is null when a test failed before opening.
        if (mainScreen != null) {
            // Steps through pause, stop and destroy in lifecycle order, so the screen stops
            // listening on the event bus.
            mainScreen.pause().stop().destroy();
        }
    }

    private MainActivity1 main;

    /** 个人中心 → 个人信息, as the user gets there. */
    private PersonalInfoActivity open() {
        // Keeps the controller for the teardown and takes the activity from it in one step.
        main = (mainScreen = Robolectric.buildActivity(MainActivity1.class).setup()).get();
        main.findViewById(R.id.rbMe).performClick();
        main.findViewById(R.id.tv_personal_info).performClick();
        Intent next = Screens.nextScreen(main);
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, next).setup().get();
        assertEquals("个人信息", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        return info;
    }

    private static View row(PersonalInfoActivity info, int position) {
        // getChildAt counts attached children, so it matches the adapter position only while the
        // list is scrolled to its top.
        return ((ListView) info.findViewById(R.id.me_personal_info_list)).getChildAt(position);
    }

    /** Types into a text row, then taps 保存, which takes the focus off the row. */
    private static void type(PersonalInfoActivity info, int position, String text) {
        EditText field = row(info, position).findViewById(R.id.me_partymempromise_et);
        // Focus goes onto the field first, so that the later tap on 保存 takes it away and ends the
        // edit.
        field.requestFocus();
        field.setText(text);
        info.findViewById(R.id.rl_more).performClick();
    }

    /** The pick-one list the row's dialog shows, other than the info list itself. */
    private static ListView choices(View view, View infoList) {
        // The info list is a ListView in the same window, so it is skipped explicitly.
        if (view instanceof ListView && view != infoList) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = choices(((ViewGroup) view).getChildAt(i), infoList);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pick(PersonalInfoActivity info, String choice) {
        ListView list = choices(info.getWindow().getDecorView(), info.findViewById(R.id.me_personal_info_list));
        for (int i = 0; i < list.getCount(); i++) {
            if (choice.equals(list.getItemAtPosition(i))) {
                // performItemClick takes the adapter position i, while getChildAt needs the index
                // among visible children, hence the subtraction of getFirstVisiblePosition.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no choice " + choice);
    }

    @Test
    public void aPickedSexAndATypedWorkUnitAreSaved() throws Exception {
        UserBean user = Screens.signIn();
        // Set before opening, so row 0 starts out showing 男.
        user.setSex("男");
        backend.server.answer("rest/submit_user_sex", SAVED);
        backend.server.answer("rest/submit_user_workunit", SAVED);
        PersonalInfoActivity info = open();
        TextView sex = row(info, 0).findViewById(R.id.me_bir_tv);
        assertEquals("男", sex.getText().toString());

        sex.performClick();
        pick(info, "女");
        BackendRule.await(() -> backend.server.last("rest/submit_user_sex") != null);
        JSONObject sent = new JSONObject(backend.server.last("rest/submit_user_sex").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals("女", sent.getString("info"));
        // The request also carries the app's fixed token.
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        assertEquals("女", sex.getText().toString());
        // The main screen's me_national field shows the new sex as well.
        assertEquals("女", ((TextView) main.findViewById(R.id.me_national)).getText().toString());

        // The spaces typed around the text are trimmed before it is sent and shown, as the next
        // checks expect.
        type(info, 4, " 贵阳市委组织部 ");
        BackendRule.await(() -> backend.server.last("rest/submit_user_workunit") != null);
        sent = new JSONObject(backend.server.last("rest/submit_user_workunit").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals("贵阳市委组织部", sent.getString("info"));
        assertEquals("贵阳市委组织部", ((EditText) row(info, 4).findViewById(R.id.me_partymempromise_et)).getText().toString());
        // The signed-in user bean is updated too.
        assertEquals("贵阳市委组织部", user.getWorkUnit());
    }

    @Test
    public void anUnchangedRowSendsNothingAndARefusedMobileShowsWhy() throws Exception {
        UserBean user = Screens.signIn();
        // Set to exactly what the first type call enters, so that row is unchanged.
        user.setWorkUnit("贵阳市委组织部");
        backend.server.answer("rest/submit_user_mobile",
                "{\"code\":200,\"returnValue\":{\"STATUS\":\"0\",\"MSG\":\"该手机号已被其他账号使用\"}}");
        PersonalInfoActivity info = open();

        // An unchanged row sends no request, as the null check below confirms.
        type(info, 4, "贵阳市委组织部");
        type(info, 5, "13800000001");
        // Two numbers are typed in a row, and the recorded requests below show that only the
        // second was sent.
        type(info, 5, "13900000002");
        BackendRule.await(() -> "该手机号已被其他账号使用".equals(Screens.toastText()));

        assertNull(backend.server.last("rest/submit_user_workunit"));
        List<String> mobiles = new ArrayList<>();
        // Every recorded request is scanned, because last gives only the newest one.
        for (BackendServer.Recorded request : backend.server.requests()) {
            if (request.path.endsWith("rest/submit_user_mobile")) {
                mobiles.add(new JSONObject(request.body).getString("mobile"));
            }
        }
        assertEquals(Collections.singletonList("13900000002"), mobiles);

        // The work unit's save gets no answer: the failure is shown, not taken for a save.
        type(info, 4, "城关镇党委");
        // The toast text comes from the app's string resource, not from a fixed string.
        BackendRule.await(() -> info.getString(R.string.toast_please_check_network).equals(Screens.toastText()));
    }
}
