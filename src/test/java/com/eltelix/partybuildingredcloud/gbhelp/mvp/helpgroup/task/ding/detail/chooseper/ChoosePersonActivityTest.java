/*
 * Drives ChoosePersonActivity under Robolectric against the rule's recording backend to check how
 * a ding is handed on. Each test signs in and answers the hand-on endpoint. open() answers the
 * member list, starts the screen with a type and ding id, and waits for both rows. tick() taps a
 * row's check box with synthetic touches. Type 0 sends one recipient and type 1 sends every ticked
 * one. Assertions read the last recorded body per endpoint, so each answer must be registered
 * before the click that triggers it.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Handing a ding on from its detail's menu: 转办 to one group member, 协办 with several. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePersonActivityTest {

    /**
     * Minimal code-200 reply, reused as the answer for both hand-on endpoints.
     */
    static final String OK = "{\"code\":200,\"returnValue\":\"success\"}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aTransferGoesToTheOnePersonLastTicked() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/ding/turnDoDingInfo", OK);
        ChoosePersonActivity activity = open(0);
        assertEquals("盯事件转办", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The "ID" extra of 3 reaches the member lookup as its id, proving the extra drives which
        // group is listed.
        assertEquals("3", new JSONObject(backend.server.last("findGroupMemberByIds").body).getString("id"));
        // Confirming with nothing ticked only toasts; the assertNull two lines down proves no
        // transfer request left the app.
        activity.findViewById(R.id.right_tv).performClick();
        assertEquals("请选择人员", Screens.toastText());
        assertNull(backend.server.last("turnDoDingInfo"));

        RecyclerView members = activity.findViewById(R.id.recyclerView);
        // Ticking row 0 then row 1 and later expecting personId 12 shows a transfer keeps a single
        // choice, the second tick replacing the first.
        tick(members, 0);
        tick(members, 1);
        activity.findViewById(R.id.right_tv).performClick();
        // The request and finish happen after the backend replies, so the test polls instead of
        // checking at once.
        BackendRule.await(() -> activity.isFinishing());
        JSONObject sent = new JSONObject(backend.server.last("turnDoDingInfo").body);
        assertEquals("3", sent.getString("id"));
        // recipientId carries the member's personId (12), not its row id (2).
        assertEquals("12", sent.getString("recipientId"));
    }

    @Test
    public void coHandlingGoesToEveryoneTicked() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/ding/coordinateDoDingInfo", OK);
        ChoosePersonActivity activity = open(1);
        assertEquals("盯事件协办", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView members = activity.findViewById(R.id.recyclerView);
        tick(members, 0);
        tick(members, 1);
        activity.findViewById(R.id.right_tv).performClick();
        BackendRule.await(() -> activity.isFinishing());
        JSONObject sent = new JSONObject(backend.server.last("coordinateDoDingInfo").body);
        assertEquals("3", sent.getString("id"));
        // Every ticked personId in list order, comma-joined without spaces: 11 and 12 give
        // "11,12".
        assertEquals("11,12", sent.getString("recipientId"));
    }

    /** The member list for ding 3 as the detail's menu opens it with type (0 转办, 1 协办). */
    private ChoosePersonActivity open(int type) {
        // Row ids (1, 2) deliberately differ from personIds (11, 12) so the assertions can tell
        // which field is sent.
        backend.server.answer("rest/fp/ding/findGroupMemberByIds", "{\"code\":200,\"returnValue\":["
                + "{\"id\":1,\"personId\":11,\"personImgUrl\":\"img/w.jpg\",\"realName\":\"王五\",\"identityName\":\"联络员\"},"
                + "{\"id\":2,\"personId\":12,\"personImgUrl\":\"img/z.jpg\",\"realName\":\"赵六\",\"identityName\":\"志愿者\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePersonActivity.class)
                .putExtra("type", type).putExtra("ID", "3");
        ChoosePersonActivity activity = Robolectric.buildActivity(ChoosePersonActivity.class, intent).setup().get();
        RecyclerView members = activity.findViewById(R.id.recyclerView);
        // The list fills asynchronously; returning before two children exist would make getChildAt
        // in tick() return null.
        BackendRule.await(() -> members.getChildCount() == 2);
        return activity;
    }

    /** Taps the tick box of the member row at position. */
    private static void tick(RecyclerView members, int position) {
        View box = members.getChildAt(position).findViewById(R.id.head_check);
        // The box's bounds are mapped into the RecyclerView's coordinates so the touch travels
        // through the list's own dispatch to land on the box.
        Rect r = new Rect(0, 0, box.getWidth(), box.getHeight());
        members.offsetDescendantRectToMyCoords(box, r);
        long t = SystemClock.uptimeMillis();
        members.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        // An UP 50 ms after a DOWN at the same point forms a tap.
        members.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        // Runs the click work posted by the touch before the next tick or assertion reads the
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
