/*
 * Tests the question form opened with no extras by a zcrole 1 member. The county test walks the
 * level, county and department pickers, where each pick loads the next list with the AREAID of the
 * one before, and then opens the project library and submits. The other test taps commit and the
 * tutor row with steps missing and reads the toast that names the first missing one. pick waits
 * for a ListView in the window that shows the entry and clicks it. loaded waits until the request
 * is recorded and no 更新 progress text is visible, so the next picker opens already filled.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The question form: a county-level question, the project library, and the form's checks. The
 * form is opened as the coaching screen's 我要提问 opens it (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Signs in a stay-village member (zcrole 1) and opens the question form. */
    private static QuestionHomeActivity openForm() {
        // Static, because it needs no rule state, only the signed-in member.
        Screens.signIn().setZcrole("1");
        return Robolectric.buildActivity(QuestionHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionHomeActivity.class)).setup().get();
    }

    @Test
    public void aCountyQuestionNamesTheCountyAndItsDepartmentAndTheProjectLibraryOpens() throws Exception {
        QuestionHomeActivity home = openForm();
        // Primed after opening but before the picks that request them.
        backend.server.answer("rest/get_county_list", "{\"code\":200,\"returnValue\":[{\"NAME\":\"花溪区\",\"AREAID\":\"520111\"}]}");
        backend.server.answer("rest/get_county_department", "{\"code\":200,\"returnValue\":[{\"NAME\":\"花溪区农业局\",\"AREAID\":\"31\"}]}");
        backend.server.answer("rest/get_tutor_list", "{\"code\":200,\"returnValue\":[{\"ID\":\"t5\",\"USERNAME\":\"赵老师\","
                + "\"MOBILE\":\"13800000005\",\"POSITION\":\"站长\",\"CONFINES\":\"种植\"}]}");
        backend.server.answer("rest/quesion_commit", "{\"code\":200,\"returnValue\":\"success\"}");

        home.findViewById(R.id.rl_coach_level).performClick();
        // Picking 区县级 is what requests the county list.
        pick(home, "区县级");
        loaded(home, "rest/get_county_list");
        home.findViewById(R.id.rl_county_list).performClick();
        pick(home, "花溪区");
        loaded(home, "rest/get_county_department");
        // The department list is requested with the chosen county's AREAID, 520111.
        assertEquals("520111", new JSONObject(backend.server.last("rest/get_county_department").body).getString("areaid"));
        home.findViewById(R.id.rl_county_department).performClick();
        pick(home, "花溪区农业局");
        loaded(home, "rest/get_tutor_list");
        // The tutor list is requested with the chosen department's AREAID, 31.
        assertEquals("31", new JSONObject(backend.server.last("rest/get_tutor_list").body).getString("areaid"));

        home.findViewById(R.id.rl_question_lib).performClick();
        Intent library = Screens.nextScreen(home);
        assertEquals(MainWebActivity.class.getName(), library.getComponent().getClassName());
        // The library URL carries the department id 31 and the user id 1001.
        assertEquals(TwoLearnConstant.GET_QUESTION_LIB + "?deptId=31&userId=1001", library.getStringExtra("url"));
        assertEquals("项目库", library.getStringExtra("title"));

        home.findViewById(R.id.rl_coach_tutor).performClick();
        // A tutor entry reads as the name, the position in full-width brackets, a newline, then
        // CONFINES.
        pick(home, "赵老师（站长）\n种植");
        ((EditText) home.findViewById(R.id.et_question_content)).setText("大棚蔬菜怎么防虫");
        home.findViewById(R.id.ll_question_commit).performClick();
        // Committing first asks for confirmation in a dialog.
        until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        until(home::isFinishing);
        JSONObject sent = new JSONObject(backend.server.last("rest/quesion_commit").body);
        // The submission names the picked tutor's ID, the county area and the department.
        assertEquals("t5", sent.getString("answeruser"));
        assertEquals("520111", sent.getString("answerregion"));
        assertEquals("31", sent.getString("answerdept"));
    }

    @Test
    public void theQuestionFormNamesTheFirstMissingStep() {
        QuestionHomeActivity home = openForm();

        // With an empty form, the missing content is reported first.
        home.findViewById(R.id.ll_question_commit).performClick();
        until(() -> home.getString(R.string.error_et_question_content).equals(Screens.toastText()));
        ((EditText) home.findViewById(R.id.et_question_content)).setText("合作社怎么申请补贴");
        home.findViewById(R.id.ll_question_commit).performClick();
        // Once content is filled in, the missing level is reported next.
        until(() -> home.getString(R.string.error_choice_level).equals(Screens.toastText()));
        home.findViewById(R.id.rl_coach_tutor).performClick();
        // Opening the tutor picker with no level picked gets its own message.
        until(() -> home.getString(R.string.error_coach_level).equals(Screens.toastText()));

        backend.server.answer("rest/get_municipal_list", "{\"code\":200,\"returnValue\":[{\"NAME\":\"市农业农村局\",\"AREAID\":\"11\"}]}");
        home.findViewById(R.id.rl_coach_level).performClick();
        pick(home, "市级");
        loaded(home, "rest/get_municipal_list");
        home.findViewById(R.id.ll_question_commit).performClick();
        // At city level the missing department is reported.
        until(() -> home.getString(R.string.error_choice_department).equals(Screens.toastText()));
        home.findViewById(R.id.rl_coach_tutor).performClick();
        until(() -> home.getString(R.string.error_coach_municipal_department).equals(Screens.toastText()));
        assertNull(backend.server.last("rest/quesion_commit"));
        // No refused attempt sent anything or opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Waits until the screen has the reply to its request: the request was sent and its progress toast (更新...) is gone. */
    private void loaded(QuestionHomeActivity home, String path) {
        // A recorded request alone is not enough, since its reply is handled later. The progress
        // text going away shows that the reply was handled.
        until(() -> backend.server.last(path) != null && !showsProgress(home.getWindow().getDecorView()));
    }

    private static boolean showsProgress(View view) {
        // Only shown text counts, so a hidden progress view left in the layout does not block the
        // wait.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith("更新")) {
            return true;
        }
        // The ViewGroup test sits in the loop condition, so a plain View skips the loop entirely.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsProgress(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Taps the entry showing this text in the picker list the screen shows. */
    private static void pick(Activity activity, String text) {
        // Pickers open asynchronously, so the list is waited for before it is searched.
        until(() -> picker(activity.getWindow().getDecorView(), text) != null);
        ListView list = picker(activity.getWindow().getDecorView(), text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                View entry = list.getChildAt(i);
                // getPositionForView turns the attached child into its adapter position, which
                // performItemClick and getItemIdAtPosition need.
                int position = list.getPositionForView(entry);
                list.performItemClick(entry, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    private static ListView picker(View view, String text) {
        // A ListView matches when any shown view inside it has exactly this text.
        if (view instanceof ListView && shows(view, text)) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = picker(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
    /** BackendRule.await that also lets the screen draw: the paused clock moves 20 ms a poll, so frames and timers run. */
    private static void until(BooleanSupplier condition) {
        BackendRule.await(() -> {
            // The clock moves before the condition is read, so each poll sees the work of the 20
            // ms just run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
