/*
 * Sends a coaching custom notification through the in-memory NIM, then opens the leader screen
 * from the intent saved in the posted notification. The user is marked as tutor "1" first. The
 * screen makes two requests, the leader totals and the per-tutor counts, and each carries the user
 * id. The test checks that every reply field lands in its view. The until helper moves the paused
 * main looper forward while polling, so the list can lay out its rows.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A coaching leader opens the coaching Q&A from its notification and sees the totals and each tutor's figures. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageCoachLeaderActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aLeaderSeesTheTotalsAndEachTutorsFigures() throws Exception {
        // With the tutor flag "1" the coaching notification opens the leader screen; the member
        // test leaves the flag unset and gets the member screen.
        Screens.signIn().setZctutor("1");
        backend.server.answer("rest/get_updata_leader", "{\"code\":200,\"returnValue\":{\"QUESTCOUNT\":\"12\",\"HFCOUNT\":\"10\",\"HFL\":\"83\",\"MYL\":\"90\"}}");
        backend.server.answer("rest/get_leader_tutor_count", "{\"code\":200,\"returnValue\":[{\"IMAGEURL\":\"\",\"MOBILE\":\"13800000009\","
                + "\"POSITION\":\"科长\",\"QUESTCOUNT\":\"6\",\"USERNAME\":\"王老师\",\"WHFCOUNT\":\"1\",\"DTL\":\"83%\",\"ID\":\"t1\"}]}");
        Intent open = coachingNotificationTap();
        assertEquals(StayVillageCoachLeaderActivity.class.getName(), open.getComponent().getClassName());
        StayVillageCoachLeaderActivity leader = Robolectric.buildActivity(StayVillageCoachLeaderActivity.class, open).setup().get();
        // The id may name a container, so the first RecyclerView inside it is taken.
        RecyclerView tutors = firstList(leader.findViewById(R.id.recycler_contect));
        // Waits for both the first tutor row and the satisfaction rate, since they come from
        // separate replies; MYL "90" is shown as "90%".
        until(() -> tutors.getChildCount() > 0 && "90%".equals(text(leader.findViewById(R.id.tv_myl))));

        assertEquals("1001", new JSONObject(backend.server.last("rest/get_updata_leader").body).getString("userid"));
        assertEquals("1001", new JSONObject(backend.server.last("rest/get_leader_tutor_count").body).getString("userid"));
        assertEquals("12", text(leader.findViewById(R.id.tv_total_questions)));
        assertEquals("10", text(leader.findViewById(R.id.tv_action)));
        // HFL "83" from the totals gets a % appended, while the tutor's DTL already arrives as
        // "83%" and is shown unchanged.
        assertEquals("83%", text(leader.findViewById(R.id.tv_hfl)));
        View tutor = tutors.getChildAt(0);
        assertEquals("王老师", text(tutor.findViewById(R.id.tv_name)));
        assertEquals("科长", text(tutor.findViewById(R.id.tv_level)));
        // The tutor's QUESTCOUNT "6" fills tv_reply, and WHFCOUNT "1" fills the no-answer count.
        assertEquals("6", text(tutor.findViewById(R.id.tv_reply)));
        assertEquals("1", text(tutor.findViewById(R.id.tv_no_answer)));
        assertEquals("83%", text(tutor.findViewById(R.id.tv_response_rate)));
        assertEquals("13800000009", text(tutor.findViewById(R.id.tv_phone_num)));
    }

    /** The screen the app opens when the user taps the notification of a coaching (moduletype 38) message. */
    private static Intent coachingNotificationTap() {
        Application app = RuntimeEnvironment.getApplication();
        CustomNotification message = new CustomNotification();
        message.setContent("{\"moduletype\":\"38\",\"title\":\"驻村辅导\",\"message\":\"本周辅导情况\","
                + "\"description\":\"\",\"modulename\":\"驻村辅导\",\"parentmodule\":\"\"}");
        // Delivers the message as if the server had pushed it; idling the main looper lets the app
        // post its notification.
        MemoryNim.get().receiveCustomNotification(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification's PendingIntent holds a stack of saved intents; the last one is the
        // screen opened on top, which is the one tested.
        Intent[] opens = shadowOf(shadowOf(notifications).getNotification(1000).contentIntent).getSavedIntents();
        return opens[opens.length - 1];
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Depth-first; null if the subtree holds no RecyclerView.
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** BackendRule.await that also lets the screen draw: the paused clock moves 20 ms a poll, so frames and timers run. */
    private static void until(BooleanSupplier condition) {
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
