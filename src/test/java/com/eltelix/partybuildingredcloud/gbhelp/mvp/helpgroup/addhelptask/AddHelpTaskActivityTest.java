/*
 * Fills in and submits the create-task form that a group chat's 发任务 menu item opens, with stubbed
 * upload, member and save answers. The task type is chosen in three dependent levels. chooseType
 * registers the findEnum answer just before each row is tapped, so the list shown is the one given
 * for that level. The first test checks every field of the saved request. The second checks that
 * the form names the first missing field, refuses a second-level type before a first-level one,
 * and drops the lower level when the first level changes. type and withHint find inputs by their
 * hint text.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.GroupChatActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group manager creates a help task (发任务) from the group chat's menu. */
@RunWith(RobolectricTestRunner.class)
public class AddHelpTaskActivityTest {

    /**
     * This upload path lacks the rest/ prefix the other requests use, and its answer puts the path
     * under object.filePath; that path becomes taskImgUrls in the saved task.
     */
    static final String UPLOAD = "file/povertyApplication/service/common/uploadFile";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aFilledFormWithAPhotoCreatesTheTask() throws Exception {
        Screens.signIn();
        backend.server.answer(UPLOAD, "{\"success\":1,\"object\":{\"filePath\":\"upload/roof.jpg\"}}");
        backend.server.answer("rest/fp/ding/findDingInfoGroupMember", "{\"code\":200,\"returnValue\":["
                + "{\"id\":1,\"personId\":11,\"realName\":\"王五\"},{\"id\":2,\"personId\":12,\"realName\":\"赵六\"}]}");
        backend.server.answer("rest/fp/task/saveGroupTaskInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        AddHelpTaskActivity activity = openFromTheGroupMenu();

        type(activity, "请输入任务名称", "修缮房屋");
        chooseType(activity, R.id.task_type1, "{\"id\":1,\"name\":\"住房保障\"},{\"id\":2,\"name\":\"产业扶持\"}", "住房保障");
        chooseType(activity, R.id.task_type2, "{\"id\":11,\"name\":\"危房改造\"}", "危房改造");
        chooseType(activity, R.id.task_type3, "{\"id\":111,\"name\":\"屋顶\"}", "屋顶");
        // The last findEnum request, the one for the third level, sends the chosen second-level id
        // 11 as upperId.
        JSONObject level3 = new JSONObject(backend.server.last("findEnum").body);
        assertEquals("taskType", level3.getString("enumTypeCode"));
        assertEquals("11", level3.getString("upperId"));
        activity.findViewById(R.id.task_starttime_ll).performClick();
        // The picked dates show on the form and go out in the request as 2024-01-05 and
        // 2024-03-31.
        Screens.pickDate(2024, 1, 5);
        activity.findViewById(R.id.task_endtime_ll).performClick();
        Screens.pickDate(2024, 3, 31);
        activity.findViewById(R.id.task_respo_p).performClick();
        // 赵六 is the member with personId 12, which the request sends as chargeId; the member list
        // is fetched for group 5.
        Screens.pick(activity, "赵六");
        assertEquals("5", new JSONObject(backend.server.last("findDingInfoGroupMember").body).getString("groupId"));
        type(activity, "请输入任务内容", "更换屋顶瓦片");
        type(activity, "请输入工作地点", "一村三组");
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        // After the upload the grid has two children, the photo being the first, and that photo's
        // progress view is GONE once its upload has finished.
        Screens.pickPhoto(grid, "roof.jpg");
        BackendRule.await(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        View form = activity.getWindow().getDecorView();
        // assertTrue gets the text as its message, so a failure names the value that is missing
        // from the form.
        for (String text : new String[]{"住房保障", "危房改造", "屋顶", "2024-01-05", "2024-03-31", "赵六"}) {
            assertTrue(text, Screens.shows(form, text));
        }

        activity.findViewById(R.id.submit).performClick();
        // The save answer leads the form to finish, so waiting on isFinishing covers the whole
        // submit.
        BackendRule.await(() -> activity.isFinishing());
        JSONObject sent = new JSONObject(backend.server.last("saveGroupTaskInfo").body);
        assertEquals("5", sent.getString("groupId"));
        assertEquals("修缮房屋", sent.getString("taskName"));
        assertEquals("1", sent.getString("firstTaskTypeId"));
        assertEquals("11", sent.getString("secontTaskTypeId"));
        assertEquals("111", sent.getString("thirdTaskTypeId"));
        assertEquals("2024-01-05", sent.getString("taskStartTime"));
        assertEquals("2024-03-31", sent.getString("taskEndTime"));
        assertEquals("12", sent.getString("chargeId"));
        assertEquals("赵六", sent.getString("chargeName"));
        assertEquals("更换屋顶瓦片", sent.getString("remark"));
        assertEquals("一村三组", sent.getString("workPlace"));
        assertEquals("upload/roof.jpg", sent.getString("taskImgUrls"));
        assertEquals("提交成功", Screens.toastText());
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndTypesGoLevelByLevel() throws Exception {
        Screens.signIn();
        AddHelpTaskActivity activity = openFromTheGroupMenu();
        // Each submit stops at the first empty field, in this order: name, type, start time.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("任务名称不能为空", Screens.toastText());
        type(activity, "请输入任务名称", "修缮房屋");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("任务类型不能为空", Screens.toastText());
        activity.findViewById(R.id.task_type2).performClick();
        assertEquals("请先选择一级任务类型", Screens.toastText());
        // Tapping the second level before the first shows a toast and sends no type request.
        assertNull(backend.server.last("findEnum"));

        chooseType(activity, R.id.task_type1, "{\"id\":1,\"name\":\"住房保障\"},{\"id\":2,\"name\":\"产业扶持\"}", "住房保障");
        chooseType(activity, R.id.task_type2, "{\"id\":11,\"name\":\"危房改造\"}", "危房改造");
        // Choosing a different first level removes the chosen second level from the form.
        chooseType(activity, R.id.task_type1, "{\"id\":1,\"name\":\"住房保障\"},{\"id\":2,\"name\":\"产业扶持\"}", "产业扶持");
        assertFalse(Screens.shows(activity.getWindow().getDecorView(), "危房改造"));
        activity.findViewById(R.id.submit).performClick();
        assertEquals("开始时间不能为空", Screens.toastText());
        // None of the refused submits sent a save request.
        assertNull(backend.server.last("saveGroupTaskInfo"));
    }

    /** The chat of group 5 as its group list opens it, and its menu's 发任务. */
    private static AddHelpTaskActivity openFromTheGroupMenu() {
        // Extras as the group list would pass them; the form's intent is then checked only for ID
        // 5.
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("ID", "5").putExtra("TEAMTIP", "t5").putExtra("NAME", "帮扶一群")
                .putExtra("GroupIngId", "3").putExtra("IdentityName", "管理员");
        Intent open = Screens.fromChatMenu(chat, "发任务");
        assertEquals(AddHelpTaskActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("ID"));
        return Robolectric.buildActivity(AddHelpTaskActivity.class, open).setup().get();
    }

    /** Types text into the field whose hint is hint. */
    private static void type(AddHelpTaskActivity activity, String hint, String text) {
        // If no view has this hint, withHint returns null and setText throws.
        View field = withHint(activity.getWindow().getDecorView(), hint);
        ((TextView) field).setText(text);
    }

    private static View withHint(View root, String hint) {
        // Views without a hint are skipped; the search is depth-first and returns the first match.
        if (root instanceof TextView && ((TextView) root).getHint() != null && hint.equals(((TextView) root).getHint().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a task-type row, the server listing types, and chooses name from the list shown. */
    private void chooseType(AddHelpTaskActivity activity, int row, String types, String name) {
        // The answer is registered before the tap that requests the list, and afterwards the row
        // must show the chosen name.
        backend.server.answer("rest/fp/task/findEnum", "{\"code\":200,\"returnValue\":[" + types + "]}");
        activity.findViewById(row).performClick();
        Screens.pick(activity, name);
        assertEquals(name, ((TextView) activity.findViewById(row)).getText().toString());
    }
}
