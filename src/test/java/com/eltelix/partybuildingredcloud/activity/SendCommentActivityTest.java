/*
 * Drives the post screen through two sends against the fake backend. An empty post must be stopped
 * on the device with a prompt and no request. A post the server refuses with code 500 must reach
 * the server once, show the failure toast and leave the screen open so the text can be sent again.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of a new post: a post needs text, and a refused post keeps the screen open. */
@RunWith(RobolectricTestRunner.class)
public class SendCommentActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPostNeedsTextAndARefusedPostStaysToBeSentAgain() {
        Screens.signIn();
        SendCommentActivity activity = Robolectric.buildActivity(SendCommentActivity.class,
                new Intent().putExtra("url", TwoLearnConstant.SEND_TOPIC_CONTENT)).setup().get();
        activity.findViewById(R.id.chat_title_send).performClick();
        BackendRule.await(() -> Screens.toastText() != null);
        assertEquals("请写下您此刻的心情~", Screens.toastText());
        // The empty check runs before any network call, so the fake server has recorded nothing
        // yet.
        assertTrue(backend.server.requests().isEmpty());

        // The refusal is set before the second tap, so that is the reply the screen receives.
        backend.server.answer("rest/send_topic_content", "{\"code\":500,\"error\":\"内容含有敏感词\"}");
        ((EditText) activity.findViewById(R.id.send_comment_text)).setText("支部活动照片");
        activity.findViewById(R.id.chat_title_send).performClick();
        BackendRule.await(() -> "提交失败".equals(Screens.toastText()));
        assertEquals(1, backend.server.requests().size());
        assertFalse(activity.isFinishing());
    }
}
