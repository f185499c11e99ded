package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import server.BackendServer;

/** J63: the help module's 任务 tab lists my tasks per status (执行中, 快到期, 未完成, 已完成); a task opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theTaskTabListsMyTasksPerStatusAndATaskOpensItsDetail() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/task/findMyTaskInfoPage", "{\"code\":200,\"returnValue\":[{\"id\":9,\"groupId\":5,"
                + "\"groupName\":\"帮扶一群\",\"taskName\":\"修缮房屋\",\"chargeName\":\"王五\",\"isRead\":0,"
                + "\"taskStartTime\":1600000000000,\"taskEndTime\":4000000000000}]}");
        backend.server.answer("rest/fp/task/saveTaskInfoRead", "{\"code\":200,\"returnValue\":\"success\"}");
        GbHelpActivity help = openHelpModule();
        ((TabLayout) help.findViewById(R.id.gb_help_tab)).getTabAt(1).select();
        BackendRule.await(() -> find(help.getSupportFragmentManager(), MySelfTaskFragment.class) != null);
        MySelfTaskFragment statuses = find(help.getSupportFragmentManager(), MySelfTaskFragment.class);
        RecyclerView running = list(statuses, "0");
        BackendRule.await(() -> running.getChildCount() == 1);
        BackendRule.await(() -> statuses(backend.server).size() == 4);

        assertEquals(new TreeSet<>(Arrays.asList("0", "1", "2", "3")), statuses(backend.server));
        assertEquals("2", new JSONObject(backend.server.last("findMyTaskInfoPage").body).getString("taskFlag"));
        View page = statuses.getView();
        for (String text : new String[]{"执行中", "快到期", "未完成", "已完成"}) {
            assertTrue(text, shows(page, text));
        }
        assertTrue(shows(running.getChildAt(0), "修缮房屋"));

        tap(running, running.getChildAt(0));
        Intent detail = Screens.nextScreen(help);
        assertEquals(SelfTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("ID"));
        assertEquals("5", detail.getStringExtra("GroupId"));
        BackendRule.await(() -> backend.server.last("saveTaskInfoRead") != null);
        assertEquals("9", new JSONObject(backend.server.last("saveTaskInfoRead").body).getString("id"));
    }

    /** The taskTimeStatus values the task lists asked for. */
    private static Set<String> statuses(BackendServer server) {
        Set<String> sent = new TreeSet<>();
        for (BackendServer.Recorded request : server.requests()) {
            if (request.path.endsWith("findMyTaskInfoPage")) {
                try {
                    sent.add(new JSONObject(request.body).getString("taskTimeStatus"));
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return sent;
    }

    /** The list of the status page for type. */
    private static RecyclerView list(MySelfTaskFragment statuses, String type) {
        for (Fragment page : statuses.getChildFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("type"))) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The help module as the home grid's 干部帮扶 tile opens it. */
    private static GbHelpActivity openHelpModule() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            if ("干部帮扶".equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        Intent open = Screens.nextScreen(main);
        assertEquals(GbHelpActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(GbHelpActivity.class, open).setup().get();
    }

    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Whether a shown text view under root reads text. */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger's tap on view, a row of list or a view in it, as the list's touch listeners see it. */
    private static void tap(RecyclerView list, View view) {
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
    }
}
