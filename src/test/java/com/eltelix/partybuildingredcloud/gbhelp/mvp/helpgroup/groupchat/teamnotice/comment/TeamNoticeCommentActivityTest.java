/*
 * Opens the comment screen directly for notice 31 and checks that its first page loads that
 * notice's comments. It then checks that an empty comment is refused without a request, and that a
 * sent comment leads to a reload showing it. Replies are queued before each action. The test
 * expects the reload to receive the second findNoticeCommentPage answer, so a two-row list proves
 * the reload took place.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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

/** The comments on a group notice, opened from the notice's 评论. */
@RunWith(RobolectricTestRunner.class)
public class TeamNoticeCommentActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCommentIsSentAndTheCommentsReload() throws Exception {
        Screens.signIn();
        backend.server.answer("rest/fp/notice/findNoticeCommentPage", "{\"code\":200,\"returnValue\":["
                + "{\"id\":1,\"realName\":\"王五\",\"content\":\"收到，按时到\",\"identity\":7,\"personImgUrl\":\"img/9.png\"}]}");
        // ID carries the notice id, which both requests below send back as groupNoticeId.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeamNoticeCommentActivity.class).putExtra("ID", "31");
        TeamNoticeCommentActivity activity = Robolectric.buildActivity(TeamNoticeCommentActivity.class, open).setup().get();
        RecyclerView comments = activity.findViewById(R.id.recyclerView);
        // One row means the first page is bound.
        BackendRule.await(() -> comments.getChildCount() == 1);
        assertTrue(Screens.texts(comments).contains("收到，按时到"));
        JSONObject page = new JSONObject(backend.server.last("findNoticeCommentPage").body);
        assertEquals("31", page.getString("groupNoticeId"));
        // The first page is requested as page "1" of notice 31.
        assertEquals("1", page.getString("pageno"));

        // Sending with an empty input is rejected on the device with a toast.
        Screens.click(activity.findViewById(R.id.btn_send));
        assertEquals("评论类容不能为空", Screens.toastText());
        // No save request was recorded, since last returns null for a path never called.
        assertNull(backend.server.last("saveNoticeComment"));

        backend.server.answer("rest/fp/notice/saveNoticeComment", "{\"code\":200,\"returnValue\":\"success\"}");
        // The reloaded page lists the new comment first, followed by the earlier one.
        backend.server.answer("rest/fp/notice/findNoticeCommentPage", "{\"code\":200,\"returnValue\":["
                + "{\"id\":2,\"realName\":\"张党员\",\"content\":\"我带上慰问品\",\"identity\":7,\"personImgUrl\":\"img/7.png\"},"
                + "{\"id\":1,\"realName\":\"王五\",\"content\":\"收到，按时到\",\"identity\":7,\"personImgUrl\":\"img/9.png\"}]}");
        ((EditText) activity.findViewById(R.id.ed_input)).setText("我带上慰问品");
        Screens.click(activity.findViewById(R.id.btn_send));
        // Two rows appear only with the second answer, proving the screen reloaded after saving.
        BackendRule.await(() -> comments.getChildCount() == 2);
        JSONObject sent = new JSONObject(backend.server.last("saveNoticeComment").body);
        // The save body pairs the notice id with the typed text.
        assertEquals("31", sent.getString("groupNoticeId"));
        assertEquals("我带上慰问品", sent.getString("content"));
        assertTrue(Screens.texts(comments).contains("我带上慰问品"));
    }
}
