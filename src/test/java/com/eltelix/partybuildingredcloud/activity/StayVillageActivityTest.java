/*
 * Covers the stay-village page in two roles. On the signed-in cadre's own page, reached from the
 * work hub, the profile, leave status, monthly count, job lines and tips come from the server's
 * replies. Each record row opens the detail that matches its data type, the leave status opens a
 * dialog with the reason, and edited tips are sent URL-encoded. Another cadre's page, opened with
 * a USERID extra by a role "2" user, will not focus its tips, and its call row dials that cadre.
 * The static text helper is also used by SinceTheListingActivityTest.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** A cadre's stay-village page: his own with profile, status, records and the tips he edits; another's read-only. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageActivityTest {

    /** A cadre on leave (KQLX 3), as SEARCH_USER_BY_ID answers. */
    static final String PROFILE = "{\"code\":200,\"returnValue\":{\"IMAGEURL\":\"\",\"WXD\":\"扎根基层\","
            + "\"USERNAME\":\"张党员\",\"KQLX\":\"3\",\"MONTHJS\":\"12\",\"ZCZW\":\"第一书记\",\"PCDW\":\"县委组织部\","
            + "\"PCDWZW\":\"科员\",\"MOBILE\":\"13800000001\",\"SEX\":\"男\"}}";
    /** A personal and a group record, as GET_ZCJS_BY_USER_ID answers. */
    static final String RECORDS = "{\"code\":200,\"returnValue\":["
            + "{\"ZCTITLE\":\"走访贫困户\",\"DZ\":\"走访三户\",\"ZCXCZP\":\"\",\"ZCJSDATE\":\"2020-01-02 10:00\",\"ID\":\"7\",\"DATATYPE\":\"1\",\"TIMETYPE\":\"0\"},"
            + "{\"ZCTITLE\":\"工作组数据\",\"DZ\":\"培训\",\"ZCXCZP\":\"\",\"ZCJSDATE\":\"2020-01-01 09:30\",\"ID\":\"8\",\"DATATYPE\":\"2\",\"TIMETYPE\":\"0\"}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Controllers of the screens opened through open, destroyed in order after each test.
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
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The row view at the position of the recycler list inside the view, once the list holds that many items. */
    static View row(View list, int position) {
        // The view passed may be the RecyclerView itself or a container holding one, so the first
        // RecyclerView found depth-first is used.
        RecyclerView recycler = recycler(list);
        // Waits on the adapter's data item count rather than the child count, so position 1 waits
        // until the list holds at least two items.
        BackendRule.await(() -> recycler.getAdapter() != null
                && ((UltimateViewAdapter) recycler.getAdapter()).getAdapterItemCount() > position);
        // The list is measured and laid out by hand at a fixed 720 by 1280, so view holders exist
        // for the visible positions; without a holder the lookup below returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when the subtree holds no RecyclerView.
        return null;
    }

    static String text(View root, int id) {
        // The cast is unchecked, so the id must name a TextView or a subclass such as EditText; a
        // missing id throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searching from the window's decor view reaches every view in the activity's layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void myPageShowsProfileStatusAndRecordsAndSavesMyTips() throws Exception {
        UserBean user = Screens.signIn();
        // Role and area are set before any screen opens, so the page reads them when it is
        // created.
        user.setZcrole("1");
        user.setZcarea("a1");
        backend.server.answer("rest/search_user_by_id", PROFILE);
        backend.server.answer("rest/get_zcjs_by_user_id", RECORDS);
        // Replies for the status dialog and the tips save are set up front, so the later taps get
        // them.
        backend.server.answer("rest/cet_statusdetail_byuserid", "{\"code\":200,\"returnValue\":"
                + "{\"TYPE\":\"3\",\"REMARKS\":\"家中有事\",\"STARTTIME\":\"2020-01-05\",\"ENDTIME\":\"2020-01-06\"}}");
        backend.server.answer("rest/extend_wxd", "{\"code\":200,\"returnValue\":\"success\"}");
        StayVillageWorkActivity hub = open(StayVillageWorkActivity.class, null);
        // ll_item13 on the work hub leads to this page, and its recorded intent is used to build
        // the page.
        hub.findViewById(R.id.ll_item13).performClick();
        StayVillageActivity page = open(StayVillageActivity.class, Screens.nextScreen(hub));

        BackendRule.await(() -> text(page, R.id.tv_user_name).length() > 0);
        assertEquals("1001", new JSONObject(backend.server.last("rest/search_user_by_id").body).getString("userid"));
        assertEquals("张党员", text(page, R.id.tv_user_name));
        // KQLX "3" in PROFILE is shown as the on-leave status.
        assertEquals(page.getString(R.string.status_on_leave), text(page, R.id.tv_online_status));
        // MONTHJS "12" becomes 本月记实12天, and the job and unit lines get their labels prefixed.
        assertEquals("本月记实12天", text(page, R.id.tv_stay_village_days));
        assertEquals("驻村职务:第一书记", text(page, R.id.tv_village_job));
        assertEquals("派出单位:县委组织部", text(page, R.id.tv_police_station_job));
        assertEquals("扎根基层", text(page, R.id.et_tips));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_create_record).getVisibility());

        // the records: a personal one opens its detail, a group one the group detail
        View list = page.findViewById(R.id.stay_village_content);
        assertEquals("走访贫困户", text(row(list, 0), R.id.village_item_title));
        JSONObject firstPage = new JSONObject(backend.server.last("rest/get_zcjs_by_user_id").body);
        assertEquals("1001", firstPage.getString("userid"));
        assertEquals(1, firstPage.getInt("pageno"));
        // ZCJSDATE "2020-01-02 10:00" is reformatted as "2020年01月02日 10:00".
        assertEquals("2020年01月02日 10:00", text(row(list, 0), R.id.village_item_date));
        // Row 0 has DATATYPE "1", so it opens the personal record detail with its ID "7" and the
        // cadre's name and post from the profile.
        row(list, 0).performClick();
        Intent record = Screens.nextScreen(page);
        assertEquals(VillageWorkExampleActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("7", record.getStringExtra("jsId"));
        assertEquals("张党员", record.getStringExtra("USERNAME"));
        assertEquals("第一书记", record.getStringExtra("ZCZW"));
        // Row 1 has DATATYPE "2" and opens the group detail instead.
        row(list, 1).performClick();
        assertEquals(VillageWorkGroupDetailActivity.class.getName(), Screens.nextScreen(page).getComponent().getClassName());

        // on leave: the status opens its details
        page.findViewById(R.id.tv_online_status).performClick();
        // Waits for a dialog that contains the remark view, so an unrelated dialog does not end
        // the wait.
        BackendRule.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.findViewById(R.id.dialog_remark_tv) != null;
        });
        assertEquals("1001", new JSONObject(backend.server.last("rest/cet_statusdetail_byuserid").body).getString("userid"));
        // REMARKS "家中有事" is shown after the 事由: prefix.
        assertEquals("事由:家中有事", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_remark_tv));
        ShadowDialog.getLatestDialog().dismiss();

        EditText tips = page.findViewById(R.id.et_tips);
        tips.performClick();
        assertTrue(tips.isFocused());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bt_finish_edit).getVisibility());
        tips.setText("驻村 为民");
        page.findViewById(R.id.bt_finish_edit).performClick();
        BackendRule.await(() -> page.getString(R.string.toast_finish_edit_tips).equals(Screens.toastText()));
        JSONObject saved = new JSONObject(backend.server.last("rest/extend_wxd").body);
        // The tips go out URL-encoded in UTF-8, so the space is sent as "+"; the field keeps the
        // edited text after the save.
        assertEquals(URLEncoder.encode("驻村 为民", "utf-8"), saved.getString("extend_wxd"));
        assertEquals("1001", saved.getString("userid"));
        assertEquals("驻村 为民", tips.getText().toString());
    }

    @Test
    public void anotherCadresPageIsReadOnlyAndOffersACall() throws Exception {
        UserBean user = Screens.signIn();
        user.setZcrole("2");
        user.setZcarea("a1");
        // Clearing WXD leaves the profile with empty tips, and changing the phone lets the dial
        // check tell this cadre's number apart from the default one.
        backend.server.answer("rest/search_user_by_id", PROFILE.replace("扎根基层", "").replace("13800000001", "13800000003"));
        // a row of the group leader's cadre list opens it with that cadre's id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayVillageActivity.class).putExtra("USERID", "u3");
        StayVillageActivity page = open(StayVillageActivity.class, intent);

        BackendRule.await(() -> text(page, R.id.tv_user_name).length() > 0);
        assertEquals("u3", new JSONObject(backend.server.last("rest/search_user_by_id").body).getString("userid"));
        // When another cadre's tips are empty, the page shows the no-tips placeholder.
        assertEquals(page.getString(R.string.stay_village_notips), text(page, R.id.et_tips));
        assertEquals(View.GONE, page.findViewById(R.id.rl_group_create_record).getVisibility());
        EditText tips = page.findViewById(R.id.et_tips);
        tips.performClick();
        // On another cadre's page a tap does not focus the field, so the tips can't be edited.
        assertFalse(tips.isFocused());

        page.findViewById(R.id.rl_call_phone).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
    }
}
