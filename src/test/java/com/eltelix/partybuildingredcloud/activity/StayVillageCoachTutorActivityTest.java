/*
 * Robolectric tests that play the tutor's side of the coaching questions against a fake backend.
 * Each test stubs backend paths with canned JSON replies, opens screens from real intents, drives
 * them with clicks and typed text, and then checks both the screen and the JSON bodies the server
 * recorded. openQuestion is the shared setup: it turns a coaching notification into the tutor
 * screen's intent, builds that screen, waits for its counts and its unanswered list, taps the
 * question and opens the answer screen. openQuestion also stores the tutor screen in the tutoring
 * field, which unanswered() reads, so list lookups only work after openQuestion has run. Every
 * wait goes through until, which advances the paused main looper between polls.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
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
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** A tutor opens the coaching Q&A from its notification and answers the questions put to them. */
@RunWith(RobolectricTestRunner.class)
public class StayVillageCoachTutorActivityTest {

    /**
     * List reply template whose %s is the ISFINISH value. openQuestion fills it with its own
     * argument so the listed question (ID 35) agrees with the detail reply, and that ID comes back
     * as the askid extra and request field.
     */
    static final String ASKED = "{\"code\":200,\"returnValue\":[{\"ASKUSERIMAGE\":\"\",\"ASKUSER\":\"李党员\","
            + "\"ASKCONTENT\":\"合作社怎么申请补贴\",\"ASKTIME\":\"2024-05-07 10:00\",\"ID\":\"35\",\"ISFINISH\":\"%s\"}]}";

    /**
     * Robot answer reply. Its content is expected on xiaoi_tv_answer_title and is sent back as
     * xiaoianswercontent, or as answercontent when it is adopted.
     */
    static final String ROBOT = "{\"code\":200,\"returnValue\":{\"content\":\"可向县农业局申请\"}}";

    @Rule
    public BackendRule backend = new BackendRule();

    private StayVillageCoachTutorActivity tutoring;

    /**
     * Detail reply for question 35 with the given ISFINISH. It already carries a tutor answer and
     * a robot answer, so with "1" the screen shows the saved answer; the first test swaps in
     * details("1") so the reload after submitting shows it.
     */
    private static String details(String finished) {
        return "{\"code\":200,\"returnValue\":{\"ASKUSERIMAGE\":\"\",\"ASKUSER\":\"李党员\",\"ASKTIME\":\"2024-05-07 10:00\","
                + "\"ASKCONTENT\":\"合作社怎么申请补贴\",\"ASKUSERMOBILE\":\"13900000003\",\"ISFINISH\":\"" + finished + "\","
                + "\"ANSWERUSER\":\"张党员\",\"ANSWERTIME\":\"2024-05-07 11:00\",\"ANSWERCONTENT\":\"向县农业局提交申请材料\","
                + "\"XIAOIANSWERCONTENT\":\"可向县农业局申请\",\"ANSWERSUPPORT\":\"\"}}";
    }

    /** Signs in a tutor (zctutor 0), opens the screen their coaching notification opens, and taps the question. */
    private QuestionTutorAnswerActivity openQuestion(String finished) {
        Screens.signIn().setZctutor("0");
        // All three replies are stubbed before the screen is built, because building it sends the
        // count and list requests straight away; HFL "80" and MYL "90" are expected back on screen
        // as "80%" and "90%".
        backend.server.answer("rest/get_tutor_count", "{\"code\":200,\"returnValue\":{\"HFL\":\"80\",\"MYL\":\"90\"}}");
        backend.server.answer("rest/get_tutor_no_answer_count", String.format(ASKED, finished));
        backend.server.answer("rest/get_answer_detail", details(finished));
        // Taking the intent from the notification also checks that a moduletype 38 notification
        // leads to the tutor screen.
        Intent open = coachingNotificationTap();
        assertEquals(StayVillageCoachTutorActivity.class.getName(), open.getComponent().getClassName());
        tutoring = Robolectric.buildActivity(StayVillageCoachTutorActivity.class, open).setup().get();
        // The row and the rate come from separate requests, so both must be waited for before
        // tapping.
        until(() -> row(unanswered(), "合作社怎么申请补贴") != null
                && "80%".equals(text(tutoring.findViewById(R.id.tv_response_rate))));

        // Tapping the row must start the answer screen with the row's ID, 35, as askid.
        row(unanswered(), "合作社怎么申请补贴").performClick();
        Intent answer = Screens.nextScreen(tutoring);
        assertEquals(QuestionTutorAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("35", answer.getStringExtra("askid"));
        QuestionTutorAnswerActivity question = Robolectric.buildActivity(QuestionTutorAnswerActivity.class, answer).setup().get();
        // The title is filled from the get_answer_detail reply, so this waits for that reply to
        // have been applied.
        until(() -> "合作社怎么申请补贴".equals(text(question.findViewById(R.id.tv_ask_title))));
        return question;
    }

    @Test
    public void aTutorAnswersInTheirOwnWordsAndTheListsRefresh() throws Exception {
        backend.server.answer("rest/party_consult_send_text", ROBOT);
        QuestionTutorAnswerActivity question = openQuestion("0");
        assertEquals("张党员", text(tutoring.findViewById(R.id.tv_tutor_name)));
        assertEquals("90%", text(tutoring.findViewById(R.id.tv_satisfaction_rate)));
        // Every request is expected to carry the signed-in user's id, 1001.
        assertEquals("1001", sent("rest/get_tutor_count").get(0).getString("userid"));
        // Both tabs load their first page, one with isfinish 0 and one with 1; collecting the
        // values into a set checks that both appear, whatever their order and however often each
        // is sent.
        List<JSONObject> pages = sent("rest/get_tutor_no_answer_count");
        Set<String> tabs = new HashSet<String>();
        for (JSONObject page : pages) {
            assertEquals("1001", page.getString("userid"));
            assertEquals(1, page.getInt("pageno"));
            tabs.add(page.getString("isfinish"));
        }
        assertEquals(new HashSet<String>(Arrays.asList("0", "1")), tabs);
        JSONObject detail = sent("rest/get_answer_detail").get(0);
        assertEquals("35", detail.getString("askid"));
        assertEquals("1001", detail.getString("answeruser"));
        // Once the detail has loaded, the answer screen asks the robot using the question's text.
        until(() -> "可向县农业局申请".equals(text(question.findViewById(R.id.xiaoi_tv_answer_title))));
        assertEquals("合作社怎么申请补贴", sent("rest/party_consult_send_text").get(0).getString("question"));

        // Replies are swapped before submitting because a successful save reloads the detail, the
        // counts and the list. The new replies give HFL 100 and an empty list, which the last wait
        // of this test looks for.
        backend.server.answer("rest/get_updata_answer", "{\"code\":200,\"returnValue\":\"success\"}");
        backend.server.answer("rest/get_answer_detail", details("1"));
        backend.server.answer("rest/get_tutor_count", "{\"code\":200,\"returnValue\":{\"HFL\":\"100\",\"MYL\":\"90\"}}");
        backend.server.answer("rest/get_tutor_no_answer_count", "{\"code\":200,\"returnValue\":[]}");
        ((EditText) question.findViewById(R.id.et_question_answer)).setText("向县农业局提交申请材料");
        question.findViewById(R.id.ll_answer_commit).performClick();
        // Submitting first shows a confirmation dialog, and nothing is saved until its confirm_tv
        // is tapped.
        until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        until(() -> "向县农业局提交申请材料".equals(text(question.findViewById(R.id.tv_answer_title))));

        // last gives the most recent request to that path; its body holds the saved answer.
        JSONObject saved = new JSONObject(backend.server.last("rest/get_updata_answer").body);
        assertEquals("35", saved.getString("askid"));
        assertEquals("1001", saved.getString("answeruser"));
        assertEquals("向县农业局提交申请材料", saved.getString("answercontent"));
        // A typed answer is saved as answertype "tutor", and the robot's answer is still sent
        // along as xiaoianswercontent.
        assertEquals("tutor", saved.getString("answertype"));
        assertEquals("可向县农业局申请", saved.getString("xiaoianswercontent"));
        assertEquals("提交成功", Screens.toastText());
        // After saving, the input area is hidden and the edit toggle reads "修改".
        assertEquals(View.GONE, question.findViewById(R.id.rl_commit_view).getVisibility());
        assertEquals("修改", text(question.findViewById(R.id.tv_reAnswer)));
        // The tutor screen underneath refreshes as well: it shows 100% from HFL "100", and the
        // question is gone from the now empty list.
        until(() -> "100%".equals(text(tutoring.findViewById(R.id.tv_response_rate)))
                && row(unanswered(), "合作社怎么申请补贴") == null);
    }

    @Test
    public void anAnsweredQuestionCanBeEdited() throws Exception {
        // With ISFINISH "1", the saved answer is shown and the button for adopting the robot
        // answer is hidden.
        QuestionTutorAnswerActivity question = openQuestion("1");
        until(() -> "向县农业局提交申请材料".equals(text(question.findViewById(R.id.tv_answer_title))));
        assertEquals(View.GONE, question.findViewById(R.id.xiaoi_answer_submit).getVisibility());

        backend.server.answer("rest/commit_reanswer", "{\"code\":200,\"returnValue\":{\"MSG\":\"修改成功\"}}");
        // Tapping the toggle puts the saved answer back into the field and turns the label to
        // "取消".
        question.findViewById(R.id.rl_reAnswer).performClick();
        EditText answer = question.findViewById(R.id.et_question_answer);
        assertEquals("向县农业局提交申请材料", answer.getText().toString());
        assertEquals("取消", text(question.findViewById(R.id.tv_reAnswer)));
        answer.setText("向县农业局提交申请材料和合作社章程");
        question.findViewById(R.id.ll_answer_commit).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // The toast text is the MSG field of the commit_reanswer reply.
        until(() -> "修改成功".equals(Screens.toastText()));

        JSONObject sent = new JSONObject(backend.server.last("rest/commit_reanswer").body);
        assertEquals("35", sent.getString("askid"));
        assertEquals("1001", sent.getString("answeruser"));
        assertEquals("向县农业局提交申请材料和合作社章程", sent.getString("answercontent"));
        // An edit goes only to commit_reanswer; the path for a first answer is not called.
        assertNull(backend.server.last("rest/get_updata_answer"));
    }

    @Test
    public void adoptingTheRobotAnswerSavesItAndClosesTheQuestion() throws Exception {
        backend.server.answer("rest/party_consult_send_text", ROBOT);
        QuestionTutorAnswerActivity question = openQuestion("0");
        until(() -> "可向县农业局申请".equals(text(question.findViewById(R.id.xiaoi_tv_answer_title))));
        backend.server.answer("rest/get_updata_answer", "{\"code\":200,\"returnValue\":\"success\"}");
        // Here, adopting the robot answer goes through without a confirmation dialog, and the
        // answer screen closes once the answer is saved.
        question.findViewById(R.id.xiaoi_answer_submit).performClick();
        until(question::isFinishing);

        JSONObject saved = new JSONObject(backend.server.last("rest/get_updata_answer").body);
        assertEquals("可向县农业局申请", saved.getString("answercontent"));
        // The robot answer is saved as answercontent with answertype "xiaoi".
        assertEquals("xiaoi", saved.getString("answertype"));
        assertEquals("提交成功", Screens.toastText());
    }

    @Test
    public void anEmptyAnswerOrAMissingRobotAnswerIsNotSaved() {
        QuestionTutorAnswerActivity question = openQuestion("0");
        // This test stubs no reply for the robot request, so waiting for the request only ensures
        // the screen has asked; no robot answer is shown.
        until(() -> backend.server.last("rest/party_consult_send_text") != null);
        // Submitting with the field left empty must only toast the error and must not open the
        // confirmation dialog.
        question.findViewById(R.id.ll_answer_commit).performClick();
        until(() -> question.getString(R.string.error_answer_null).equals(Screens.toastText()));
        assertNull(ShadowDialog.getLatestDialog());

        // Adopting before any robot answer has arrived only toasts a wait message and saves
        // nothing.
        question.findViewById(R.id.xiaoi_answer_submit).performClick();
        until(() -> "等待获取小i答案...".equals(Screens.toastText()));
        assertNull(backend.server.last("rest/get_updata_answer"));
    }

    @Test
    public void listsThatFailAfterTheScreenIsClosedAreDropped() {
        Screens.signIn().setZctutor("0");
        Intent open = coachingNotificationTap();
        // Holding the backend keeps the replies back until the screen is closed.
        synchronized (backend.server) {
            Robolectric.buildActivity(StayVillageCoachTutorActivity.class, open).setup().pause().stop().destroy();
        }
        // Both lists' requests get no answer, so they fail once their fragments are gone.
        long settled = System.currentTimeMillis() + 1000;
        // The three requests are the count plus one list request per tab. The extra second lets
        // the held replies fail after the fragments are gone, and the test passes as long as that
        // raises nothing.
        until(() -> backend.server.requests().size() >= 3 && System.currentTimeMillis() > settled);
    }

    /** The 未回答 list, the first page of the tutor's screen. */
    private View unanswered() {
        // findViewById returns the first match in tree order, which is the recycler on the pager's
        // first page.
        return tutoring.findViewById(R.id.view_pager).findViewById(R.id.recycler_contect);
    }

    /** The JSON bodies of the requests to this path, in order. */
    private List<JSONObject> sent(String path) throws Exception {
        List<JSONObject> bodies = new ArrayList<JSONObject>();
        for (BackendServer.Recorded request : backend.server.requests()) {
            // Paths are matched by suffix, so a recorded path may carry a prefix; a body that is
            // not JSON makes the JSONObject constructor throw.
            if (request.path.endsWith(path)) {
                bodies.add(new JSONObject(request.body));
            }
        }
        return bodies;
    }

    /** The screen the app opens when the user taps the notification of a coaching (moduletype 38) message. */
    private static Intent coachingNotificationTap() {
        Application app = RuntimeEnvironment.getApplication();
        // The payload mirrors a coaching message, and its moduletype 38 is what openQuestion
        // expects to route to the tutor screen.
        CustomNotification message = new CustomNotification();
        message.setContent("{\"moduletype\":\"38\",\"title\":\"驻村辅导\",\"message\":\"您有新的提问\","
                + "\"description\":\"\",\"modulename\":\"驻村辅导\",\"parentmodule\":\"\"}");
        MemoryNim.get().receiveCustomNotification(app, message);
        // Idling the main looper runs the work that handling the notification posted, so the
        // notification exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is read by its id, 1000, and its content PendingIntent yields the
        // intents it would start.
        Intent[] opens = shadowOf(shadowOf(notifications).getNotification(1000).contentIntent).getSavedIntents();
        // When several intents are held, the last one is the screen started on top, the one the
        // user lands on.
        return opens[opens.length - 1];
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The list row that shows this text, or null. */
    private static View row(View list, String text) {
        // Depth-first search: a child counts as a row only when its direct parent is a
        // RecyclerView and it shows the text somewhere inside. Otherwise the search goes deeper,
        // and a view that is not a ViewGroup gives null.
        if (list instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View child = ((ViewGroup) list).getChildAt(i);
                if (list instanceof RecyclerView && shows(child, text)) {
                    return child;
                }
                View found = row(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // isShown skips hidden text views, so a row whose matching text is hidden does not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
