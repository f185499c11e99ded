/*
 * Drives the colleague search end to end under Robolectric, with BackendRule's server answering
 * each request. Each test reaches LogSearchPreActivity, lets colleagues search and pick a person
 * and a 日志 or 总结 choice, then builds every following screen from the Intent the previous one
 * started. Canned replies are registered with answer before the request they serve, and the body
 * recorded by last is parsed to check what each screen sent. A name search must send searchKey 0
 * and a unit search 1, and every request after the search must carry the colleague's uid gb9
 * rather than the signed-in gb7.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Find a colleague, then read his logs or his summaries. */
@RunWith(RobolectricTestRunner.class)
public class LogSearchPreActivityTest {

    /**
     * Reply to rest/log_search_people with exactly one person, whose UserId gb9 is what the
     * chosen-colleague Intents and all later requests are checked against; the person's display
     * name is the text find looks for in the result list.
     */
    static final String PEOPLE = "{\"code\":200,\"returnValue\":[{\"UserName\":\"李干部\",\"Position\":\"组织委员\","
            + "\"UnitName\":\"城关镇\",\"UserId\":\"gb9\",\"UnitId\":\"u3\"}]}";

    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; its server keeps
     * the last request per path and replies with whatever was registered for that path.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // The searcher is gb7, so a request made for the colleague can be told apart from the
        // user's own uid.
        Screens.signIn().setGbuid("gb7");
    }

    /** Searches people the way the user does and opens the chosen colleague's 日志 or 总结. */
    private Intent colleagues(LogSearchPreActivity search, String query, String choice) throws Exception {
        // The screen sends a search of its own before anything is typed; waiting for it first
        // means the PEOPLE reply and the keyWords check below concern the search that search_tv
        // starts.
        BackendRule.await(() -> backend.server.last("rest/log_search_people") != null);
        backend.server.answer("rest/log_search_people", PEOPLE);
        ((SearchView) search.findViewById(R.id.search)).setQuery(query, false);
        // setQuery with false only fills the box without submitting, so this click is what starts
        // the search.
        search.findViewById(R.id.search_tv).performClick();
        BackendRule.await(() -> find(search.findViewById(R.id.recycler), "李干部") != null);
        assertEquals(query, new JSONObject(backend.server.last("rest/log_search_people").body).getString("keyWords"));
        // tap climbs from the matching TextView to the row that carries the click listener.
        tap(find(search.findViewById(R.id.recycler), "李干部"));
        // Runs the main looper so the choice dialog the row click opens is shown before pick walks
        // the window for it.
        shadowOf(Looper.getMainLooper()).idle();
        // pick fails the test unless some ListView in the view tree holds an item equal to choice.
        assertTrue(pick(search.getWindow().getDecorView(), choice));
        Intent next = Screens.nextScreen(search);
        // Whichever choice was picked, the started screen must carry the colleague's id as the
        // gbuid extra.
        assertEquals("gb9", next.getStringExtra("gbuid"));
        return next;
    }

    @Test
    public void aColleagueFoundByNameShowsHisLogsReadOnly() throws Exception {
        // The hub requests its own log list when it opens; an empty list is registered so that
        // request gets a reply.
        backend.server.answer("rest/get_diarylog_list", "{\"code\":200,\"returnValue\":[]}");
        // The search is reached as a user reaches it: rl_more opens a popup, and its log_search_ll
        // row starts LogSearchPreActivity, which is then built from that started Intent.
        DailyWorkOnsiteActivity hub = Robolectric.buildActivity(DailyWorkOnsiteActivity.class).setup().get();
        hub.findViewById(R.id.rl_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.log_search_ll).performClick();
        LogSearchPreActivity search = Robolectric.buildActivity(LogSearchPreActivity.class, Screens.nextScreen(hub))
                .setup().get();
        Intent logs = colleagues(search, "李", "日志");
        // With rb_department untouched the search is by name, sent as searchKey 0, and it carries
        // the searcher's own uid.
        assertEquals("0", new JSONObject(backend.server.last("rest/log_search_people").body).getString("searchKey"));
        assertEquals("gb7", new JSONObject(backend.server.last("rest/log_search_people").body).getString("uid"));

        // One committed log of gb9 with LogId 51; that id must come back as diaryLogId once the
        // row is opened.
        backend.server.answer("rest/get_log_filter", "{\"code\":200,\"returnValue\":[{\"LogId\":\"51\","
                + "\"SpecificWorkContent\":\"召开支委会\",\"PlannedWorkContent\":\"\",\"WorkHours\":\"2\","
                + "\"AddTime\":\"2024-05-07 18:00\",\"WhichDay\":\"2024-05-07\",\"IsCommit\":true,\"PersonId\":\"gb9\"}]}");
        // Built from the Intent the 日志 choice started, so the filter screen sees the gbuid extra
        // and must query with gb9.
        LogFilterActivity filter = Robolectric.buildActivity(LogFilterActivity.class, logs).setup().get();
        BackendRule.await(() -> find(filter.findViewById(R.id.villager_list_lv), "召开支委会") != null);
        assertEquals("gb9", new JSONObject(backend.server.last("rest/get_log_filter").body).getString("uid"));
        tap(find(filter.findViewById(R.id.villager_list_lv), "召开支委会"));
        Intent open = Screens.nextScreen(filter);
        assertEquals(SearchLogDetailActivity.class.getName(), open.getComponent().getClassName());

        backend.server.answer("rest/get_log_detail_anduser", "{\"code\":200,\"returnValue\":{\"WorkHours\":\"2\","
                + "\"SpecificWorkContent\":\"召开支委会\",\"PlannedWorkContent\":\"走访党员\",\"UserName\":\"李干部\",\"UnitName\":\"城关镇\","
                + "\"Position\":\"组织委员\",\"UserImage\":\"img9\",\"WhichDay\":\"2024-05-07\"}}");
        Activity detail = Robolectric.buildActivity(SearchLogDetailActivity.class, open).setup().get();
        // tv_name holds the 姓名： prefix plus the name, so the wait compares the whole label.
        BackendRule.await(() -> "姓名：李干部".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        JSONObject sent = new JSONObject(backend.server.last("rest/get_log_detail_anduser").body);
        assertEquals("51", sent.getString("diaryLogId"));
        assertEquals("gb9", sent.getString("uid"));
        assertEquals("单位名称：城关镇", ((TextView) detail.findViewById(R.id.tv_unit)).getText().toString());
        // WorkHours "2" is shown with the 小时 suffix, giving 2小时.
        assertEquals("2小时", ((TextView) detail.findViewById(R.id.log_detail_spendtime)).getText().toString());
        assertEquals("召开支委会", ((TextView) detail.findViewById(R.id.log_detail_specialwork)).getText().toString());
        assertEquals("走访党员", ((TextView) detail.findViewById(R.id.log_detail_planwork)).getText().toString());
        // rl_more is hidden, which is what keeps a colleague's log read-only.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_more).getVisibility());
    }

    @Test
    public void aColleagueFoundByUnitShowsHisSummariesWithoutWriting() throws Exception {
        // Built directly, without the hub; checking rb_department switches the search to units,
        // sent as searchKey 1.
        LogSearchPreActivity search = Robolectric.buildActivity(LogSearchPreActivity.class).setup().get();
        ((RadioButton) search.findViewById(R.id.rb_department)).setChecked(true);
        Intent summaries = colleagues(search, "城关镇", "总结");
        assertEquals("1", new JSONObject(backend.server.last("rest/log_search_people").body).getString("searchKey"));
        assertEquals(SummarizeActivity.class.getName(), summaries.getComponent().getClassName());

        // One committed summary s8 of gb9; s8 must come back as summaryId when the row is opened.
        backend.server.answer("rest/get_summarize_list", "{\"code\":200,\"returnValue\":[{\"SummaryId\":\"s8\","
                + "\"SummaryContent\":\"全年抓党建\",\"QuarterOrMonthVal\":0,\"IsCommit\":true,\"PersonId\":\"gb9\"}]}");
        SummarizeActivity list = Robolectric.buildActivity(SummarizeActivity.class, summaries).setup().get();
        // Checked before the list reply arrives: the write area is already hidden once the screen
        // is set up for a colleague.
        assertEquals(View.GONE, list.findViewById(R.id.summarize_write_ll).getVisibility());
        BackendRule.await(() -> find(list.findViewById(R.id.summarize_content), "全年抓党建") != null);
        assertEquals("gb9", new JSONObject(backend.server.last("rest/get_summarize_list").body).getString("uid"));
        tap(find(list.findViewById(R.id.summarize_content), "全年抓党建"));
        Intent open = Screens.nextScreen(list);
        assertEquals(SearchSummarizeDetailActivity.class.getName(), open.getComponent().getClassName());

        backend.server.answer("rest/get_summarize_detail_anduser", "{\"code\":200,\"returnValue\":{"
                + "\"SummaryType\":\"年度总结\",\"SummaryContent\":\"全年抓党建\",\"AddTime\":\"2024-12-30\","
                + "\"YaerOrQuaterOrMonth\":\"2024年\",\"UserName\":\"李干部\",\"UnitName\":\"城关镇\","
                + "\"Position\":\"组织委员\",\"UserImage\":\"img9\"}}");
        Activity detail = Robolectric.buildActivity(SearchSummarizeDetailActivity.class, open).setup().get();
        // Waits on the content field, since every other label is filled from the same reply.
        BackendRule.await(() -> "全年抓党建".equals(((TextView) detail.findViewById(R.id.summarize_content)).getText().toString()));
        JSONObject sent = new JSONObject(backend.server.last("rest/get_summarize_detail_anduser").body);
        assertEquals("s8", sent.getString("summaryId"));
        assertEquals("gb9", sent.getString("uid"));
        assertEquals("年度总结", ((TextView) detail.findViewById(R.id.summarize_type_tv)).getText().toString());
        assertEquals("2024年", ((TextView) detail.findViewById(R.id.summarize_year_tv)).getText().toString());
        // The user block uses the same 姓名： prefix as the log detail screen.
        assertEquals("姓名：李干部", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps the choice with this text in the pick-one dialog the screen shows. */
    private static boolean pick(View view, String choice) {
        // Depth-first walk: a ListView is searched by item value with equals, so items must be the
        // choice strings themselves; the row view is taken at i minus the first visible position,
        // and the click's result is returned.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (choice.equals(list.getItemAtPosition(i))) {
                    return list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                }
            }
        }
        // Any ViewGroup, including a ListView with no matching item, is then searched child by
        // child, and the first true ends the walk.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pick(((ViewGroup) view).getChildAt(i), choice)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the list row holding this view. */
    private static void tap(View view) {
        // The inner TextView usually has no listener, so parents are climbed until the row that
        // handles the tap is reached.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; null when none
     * matches, which is what the awaits test against.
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
