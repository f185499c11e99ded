/*
 * Opens GbHelpActivity on tab 3 and drives the 消息 tab's message and notice pages against answered
 * message endpoints. list() waits for a page fragment to attach and returns its RecyclerView.
 * stateAsked() scans every recorded request to prove a list was loaded with a given state. Tests
 * press row controls, answer the MaterialDialog that follows through ShadowDialog, and read the
 * last recorded body of the action endpoint. Both pages get the same MESSAGES answer, so they
 * differ here only by the state they send.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The help module's 消息 tab: accepting or refusing an assigned task, and supervising a ding
 * from the notices.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * One message whose relevanceId 9 and groupId 5 become the task and group extras it opens; its
     * id "m1" is what the read-marking call sends.
     */
    static final String MESSAGES = "{\"code\":200,\"returnValue\":[{\"id\":\"m1\",\"relevanceId\":9,\"groupId\":5,"
            + "\"title\":\"新任务\",\"content\":\"请完成修缮房屋\",\"realName\":\"李四\",\"state\":0,\"isRead\":0,\"struts\":4,"
            + "\"inputDate\":1700000000000}]}";
    /**
     * Minimal code-200 reply for the accept and read-marking endpoints.
     */
    static final String OK = "{\"code\":200,\"returnValue\":\"success\"}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void acceptingATaskSendsTheAcceptanceAndAMessageOpensItsTask() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/message/findTaskMessageByPersonId", MESSAGES);
        backend.server.answer("rest/fp/message/isGroupTaskInfo", OK);
        backend.server.answer("rest/fp/message/updateTaskMessage", OK);
        GbHelpActivity help = Screens.openHelpModule(3);
        RecyclerView list = list(help, MessageListFragment.class);
        BackendRule.await(() -> list.getChildCount() == 1);
        assertTrue(Screens.shows(list.getChildAt(0), "新任务"));
        // The message page loads with state "0"; the notice page in the third test loads with "1".
        assertTrue(stateAsked("0"));

        list.getChildAt(0).findViewById(R.id.accept).performClick();
        // The load count is taken before confirming so the await below can detect the reload that
        // follows acceptance.
        int loads = backend.count("findTaskMessageByPersonId");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> backend.count("findTaskMessageByPersonId") > loads);
        JSONObject sent = new JSONObject(backend.server.last("isGroupTaskInfo").body);
        assertEquals("9", sent.getString("id"));
        assertEquals("1", sent.getString("receiveStatus"));
        // An acceptance still carries refuseReason, as an empty string; getString would throw if
        // the key were absent.
        assertEquals("", sent.getString("refuseReason"));

        BackendRule.await(() -> list.getChildCount() == 1);
        // Tapping the row opens the task detail and also sends updateTaskMessage. That call is
        // awaited because it may land after the next screen starts.
        Screens.tap(list, list.getChildAt(0));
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
        // The accept endpoint answers code 500 with an error text, and the test expects that text
        // shown as the toast.
        backend.server.answer("rest/fp/message/isGroupTaskInfo", "{\"code\":500,\"error\":\"任务已被他人接受\"}");
        GbHelpActivity help = Screens.openHelpModule(3);
        RecyclerView list = list(help, MessageListFragment.class);
        BackendRule.await(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.refuse).performClick();
        // Waits until the latest dialog is a showing MaterialDialog before its custom view is
        // read.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.getCustomView().findViewById(R.id.reason_sel);
        BackendRule.await(() -> reasons.getChildCount() == 2);
        assertTrue(Screens.shows(reasons, "不在本地"));
        // Ticks the first reason, 时间冲突.
        reasons.getChildAt(0).findViewById(R.id.checkbox).performClick();
        ((EditText) dialog.getCustomView().findViewById(R.id.reason_et)).setText("家中有事");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> "任务已被他人接受".equals(Screens.toastText()));
        JSONObject sent = new JSONObject(backend.server.last("isGroupTaskInfo").body);
        assertEquals("9", sent.getString("id"));
        // Chosen reasons come first and the typed text last, comma-joined: 时间冲突 then 家中有事.
        assertEquals("时间冲突,家中有事", sent.getString("refuseReason"));
        // A refusal is told apart from an acceptance ("1").
        assertEquals("2", sent.getString("receiveStatus"));
    }

    @Test
    public void supervisingADingFromTheNoticesSendsTheReason() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/message/findTaskMessageByPersonId", MESSAGES);
        backend.server.answer("rest/fp/message/superviseDingInfo", OK);
        GbHelpActivity help = Screens.openHelpModule(3);
        MessageFragment messages = Screens.find(help.getSupportFragmentManager(), MessageFragment.class);
        ((ViewPager) messages.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // Paging to item 1 shows the notices; the isShown check in the next await ensures this
        // list is the visible page.
        RecyclerView list = list(help, NoticeListFragment.class);
        BackendRule.await(() -> list.getChildCount() == 1 && list.isShown());
        assertTrue(stateAsked("1"));
        // The row's state label reads 督办. Tapping that label, not the row, opens the supervise
        // dialog.
        assertTrue(Screens.shows(list.getChildAt(0), "督办"));

        Screens.tap(list, list.getChildAt(0).findViewById(R.id.state));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("填写督办情况", dialog.getTitleView().getText().toString());
        dialog.getInputEditText().setText("请尽快上门走访");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> backend.server.last("superviseDingInfo") != null);
        assertFalse(dialog.isShowing());
        JSONObject sent = new JSONObject(backend.server.last("superviseDingInfo").body);
        // recipientId is the message's relevanceId, 9.
        assertEquals("9", sent.getString("recipientId"));
        assertEquals("请尽快上门走访", sent.getString("reason"));
    }

    /**
     * True when any recorded findTaskMessageByPersonId body has the given state; a body that is
     * not JSON throws instead.
     */
    private boolean stateAsked(String state) throws Exception {
        for (BackendServer.Recorded request : backend.server.requests()) {
            if (request.path.endsWith("findTaskMessageByPersonId") && state.equals(new JSONObject(request.body).getString("state"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits until the page fragment is attached before reading its view, whose layout must hold
     * R.id.recyclerView.
     */
    private static RecyclerView list(GbHelpActivity help, Class<? extends Fragment> page) {
        BackendRule.await(() -> Screens.find(help.getSupportFragmentManager(), page) != null);
        return Screens.find(help.getSupportFragmentManager(), page).getView().findViewById(R.id.recyclerView);
    }
}
