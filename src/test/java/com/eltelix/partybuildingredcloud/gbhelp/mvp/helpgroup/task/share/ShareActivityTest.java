/*
 * Walks publishing from a task's detail to the save request. It signs in, answers the area,
 * community and save endpoints, grants location permissions and plants a last known GPS fix. It
 * then opens SelfTaskDetailActivity and follows its fab3 into ShareActivity. Robolectric does not
 * run child screens, so LocationActivity is built by hand from the recorded intent and its result
 * is fed back with receiveResult. The form is filled through Screens helpers, two post rows are
 * named, and one savePersonMoudle body is checked field by field.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Publishing volunteer posts for a task, with the service place picked from the device's position.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Gives each test its own recording backend; answers must be registered before a screen asks.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** On a phone's screen the form leaves the list a little room, which a plain ScrollView lets it fill with one post only. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void twoPostsAtThePickedPlaceArePublished() throws Exception {
        Screens.signIn();
        // Area id 3 and community areasId 31 come back in the request as areasId and communityId.
        backend.server.answer("rest/fp/group/findAreas", "{\"code\":200,\"returnValue\":[{\"id\":3,\"areasName\":\"城关区\"}]}");
        backend.server.answer("rest/fp/group/findCommunityByAreasId",
                "{\"code\":200,\"returnValue\":[{\"areasId\":31,\"communityName\":\"东街社区\"}]}");
        backend.server.answer("rest/fp/task/savePersonMoudle", "{\"code\":200,\"returnValue\":\"success\"}");
        Application app = RuntimeEnvironment.getApplication();
        // Together with the planted fix below, this lets the picker read a position, 103.83
        // longitude and 36.06 latitude.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(103.83);
        here.setLatitude(36.06);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Extras ID 9 and GroupId 5; the ID later appears in the save request as taskId.
        Intent detail = new Intent(app, SelfTaskDetailActivity.class).putExtra("ID", "9").putExtra("GroupId", "5");
        SelfTaskDetailActivity task = Robolectric.buildActivity(SelfTaskDetailActivity.class, detail).setup().get();
        task.findViewById(R.id.fab3).performClick();
        Intent open = Screens.nextScreen(task);
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, open).setup().get();

        // 服务地点: the picker shows the device's position (the device names no place here); the user names it
        Screens.click(activity.findViewById(R.id.map_ll));
        Intent pick = Screens.nextScreen(activity);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        EditText place = picker.findViewById(R.id.address);
        // The picker fills the address field with "longitude,latitude" from the fix. That exact
        // string is later sent as baiduMapData, while the name typed over it is sent as address.
        BackendRule.await(() -> "103.83,36.06".equals(place.getText().toString()));
        place.setText("东岗西路1号");
        Screens.click(picker.findViewById(R.id.confirm));
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to ShareActivity manually; without this the
        // form never learns the chosen place.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        BackendRule.until(() -> Screens.shows(activity.getWindow().getDecorView(), "东岗西路1号"));

        Screens.click(activity.findViewById(R.id.area));
        Screens.pick(activity, "城关区");
        Screens.click(activity.findViewById(R.id.community));
        Screens.pick(activity, "东街社区");
        // Each pair is a date field and the day picked in month 6 of 2024 (1, 5, 10, 20). The
        // request checks the first as recruitDateBegin 2024-06-01 and the last as moudleDateEnd
        // 2024-06-20.
        int[][] dates = {{R.id.zm_start_time, 1}, {R.id.zm_end_time, 5}, {R.id.zx_start_time, 10}, {R.id.zx_end_time, 20}};
        for (int[] date : dates) {
            Screens.click(activity.findViewById(date[0]));
            Screens.pickDate(2024, 6, date[1]);
        }
        View screen = activity.getWindow().getDecorView();
        Screens.click(activity.findViewById(R.id.period_ll));
        // The weekday chooser is waited for before ticking 周六, which the request later carries as
        // moudleWeekDaySlot "6".
        BackendRule.until(() -> Screens.shows(screen, "周六"));
        ((View) Screens.find(screen, "周六").getParent()).findViewById(R.id.head_check).performClick();
        screen.findViewById(R.id.confirm).performClick();
        Screens.click(activity.findViewById(R.id.fw_start_time));
        // Hours 3时 and 6时 are sent together as timePeriod "3-6".
        Screens.pick(activity, "3时");
        Screens.click(activity.findViewById(R.id.fw_end_time));
        Screens.pick(activity, "6时");

        // 添加: both posts show, and each is filled in its own row
        Screens.click(activity.findViewById(R.id.add));
        RecyclerView posts = activity.findViewById(R.id.recycler);
        // Polls until both post rows are laid out, since getChildAt below needs their views to
        // exist.
        BackendRule.until(() -> posts.getChildCount() == 2);
        String[] names = {"保洁员", "讲解员"};
        // Each row's name input is found as the second child of the parent of that row's 岗位名称
        // label, so each name is written into its own row.
        for (int i = 0; i < 2; i++) {
            ((TextView) ((ViewGroup) Screens.find(posts.getChildAt(i), "岗位名称").getParent()).getChildAt(1)).setText(names[i]);
        }

        Screens.click(activity.findViewById(R.id.submit));
        // The screen finishes only once the save round trip completes, so the wait must come
        // before reading the toast and the request.
        BackendRule.await(() -> activity.isFinishing());
        assertEquals("提交成功", Screens.toastText());
        JSONObject sent = new JSONObject(backend.server.last("savePersonMoudle").body);
        assertEquals("9", sent.getString("taskId"));
        assertEquals("东岗西路1号", sent.getString("address"));
        assertEquals("103.83,36.06", sent.getString("baiduMapData"));
        assertEquals("3", sent.getString("areasId"));
        assertEquals("31", sent.getString("communityId"));
        assertEquals("2024-06-01", sent.getString("recruitDateBegin"));
        assertEquals("2024-06-20", sent.getString("moudleDateEnd"));
        assertEquals("6", sent.getString("moudleWeekDaySlot"));
        assertEquals("3-6", sent.getString("timePeriod"));
        // potStr holds one object per row in row order, so the names come back in the order typed.
        JSONArray sentPosts = sent.getJSONArray("potStr");
        assertEquals(2, sentPosts.length());
        assertEquals("保洁员", sentPosts.getJSONObject(0).getString("potisionName"));
        assertEquals("讲解员", sentPosts.getJSONObject(1).getString("potisionName"));
    }
}
