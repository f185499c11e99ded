/*
 * Tests publishing a group notice. openForm starts the notice list for group 5 directly, taps its
 * 上传 action and builds the form from the resulting intent. A photo picked into the form's image
 * grid is uploaded straight away, and submit sends the title, content and uploaded path. The
 * second test checks that submit is stopped by a missing title, by missing content, or by an
 * upload that failed. After one photo is picked, the grid is expected to hold two cells, the first
 * being the photo with its progress views.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticeActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Publishing a group notice with a photo (上传), and what stops one from being published. */
@RunWith(RobolectricTestRunner.class)
public class TeamNoticeUploadActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The publish form as the notice list's 上传 opens it. */
    private TeamNoticeUploadActivity openForm() {
        Screens.signIn();
        // An empty first page, since the list is only a route to the form.
        backend.server.answer("rest/fp/notice/findNoticePage", "{\"code\":200,\"returnValue\":[]}");
        // The form is expected to receive the same ID, 5, which it later sends as groupId.
        Intent notices = new Intent(RuntimeEnvironment.getApplication(), TeamNoticeActivity.class)
                .putExtra("ID", "5").putExtra("teamTip", "team56");
        TeamNoticeActivity list = Robolectric.buildActivity(TeamNoticeActivity.class, notices).setup().get();
        // right_tv on the list is the 上传 action that opens the form.
        Screens.click(list.findViewById(R.id.right_tv));
        Intent open = Screens.nextScreen(list);
        assertEquals(TeamNoticeUploadActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("ID"));
        return Robolectric.buildActivity(TeamNoticeUploadActivity.class, open).setup().get();
    }

    @Test
    public void aNoticeWithAPhotoIsPublished() throws Exception {
        // The upload reply's filePath is what later appears as imgUrls in the save body.
        backend.server.answer("file/povertyApplication/service/common/uploadFile", "{\"success\":1,\"object\":{\"filePath\":\"notice/2024/plan.png\"}}");
        backend.server.answer("rest/fp/notice/saveGroupNotice", "{\"code\":200,\"returnValue\":\"success\"}");
        TeamNoticeUploadActivity activity = openForm();
        ((EditText) activity.findViewById(R.id.notice_title)).setText("本周入户安排");
        ((EditText) activity.findViewById(R.id.content)).setText("周三走访石桥村");
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        Screens.pickPhoto(grid, "plan.png");
        // The photo cell's progress area turns GONE once its upload has finished, so submit runs
        // only after that.
        BackendRule.await(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        // The multipart upload names the picked file.
        assertTrue(backend.server.last("uploadFile").body.contains("filename=\"plan.png\""));
        Screens.click(activity.findViewById(R.id.submit));
        // A success toast follows the save. The form finishing is checked after the request body.
        BackendRule.await(() -> "提交成功".equals(Screens.toastText()));

        JSONObject sent = new JSONObject(backend.server.last("saveGroupNotice").body);
        assertEquals("5", sent.getString("groupId"));
        assertEquals("本周入户安排", sent.getString("title"));
        assertEquals("周三走访石桥村", sent.getString("content"));
        // With one photo, imgUrls is exactly that one uploaded path.
        assertEquals("notice/2024/plan.png", sent.getString("imgUrls"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNoticeNeedsATitleContentAndFinishedUploads() throws Exception {
        TeamNoticeUploadActivity activity = openForm();
        // The title is checked before the content, so an empty form reports the title first.
        Screens.click(activity.findViewById(R.id.submit));
        assertEquals("标题不能为空", Screens.toastText());
        ((EditText) activity.findViewById(R.id.notice_title)).setText("本周入户安排");
        Screens.click(activity.findViewById(R.id.submit));
        assertEquals("内容不能为空", Screens.toastText());

        ((EditText) activity.findViewById(R.id.content)).setText("周三走访石桥村");
        // The upload fails with HTTP 500 and an empty body, so the photo never gets a server path.
        backend.server.answer("file/povertyApplication/service/common/uploadFile", 500, "");
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        Screens.pickPhoto(grid, "plan.png");
        // A failed upload shows 点我重试 in its cell's progress text instead of hiding the progress
        // area.
        BackendRule.await(() -> grid.getChildCount() == 2
                && "点我重试".equals(((TextView) grid.getChildAt(0).findViewById(R.id.tv_progress)).getText().toString()));
        Screens.click(activity.findViewById(R.id.submit));
        // Submit is blocked while any upload has not completed, even with a title and content
        // filled in.
        assertEquals("图片上传未完成", Screens.toastText());
        assertNull(backend.server.last("saveGroupNotice"));
        // No save request was made and the form stays open, so the user can retry the photo.
        assertFalse(activity.isFinishing());
    }
}
