/*
 * Provides one screen for writing a daily work log in three modes, chosen in assignViews from the
 * intent extras: a new entry, a back-filled entry for a past date, or an edit of an existing log.
 * The user picks hours from a 1–24 list and, in back-fill mode, a date from a list fetched on
 * demand from the server. Save and Submit each build the same JSON body and pass it to submitData,
 * which posts it to one of six endpoints chosen by isEdit and isBack. On success it posts
 * UPDATE_DAILYWORK_LOGLIST on EventBus and finishes. The system back key and the title-bar back
 * both go through a confirm dialog before leaving.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.adapter.YearSelectAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogWriteActivity extends BaseActivity implements View.OnClickListener {

    private String TAG="LogWriteActivity";

    private RelativeLayout mRlLogWriteSpendtime;
    private RelativeLayout mRlLogWriteSelectdate;
    private TextView mTvLogWriteSelectdate;
    private TextView mTvLogWriteSpendtime;
    private EditText mLogWriteSpecialwork;
    private TextView mLogWriteCancel;
    private TextView mLogWriteSave;
    private TextView mLogWriteSubmit;

    /**
     * Values come from the starting intent; a non-empty logId switches the screen into edit mode,
     * and the other two prefill the form.
     */
    private String logId;
    private String workHours;
    private String specificWork;


    private DialogHelper dialogHelper;
    /**
     * True only when there is no logId and the intent's "isBack" extra is true; it shows the date
     * row and makes a chosen date required on save and submit.
     */
    private boolean isBack;
    /**
     * True exactly when logId is non-empty; edit requests carry logId and go to the *_EDIT
     * endpoints.
     */
    private boolean isEdit;
    private UserBean userBean;
    /**
     * Stays null until getDate gets a 200 reply with a returnValue array, then is reused by later
     * taps on the date row without a new request.
     */
    private List<String> dateList;

    /**
     * Index i holds the label for i+1 hours, so list positions and the 1-based workHours value
     * differ by one.
     */
    String spendTime[] = {"1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时",
            "10小时", "11小时", "12小时", "13小时", "14小时", "15小时", "16小时", "17小时", "18小时",
            "19小时", "20小时", "21小时", "22小时", "23小时", "24小时", };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because assignViews looks up every view with
        // findViewById.
        setContentView(R.layout.activity_log_write);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        assignViews();
    }

    private void assignViews() {
        // May be null or lack a gbuid; save, submit and getDate then return early and send
        // nothing.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        dialogHelper = new DialogHelper(this);
        mRlLogWriteSpendtime = (RelativeLayout) findViewById(R.id.rl_log_write_spendtime);
        mRlLogWriteSelectdate = (RelativeLayout) findViewById(R.id.rl_log_write_selectdate);
        mTvLogWriteSelectdate = (TextView) findViewById(R.id.tv_log_write_selectdate);
        mTvLogWriteSpendtime = (TextView) findViewById(R.id.tv_log_write_spendtime);
        mLogWriteSpecialwork = (EditText) findViewById(R.id.log_write_specialwork);
        mLogWriteCancel = (TextView) findViewById(R.id.log_write_cancel);
        mLogWriteSave = (TextView) findViewById(R.id.log_write_save);
        mLogWriteSubmit = (TextView) findViewById(R.id.log_write_submit);

        mRlLogWriteSelectdate.setOnClickListener(this);
        mRlLogWriteSpendtime.setOnClickListener(this);
        mLogWriteCancel.setOnClickListener(this);
        mLogWriteSave.setOnClickListener(this);
        mLogWriteSubmit.setOnClickListener(this);

        Intent intent = getIntent();
        logId = intent.getStringExtra("logId");
        workHours = intent.getStringExtra("workHours");
        specificWork = intent.getStringExtra("specificWork");

        // Mode is decided once here: an empty logId means a new entry, and the "isBack" extra then
        // picks back-fill or normal mode.
        if (StringUtils.isEmpty(logId)) {
            isEdit = false;
            boolean isBackFromIntent = intent.getBooleanExtra("isBack", false);
            if (isBackFromIntent) {
                setTitleBar("日志补录", true, -1);
                isBack = true;
                // The date row is only reachable in back-fill mode, where a date is required
                // before sending.
                mRlLogWriteSelectdate.setVisibility(View.VISIBLE);
            } else {
                setTitleBar("日志填写", true, -1);
                isBack = false;
                mRlLogWriteSelectdate.setVisibility(View.GONE);
            }
        }else {
            setTitleBar("修改日志", true, -1);

            isEdit = true;
            // workHours is 1-based, spendTime is indexed from 0
            mTvLogWriteSpendtime.setText(spendTime[Integer.parseInt(workHours)-1]);
            mLogWriteSpecialwork.setText(specificWork);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_log_write_spendtime:
                // Dialog positions match spendTime indexes directly, so the tapped position
                // selects the label shown in the hours field.
                DataSelectAdapter spentTimeSelectAdapter = new DataSelectAdapter(this, true, spendTime);
                DialogPlus.newDialog(this).setAdapter(spentTimeSelectAdapter).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                mTvLogWriteSpendtime.setText(spendTime[position]);
                                dialog.dismiss();
                            }
                        }).setExpanded(true).create().show();
                break;
            case R.id.rl_log_write_selectdate:

                // A cached, non-empty list opens the picker at once; otherwise the dates are
                // fetched first and getDate opens the picker itself.
                if (dateList != null && dateList.size() > 0) {
                    showDateDialog();
                } else {
                    // getDate closes this progress dialog on every path: early return, server
                    // reply and network error.
                    dialogHelper.showProgressDialog("获取补录日期...");
                    getDate();
                }
                break;
            case R.id.log_write_cancel:
                // Confirming clears only the work text; the chosen hours and date stay as they
                // are.
                dialogHelper.showRemoveConfirm("确认清空填写内容？", "取消", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLogWriteSpecialwork.setText("");
                                dialogHelper.dismissProgressDialog();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHelper.dismissProgressDialog();
                            }
                        });
                break;
            case R.id.log_write_save:
                //保存
                if (userBean == null || StringUtils.isEmpty(userBean.getGbuid())) {
                    return;
                }
                String specialworkSave = mLogWriteSpecialwork.getText().toString();
                String spendTimeSave = mTvLogWriteSpendtime.getText().toString();

                // Only the work text is validated; the hours label is sent as it stands after
                // StringUtils.getStringNum.
                if (StringUtils.isEmpty(specialworkSave)) {
                    dialogHelper.toast("具体工作内容不能为空", Toast.LENGTH_SHORT);
                    return;
                }

                JSONObject jsonObjectSave = new JSONObject();
                try {
                    jsonObjectSave.put("token", TwoLearnConstant.TOKEN);
                    jsonObjectSave.put("uid", userBean.getGbuid());
                    jsonObjectSave.put("specificWork", specialworkSave);
                    jsonObjectSave.put("workHours", StringUtils.getStringNum(spendTimeSave));
                    // Endpoint choice: edit adds logId and uses SAVE_LOG_EDIT; back-fill needs a
                    // date, adds it as whichDay and uses SAVE_LOG_BACK; otherwise SAVE_LOG.
                    if (isEdit) {
                        jsonObjectSave.put("logId", logId);
                        submitData(jsonObjectSave, TwoLearnConstant.SAVE_LOG_EDIT);
                    } else {
                        if (isBack) {
                            String dateSave = mTvLogWriteSelectdate.getText().toString();
                            // Returning here drops the partly built body, so nothing is sent until
                            // a date is picked.
                            if (StringUtils.isEmpty(dateSave)) {
                                dialogHelper.toast("补录日期不能为空", Toast.LENGTH_SHORT);
                                return;
                            }
                            jsonObjectSave.put("whichDay", dateSave);
                            submitData(jsonObjectSave, TwoLearnConstant.SAVE_LOG_BACK);
                        } else {
                            submitData(jsonObjectSave, TwoLearnConstant.SAVE_LOG);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Mirrors save step by step with the same body fields and checks; only the SUBMIT_*
            // endpoints differ.
            case R.id.log_write_submit:
                if (userBean == null || StringUtils.isEmpty(userBean.getGbuid())) {
                    return;
                }
                String specialwork = mLogWriteSpecialwork.getText().toString();
                String spendTimeStr = mTvLogWriteSpendtime.getText().toString();

                if (StringUtils.isEmpty(specialwork)) {
                    dialogHelper.toast("具体工作内容不能为空", Toast.LENGTH_SHORT);
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", TwoLearnConstant.TOKEN);
                    jsonObject.put("uid", userBean.getGbuid());
                    jsonObject.put("specificWork", specialwork);
                    jsonObject.put("workHours", StringUtils.getStringNum(spendTimeStr));
                    if (isEdit) {
                        jsonObject.put("logId", logId);
                        submitData(jsonObject, TwoLearnConstant.SUBMIT_LOG_EDIT);
                    } else {
                        if (isBack) {
                            String date = mTvLogWriteSelectdate.getText().toString();
                            if (StringUtils.isEmpty(date)) {
                                dialogHelper.toast("补录日期不能为空", Toast.LENGTH_SHORT);
                                return;
                            }
                            jsonObject.put("whichDay", date);
                            submitData(jsonObject, TwoLearnConstant.SUBMIT_LOG_BACK);
                        } else {
                            submitData(jsonObject, TwoLearnConstant.SUBMIT_LOG);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows a progress toast, posts the body without caching, and always cancels the toast in both
     * the reply and the error callback. Any reply other than a success leaves the activity open so
     * the user can retry.
     */
    private void submitData(JSONObject jsonObject, String url) {
        showProgressToast("数据处理中...", R.color.main_tab_selected_color);
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        // Request a json response from the provided URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d(TAG, "response:" + response.toString());
                        cancelProgressToast();

                        // Success needs both code 200 and a non-null returnValue; a 200 with a
                        // null returnValue falls through to the generic error toast. A missing
                        // code reads as -1, which also reaches the generic branch.
                        if (JsonUtil.getIntValue(response, "code", "-1") == 200 && !response.isNull("returnValue")) {
                            // The list command is posted before finish so listeners get it while
                            // this screen is closing.
                            EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_DAILYWORK_LOGLIST);
                            finish();
                        } else if (JsonUtil.getIntValue(response, "code", "-1") == 500) {
                            // For code 500 the server's "error" text is shown, or a fixed message
                            // if that field is absent.
                            dialogHelper.toast(JsonUtil.getStringValue(response, "error", "请求出错"), Toast.LENGTH_SHORT);
                        } else {
                            dialogHelper.toast("请求出错", Toast.LENGTH_SHORT);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
            }
        });
        // Caching is turned off so every save or submit reaches the server.
        jsonObjectRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Requests the dates that can be back-filled for the current user and fills dateList from the
     * reply. The progress dialog opened by the caller is closed on every path.
     */
    private void getDate() {
        if (userBean == null || StringUtils.isEmpty(userBean.getGbuid())) {
            dialogHelper.dismissProgressDialog();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("uid", userBean.getGbuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        // Request a json response from the provided URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_LOG_BLDATE, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d(TAG, "response:" + response.toString());
                        dialogHelper.dismissProgressDialog();

                        JSONArray mJSONArray;
                        try {
                            // Replies other than 200, or with a null returnValue, close the dialog
                            // silently and leave dateList unchanged.
                            if (JsonUtil.getIntValue(response, "code", "-1") == 200) {
                                if (!response.isNull("returnValue")) {
                                    mJSONArray = response.getJSONArray("returnValue");
                                    // A new list replaces any earlier one instead of appending to
                                    // it.
                                    dateList = new ArrayList<String>();
                                    for (int i = 0; i < mJSONArray.length(); i++) {
                                        // optString gives the string form of each entry, so
                                        // non-string values still land in the list.
                                        String date = mJSONArray.optString(i);
                                        dateList.add(date);
                                    }

                                    // An empty array opens no picker and shows no message;
                                    // dateList is then empty, so the next tap fetches again.
                                    if (dateList.size() > 0) {
                                        showDateDialog();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialogHelper.dismissProgressDialog();
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
            }
        });
        jsonObjectRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Requires dateList to be non-null and non-empty; both callers check this. The tapped position
     * indexes dateList directly to set the date field.
     */
    private void showDateDialog() {
        YearSelectAdapter yearSelectAdapter = new YearSelectAdapter(this, true, dateList);
        DialogPlus.newDialog(this).setAdapter(yearSelectAdapter).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                        mTvLogWriteSelectdate.setText(dateList.get(position));
                        dialog.dismiss();
                    }
                }).setExpanded(false).create().show();
    }

    /**
     * The title-bar back goes through the same exit confirmation as the hardware back key.
     */
    @Override
    public void rl_back_click(View view) {
        showFinishDialog();
    }

    /**
     * Returning true consumes the back key, so the activity only closes through the confirm
     * dialog; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showFinishDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first listener finishes the activity and discards whatever was typed; the second only
     * calls dismissProgressDialog and keeps the screen open.
     */
    private void showFinishDialog() {
        dialogHelper.showRemoveConfirm("确认退出编辑？",
                "取消", "退出",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                        finish();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                    }
                });
    }

}
