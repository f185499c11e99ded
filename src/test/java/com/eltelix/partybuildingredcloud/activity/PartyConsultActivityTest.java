/*
 * Drives the party-affairs chat screen in Robolectric against a scripted BackendServer. Each test
 * first primes replies with backend.server.answer, then opens the chat from the main screen
 * through openChat, acts on its views, and reads back what the screen sent with
 * backend.server.last. A reply has to be primed before the request that fetches it goes out. The
 * helper until moves the paused main looper 20 ms per poll so replies, toasts and timers can land,
 * and row with shows finds a message bubble by the end of its text. Voice tests call windowShown
 * before touching, so the timer counts and the talk button has a size to aim at.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The party-affairs chatbot (党务咨询) answers text and voice questions, and its answers can be rated. */
@RunWith(RobolectricTestRunner.class)
public class PartyConsultActivityTest {


    /** How the welcome bubble ends. */
    static final String WELCOME = "我是您的小助手小红，很高兴为您服务。";

    /**
     * Declared above audioPath because Java runs field initializers in source order, so this rule
     * is built before that path is computed.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The voice endpoint's path: the screen appends "&userId=" and the user id to the endpoint. Read after BackendRule set the host. */
    private final String audioPath = URI.create(TwoLearnConstant.PARTY_CONSULT_SEND_AUDIO + "&userId=").getPath();

    /** Signs in and taps the 党务咨询 button of the native main screen. */
    private PartyConsultActivity openChat() {
        // Signing in first means the main screen and the chat see the signed-in user, whose id
        // 1001 the later requests carry.
        Screens.signIn();
        // Recording is granted up front so the voice tests are not stopped by a missing
        // RECORD_AUDIO permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        main.findViewById(R.id.party_consult).performClick();
        // Robolectric does not start the activity a click asks for, so the started Intent is taken
        // and the chat is built from it by hand.
        Intent open = Screens.nextScreen(main);
        assertEquals(PartyConsultActivity.class.getName(), open.getComponent().getClassName());
        PartyConsultActivity chat = Robolectric.buildActivity(PartyConsultActivity.class, open).setup().get();
        // The welcome bubble appearing marks the chat as ready, and tests act only after it.
        until(() -> row(chat, WELCOME) != null);
        return chat;
    }

    /**
     * Primes the text reply before opening the chat. Its nodeId n1 and sessionId ss1 are what a
     * later rating sends back as faqId and sessionId.
     */
    private PartyConsultActivity ask(String question, String answer) {
        backend.server.answer("rest/part_party_consult_send_text",
                "{\"content\":\"" + answer + "\",\"nodeId\":\"n1\",\"sessionId\":\"ss1\"}");
        PartyConsultActivity chat = openChat();
        ((EditText) chat.findViewById(R.id.etContent)).setText(question);
        chat.findViewById(R.id.btnSend).performClick();
        // The answer bubble showing means the reply has been handled.
        until(() -> row(chat, answer) != null);
        return chat;
    }

    @Test
    public void aTextQuestionIsAnsweredAndTheAnswerCanBeRated() throws Exception {
        PartyConsultActivity chat = ask("党费怎么交", "党员应按月缴纳党费");
        BackendServer.Recorded asked = backend.server.last("rest/part_party_consult_send_text");
        assertEquals("GET", asked.method);
        // Only the two ends of the query are fixed: platform and userId first, the Uri-encoded
        // question last, and anything between them is left unchecked.
        assertTrue(asked.query, asked.query.startsWith("platform=app&userId=1001&"));
        assertTrue(asked.query, asked.query.endsWith("&question=" + Uri.encode("党费怎么交")));
        assertNotNull(row(chat, "党费怎么交"));
        // Sending clears the input field.
        assertEquals("", ((EditText) chat.findViewById(R.id.etContent)).getText().toString());

        // Primed before confirming, because the evaluate request goes out on confirm.
        backend.server.answer("rest/part_party_consult_evaluate", "{\"type\":1}");
        row(chat, "党员应按月缴纳党费").findViewById(R.id.tv_evaluate).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Choosing resolve is what sends option "1" below.
        rating.findViewById(R.id.resolve).performClick();
        ((EditText) rating.findViewById(R.id.reason)).setText("说得很清楚");
        rating.findViewById(R.id.confirm_tv).performClick();
        // The success toast marks the evaluate reply as handled, so the recorded body can be read
        // after it.
        until(() -> "评价成功".equals(Screens.toastText()));

        JSONObject sent = new JSONObject(backend.server.last("rest/part_party_consult_evaluate").body);
        assertEquals("app", sent.getString("platform"));
        assertEquals("1001", sent.getString("userId"));
        // The question and answer are sent URL-encoded with UTF-8 inside the JSON, while the
        // reason is sent as typed.
        assertEquals(URLEncoder.encode("党费怎么交", "utf-8"), sent.getString("question"));
        assertEquals(URLEncoder.encode("党员应按月缴纳党费", "utf-8"), sent.getString("answer"));
        assertEquals("1", sent.getString("option"));
        assertEquals("说得很清楚", sent.getString("reason"));
        // The faqId carries the nodeId n1 from the text reply.
        assertEquals("n1", sent.getString("faqId"));
        assertEquals("ss1", sent.getString("sessionId"));
    }

    @Test
    public void aVoiceQuestionIsSentAsAudioAndItsAnswerCanBeHeard() throws Exception {
        // The voice reply carries both the recognized question and its answer.
        backend.server.answer(audioPath, "{\"content\":\"入党要先递交入党申请书\",\"sessionId\":\"ss2\",\"question\":\"怎样入党\",\"nodeId\":\"n2\"}");
        PartyConsultActivity chat = openChat();
        // The audio icon switches the chat to voice input and shows the talk button.
        chat.findViewById(R.id.ivAudio).performClick();
        View talk = chat.findViewById(R.id.btnAudio);
        assertEquals(View.VISIBLE, talk.getVisibility());
        // Without this the button may still have zero width, and the touch point would fall on its
        // corner instead of its middle.
        windowShown(chat);

        // Pressing switches the label to the release prompt.
        touch(talk, MotionEvent.ACTION_DOWN);
        assertEquals("松开 结束", ((TextView) talk).getText().toString());
        // The button is held for 3500 ms of paused clock, which the duration label later shows as
        // 3''.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        touch(talk, MotionEvent.ACTION_UP);
        until(() -> row(chat, "入党要先递交入党申请书") != null);

        BackendServer.Recorded sent = backend.server.last(audioPath);
        assertEquals("POST", sent.method);
        // Path and query are joined again to check the URL as the screen built it, ending with the
        // user id it appended.
        assertTrue((sent.path + (sent.query.isEmpty() ? "" : "?" + sent.query)).endsWith("&userId=1001"));
        // The posted body is the recorded audio, which starts with a RIFF header.
        assertTrue(sent.body.startsWith("RIFF"));
        assertEquals("3''", ((TextView) chat.findViewById(R.id.tvDuration)).getText().toString());
        // Releasing puts the press label back.
        assertEquals("按住 说话", ((TextView) talk).getText().toString());

        // The reply that the playback request will get.
        backend.server.answer("rest/party_consult_get_audio", "{\"data\":\"SUQzAwAAAAAAAA==\"}");
        View reply = row(chat, "入党要先递交入党申请书");
        reply.findViewById(R.id.voice).performClick();
        until(() -> backend.server.last("rest/party_consult_get_audio") != null);
        // The hidden progress bar on the bubble marks the playback fetch as finished.
        until(() -> reply.findViewById(R.id.pbSending).getVisibility() == View.GONE);
        JSONObject heard = new JSONObject(backend.server.last("rest/party_consult_get_audio").body);
        // This request carries userId 1, not the signed-in 1001.
        assertEquals("1", heard.getString("userId"));
        assertEquals("入党要先递交入党申请书", heard.getString("text"));
        assertEquals("mp3", heard.getString("format"));
    }

    @Test
    public void aRatingNeedsAChoiceAndAReason() {
        PartyConsultActivity chat = ask("党费怎么交", "党员应按月缴纳党费");
        row(chat, "党员应按月缴纳党费").findViewById(R.id.tv_evaluate).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        TextView confirm = rating.findViewById(R.id.confirm_tv);

        // Confirming with no choice gives a toast, and the button keeps its label and stays
        // enabled.
        confirm.performClick();
        until(() -> "请选择是否满意".equals(Screens.toastText()));
        assertEquals("提交", confirm.getText().toString());
        assertTrue(confirm.isEnabled());

        // A choice without a reason is refused with a second toast.
        rating.findViewById(R.id.unresolve).performClick();
        confirm.performClick();
        until(() -> "请填写原因".equals(Screens.toastText()));
        assertTrue(confirm.isEnabled());
        // Neither refused attempt reached the server.
        assertNull(backend.server.last("rest/part_party_consult_evaluate"));
    }

    @Test
    public void aTooShortRecordingIsNotSent() {
        // No audio reply is primed, because none may be requested.
        PartyConsultActivity chat = openChat();
        chat.findViewById(R.id.ivAudio).performClick();
        View talk = chat.findViewById(R.id.btnAudio);
        windowShown(chat);
        touch(talk, MotionEvent.ACTION_DOWN);
        // Down and up arrive with no clock advance between them, so the recording lasts about 0
        // ms.
        touch(talk, MotionEvent.ACTION_UP);
        until(() -> "录音时间太短".equals(Screens.toastText()));
        assertNull(backend.server.last(audioPath));
    }

    /**
     * Robolectric keeps app windows marked hidden, and a Chronometer counts only in a shown window:
     * the recording timer is told its window is shown, as it is on a phone. Also lets the talk
     * button, just made visible, be laid out.
     */
    private static void windowShown(PartyConsultActivity chat) {
        // Only the chronometer is told its window is shown, and that is enough for it to tick.
        chat.findViewById(R.id.cTimer).dispatchWindowVisibilityChanged(View.VISIBLE);
        // The button became visible on the click before, so this waits for a layout pass to give
        // it a width.
        until(() -> chat.findViewById(R.id.btnAudio).getWidth() > 0);
    }

    /** A finger on the middle of the view (screen coordinates, as the screen checks them). */
    private static void touch(View view, int action) {
        int[] at = new int[2];
        // getLocationOnScreen gives the screen coordinates that the touch check compares against.
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // The event is given back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /** The chat bubble row that shows this text, or null. */
    private static View row(PartyConsultActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.cvMessage);
        // Only the RecyclerView's attached children are searched, so a bubble scrolled out and
        // recycled is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // The match is on the end of the text, so a bubble whose text has words before the
        // searched string still matches, as the welcome bubble does.
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
    /** BackendRule.await that also lets the screen draw: the paused clock moves 20 ms a poll, so frames and timers run. */
    private static void until(BooleanSupplier condition) {
        BackendRule.await(() -> {
            // The clock moves before the condition is read, so each poll sees the work of the 20
            // ms just run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
