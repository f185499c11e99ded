/*
 * Covers the progress report form reached from a task detail's fab1 button. The shared helper
 * opens SelfTaskDetailActivity for task 9 of group 5, clicks that button and builds
 * AddTaskSituaActivity from the intent it emitted, so the task id reaches the form the way the app
 * passes it. The happy path fakes an accepted upload and save, then checks the multipart filename,
 * the saved JSON and the toast. The failure path fakes a rejected upload and checks that neither
 * empty text nor an unfinished photo lets a report be saved.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member reports progress on a help task, with a photo, from the task detail's menu. */
@RunWith(RobolectricTestRunner.class)
public class AddTaskSituaActivityTest {

    /**
     * Endpoint of the shared file upload, used both to answer it and to look up the last request
     * sent to it.
     */
    static final String UPLOAD = "file/povertyApplication/service/common/uploadFile";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aReportWithAPhotoUploadsThePhotoAndSavesTheReport() throws Exception {
        Screens.signIn();
        // An accepted upload answers success 1 with object.filePath; that returned path, not the
        // picked file name, is what the saved report must carry as imageFileUrl.
        backend.server.answer(UPLOAD, "{\"success\":1,\"object\":{\"filePath\":\"upload/roof.jpg\"}}");
        backend.server.answer("rest/fp/task/saveTaskSitua", "{\"code\":200,\"returnValue\":\"success\"}");
        AddTaskSituaActivity activity = openFromTheTaskDetail();
        ((EditText) activity.findViewById(R.id.content)).setText("屋顶已修好");
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        Screens.pickPhoto(grid, "roof.jpg");
        // The grid holds the picked photo plus one further cell, hence two children; the first
        // cell's progress overlay turning GONE marks the finished upload.
        BackendRule.await(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        assertTrue(backend.server.last(UPLOAD).body.contains("filename=\"roof.jpg\""));

        activity.findViewById(R.id.submit).performClick();
        // Saving is asynchronous and the form closes on success, so waiting for isFinishing
        // ensures the save request has been recorded.
        BackendRule.await(() -> activity.isFinishing());
        JSONObject sent = new JSONObject(backend.server.last("rest/fp/task/saveTaskSitua").body);
        // taskId 9 is the ID extra given to the detail screen, passed on through its menu.
        assertEquals("9", sent.getString("taskId"));
        assertEquals("屋顶已修好", sent.getString("content"));
        assertEquals("upload/roof.jpg", sent.getString("imageFileUrl"));
        assertEquals("提交成功", Screens.toastText());
    }

    @Test
    public void aReportNeedsTextAndEveryPhotoUploaded() throws Exception {
        Screens.signIn();
        // success 0 makes the upload fail, which leaves the photo cell in its retry state.
        backend.server.answer(UPLOAD, "{\"success\":0}");
        AddTaskSituaActivity activity = openFromTheTaskDetail();
        // With the text box still empty, submitting is refused with a toast before anything is
        // sent.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("内容不能为空", Screens.toastText());

        ((EditText) activity.findViewById(R.id.content)).setText("屋顶已修好");
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        Screens.pickPhoto(grid, "roof.jpg");
        // A failed upload shows 点我重试 in the first cell's progress label instead of hiding the
        // overlay.
        BackendRule.await(() -> grid.getChildCount() == 2
                && "点我重试".equals(((TextView) grid.getChildAt(0).findViewById(R.id.tv_progress)).getText().toString()));
        activity.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> "图片上传未完成".equals(Screens.toastText()));
        // Null means the save endpoint never got a request, so the unfinished photo blocked the
        // submission.
        assertNull(backend.server.last("rest/fp/task/saveTaskSitua"));
    }

    /** The detail of task 9 (group 5), as its list row opens it, and its menu's 添加任务动态 button. */
    private static AddTaskSituaActivity openFromTheTaskDetail() {
        // The extras mirror what a task list row sends: ID for the task, GroupId for the group.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), SelfTaskDetailActivity.class)
                .putExtra("ID", "9").putExtra("GroupId", "5");
        SelfTaskDetailActivity task = Robolectric.buildActivity(SelfTaskDetailActivity.class, detail).setup().get();
        task.findViewById(R.id.fab1).performClick();
        Intent open = Screens.nextScreen(task);
        assertEquals(AddTaskSituaActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(AddTaskSituaActivity.class, open).setup().get();
    }
}
