/*
 * Checks the log search screen and the log detail it leads to. The filter screen opens from the
 * hub's filter text and queries rest/get_log_filter once on opening. The search then sends the
 * keyword, a start date and an end date picked in date dialogs, and page 1. Tapping a result
 * passes its LogId to DailyLogDetailActivity, which loads the detail and shows a "修改" action when
 * IsCanEdit is true. That action opens LogWriteActivity with the log's id, hours and content.
 * pickDate, tap and find are local helpers for the dialog and the result list.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Search my logs by keyword and dates, then view one and go on to edit it. */
@RunWith(RobolectricTestRunner.class)
public class LogFilterActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aLogFoundByKeywordAndDatesOpensItsDetailWithEditing() throws Exception {
        // The search sends the gbuid as "uid", so it is set before the hub is built.
        Screens.signIn().setGbuid("gb7");
        backend.server.answer("rest/get_diarylog_list", "{\"code\":200,\"returnValue\":[]}");
        DailyWorkOnsiteActivity hub = Robolectric.buildActivity(DailyWorkOnsiteActivity.class).setup().get();
        hub.findViewById(R.id.log_filter_tv).performClick();
        LogFilterActivity filter = Robolectric.buildActivity(LogFilterActivity.class, Screens.nextScreen(hub)).setup().get();
        // The filter screen queries once on opening, before any keyword or date is set.
        BackendRule.await(() -> backend.server.last("rest/get_log_filter") != null);

        ((EditText) filter.findViewById(R.id.search_input_tv)).setText("走访");
        // county_ll sets the start date into conunty_name_tv, and towns_ll sets the end date.
        filter.findViewById(R.id.county_ll).performClick();
        pickDate(2024, 5, 1);
        filter.findViewById(R.id.towns_ll).performClick();
        pickDate(2024, 5, 31);
        assertEquals("2024-05-01", ((TextView) filter.findViewById(R.id.conunty_name_tv)).getText().toString());
        // The result answer is stubbed only now, so the opening query stays distinct from the
        // search below.
        backend.server.answer("rest/get_log_filter", "{\"code\":200,\"returnValue\":[{\"LogId\":\"41\","
                + "\"SpecificWorkContent\":\"走访困难群众\",\"PlannedWorkContent\":\"\",\"WorkHours\":\"3\","
                + "\"AddTime\":\"2024-05-06 18:00\",\"WhichDay\":\"2024-05-06\",\"IsCommit\":true,\"PersonId\":\"gb7\"}]}");
        filter.findViewById(R.id.search_tv).performClick();
        // Results load asynchronously into villager_list_lv. The wait ends when a row shows the
        // content text.
        BackendRule.await(() -> find(filter.findViewById(R.id.villager_list_lv), "走访困难群众") != null);
        JSONObject sent = new JSONObject(backend.server.last("rest/get_log_filter").body);
        assertEquals("gb7", sent.getString("uid"));
        assertEquals("走访", sent.getString("keyWords"));
        assertEquals("2024-05-01", sent.getString("startTime"));
        assertEquals("2024-05-31", sent.getString("endTime"));
        assertEquals(1, sent.getInt("pageno"));

        tap(find(filter.findViewById(R.id.villager_list_lv), "走访困难群众"));
        Intent open = Screens.nextScreen(filter);
        // The row's LogId travels in the intent extra "LogId". The detail then sends it as
        // "diaryLogId".
        assertEquals("41", open.getStringExtra("LogId"));
        backend.server.answer("rest/get_diarylog_detail", "{\"code\":200,\"returnValue\":{\"WorkHours\":\"3\","
                + "\"SpecificWorkContent\":\"走访困难群众\",\"WhichDay\":\"2024-05-06\",\"IsCanEdit\":true}}");
        DailyLogDetailActivity detail = Robolectric.buildActivity(DailyLogDetailActivity.class, open).setup().get();
        // The label "修改" appears only after the detail has loaded, so it serves as the signal that
        // loading is done.
        BackendRule.await(() -> "修改".equals(((TextView) detail.findViewById(R.id.tv_more)).getText().toString()));
        assertEquals("41", new JSONObject(backend.server.last("rest/get_diarylog_detail").body).getString("diaryLogId"));
        assertEquals("2024-05-06", ((TextView) detail.findViewById(R.id.log_detail_date)).getText().toString());
        // WorkHours "3" is shown as "3小时" on the detail.
        assertEquals("3小时", ((TextView) detail.findViewById(R.id.log_detail_spendtime)).getText().toString());
        assertEquals("走访困难群众", ((TextView) detail.findViewById(R.id.log_detail_specialwork)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_more).getVisibility());

        // rl_more holds the edit action. The edit intent passes the loaded values as extras logId,
        // workHours and specificWork.
        detail.findViewById(R.id.rl_more).performClick();
        Intent edit = Screens.nextScreen(detail);
        assertEquals(LogWriteActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("41", edit.getStringExtra("logId"));
        assertEquals("3", edit.getStringExtra("workHours"));
        assertEquals("走访困难群众", edit.getStringExtra("specificWork"));
    }

    /** Sets the date in the open date dialog (month 1-12) and confirms it. */
    private static void pickDate(int year, int month, int day) {
        // Assumes the tapped field has just shown a DatePickerDialog as the latest dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so May, given as 5, is set as 4.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the confirmed date reaches its label before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the list row holding this view. */
    private static void tap(View view) {
        // Climbs from the text view to the nearest parent with a click listener, which is the
        // result row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
