/*
 * Shows the day's study questions, lets the user answer and submit them, and shows their answer
 * rate and a banner text from the server. On creation it reads the shared user, fills the rate,
 * requests the questions and the banner text, and zeroes notification counts on a background
 * thread. Each question response is flattened into maps in listItems and shown through a new
 * StudyQuestionsAdapter. A submit click gathers the adapter's chosen answers into answerIds.
 * submitAnswer then posts them with the studyid of the last load, shows the new rate and requests
 * the questions again.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.StudyQuestionsAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FUNCTION:学习答题
 */
public class StudyQuestionsActivity extends Activity implements View.OnClickListener {
    private TextView answer_rate, answer_submit;
    private RelativeLayout study_questions_back;

    /**
     * One map per question with keys id, question, questionType, studyContent and ansList. The
     * adapter reads it, and the submit check compares its size with the number of answered
     * questions.
     */
    private List<Map<String, Object>> listItems;

    private StudyQuestionsAdapter studyQuestionsAdapter;

    private UltimateRecyclerView recyclerView;
    private PopupWindow popupWindow;
    private PercentRelativeLayout study_questions_titlebar;

    private UserBean userBean;
    private TextView poputv;
    private Handler handler = new Handler();
    private DialogHelper dialogHelper;
    /**
     * Set by each successful question load and sent back by submitAnswer, so it is null until the
     * first load succeeds.
     */
    private String studyid;
    /**
     * Set true whenever an answer is added to answerIds and false on an unanswered question. It is
     * not reset at the start of a click, so submission also depends on the local hasUnanswered
     * flag.
     */
    private boolean isCanSubmit = false;
    /**
     * Rebuilt as an empty array on every submit click, then filled with one {questid, answerid}
     * object per chosen answer.
     */
    private JSONArray answerIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studyquestions);
        answer_rate = (TextView) findViewById(R.id.answer_rate);
        answer_submit = (TextView) findViewById(R.id.answer_submit);
        study_questions_back = (RelativeLayout) findViewById(R.id.study_questions_back);
        study_questions_titlebar = (PercentRelativeLayout) findViewById(R.id.study_questions_titlebar);
        poputv = (TextView) findViewById(R.id.studyanddo_tv);

        answer_submit.setOnClickListener(this);
        study_questions_back.setOnClickListener(this);

        listItems = new ArrayList<>();

        recyclerView = (UltimateRecyclerView) findViewById(R.id.study_questions_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);

        // When there is no user, initData does nothing and getDescribeContent returns at once, so
        // the list keeps its empty view.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        initData();

        // Must be created before getDescribeContent, which shows a progress dialog as soon as it
        // is called. initData only uses the helper later, in the submit path.
        dialogHelper = new DialogHelper(this);

        //获取自定义标签文字内容
        getDescribeContent();


        new Thread(new Runnable() {
            @Override
            public void run() {
                // Module types whose stored notification counts are reset to zero when this screen
                // opens. They are matched with an in clause on Moduletype.
                Object[] array = {2, 3, 4, 41, 5};
                NotificationBeanDao notificationBeanDao = DaoManager.getInstance().getDaoSession(StudyQuestionsActivity.this).getNotificationBeanDao();
                List<NotificationBean> list = notificationBeanDao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.in(array)).build().list();
                for (NotificationBean bean : list) {
                    // A null entry ends the whole run through return, so entries after it keep
                    // their counts.
                    if (bean == null)
                        return;
                    bean.setCount(0);
                    // Each bean is written back one by one after its count is zeroed. The database
                    // work runs on a separate thread.
                    notificationBeanDao.update(bean);
                }
            }
        }).start();
    }


    private void initData() {
        if (userBean != null) {
            String answerrate = userBean.getAnswerrate();
            // When the stored rate is empty the label shows "0%" instead.
            if (!StringUtils.isEmpty(answerrate)) {
                answer_rate.setText(answerrate);
            } else {
                answer_rate.setText("0%");
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", TwoLearnConstant.TOKEN);
                jsonObject.put("userid", userBean.getId());
                getData(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void getData(JSONObject jsonObject) {
        // The list is cleared before the request, so it stays empty until a response arrives, and
        // the shown list empties with it. Each successful response builds a new adapter over the
        // refilled list.
        listItems.clear();
        if (studyQuestionsAdapter != null) {
            studyQuestionsAdapter.notifyDataSetChanged();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_TOPIC, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A response counts as success only when code is 200 and returnValue is
                    // present. Any other response shows the server's error text, which optString
                    // gives as an empty string when it is absent.
                    int code = JsonUtil.getIntValue(response, "code", "-1");
                    if (code == 200 && !response.isNull("returnValue")) {
                        JSONObject returnValue = response.getJSONObject("returnValue");
                        studyid = returnValue.getString("studyid");
                        JSONArray studyList = returnValue.getJSONArray("studyList");
                        for (int i = 0; i < studyList.length(); i++) {
                            //获取每一题的试题内容
                            JSONObject question = studyList.getJSONObject(i);
                            String id = question.getString("id");
                            String questionContent = question.getString("question");
                            int questionType = question.getInt("questionType");
                            String studyContent = question.getString("studyContent");

                            // Each answer keeps its id and text, plus the integer flags isRight
                            // and isChoose.
                            JSONArray ansList = question.getJSONArray("ansList");
                            //储存所有答案
                            List<Map<String, Object>> answerList = new ArrayList<Map<String, Object>>();
                            for (int j = 0; j < ansList.length(); j++) {
                                Map<String, Object> q1 = new HashMap<String, Object>();
                                q1.put("id", ansList.getJSONObject(j).getString("id"));
                                q1.put("answer", ansList.getJSONObject(j).getString("answer"));
                                q1.put("isRight", ansList.getJSONObject(j).getInt("isRight"));
                                q1.put("isChoose", ansList.getJSONObject(j).getInt("isChoose"));
                                // An answer already marked chosen (isChoose == 1) means today's
                                // questions were submitted earlier. The button is then relabelled
                                // and disabled, and this happens on every such answer, not just
                                // once.
                                if (ansList.getJSONObject(j).getInt("isChoose") == 1) {
                                    answer_submit.setText("已提交");
                                    answer_submit.setEnabled(false);
                                    answer_submit.setSelected(true);
                                }
                                answerList.add(q1);
                            }
                            // 储存本题的所有答题内容
                            Map<String, Object> listItem = new HashMap<String, Object>();
                            listItem.put("id", id);
                            listItem.put("question", questionContent);
                            listItem.put("questionType", questionType);
                            listItem.put("studyContent", studyContent);
                            listItem.put("ansList", answerList);
                            listItems.add(listItem);
                        }

                        // A new adapter is built each time rather than the old one being updated,
                        // so any state the adapter held, such as the user's picks, starts over.
                        studyQuestionsAdapter = new StudyQuestionsAdapter(StudyQuestionsActivity.this, listItems);
                        recyclerView.setAdapter(studyQuestionsAdapter);
                    } else {
                        toast(response.optString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("今日无学习问答");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every network failure shows the same no-questions message as a parse failure.
                toast("今日无学习问答");
            }
        });
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Posts to the UI thread through runOnUiThread, so it can be called from any thread.
     */
    private void toast(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(StudyQuestionsActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 提交答案
     */
    private void submitAnswer() {
        JSONObject jsonObject = new JSONObject();
        // The body is filled only when there is a user and at least one collected answer.
        // Otherwise the request is still sent, with an empty JSON body.
        if (userBean != null && answerIds != null && answerIds.length() > 0) {
            KLog.e("answerIds", answerIds.toString());
            try {
                jsonObject.put("token", TwoLearnConstant.TOKEN);
                jsonObject.put("userid", userBean.getId());
                jsonObject.put("anwerids", answerIds);
                jsonObject.put("studyid", studyid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.SUBMIT_TOPIC_ANSWER, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int code = JsonUtil.getIntValue(response, "code", "-1");
                if (code == 200 && !response.isNull("returnValue")) {
                    //设置正确率
                    try {
                        // EXTEND_DTL carries the new rate text. It is shown at once and written
                        // into the shared user bean, so a later initData shows it without a new
                        // login.
                        String rate = response.getJSONObject("returnValue").getString("EXTEND_DTL");
                        answer_rate.setText(rate);
                        userBean.setAnswerrate(rate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //更新界面，显示正确答案
                    studyQuestionsAdapter.isSubmit(true);
                    //请求新的试题数据
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("token", TwoLearnConstant.TOKEN);
                        jsonObject1.put("userid", userBean.getId());
                        getData(jsonObject1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Set after the reload is only queued. If the reloaded data marks any answer
                    // as chosen, its handler relabels the button to "已提交".
                    answer_submit.setText("提交成功");
                    answer_submit.setEnabled(false);
                    answer_submit.setSelected(true);
                    dialogHelper.dismissProgressDialog();
                } else {
                    // The progress dialog opened by the submit click is closed on every path:
                    // success, server failure and network error.
                    dialogHelper.dismissProgressDialog();
                    toast("答案提交失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialogHelper.dismissProgressDialog();
                toast("答案提交失败");
            }
        });
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 获取自定义学习类别文字描述
     */
    private void getDescribeContent() {
        if (userBean == null) {
            return;
        }
        // The dialog is dismissed in both the success handler and the error handler. On a non-200
        // response it is dismissed before the failure toast.
        dialogHelper.showProgressDialog("获取数据中");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("specialposition", userBean.getSpeciaPosition());
            jsonObject.put("deptid", userBean.getDeptid());
            jsonObject.put("userid", userBean.getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_DESCRIBE_CONTENT, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dialogHelper.dismissProgressDialog();
                int code = JsonUtil.getIntValue(response, "code", "-1");
                if (code == 200 && !response.isNull("returnValue")) {
                    try {
                        JSONObject jsonObject1 = response.getJSONObject("returnValue");
                        String popcontent = jsonObject1.getString("popcontent");
                        String topcontent = jsonObject1.getString("topcontent");
                        dialogHelper.showStudyAward(popcontent);
                        // The raw text is shown first. If the marker split below fails, it stays
                        // as is.
                        poputv.setText(topcontent);

                        if (userBean != null) {
                            // 设置 答题天数
                            String[] topcontents = topcontent.split("@STARTCOUNT@", -1);
                            if (topcontents.length < 2)
                                return;
                            String answerday = userBean.getAnswerday();
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append(new SpannableString(topcontents[0]));
                            // The conditional mixes an int and a String, so valueOf gives "0" for
                            // an empty day count and the stored text otherwise.
                            SpannableString spanday = new SpannableString(String.valueOf(StringUtils.isEmpty(answerday) ? 0 : answerday));
                            // Only the day count is coloured. The span covers exactly its
                            // characters and does not grow when text is added at either edge.
                            spanday.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.study_day)), 0, spanday.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spanday);
                            builder.append(new SpannableString(topcontents[1]));
                            poputv.setText(builder);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    toast("数据获取失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialogHelper.dismissProgressDialog();
                toast("数据获取失败");
            }
        });
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.answer_submit:
                // Until a question load has succeeded there is no adapter, and the click does
                // nothing.
                if (studyQuestionsAdapter == null)
                    return;
                dialogHelper.showProgressDialog("提交中");
                List<Map<String, Object>> answerList = studyQuestionsAdapter.getAnswerList();
                answerIds = new JSONArray();
                try {
                    // Each answered question gives one map, so the count must equal the number of
                    // loaded questions. For example, 5 questions with 4 maps shows the prompt and
                    // sends nothing.
                    if (answerList.size() == 0 || answerList.size() != listItems.size()) {
                        /**
                         * 说明没有完全答完答案或者选择题都没选择选项
                         */
                        dialogHelper.dismissProgressDialog();
                        toast("请填完答案再提交");
                        // Leaves the switch, so nothing is submitted. The dialog was already
                        // dismissed above.
                        break;

                    }

                    // 任意一题未作答则不提交
                    boolean hasUnanswered = false;
                    for (int i = 0; i < answerList.size(); i++) {
                        Map<String, Object> map = answerList.get(i);
                        Set<Map.Entry<String, Object>> entrySet = map.entrySet();
                        for (Map.Entry<String, Object> entry : entrySet) {
                            // The key is the question id. The value is either one chosen answer id
                            // or a list of them.
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            if (value instanceof String) {
                                //说明是单选题
                                KLog.e("answerList", "questionid:" + key + ",myanswer:" + value);
                                // "-1" marks a single-choice question with no option picked. It
                                // flags the click as unanswered but the loop goes on, so each
                                // blank question shows the prompt again.
                                if (!value.equals("-1")) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("questid", key);
                                    jsonObject.put("answerid", value);
                                    answerIds.put(jsonObject);
                                    isCanSubmit = true;
                                } else {
                                    dialogHelper.dismissProgressDialog();
                                    toast("请填完答案再提交");
                                    isCanSubmit = false;
                                    hasUnanswered = true;
                                }
                            } else if (value instanceof List) {
                                // Multiple-choice question. An empty list is treated as
                                // unanswered, the same way "-1" is for single choice.
                                List<String> o = (List<String>) value;
                                if (o.size() == 0) {
                                    dialogHelper.dismissProgressDialog();
                                    toast("请填完答案再提交");
                                    isCanSubmit = false;
                                    hasUnanswered = true;
                                }
                                // Each chosen id becomes its own entry. Picks a and b on question
                                // q give {questid:q, answerid:a} and {questid:q, answerid:b}.
                                for (int j = 0; j < o.size(); j++) {
                                    KLog.e("answerList", "questionid:" + key + "," + "多选" + "answer" + j + "," + o.get(j));
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("questid", key);
                                    jsonObject.put("answerid", o.get(j));
                                    isCanSubmit = true;
                                    answerIds.put(jsonObject);
                                }

                            }
                        }

                    }
                    KLog.e("answerList", answerList.toString());
                    // Both checks are needed, because a later answered question sets isCanSubmit
                    // back to true after an unanswered one.
                    if (isCanSubmit && !hasUnanswered)
                        submitAnswer();
                } catch (JSONException e) {
                    // A failed put only closes the dialog, with no message to the user.
                    dialogHelper.dismissProgressDialog();
                }


                break;
            case R.id.study_questions_back:
                // Closes the screen. Requests already queued still run their handlers.
                finish();

                break;
            default:

                break;
        }
    }
}
