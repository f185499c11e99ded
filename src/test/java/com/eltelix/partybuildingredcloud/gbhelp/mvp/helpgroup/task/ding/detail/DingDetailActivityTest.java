/*
 * Covers the screens around a ding (盯事件) addressed to the signed-in user. Tests start either from
 * the help module's received list or from an intent with ID 3, and findDingInfoById answers the
 * same ding with the recipient's state chosen through ding(state). Confirming, finishing and
 * quitting are checked through the JSON each request carried, with the ding answer swapped between
 * steps so the screen's reload shows the next buttons: state 0 shows sure_rec, state 2 shows
 * action_finish and submit. Posting an update reuses the photo upload flow, and the confirmed
 * count leads to the list of confirmed recipients.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper.ChoosePersonActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myding.MyDingListFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Handling a ding I received: confirm receipt and finish it, hand it on (转办 / 协办) or quit it
 * (退办), post an update with a photo, and see who confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class DingDetailActivityTest {

    static final String UPLOAD = "file/povertyApplication/service/common/uploadFile";
    /**
     * Generic success answer shared by every write endpoint these tests fake.
     */
    static final String OK = "{\"code\":200,\"returnValue\":\"success\"}";
    /**
     * An empty record list, answered so the detail screen's record query gets a reply.
     */
    static final String RECORDS = "{\"code\":200,\"returnValue\":[]}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** The ding as findDingInfoById returns it, the signed-in user being its recipient in state. */
    private static String ding(int state) {
        // Recipient 31, 张党员, is the only list entry and only its state varies; the counts stay
        // fixed, so labels such as 1人确认 and the stats extra are the same whatever the state.
        return "{\"code\":200,\"returnValue\":{\"id\":3,\"realName\":\"李四\",\"personImgUrl\":\"img/l.jpg\","
                + "\"content\":\"走访贫困户\",\"inputDate\":1700000000000,\"endDate\":1800000000000,\"isOver\":0,"
                + "\"readCount\":2,\"relevanceCount\":2,\"relevanceConfirmCount\":1,\"dingRecipientList\":[{\"id\":31,"
                + "\"personCode\":\"13800000001\",\"realName\":\"张党员\",\"state\":" + state + "}],\"dingInfoCommentVoList\":[]}}";
    }

    @Test
    public void aDingFromMyListIsConfirmedAndThenFinished() throws Exception {
        Screens.signIn();
        // The list row has no dingRecipientList, the case the inline note below checks.
        backend.server.answer("rest/fp/ding/findDingInfo", "{\"code\":200,\"returnValue\":[{\"id\":3,\"realName\":\"李四\","
                + "\"personImgUrl\":\"img/l.jpg\",\"content\":\"走访贫困户\",\"identityName\":\"帮扶责任人\",\"inputDate\":1700000000000,"
                + "\"endDate\":1800000000000}]}");
        backend.server.answer("rest/fp/ding/findDingInfoById", ding(0));
        backend.server.answer("rest/fp/ding/findDingInfoRecord", RECORDS);
        backend.server.answer("rest/fp/ding/updateDingInfoIsRead", OK);
        GbHelpActivity help = Screens.openHelpModule(2);
        RecyclerView received = receivedDings(help);
        // The received page can exist before it is on screen, so the wait also requires the list
        // to be shown.
        BackendRule.await(() -> received.getChildCount() == 1 && received.isShown());
        assertTrue(Screens.shows(received.getChildAt(0), "走访贫困户"));
        // A row without a recipient list still shows its counts.
        assertTrue(Screens.shows(received.getChildAt(0), "0人确认"));
        Screens.tap(received, received.getChildAt(0));
        Intent open = Screens.nextScreen(help);
        assertEquals(DingDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("ID"));

        DingDetailActivity activity = Robolectric.buildActivity(DingDetailActivity.class, open).setup().get();
        BackendRule.await(() -> activity.findViewById(R.id.sure_rec).isShown());
        assertEquals("3", new JSONObject(backend.server.last("findDingInfoById").body).getString("id"));
        assertEquals("走访贫困户", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        assertEquals("1人", ((TextView) activity.findViewById(R.id.count_tv)).getText().toString());

        // Swapped to state 2 before confirming, so the reload after the confirm request brings up
        // the finish and update buttons.
        backend.server.answer("rest/fp/ding/findDingInfoById", ding(2));
        activity.findViewById(R.id.sure_rec).performClick();
        BackendRule.await(() -> activity.findViewById(R.id.action_finish).isShown());
        // Confirming sends state "2", recipient id 31 from dingRecipientList and ding id 3.
        JSONObject confirmed = new JSONObject(backend.server.last("updateDingInfoIsRead").body);
        assertEquals("2", confirmed.getString("state"));
        assertEquals("31", confirmed.getString("dingRecipientId"));
        assertEquals("3", confirmed.getString("id"));
        assertEquals("提交成功", Screens.toastText());
        assertTrue(activity.findViewById(R.id.submit).isShown());

        activity.findViewById(R.id.action_finish).performClick();
        // Finishing reuses the same endpoint; the wait is on state "3" because the earlier confirm
        // request stays the last one until the finish request arrives.
        BackendRule.await(() -> "3".equals(lastState()));
        assertEquals("31", new JSONObject(backend.server.last("updateDingInfoIsRead").body).getString("dingRecipientId"));
    }

    @Test
    public void theMenuHandsTheDingOnOrQuitsItWithAReason() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/ding/findDingInfoById", ding(2));
        backend.server.answer("rest/fp/ding/findDingInfoRecord", RECORDS);
        backend.server.answer("rest/fp/ding/quitDoDingInfo", OK);
        DingDetailActivity activity = open();
        BackendRule.await(() -> activity.findViewById(R.id.image).isShown());

        // 转办 and 协办 open the same person chooser, told apart by the int extra type, 0 and 1; the
        // -1 default would expose a missing extra.
        Intent transfer = menu(activity, "转办");
        assertEquals(ChoosePersonActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(0, transfer.getIntExtra("type", -1));
        assertEquals("3", transfer.getStringExtra("ID"));
        Intent coHandle = menu(activity, "协办");
        assertEquals(ChoosePersonActivity.class.getName(), coHandle.getComponent().getClassName());
        assertEquals(1, coHandle.getIntExtra("type", -1));

        // 退办 opens no screen but a reason dialog, so the helper returns null here.
        assertNull(menu(activity, "退办"));
        MaterialDialog reason = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("请输入退办事由", reason.getTitleView().getText().toString());
        reason.getInputEditText().setText("不在本村");
        // The positive button sends the typed reason with ding id 3 to quitDoDingInfo.
        reason.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> "提交成功".equals(Screens.toastText()));
        JSONObject sent = new JSONObject(backend.server.last("quitDoDingInfo").body);
        assertEquals("3", sent.getString("id"));
        assertEquals("不在本村", sent.getString("reason"));
    }

    @Test
    public void anUpdateIsPostedWithAPhotoAndTheConfirmedAreListed() throws Exception {
        Screens.groupChat(backend, 7); // my person id comes with a group opened from the group list
        backend.server.answer("rest/fp/ding/findDingInfoById", ding(2));
        backend.server.answer("rest/fp/ding/findDingInfoRecord", RECORDS);
        backend.server.answer(UPLOAD, "{\"success\":1,\"object\":{\"filePath\":\"upload/visit.jpg\"}}");
        backend.server.answer("rest/fp/ding/saveDingInfoComment", OK);
        backend.server.answer("rest/fp/ding/findDingRecipientByRead", "{\"code\":200,\"returnValue\":[{\"id\":1,"
                + "\"realName\":\"王五\",\"identityName\":\"联络员\",\"state\":2,\"updateDate\":1700000000000}]}");
        DingDetailActivity activity = open();
        // submit only shows once the state-2 ding has loaded.
        BackendRule.await(() -> activity.findViewById(R.id.submit).isShown());

        activity.findViewById(R.id.submit).performClick();
        Intent reply = Screens.nextScreen(activity);
        assertEquals(DingDynamicActivity.class.getName(), reply.getComponent().getClassName());
        DingDynamicActivity update = Robolectric.buildActivity(DingDynamicActivity.class, reply).setup().get();
        ((EditText) update.findViewById(R.id.content)).setText("已上门，房屋安全");
        RecyclerView grid = update.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        Screens.pickPhoto(grid, "visit.jpg");
        BackendRule.await(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        update.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> update.isFinishing());
        JSONObject sent = new JSONObject(backend.server.last("saveDingInfoComment").body);
        assertEquals("3", sent.getString("dingId"));
        assertEquals("已上门，房屋安全", sent.getString("content"));
        // personId comes from the group chat opened at the start, not from the ding answer.
        assertEquals("7", sent.getString("personId"));
        assertEquals("upload/visit.jpg", sent.getString("images"));

        // Lets the detail screen underneath settle on the main looper before its label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1人确认", ((TextView) activity.findViewById(R.id.sure_tv)).getText().toString());
        activity.findViewById(R.id.sure_tv).performClick();
        Intent confirmed = Screens.nextScreen(activity);
        assertEquals(ReadConfirmActivity.class.getName(), confirmed.getComponent().getClassName());
        // The stats extra carries two counts as strings; with the fixed ding answer they are "2"
        // and "1".
        assertArrayEquals(new String[]{"2", "1"}, confirmed.getStringArrayExtra("stats"));
        ReadConfirmActivity list = Robolectric.buildActivity(ReadConfirmActivity.class, confirmed).setup().get();
        BackendRule.await(() -> Screens.shows(list.getWindow().getDecorView(), "王五"));
        JSONObject asked = new JSONObject(backend.server.last("findDingRecipientByRead").body);
        assertEquals("3", asked.getString("dingId"));
        // The confirmed list asks for ding 3's recipients in state "2", the same value the confirm
        // request sends.
        assertEquals("2", asked.getString("state"));
        assertEquals("确认人员详情", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertTrue(Screens.shows(list.findViewById(R.id.tabLayout), "已确认"));
    }

    /**
     * Reads the state of the latest updateDingInfoIsRead request and wraps the checked
     * JSONException, so the call can sit inside an await condition.
     */
    private String lastState() {
        try {
            return new JSONObject(backend.server.last("updateDingInfoIsRead").body).getString("state");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Ding 3 as a ding list row opens it. */
    private static DingDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DingDetailActivity.class).putExtra("ID", "3");
        return Robolectric.buildActivity(DingDetailActivity.class, intent).setup().get();
    }

    /** Chooses label in the toolbar's more menu; the screen it opens, if any. */
    private static Intent menu(DingDetailActivity activity, String label) {
        // Clicking the toolbar's image opens the more menu, and idling the looper builds it before
        // the label is looked up; nextScreen gives null when the choice started no activity.
        activity.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.menuItem(label).performClick();
        return Screens.nextScreen(activity);
    }

    /** The list of the 盯事件 tab's 我接收的 page. */
    private static RecyclerView receivedDings(GbHelpActivity help) {
        MyDingListFragment[] page = new MyDingListFragment[1];
        // Fragments attach asynchronously, so the search repeats inside await; the one-element
        // array carries the result out of the lambda, whose captured locals must be effectively
        // final.
        BackendRule.await(() -> (page[0] = received(help.getSupportFragmentManager())) != null);
        return page[0].getView().findViewById(R.id.recyclerView);
    }

    private static MyDingListFragment received(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            // The received page is the MyDingListFragment whose state argument is "0"; recursion
            // into child managers finds it inside nested tab pages, and null means not attached
            // yet.
            if (fragment instanceof MyDingListFragment && "0".equals(fragment.getArguments().getString("state"))) {
                return (MyDingListFragment) fragment;
            }
            MyDingListFragment inner = received(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
