/*
 * Checks the message tab's inbox. Notices are pushed through the in-memory IM before the main
 * screen exists, and the inbox must list them in reverse push order. One notice can be removed by
 * long press and all of them from the title bar, each after a confirm dialog, with the database
 * count checked after each step. push builds a custom notification whose JSON content carries the
 * module type, title and message. rows and row walk the view tree for rows tagged with a
 * NotificationBean, confirm checks and accepts the latest dialog, and settle advances the main
 * looper.
 */
package com.eltelix.partybuildingredcloud.fragment;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Notices pushed through the IM cloud land in the native inbox, where one or all can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /** The main screen this test opened; it listens on the app's event bus, so it is closed afterwards. */
    private ActivityController<MainActivity1> mainScreen;

    @After
    public void closeMainScreen() {
        // mainScreen is null when the test fails before opening the main screen; otherwise the
        // screen goes through pause and stop before destroy.
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /**
     * Only moduletype, title and message vary; the description, modulename and parentmodule are
     * fixed. The notice goes to the in-memory IM with the application context, like a received
     * push.
     */
    private static void push(String moduletype, String title, String message) throws Exception {
        CustomNotification notice = new CustomNotification();
        notice.setContent(new JSONObject().put("moduletype", moduletype).put("title", title).put("message", message)
                .put("description", "支部通知").put("modulename", title).put("parentmodule", "").toString());
        MemoryNim.get().receiveCustomNotification(RuntimeEnvironment.getApplication(), notice);
    }

    /** Lets broadcasts, layout passes and the list's animations run. */
    private static void settle() {
        // idleFor moves the main looper's clock on by one second and runs anything posted or
        // delayed up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The inbox rows on screen, each as "title: message". */
    private static List<String> rows(View view) {
        List<String> rows = new ArrayList<>();
        // isShown leaves out tagged rows that are hidden themselves or through an ancestor; a
        // matched row's children are not searched.
        if (view.getTag() instanceof NotificationBean && view.isShown()) {
            // Each row reads as type_text, a colon and a space, then content_text, for example
            // 通知公告: 周五下午开支部大会.
            rows.add(((TextView) view.findViewById(R.id.type_text)).getText() + ": "
                    + ((TextView) view.findViewById(R.id.content_text)).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    /**
     * Depth-first search for the first row tagged with a NotificationBean whose type_text equals
     * title, whether shown or not; it returns null if none matches.
     */
    private static View row(View view, String title) {
        if (view.getTag() instanceof NotificationBean
                && title.equals(((TextView) view.findViewById(R.id.type_text)).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question is checked before the confirm button is clicked, so a different dialog
        // cannot be accepted by mistake.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        settle();
    }

    @Test
    public void pushedNoticesAreListedAndCanBeDeletedOneByOneOrAll() throws Exception {
        Screens.signIn();
        NotificationBeanDao dao = DaoManager.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).getNotificationBeanDao();
        dao.deleteAll(); // an empty inbox, as on a fresh install (the app's database outlives a test in this JVM)
        push("3", "通知公告", "周五下午开支部大会");
        push("5", "党费提醒", "请在月底前缴纳党费");
        // Settling here means both pushes have been handled before the main screen and its inbox
        // are built.
        settle();
        MainActivity1 main = (mainScreen = Robolectric.buildActivity(MainActivity1.class).setup()).get();
        View inbox = main.findViewById(R.id.recyler_message);
        main.findViewById(R.id.rbAddress).performClick();
        settle();
        assertEquals("消息", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // The pushes went 通知公告 then 党费提醒; the list shows the later one first.
        assertEquals(asList("党费提醒: 请在月底前缴纳党费", "通知公告: 周五下午开支部大会"), rows(inbox));

        // A long press asks to delete just that notice, while rl_more brings up the delete-all
        // question.
        row(inbox, "党费提醒").performLongClick();
        settle();
        confirm("确认删除？");
        assertEquals(asList("通知公告: 周五下午开支部大会"), rows(inbox));
        // The stored notices drop with the screen: 1 left after the single delete, 0 after
        // deleting all.
        assertEquals(1, dao.count());

        main.findViewById(R.id.rl_more).performClick();
        settle();
        confirm("确认删除全部？");
        assertEquals(emptyList(), rows(inbox));
        assertEquals(0, dao.count());
    }
}
