/*
 * Exercises the ding form under Robolectric against a stubbed backend, reading each request body
 * back to check what the form sent. The group chat's menu opens AddDingActivity. Recipients come
 * back from RecipentsActivity and a task from ChooseTaskActivity, and submit posts saveDingInfo.
 * Each step first registers canned answers on backend.server, then drives the screens through
 * Screens helpers, and waits with BackendRule.await wherever a request completes off the main
 * flow. One test takes the full path with a task and a photo; the other checks the order of
 * validation and the values sent when no task is linked.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.GroupChatActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents.RecipentsActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A ding (盯住) for members of a help group, made from the group chat's menu. */
@RunWith(RobolectricTestRunner.class)
public class AddDingActivityTest {

    /**
     * Gives each test backend.server, where answers are registered by path and the last request to
     * a path is read back with last(); every test registers an answer before the action that sends
     * the request.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The ding form as the group chat's menu 盯住 opens it. */
    private AddDingActivity openForm() {
        Screens.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("ID", "5").putExtra("TEAMTIP", "team60").putExtra("NAME", "石桥村帮扶群")
                .putExtra("GroupIngId", "3").putExtra("IdentityName", "项目责任人");
        // The chat's extras carry the group: its ID 5 must reach the form, and the later requests
        // send it as groupId.
        Intent form = Screens.fromChatMenu(open, "盯住");
        assertEquals(AddDingActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("5", form.getStringExtra("ID"));
        // setup() runs the form through its start-up, so initial values such as the 应用内 send type
        // are already shown.
        return Robolectric.buildActivity(AddDingActivity.class, form).setup().get();
    }

    /** Picks recipients in the screen the form's 接收人 opens and brings them back. */
    private void pickRecipients(AddDingActivity activity, String... names) {
        Screens.click(activity.findViewById(R.id.add_ding_re));
        Intent open = Screens.nextScreen(activity);
        assertEquals(RecipentsActivity.class.getName(), open.getComponent().getClassName());
        RecipentsActivity recipients = Robolectric.buildActivity(RecipentsActivity.class, open).setup().get();
        RecyclerView members = recipients.findViewById(R.id.recyclerView);
        // The member list fills asynchronously, so this waits for all three rows of MEMBERS before
        // ticking any.
        BackendRule.await(() -> members.getChildCount() == 3);
        for (String name : names) {
            // Each name ticks the head_check box on its own row, so the pick order decides the
            // order of the shown names.
            Screens.row(members, name).findViewById(R.id.head_check).performClick();
        }
        // right_tv confirms the choice, and the picker must finish for its result to exist.
        Screens.click(recipients.findViewById(R.id.right_tv));
        assertTrue(recipients.isFinishing());
        // The picker and the form are built as separate activities, so the picker's result code
        // and intent are handed to the form here; without this the form never sees the recipients.
        shadowOf(activity).receiveResult(open, shadowOf(recipients).getResultCode(), shadowOf(recipients).getResultIntent());
    }

    @Test
    public void aDingLinkedToATaskWithAPhotoIsSentToTheChosenMembers() throws Exception {
        // Every request the full path makes is answered first: members, the group's tasks, the
        // photo upload returning a filePath, and the save.
        backend.server.answer("rest/fp/ding/findDingInfoGroupMember", MEMBERS);
        backend.server.answer("rest/fp/task/queryAssistTaskInfoByGroupId", "{\"code\":200,\"returnValue\":["
                + "{\"id\":41,\"groupId\":5,\"taskName\":\"危房改造\",\"remark\":\"李大妈家\"}]}");
        backend.server.answer("file/povertyApplication/service/common/uploadFile", "{\"success\":1,\"object\":{\"filePath\":\"ding/2024/roof.png\"}}");
        backend.server.answer("rest/fp/ding/saveDingInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        AddDingActivity activity = openForm();
        assertEquals("应用内", ((TextView) activity.findViewById(R.id.add_ding_sendtype_tv)).getText().toString());
        content(activity).setText("周五前完成屋顶加固");

        pickRecipients(activity, "张三", "王五");
        // The picked names are joined with commas in the order they were ticked.
        assertEquals("张三,王五", ((TextView) activity.findViewById(R.id.add_ding_re_tv)).getText().toString());
        JSONObject members = new JSONObject(backend.server.last("findDingInfoGroupMember").body);
        assertEquals("5", members.getString("groupId"));
        // The member list asks for page 1 of group 5.
        assertEquals("1", members.getString("pageno"));

        Screens.click(activity.findViewById(R.id.add_ding_sendtype));
        // Choosing 短信 here is what later sends isNote as "1".
        Screens.pick(activity, "短信");
        assertEquals("短信", ((TextView) activity.findViewById(R.id.add_ding_sendtype_tv)).getText().toString());

        Screens.click(activity.findViewById(R.id.add_ding_bind));
        // Answering 是 to linking a task opens the task chooser rather than changing the form
        // directly.
        Screens.pick(activity, "是");
        Intent chooseTask = Screens.nextScreen(activity);
        assertEquals(ChooseTaskActivity.class.getName(), chooseTask.getComponent().getClassName());
        ChooseTaskActivity tasks = Robolectric.buildActivity(ChooseTaskActivity.class, chooseTask).setup().get();
        RecyclerView taskList = tasks.findViewById(R.id.recyclerView);
        BackendRule.await(() -> taskList.getChildCount() == 1);
        assertEquals("5", new JSONObject(backend.server.last("queryAssistTaskInfoByGroupId").body).getString("groupId"));
        // Tapping the only row chooses task 41 and finishes the chooser.
        Screens.tap(taskList, taskList.getChildAt(0));
        assertTrue(tasks.isFinishing());
        shadowOf(activity).receiveResult(chooseTask, shadowOf(tasks).getResultCode(), shadowOf(tasks).getResultIntent());
        // Runs pending main-thread work so the form has shown the returned task before task_ll is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.task_ll).getVisibility());
        assertTrue(Screens.texts(activity.findViewById(R.id.task_ll)).contains("危房改造"));

        Screens.click(activity.findViewById(R.id.add_ding_endtime));
        // The chosen date is shown on add_ding_endtime as 2024-06-14, the same text later sent as
        // endDate.
        Screens.pickDate(2024, 6, 14);
        assertTrue(Screens.texts(activity.findViewById(R.id.add_ding_endtime)).contains("2024-06-14"));
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        Screens.pickPhoto(grid, "roof.png");
        // The upload counts as done once the photo's ll_progress is gone; the grid then holds two
        // children.
        BackendRule.await(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        Screens.click(activity.findViewById(R.id.submit));
        // The toast appears only after the save's answer comes back, so it gates reading the
        // request below.
        BackendRule.await(() -> "提交成功".equals(Screens.toastText()));

        JSONObject sent = new JSONObject(backend.server.last("saveDingInfo").body);
        assertEquals("周五前完成屋顶加固", sent.getString("content"));
        // Worked example: the ticked names have personIds 8 and 9 in MEMBERS, giving "8,9"; 短信
        // gives isNote "1"; the linked task gives flag "0" and relevanceId "41"; dingUrl is the
        // upload's filePath.
        assertEquals("8,9", sent.getString("recipients"));
        assertEquals("1", sent.getString("isNote"));
        assertEquals("2024-06-14", sent.getString("endDate"));
        assertEquals("0", sent.getString("flag"));
        assertEquals("41", sent.getString("relevanceId"));
        assertEquals("ding/2024/roof.png", sent.getString("dingUrl"));
        // A successful save closes the form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDingNeedsContentRecipientsAndAnEndDateAndWithoutATaskBelongsToTheGroup() throws Exception {
        backend.server.answer("rest/fp/ding/findDingInfoGroupMember", MEMBERS);
        AddDingActivity activity = openForm();
        // Each submit stops at the first empty field with its own toast, in this order: content,
        // then recipients, then end date.
        Screens.click(activity.findViewById(R.id.submit));
        assertEquals("通知内容不能为空", Screens.toastText());
        content(activity).setText("周五前完成屋顶加固");
        Screens.click(activity.findViewById(R.id.submit));
        assertEquals("接收人不能为空", Screens.toastText());
        pickRecipients(activity, "赵六");
        Screens.click(activity.findViewById(R.id.submit));
        assertEquals("结束时间不能为空", Screens.toastText());
        // None of the refused submits reached saveDingInfo.
        assertNull(backend.server.last("saveDingInfo"));

        // A photo picked and then removed is not waited for.
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        // Picking a photo grows the grid from one child to two, and iv_remove shrinks it back to
        // one, so the submit below has no upload pending.
        Screens.pickPhoto(grid, "roof.png");
        BackendRule.await(() -> grid.getChildCount() == 2);
        Screens.tap(grid, grid.getChildAt(0).findViewById(R.id.iv_remove));
        BackendRule.await(() -> grid.getChildCount() == 1);

        // The save's answer is registered only now, and it returns code 500.
        backend.server.answer("rest/fp/ding/saveDingInfo", "{\"code\":500,\"error\":\"\",\"returnValue\":null}");
        Screens.click(activity.findViewById(R.id.add_ding_endtime));
        Screens.pickDate(2024, 6, 14);
        Screens.click(activity.findViewById(R.id.submit));
        BackendRule.await(() -> "提交失败".equals(Screens.toastText()));
        JSONObject sent = new JSONObject(backend.server.last("saveDingInfo").body);
        // Worked example: the one ticked name is personId 10; the send type stays 应用内, so isNote
        // is "0"; with no task, flag is "1" and relevanceId falls back to the group ID 5.
        assertEquals("10", sent.getString("recipients"));
        assertEquals("0", sent.getString("isNote"));
        assertEquals("1", sent.getString("flag"));
        assertEquals("5", sent.getString("relevanceId"));
        // A failed save shows 提交失败 and leaves the form open.
        assertFalse(activity.isFinishing());
    }

    /**
     * Maps each shown name to the personId the form sends as a recipient: 8, 9 and 10.
     */
    static final String MEMBERS = "{\"code\":200,\"returnValue\":["
            + "{\"personId\":8,\"personCode\":\"p8\",\"realName\":\"张三\",\"identityName\":\"民生监督员\",\"personImgUrl\":\"img/8.png\"},"
            + "{\"personId\":9,\"personCode\":\"p9\",\"realName\":\"王五\",\"identityName\":\"帮扶助手\",\"personImgUrl\":\"img/9.png\"},"
            + "{\"personId\":10,\"personCode\":\"p10\",\"realName\":\"赵六\",\"identityName\":\"帮扶助手\",\"personImgUrl\":\"img/10.png\"}]}";

    /** The box for the ding's text. */
    private static EditText content(AddDingActivity activity) {
        // Finds the text box as the first child of the container that holds add_ding_re, so it
        // depends on that layout order.
        return (EditText) ((ViewGroup) activity.findViewById(R.id.add_ding_re).getParent()).getChildAt(0);
    }
}
