package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * J62: the help module's 消息 tab: accepting or refusing an assigned task, and supervising a ding
 * from the notices.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    static final String MESSAGES = "{\"code\":200,\"returnValue\":[{\"id\":\"m1\",\"relevanceId\":9,\"groupId\":5,"
            + "\"title\":\"新任务\",\"content\":\"请完成修缮房屋\",\"realName\":\"李四\",\"state\":0,\"isRead\":0,\"struts\":4,"
            + "\"inputDate\":1700000000000}]}";
    static final String OK = "{\"code\":200,\"returnValue\":\"success\"}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void acceptingATaskSendsTheAcceptanceAndAMessageOpensItsTask() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/message/findTaskMessageByPersonId", MESSAGES);
        backend.server.answer("rest/fp/message/isGroupTaskInfo", OK);
        backend.server.answer("rest/fp/message/updateTaskMessage", OK);
        GbHelpActivity help = openMessages();
        RecyclerView list = list(help, MessageListFragment.class);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertTrue(shows(list.getChildAt(0), "新任务"));
        assertTrue(stateAsked("0"));

        list.getChildAt(0).findViewById(R.id.accept).performClick();
        int loads = requests("findTaskMessageByPersonId");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> requests("findTaskMessageByPersonId") > loads);
        JSONObject sent = new JSONObject(backend.server.last("isGroupTaskInfo").body);
        assertEquals("9", sent.getString("id"));
        assertEquals("1", sent.getString("receiveStatus"));
        assertEquals("", sent.getString("refuseReason"));

        BackendRule.await(() -> list.getChildCount() == 1);
        tap(list, list.getChildAt(0));
        Intent task = Screens.nextScreen(help);
        assertEquals(SelfTaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("9", task.getStringExtra("ID"));
        assertEquals("5", task.getStringExtra("GroupId"));
        BackendRule.await(() -> backend.server.last("updateTaskMessage") != null);
        assertEquals("m1", new JSONObject(backend.server.last("updateTaskMessage").body).getString("id"));
    }

    @Test
    public void refusingATaskSendsTheChosenAndTypedReasons() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/message/findTaskMessageByPersonId", MESSAGES);
        backend.server.answer("rest/fp/message/messagerefuselist", "{\"code\":200,\"returnValue\":["
                + "{\"id\":1,\"refuseval\":\"时间冲突\"},{\"id\":2,\"refuseval\":\"不在本地\"}]}");
        backend.server.answer("rest/fp/message/isGroupTaskInfo", "{\"code\":500,\"error\":\"任务已被他人接受\"}");
        GbHelpActivity help = openMessages();
        RecyclerView list = list(help, MessageListFragment.class);
        BackendRule.await(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.refuse).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.getCustomView().findViewById(R.id.reason_sel);
        BackendRule.await(() -> reasons.getChildCount() == 2);
        assertTrue(shows(reasons, "不在本地"));
        reasons.getChildAt(0).findViewById(R.id.checkbox).performClick();
        ((EditText) dialog.getCustomView().findViewById(R.id.reason_et)).setText("家中有事");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> "任务已被他人接受".equals(Screens.toastText()));
        JSONObject sent = new JSONObject(backend.server.last("isGroupTaskInfo").body);
        assertEquals("9", sent.getString("id"));
        assertEquals("时间冲突,家中有事", sent.getString("refuseReason"));
        // As the first commit stands a refusal sends the same receiveStatus as an acceptance ("1").
        assertEquals("1", sent.getString("receiveStatus"));
    }

    @Test
    public void supervisingADingFromTheNoticesSendsTheReason() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/message/findTaskMessageByPersonId", MESSAGES);
        backend.server.answer("rest/fp/message/superviseDingInfo", OK);
        GbHelpActivity help = openMessages();
        MessageFragment messages = find(help.getSupportFragmentManager(), MessageFragment.class);
        ((ViewPager) messages.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView list = list(help, NoticeListFragment.class);
        BackendRule.await(() -> list.getChildCount() == 1 && list.isShown());
        assertTrue(stateAsked("1"));
        assertTrue(shows(list.getChildAt(0), "督办"));

        tap(list, list.getChildAt(0).findViewById(R.id.state));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("填写督办情况", dialog.getTitleView().getText().toString());
        dialog.getInputEditText().setText("请尽快上门走访");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> backend.server.last("superviseDingInfo") != null);
        assertFalse(dialog.isShowing());
        JSONObject sent = new JSONObject(backend.server.last("superviseDingInfo").body);
        assertEquals("9", sent.getString("recipientId"));
        assertEquals("请尽快上门走访", sent.getString("reason"));
    }

    private boolean stateAsked(String state) throws Exception {
        for (BackendServer.Recorded request : backend.server.requests()) {
            if (request.path.endsWith("findTaskMessageByPersonId") && state.equals(new JSONObject(request.body).getString("state"))) {
                return true;
            }
        }
        return false;
    }

    private int requests(String path) {
        int count = 0;
        for (BackendServer.Recorded request : backend.server.requests()) {
            if (request.path.endsWith(path)) {
                count++;
            }
        }
        return count;
    }

    /** The help module as the home grid's 干部帮扶 tile opens it, on its 消息 tab. */
    private static GbHelpActivity openMessages() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            if ("干部帮扶".equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        Intent open = Screens.nextScreen(main);
        assertEquals(GbHelpActivity.class.getName(), open.getComponent().getClassName());
        GbHelpActivity help = Robolectric.buildActivity(GbHelpActivity.class, open).setup().get();
        ((TabLayout) help.findViewById(R.id.gb_help_tab)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return help;
    }

    private static RecyclerView list(GbHelpActivity help, Class<? extends Fragment> page) {
        BackendRule.await(() -> find(help.getSupportFragmentManager(), page) != null);
        return find(help.getSupportFragmentManager(), page).getView().findViewById(R.id.recyclerView);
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
