/*
 * Exercises the task detail screen, which loads the task, the household tied to the group and the
 * progress reports shown on a 任务进展 fragment page, and lets a report be liked and commented on.
 * Every test builds the activity from the extras a list row sends, ID 9 and GroupId 5, and reaches
 * the report list by searching the activity's fragments. The like test swaps the report answer
 * from likeCount 2 to 3 before tapping, so the row can only show 3 if the screen reloads the
 * reports after liking. Commenting is followed into TaskCommentActivity, where an empty comment is
 * refused and a real one is posted and then shown by a refreshed comment page.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment.TaskCommentActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua.TaskSituaFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail of a help task with its household and progress reports; liking and commenting on a report. */
@RunWith(RobolectricTestRunner.class)
public class SelfTaskDetailActivityTest {

    /**
     * Report 21 as the report query returns it; %d is its likeCount, filled by String.format so
     * the same report can be answered before and after a like.
     */
    static final String REPORT = "{\"id\":21,\"realName\":\"王五\",\"identityName\":\"志愿者\",\"content\":\"已联系施工队\","
            + "\"likeCount\":%d,\"commentCount\":0}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theDetailShowsTheTaskTheHouseholdAndTheReports() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/task/queryAssistTaskInfoById", "{\"code\":200,\"returnValue\":{\"taskName\":\"修缮房屋\","
                + "\"taskStartTime\":1600000000000,\"taskEndTime\":1700000000000,\"chargeName\":\"王五\",\"workPlace\":\"一村三组\","
                + "\"remark\":\"屋顶漏雨\",\"firstTaskTypeName\":\"住房保障\",\"secontTaskTypeName\":\"危房改造\",\"taskImgUrls\":\"\"}}");
        backend.server.answer("rest/fp/task/findTaskPovertyDetailByGroupId", "{\"code\":200,\"returnValue\":{\"realName\":\"赵六\","
                + "\"povertyNo\":\"P1\",\"povertyReason\":\"因病\",\"helpCrewCount\":5,\"povertyImgCount\":3,\"recipientsItemCount\":2}}");
        backend.server.answer("rest/fp/task/queryTaskSituaByTaskId", "{\"code\":200,\"returnValue\":[" + String.format(REPORT, 2) + "]}");
        SelfTaskDetailActivity activity = open();
        RecyclerView reports = reports(activity);
        View screen = activity.getWindow().getDecorView();
        // The three loads finish independently, so the wait needs both the report row and the
        // household's name before anything is asserted.
        BackendRule.await(() -> reports.getChildCount() == 1 && Screens.shows(screen, "赵六"));

        // The task and its reports are requested by taskId 9 and the household by groupId 5, both
        // taken from the intent extras.
        assertEquals("9", new JSONObject(backend.server.last("queryAssistTaskInfoById").body).getString("taskId"));
        assertEquals("5", new JSONObject(backend.server.last("findTaskPovertyDetailByGroupId").body).getString("groupId"));
        assertEquals("9", new JSONObject(backend.server.last("queryTaskSituaByTaskId").body).getString("taskId"));
        // Each text is searched across the whole window, e.g. povertyReason 因病 appears as 致贫原因：因病
        // and povertyImgCount 3 as 影像资料：3; the text doubles as the failure message.
        for (String text : new String[]{"修缮房屋", "100%", "住房保障", "危房改造", "王五", "一村三组", "致贫原因：因病", "影像资料：3"}) {
            assertTrue(text, Screens.shows(screen, text));
        }
        assertTrue(Screens.shows(reports.getChildAt(0), "已联系施工队"));
    }

    @Test
    public void aReportCanBeLikedAndCommentedOn() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/task/queryTaskSituaByTaskId", "{\"code\":200,\"returnValue\":[" + String.format(REPORT, 2) + "]}");
        backend.server.answer("rest/fp/task/saveTaskSituaLike", "{\"code\":200,\"returnValue\":\"success\"}");
        SelfTaskDetailActivity activity = open();
        RecyclerView reports = reports(activity);
        BackendRule.await(() -> reports.getChildCount() == 1);
        // Before the like, the row shows the count 2 from the first answer.
        assertTrue(Screens.shows(reports.getChildAt(0), "2"));

        // The answer is replaced before the tap, so only a reload after liking can make the row
        // show 3.
        backend.server.answer("rest/fp/task/queryTaskSituaByTaskId", "{\"code\":200,\"returnValue\":[" + String.format(REPORT, 3) + "]}");
        Screens.tap(reports, reports.getChildAt(0).findViewById(R.id.task_good));
        BackendRule.await(() -> reports.getChildCount() == 1 && Screens.shows(reports.getChildAt(0), "3"));
        // The like request names the report, not the task, by its id 21 as taskSituaId.
        assertEquals("21", new JSONObject(backend.server.last("saveTaskSituaLike").body).getString("taskSituaId"));

        Screens.tap(reports, reports.getChildAt(0).findViewById(R.id.task_comment));
        Intent open = Screens.nextScreen(activity);
        assertEquals(TaskCommentActivity.class.getName(), open.getComponent().getClassName());
        // The comment screen receives the report id under ID.
        assertEquals("21", open.getStringExtra("ID"));
        // Registered before the comment screen is built, since it requests its first page during
        // setup, as the wait below confirms.
        backend.server.answer("rest/fp/task/findTaskSituaCommentPage", "{\"code\":200,\"returnValue\":[]}");
        backend.server.answer("rest/fp/task/addTaskSituaComment", "{\"code\":200,\"returnValue\":\"success\"}");
        TaskCommentActivity comments = Robolectric.buildActivity(TaskCommentActivity.class, open).setup().get();
        BackendRule.await(() -> backend.server.last("findTaskSituaCommentPage") != null);
        assertEquals("21", new JSONObject(backend.server.last("findTaskSituaCommentPage").body).getString("taskSituaId"));

        comments.findViewById(R.id.btn_send).performClick();
        // An empty input is refused with this toast, and the assertion after it proves no add
        // request went out.
        assertEquals("评论类容不能为空", Screens.toastText());
        assertNull(backend.server.last("addTaskSituaComment"));
        // Drains pending main-thread work from the refused send before the next answer and click.
        shadowOf(Looper.getMainLooper()).idle();

        // The comment page answer now holds one entry, so the list refreshed after a successful
        // send shows the new comment.
        backend.server.answer("rest/fp/task/findTaskSituaCommentPage", "{\"code\":200,\"returnValue\":[{\"id\":1,"
                + "\"realName\":\"张党员\",\"identityName\":\"帮扶责任人\",\"content\":\"辛苦了\",\"inputDate\":1700000000000}]}");
        ((EditText) comments.findViewById(R.id.ed_input)).setText("辛苦了");
        comments.findViewById(R.id.btn_send).performClick();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // One bound row proves the screen reloaded its comments after posting.
        BackendRule.await(() -> list.getChildCount() == 1);
        JSONObject sent = new JSONObject(backend.server.last("addTaskSituaComment").body);
        assertEquals("21", sent.getString("taskSituaId"));
        assertEquals("辛苦了", sent.getString("content"));
        assertTrue(Screens.shows(list.getChildAt(0), "辛苦了"));
    }

    /** Task 9 of group 5, as its list row opens it. */
    private static SelfTaskDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfTaskDetailActivity.class)
                .putExtra("ID", "9").putExtra("GroupId", "5");
        return Robolectric.buildActivity(SelfTaskDetailActivity.class, intent).setup().get();
    }

    /** The list of the 任务进展 page. */
    private static RecyclerView reports(SelfTaskDetailActivity activity) {
        // Only the activity's own fragment manager is searched, so the progress page must be a
        // direct fragment of the activity.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof TaskSituaFragment) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no progress page");
    }
}
