/*
 * Tests the community screen against a scripted backend: each test sets the replies first, opens
 * the screen, waits for the feeds to render, then taps through the screen and reads back the JSON
 * bodies the app sent. openFromPush stores auto-login credentials, answers the login, and starts
 * the splash screen with a push extra. It then waits for the intent the splash starts and builds
 * the community from it. The helpers work together: withText finds a view by its exact text, rowOf
 * climbs from it to its list row, and confirm accepts the app's dialog. formField reads a
 * multipart upload body, and checkEndpoints repeats the open-and-check steps for the sibling
 * communities.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.fragment.TopicCommunityAllFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The topic community 话题社区 as a push opens it (feeds, hot topics, a new post with a picture, likes, comments,
 * deleting); the same screen for 学习交流, 互动分享 and 金点子 with their own endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCommunityActivityTest {

    /**
     * This is the login reply. Its ID 1001 and DEPTID 10 are the userid and deptid the later
     * assertions expect in every feed, post, like and delete request.
     */
    private static final String USER = "{\"code\":200,\"error\":\"\",\"returnValue\":{\"ID\":\"1001\","
            + "\"ACCOUNT\":\"tAfW/HX8h8GIChnhzPdUDA==_ENCRYPT\",\"USERNAME\":\"张党员\",\"PASSWORD\":\"p\",\"DEPTID\":\"10\"}}";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds one feed item by string concatenation, so the arguments must not contain quotes or
     * backslashes. supports is fixed at 3, which is why the like test expects 4 and then 3.
     * comments is raw JSON placed inside the array, and an empty string gives a post without
     * comments.
     */
    private static String post(String userid, String username, String topicid, String txt, String comments) {
        return "{\"username\":\"" + username + "\",\"userimage\":\"u.png\",\"userid\":\"" + userid + "\",\"txt\":\"" + txt
                + "\",\"topicid\":\"" + topicid + "\",\"linkurl\":\"\",\"titlepic\":\"\",\"title\":\"\",\"supports\":3,"
                + "\"sortdate\":1700000000000,\"images\":[],\"comments\":[" + comments + "]}";
    }

    /**
     * With no posts the reply carries an empty returnValue array, which is how the Mine tab is
     * given nothing.
     */
    private static String feed(String... posts) {
        return "{\"code\":200,\"returnValue\":[" + String.join(",", posts) + "]}";
    }

    /** A push for module 28 with auto-login set: the native start logs in and opens the community. */
    private TopicCommunityActivity openFromPush() {
        // commit writes synchronously, so the stored account and the AUTOLOGIN flag are on disk
        // before the splash screen is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE).edit()
                .putString("ACCOUNT", "13800000001").putString("PASSWORD", "dangyuan123").putBoolean("AUTOLOGIN", true).commit();
        backend.server.answer("rest/login", USER);
        // The PointActivity extra with 28 plays the part of the push that names the community
        // module.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("PointActivity", 28)).setup().get();
        // Moves the main looper's clock three seconds ahead so delayed posts from the splash
        // screen run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // peekNextStartedActivity only looks, so the loop can poll; getNextStartedActivity below
        // then takes the intent off the queue.
        BackendRule.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent community = shadowOf(splash).getNextStartedActivity();
        assertEquals(TopicCommunityActivity.class.getName(), community.getComponent().getClassName());
        return Robolectric.buildActivity(TopicCommunityActivity.class, community).setup().get();
    }

    /**
     * Finds the All tab among the fragments the activity currently holds. A missing tab throws
     * AssertionError, which fails the test with a clear message.
     */
    private static View allTab(TopicCommunityActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopicCommunityAllFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no All tab");
    }

    /** The view under root showing exactly this text, or null. */
    static TextView withText(View root, String text) {
        // The match is exact on the whole text. Children are searched in order, depth-first, so
        // the first match wins, and null means no view under root shows the text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    static View rowOf(View view) {
        // The view must sit somewhere below a RecyclerView: the loop climbs parents until the next
        // parent is the list, and it returns the row the adapter created.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The value of one field of a multipart form body. */
    static String formField(String body, String name) {
        // The value is found in three steps: cut to the part header naming the field, skip past
        // the blank CRLF line (four characters) that ends the headers, and read up to the next
        // CRLF. For the part with name="fileType", a body of three CRLF gives "3". The field must
        // be present and its value must fit on one line.
        String part = body.substring(body.indexOf("name=\"" + name + "\""));
        part = part.substring(part.indexOf("\r\n\r\n") + 4);
        return part.substring(0, part.indexOf("\r\n"));
    }

    /** Taps the confirm button of the app's confirm dialog after checking its question. */
    private static void confirm(String question) {
        // Polls until the most recent dialog is showing, because the delete tap opens it through
        // posted work.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the question on the dialog before confirming, so a different dialog cannot be
        // confirmed by mistake.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    /** Opens the community this intent names and checks which feeds it loads and where a new post goes. */
    private TopicCommunityActivity checkEndpoints(Intent community, String title, String all, String mine, String post) {
        // The intent must target the community screen; the title then tells which of the sibling
        // communities was opened.
        assertEquals(TopicCommunityActivity.class.getName(), community.getComponent().getClassName());
        TopicCommunityActivity activity = Robolectric.buildActivity(TopicCommunityActivity.class, community).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Any recorded request to both feed endpoints counts; only the paths are checked here, not
        // the bodies.
        BackendRule.await(() -> backend.server.last(all) != null && backend.server.last(mine) != null);
        activity.findViewById(R.id.rl_more).performClick();
        // The new-post button must hand the writer the host plus this community's own posting
        // path.
        assertEquals(TwoLearnConstant.HOST + post, Screens.nextScreen(activity).getStringExtra("url"));
        return activity;
    }

    @Test
    public void aPushOpensTheCommunityAndANewPostWithAPictureRefreshesTheFeed() throws Exception {
        // Replies are set before the screen opens, because the feeds and the hot list load when it
        // is created.
        backend.server.answer("rest/get_topic_all", feed(post("2002", "李四", "t1", "今天学习了党章", "")));
        backend.server.answer("rest/get_topic_mine", feed());
        backend.server.answer("rest/topic_hot_list", "{\"code\":200,\"returnValue\":[{\"id\":\"7\",\"title\":\"乡村振兴大家谈\"}]}");
        TopicCommunityActivity activity = openFromPush();
        View all = allTab(activity);
        BackendRule.await(() -> withText(all, "今天学习了党章") != null && withText(all, "乡村振兴大家谈") != null);

        // The body of the last All-feed request is parsed to check who asked and which page.
        JSONObject asked = new JSONObject(backend.server.last("rest/get_topic_all").body);
        assertEquals("1001", asked.getString("userid"));
        assertEquals("10", asked.getString("deptid"));
        // The first load asks for page 1.
        assertEquals(1, asked.getInt("pageno"));
        assertEquals("1001", new JSONObject(backend.server.last("rest/get_topic_mine").body).getString("userid"));
        // The author name is looked up inside the post's own row, which proves it belongs to that
        // post and not to another one.
        assertNotNull(withText(rowOf(withText(all, "今天学习了党章")), "李四"));

        ((View) withText(all, "乡村振兴大家谈").getParent()).performClick();
        // The hot-topic tap opens the web screen; its URL carries the user id 1001 and the hot id
        // 7 from the hot-list reply.
        Intent hot = Screens.nextScreen(activity);
        assertEquals(MainWebActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals(TwoLearnConstant.TOPIC_HOT_DETAIL + "?userId=1001&hid=7", hot.getStringExtra("url"));
        withText(all, "查看更多热点 >").performClick();
        // The more-hot-topics link passes the user id and dept id 10 from the login reply.
        assertEquals(TwoLearnConstant.TOPIC_HOT_LIST_H5 + "?userId=1001&deptId=10", Screens.nextScreen(activity).getStringExtra("url"));

        activity.findViewById(R.id.rl_more).performClick();
        Intent write = Screens.nextScreen(activity);
        assertEquals(SendCommentActivity.class.getName(), write.getComponent().getClassName());
        // The writer screen gets the send-topic path as its url extra; the post is later sent to
        // rest/send_topic_content.
        assertEquals(TwoLearnConstant.SEND_TOPIC_CONTENT, write.getStringExtra("url"));
        // The writer is built from the intent the community started, so it carries the same
        // extras.
        SendCommentActivity send = Robolectric.buildActivity(SendCommentActivity.class, write).setup().get();

        // A three-byte file in the public pictures folder is the picture the image button is
        // expected to pick up; the granted permissions let the pick go ahead without a prompt.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "activity.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        backend.server.answer("rest/upload_file", "{\"code\":200,\"returnValue\":\"f9\"}");
        send.findViewById(R.id.send_comment_image_rl).performClick();
        BackendRule.await(() -> backend.server.last("rest/upload_file") != null);
        // Each grid cell is tagged with the picture's absolute path; the cell's progress view
        // turning GONE marks the upload as finished.
        View cell = send.findViewById(R.id.send_comment_imagegrid).findViewWithTag(photo.getAbsolutePath());
        BackendRule.await(() -> cell.findViewById(R.id.chat_item_pic_pro_rl).getVisibility() == View.GONE);
        // The upload is sent as multipart, and its fileType field must be 3.
        assertEquals("3", formField(backend.server.last("rest/upload_file").body, "fileType"));

        backend.server.answer("rest/send_topic_content", "{\"code\":200}");
        // The All feed is answered again with the new post first, so a refresh after sending shows
        // it.
        backend.server.answer("rest/get_topic_all", feed(post("1001", "张党员", "t2", "支部活动照片", ""),
                post("2002", "李四", "t1", "今天学习了党章", "")));
        ((EditText) send.findViewById(R.id.send_comment_text)).setText("支部活动照片");
        send.findViewById(R.id.chat_title_send).performClick();
        // The writer closes itself once the send reply arrives, so isFinishing marks the end of
        // the send.
        BackendRule.await(() -> send.isFinishing());

        JSONObject sent = new JSONObject(backend.server.last("rest/send_topic_content").body);
        // The content is sent URL-encoded in UTF-8, and images carries the id f9 that the upload
        // returned.
        assertEquals(URLEncoder.encode("支部活动照片", "utf-8"), sent.getString("content"));
        assertEquals("f9", sent.getString("images"));
        assertEquals("1001", sent.getString("userid"));
        assertEquals("10", sent.getString("deptid"));
        // The new post appears in the All tab that is already open, which shows the feed was
        // reloaded after the writer closed.
        BackendRule.await(() -> withText(all, "支部活动照片") != null);
    }

    @Test
    public void likingCommentingAndReplyingReachTheCommunity() throws Exception {
        // The post arrives with one comment by 李四 (user 2002, comment 502); the reply test below
        // answers to it.
        backend.server.answer("rest/get_topic_all", feed(post("2002", "李四", "t1", "今天学习了党章",
                "{\"commentuser\":\"李四\",\"commentuserid\":\"2002\",\"commentcontent\":\"欢迎讨论\",\"commentid\":502}")));
        backend.server.answer("rest/get_topic_mine", feed());
        TopicCommunityActivity activity = openFromPush();
        View all = allTab(activity);
        BackendRule.await(() -> withText(all, "今天学习了党章") != null);
        View row = rowOf(withText(all, "今天学习了党章"));

        // The press button opens a popup window; the like entry is taken from the latest popup's
        // content.
        row.findViewById(R.id.comment_press).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.comment_popup_like).performClick();
        // The count goes from 3 to 4 on screen before the request is awaited, so the display does
        // not wait for the server.
        assertEquals("4", ((TextView) row.findViewById(R.id.praise)).getText().toString());
        BackendRule.await(() -> backend.server.last("rest/send_praise_topic") != null);
        JSONObject praise = new JSONObject(backend.server.last("rest/send_praise_topic").body);
        assertEquals("t1", praise.getString("topicid"));
        assertEquals("1001", praise.getString("userid"));
        // a second tap takes the like back
        row.findViewById(R.id.comment_press).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.comment_popup_like).performClick();
        assertEquals("3", ((TextView) row.findViewById(R.id.praise)).getText().toString());
        // After two taps there is still only one praise request, so taking the like back changes
        // the count to 3 without another call to that endpoint.
        assertEquals(1, backend.server.requests().stream().filter(r -> r.path.endsWith("rest/send_praise_topic")).count());

        // The reply gives the new comment id 601 and an empty reply-to user, which is the reply
        // for a comment on the post itself.
        backend.server.answer("rest/send_comment_topic", "{\"code\":200,\"returnValue\":{\"id\":601,\"commentreplytouser\":\"\"}}");
        row.findViewById(R.id.comment_press).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.comment_popup_comment).performClick();
        // Choosing comment shows the input bar at the bottom of the activity, not inside the row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_input).getVisibility());
        ((EditText) activity.findViewById(R.id.ed_input)).setText("赞同");
        activity.findViewById(R.id.btn_send).performClick();
        // The new comment is shown in the row as the signed-in name, a full-width colon, and the
        // text.
        BackendRule.await(() -> withText(row, "张党员：赞同") != null);
        JSONObject comment = new JSONObject(backend.server.last("rest/send_comment_topic").body);
        assertEquals("t1", comment.getString("topicid"));
        assertEquals(URLEncoder.encode("赞同", "utf-8"), comment.getString("content"));
        // A comment on the post itself sends replytouserid as JSON null.
        assertTrue(comment.isNull("replytouserid"));

        backend.server.answer("rest/send_comment_topic", "{\"code\":200,\"returnValue\":{\"id\":602,\"commentreplytouser\":\"李四\"}}");
        // Tapping an existing comment makes its author the reply target for the next send.
        withText(row, "李四：欢迎讨论").performClick();
        ((EditText) activity.findViewById(R.id.ed_input)).setText("同意");
        activity.findViewById(R.id.btn_send).performClick();
        // A reply is shown as the sender, 回复, the target, and then the text.
        BackendRule.await(() -> withText(row, "张党员回复李四：同意") != null);
        // The reply-to id is the tapped comment's author, 2002.
        assertEquals("2002", new JSONObject(backend.server.last("rest/send_comment_topic").body).getString("replytouserid"));
    }

    @Test
    public void onlyMyOwnPostsAndCommentsCanBeDeletedAfterConfirming() throws Exception {
        // The feed holds the user's own post t2 and another user's post t1, which carries the
        // user's own comment 501.
        backend.server.answer("rest/get_topic_all", feed(post("1001", "张党员", "t2", "我的分享", ""),
                post("2002", "李四", "t1", "今天学习了党章",
                        "{\"commentuser\":\"张党员\",\"commentuserid\":\"1001\",\"commentcontent\":\"写得好\",\"commentid\":501}")));
        backend.server.answer("rest/get_topic_mine", feed());
        TopicCommunityActivity activity = openFromPush();
        View all = allTab(activity);
        BackendRule.await(() -> withText(all, "我的分享") != null && withText(all, "今天学习了党章") != null);
        View others = rowOf(withText(all, "今天学习了党章"));
        // The delete button stays hidden on a post whose userid is not the signed-in user's.
        assertEquals(View.GONE, others.findViewById(R.id.topic_delete).getVisibility());

        // Tapping the user's own comment asks to delete it instead of starting a reply.
        withText(others, "张党员：写得好").performClick();
        confirm("确认删除？");
        // The comment leaves the row right after confirming, before the delete request is awaited.
        assertNull(withText(others, "张党员：写得好"));
        BackendRule.await(() -> backend.server.last("rest/topic_comment_delete") != null);
        // The delete request sends commentid as a number, so it is read with getLong.
        assertEquals(501, new JSONObject(backend.server.last("rest/topic_comment_delete").body).getLong("commentid"));

        rowOf(withText(all, "我的分享")).findViewById(R.id.topic_delete).performClick();
        confirm("确认删除？");
        // The test waits for both the row to vanish and the request to arrive, since either may
        // come first.
        BackendRule.await(() -> withText(all, "我的分享") == null && backend.server.last("rest/topic_delete") != null);
        JSONObject deleted = new JSONObject(backend.server.last("rest/topic_delete").body);
        assertEquals("t2", deleted.getString("topicid"));
        assertEquals("1001", deleted.getString("userid"));
        // Deleting one post leaves the other post in the feed.
        assertNotNull(withText(all, "今天学习了党章"));
    }

    @Test
    public void theStudyExchangeStayVillageAndGoldenIdeaCommunitiesUseTheirOwnEndpoints() {
        // 学习交流 from the department hub
        Screens.signIn().setZcarea("520100");
        // The branch hub is built after the sign-in sets an area.
        BranchPartyActivity branch = Robolectric.buildActivity(BranchPartyActivity.class).setup().get();
        // The fifth item opens the 学习交流 community.
        branch.findViewById(R.id.ll_item5).performClick();
        TopicCommunityActivity exchange = checkEndpoints(Screens.nextScreen(branch), "学习交流",
                "rest/branch_party_get_topic_all", "rest/branch_party_get_topic_mine", "rest/branch_party_send_topic_content");

        // 互动分享 from the stay-village hub, for a user with a stay-village area
        StayVillageWorkActivity village = Robolectric.buildActivity(StayVillageWorkActivity.class).setup().get();
        // The ninth item opens the 互动分享 community.
        village.findViewById(R.id.ll_item9).performClick();
        checkEndpoints(Screens.nextScreen(village), "互动分享",
                "rest/get_interaction_all", "rest/get_interaction_mine", "rest/send_interaction_content");

        // 金点子, whose entry button the screen keeps hidden
        assertEquals(View.GONE, exchange.findViewById(R.id.gold_idea).getVisibility());
        // performClick runs the listener even on a GONE view, so the hidden 金点子 entry can still be
        // tested.
        exchange.findViewById(R.id.gold_idea).performClick();
        checkEndpoints(Screens.nextScreen(exchange), "金点子",
                "rest/get_jindian_all", "rest/get_jindian_mine", "rest/send_jindian_content");
        // None of the three sibling communities asked for the hot list.
        assertNull(backend.server.last("rest/topic_hot_list"));
    }
}
