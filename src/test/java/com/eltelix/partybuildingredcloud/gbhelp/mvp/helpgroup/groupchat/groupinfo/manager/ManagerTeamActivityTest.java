package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J54: a group's project manager (identity 6) renames and deletes its sub-teams. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTeamActivityTest {

    static final String TWO_TEAMS = "{\"code\":200,\"returnValue\":{\"group\":[{\"id\":3,\"groupId\":5,\"groupIngName\":\"第一分组\",\"flag\":\"1\"},"
            + "{\"id\":4,\"groupId\":5,\"groupIngName\":\"第二分组\",\"flag\":\"1\"}]}}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** The sub-team manager as the member list's 管理分组 opens it for the group's manager. */
    private ManagerTeamActivity openManager() {
        Screens.signIn().setPersonId(7);
        backend.server.answer("rest/fp/group/findGroupMemberByPersonId", "{\"code\":200,\"returnValue\":{\"groupIngId\":3,\"identity\":6}}");
        backend.server.answer("rest/fp/group/findGroupingInfo", TWO_TEAMS);
        Intent members = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("ID", "5");
        GroupInfoActivity list = Robolectric.buildActivity(GroupInfoActivity.class, members).setup().get();
        BackendRule.await(() -> list.findViewById(R.id.manager_team).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.manager_team));
        Intent open = Screens.nextScreen(list);
        assertEquals(ManagerTeamActivity.class.getName(), open.getComponent().getClassName());
        ManagerTeamActivity activity = Robolectric.buildActivity(ManagerTeamActivity.class, open).setup().get();
        RecyclerView teams = activity.findViewById(R.id.recyclerView);
        BackendRule.await(() -> teams.getChildCount() == 2);
        return activity;
    }

    @Test
    public void aSubTeamIsRenamedAndAnotherDeleted() throws Exception {
        ManagerTeamActivity activity = openManager();
        RecyclerView teams = activity.findViewById(R.id.recyclerView);
        assertTrue(texts(teams).contains("第二分组"));

        backend.server.answer("rest/fp/group/updateGroupingInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        backend.server.answer("rest/fp/group/findGroupingInfo", "{\"code\":200,\"returnValue\":{\"group\":["
                + "{\"id\":3,\"groupId\":5,\"groupIngName\":\"产业帮扶组\",\"flag\":\"1\"},{\"id\":4,\"groupId\":5,\"groupIngName\":\"第二分组\",\"flag\":\"1\"}]}}");
        tap(teams, row(teams, "第一分组").findViewById(R.id.edit));
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        rename.getInputEditText().setText("产业帮扶组");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> texts(teams).contains("产业帮扶组"));
        JSONObject renamed = new JSONObject(backend.server.last("updateGroupingInfo").body);
        assertEquals("3", renamed.getString("id"));
        assertEquals("产业帮扶组", renamed.getString("groupIngName"));

        backend.server.answer("rest/fp/group/deleteGroupingInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        backend.server.answer("rest/fp/group/findGroupingInfo", "{\"code\":200,\"returnValue\":{\"group\":["
                + "{\"id\":3,\"groupId\":5,\"groupIngName\":\"产业帮扶组\",\"flag\":\"1\"}]}}");
        tap(teams, row(teams, "第二分组").findViewById(R.id.ic_remove));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> teams.getChildCount() == 1);
        assertEquals("4", new JSONObject(backend.server.last("deleteGroupingInfo").body).getString("id"));
        assertTrue(texts(teams).contains("产业帮扶组"));

        tap(teams, row(teams, "产业帮扶组").findViewById(R.id.ic_add_f));
        Intent members = Screens.nextScreen(activity);
        assertEquals(ManagerTeamPeoActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("5", members.getStringExtra("ID"));
        assertEquals("3", members.getStringExtra("groupIngId"));
    }

    /** The row of the list that shows text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** A tap on a button, once the screen has settled (ButterKnife drops a click that comes before the looper ran). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A single tap on a view inside a list row, delivered as touches through the list. */
    static void tap(RecyclerView list, View target) {
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
