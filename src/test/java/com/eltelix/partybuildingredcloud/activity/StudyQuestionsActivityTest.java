/*
 * Exercises the daily quiz from the home grid through submission. openQuiz signs in, sets the
 * user's position, streak and rate, and registers DESCRIBE and TOPIC as the backend's answers. It
 * then finds the 学习问答 cell and opens the quiz from the intent it starts. The tests answer through
 * the radio buttons and check boxes found by their text, submit, and compare request bodies and
 * screen texts against the canned replies. The screen runs on the paused main looper and a
 * RecyclerView, so until advances the clock while polling, and scrollTo brings a question into
 * view before its options can be found.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The daily study quiz (学习问答), opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class StudyQuestionsActivityTest {

    static final String DESCRIBE = "{\"code\":200,\"returnValue\":{\"popcontent\":\"今天也要认真学习\","
            + "\"topcontent\":\"您已连续答题@STARTCOUNT@天\"}}";
    /**
     * Canned topic reply with study id s7 and two questions. q1 is single choice (questionType 0)
     * with right answer a1. q2 is multiple choice (questionType 1) with right answers b1 and b2.
     * Choosing a1, b1 and b2 is therefore all correct, as the first test expects.
     */
    static final String TOPIC = "{\"code\":200,\"returnValue\":{\"studyid\":\"s7\",\"studyList\":["
            + "{\"id\":\"q1\",\"question\":\"党的最高理想是什么\",\"questionType\":0,\"studyContent\":\"党章总纲\",\"ansList\":["
            + "{\"id\":\"a1\",\"answer\":\"实现共产主义\",\"isRight\":1,\"isChoose\":0},"
            + "{\"id\":\"a2\",\"answer\":\"发展经济\",\"isRight\":0,\"isChoose\":0}]},"
            + "{\"id\":\"q2\",\"question\":\"党员的权利有哪些\",\"questionType\":1,\"studyContent\":\"党章第四条\",\"ansList\":["
            + "{\"id\":\"b1\",\"answer\":\"参加党的有关会议\",\"isRight\":1,\"isChoose\":0},"
            + "{\"id\":\"b2\",\"answer\":\"在党的会议上参加讨论\",\"isRight\":1,\"isChoose\":0},"
            + "{\"id\":\"b3\",\"answer\":\"不交党费\",\"isRight\":0,\"isChoose\":0}]}]}}";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The signed-in bean, kept so a test can check that the screen wrote the new answer rate back
     * into it.
     */
    private UserBean user;

    /** Signs in, taps 学习问答 on the home grid and opens the quiz once its questions are shown. */
    private StudyQuestionsActivity openQuiz() {
        user = Screens.signIn();
        user.setSpeciaPosition("2");
        user.setAnswerday("3");
        user.setAnswerrate("50%");
        backend.server.answer("rest/get_describe_content", DESCRIBE);
        backend.server.answer("rest/get_topic", TOPIC);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        int cell = 0;
        // The label must be in the grid; the loop has no other stop.
        while (!"学习问答".equals(grid.getAdapter().getItem(cell))) {
            cell++;
        }
        grid.performItemClick(null, cell, cell);
        Intent open = Screens.nextScreen(main);
        assertEquals(StudyQuestionsActivity.class.getName(), open.getComponent().getClassName());

        StudyQuestionsActivity quiz = Robolectric.buildActivity(StudyQuestionsActivity.class, open).setup().get();
        // Questions arrive asynchronously; the quiz counts as open once the first question's first
        // option is drawn.
        until(() -> option(quiz, "实现共产主义") != null);
        return quiz;
    }

    @Test
    public void answeringEveryQuestionSubmitsTheChoicesAndShowsTheNewRate() throws Exception {
        StudyQuestionsActivity quiz = openQuiz();
        JSONObject describe = new JSONObject(backend.server.last("rest/get_describe_content").body);
        // The describe request carries position "2" as set above, plus dept 10 and user 1001 from
        // the sign-in.
        assertEquals("2", describe.getString("specialposition"));
        assertEquals("10", describe.getString("deptid"));
        assertEquals("1001", describe.getString("userid"));
        assertEquals("1001", new JSONObject(backend.server.last("rest/get_topic").body).getString("userid"));
        TextView days = quiz.findViewById(R.id.studyanddo_tv);
        until(() -> "您已连续答题3天".equals(days.getText().toString()));
        assertEquals("今天也要认真学习", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_study_award_tv))
                .getText().toString());
        assertEquals("50%", ((TextView) quiz.findViewById(R.id.answer_rate)).getText().toString());
        // Question titles get 单选 or 多选 appended according to questionType.
        assertNotNull(find(quiz.findViewById(R.id.study_questions_list), "党的最高理想是什么(单选)"));

        backend.server.answer("rest/submit_topic_answer", "{\"code\":200,\"returnValue\":{\"EXTEND_DTL\":\"75%\"}}");
        option(quiz, "实现共产主义").performClick();
        scrollTo(quiz, 1, "党员的权利有哪些(多选)");
        option(quiz, "参加党的有关会议").performClick();
        option(quiz, "在党的会议上参加讨论").performClick();
        // get_topic requests are counted before submitting; a new one afterwards shows the submit
        // reply was handled and the next questions were asked for.
        int topicRequests = count("rest/get_topic");
        quiz.findViewById(R.id.answer_submit).performClick();
        until(() -> count("rest/get_topic") > topicRequests);

        JSONObject sent = new JSONObject(backend.server.last("rest/submit_topic_answer").body);
        assertEquals("1001", sent.getString("userid"));
        assertEquals("s7", sent.getString("studyid"));
        // The key is spelled "anwerids" as the request sends it. It holds one entry per chosen
        // answer, in question then answer order, so the multiple-choice q2 appears twice.
        JSONArray choices = sent.getJSONArray("anwerids");
        assertEquals(3, choices.length());
        assertEquals("{\"questid\":\"q1\",\"answerid\":\"a1\"}", choices.get(0).toString());
        assertEquals("{\"questid\":\"q2\",\"answerid\":\"b1\"}", choices.get(1).toString());
        assertEquals("{\"questid\":\"q2\",\"answerid\":\"b2\"}", choices.get(2).toString());

        TextView submit = quiz.findViewById(R.id.answer_submit);
        // On success the button reads 提交成功 and is disabled, and the rate shows EXTEND_DTL (75%) on
        // screen and in the bean.
        until(() -> "提交成功".equals(submit.getText().toString()));
        assertFalse(submit.isEnabled());
        assertEquals("75%", ((TextView) quiz.findViewById(R.id.answer_rate)).getText().toString());
        assertEquals("75%", user.getAnswerrate());
        assertEquals("恭喜您全部答对！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_study_result_tv))
                .getText().toString());
    }

    @Test
    public void anUnansweredQuestionBlocksTheSubmitAndAFailedSubmitCanBeRetried() {
        StudyQuestionsActivity quiz = openQuiz();
        option(quiz, "实现共产主义").performClick();
        quiz.findViewById(R.id.answer_submit).performClick();
        // With only q1 answered, the toast asks to finish first and no submit request is recorded
        // at all.
        until(() -> "请填完答案再提交".equals(Screens.toastText()));
        assertNull(backend.server.last("rest/submit_topic_answer"));

        // A code 500 reply leaves the button as 提交 and enabled, with the rate still 50%, so the
        // same button can retry.
        backend.server.answer("rest/submit_topic_answer", "{\"code\":500,\"error\":\"系统繁忙\",\"returnValue\":null}");
        scrollTo(quiz, 1, "党员的权利有哪些(多选)");
        // Only b1 of the multiple-choice question is checked; one choice is enough for it to count
        // as answered.
        option(quiz, "参加党的有关会议").performClick();
        quiz.findViewById(R.id.answer_submit).performClick();
        until(() -> "答案提交失败".equals(Screens.toastText()));
        TextView submit = quiz.findViewById(R.id.answer_submit);
        assertEquals("提交", submit.getText().toString());
        assertTrue(submit.isEnabled());
        assertEquals("50%", ((TextView) quiz.findViewById(R.id.answer_rate)).getText().toString());

        // once submitted, the questions make way for the next day's; when none come, the emptied list still scrolls
        backend.server.answer("rest/submit_topic_answer", "{\"code\":200,\"returnValue\":{\"EXTEND_DTL\":\"60%\"}}");
        // The reload after a successful submit fails, so the error text becomes the toast and no
        // new questions replace the old ones.
        backend.server.answer("rest/get_topic", "{\"code\":500,\"error\":\"系统繁忙\"}");
        submit.performClick();
        until(() -> "系统繁忙".equals(Screens.toastText()));
        // Scrolling the emptied list must not throw. Half a second of clock lets the smooth scroll
        // run before checking that the old question is gone.
        recycler(quiz.findViewById(R.id.study_questions_list)).smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(find(quiz.findViewById(R.id.study_questions_list), "党的最高理想是什么(单选)"));
    }

    /**
     * Counts recorded requests whose path ends with the given path, so the leading part of the
     * recorded path does not matter.
     */
    private int count(String path) {
        int n = 0;
        for (BackendServer.Recorded r : backend.server.requests()) {
            if (r.path.endsWith(path)) {
                n++;
            }
        }
        return n;
    }

    /** Scrolls the question list down to a question, as the user swipes to it, until it shows that text. */
    private static void scrollTo(StudyQuestionsActivity quiz, int question, String shown) {
        // smoothScrollToPosition only starts the scroll, and rows are bound as they come into
        // view. The poll advances the clock until the wanted text is attached.
        recycler(quiz.findViewById(R.id.study_questions_list)).smoothScrollToPosition(question);
        until(() -> find(quiz.findViewById(R.id.study_questions_list), shown) != null);
    }

    /**
     * Depth-first search returning the first RecyclerView at or below the view, or null, so the
     * list id may name a wrapper around it.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The radio button or check box of the quiz that shows this answer, or null. */
    private static CompoundButton option(StudyQuestionsActivity quiz, String answer) {
        // The answer text sits on the button itself; a match that is a plain TextView, such as a
        // question title, gives null.
        View view = find(quiz.findViewById(R.id.study_questions_list), answer);
        return view instanceof CompoundButton ? (CompoundButton) view : null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, or null.
     * Only attached rows are searched.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** BackendRule.await that also lets the screen draw: the paused clock moves 20 ms a poll, so frames and timers run. */
    private static void until(BooleanSupplier condition) {
        // Each poll first moves the paused main looper 20 ms, so posted work runs between checks.
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
