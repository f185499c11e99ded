/*
 * Lets the user write a new summary or edit an existing one, as a yearly, quarterly or monthly
 * summary, and send it as either a save or a submit. onCreate calls initView, which calls
 * assignViews. assignViews binds the views and builds the year choices, and when the launching
 * intent carries a summaryId it prefills every field and switches to edit mode. onClick handles
 * each tap: the picker dialogs store 1-based ids in summaryTypeId, quarterId and monthId, while
 * save and submit check those ids and the text, build a JSON body and hand it with one of four
 * URLs to submitData. A successful reply posts a refresh command on EventBus and closes the
 * screen, and leaving the screen always asks for confirmation first.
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写总结的界面
 */
public class SummarizeWriteActivity extends BaseActivity implements View.OnClickListener {



    private RelativeLayout mSummarizeTypeRl;
    private TextView mSummarizeTypeTv;
    private RelativeLayout mSummarizeYearRl;
    private TextView mSummarizeYearTv;
    private RelativeLayout mSummarizeQuarterRl;
    private TextView mSummarizeQuarterTv;

    private RelativeLayout mSummarizeMonthRl;
    private TextView mSummarizeMonthTv;

    private EditText mSummarizeContent;
    private TextView mSummarizeWriteCancel;
    private TextView mSummarizeWriteSave;
    private TextView mSummarizeWriteSubmit;
    /**
     * Choices for the year picker, in display order; assignViews fills it with the previous year
     * (when later than 2015) and then the current year.
     */
    private List<String> year;
    private DialogHelper dialogHelper;
    private String TAG = "SummarizeWriteActivity";

    /**
     * Labels indexed by type id minus one, so picker position p stands for type id p+1, and an
     * incoming summaryType t shows type[t-1].
     */
    private String[] type = new String[]{"年度总结", "季度总结", "月度总结"};
    private String[] quarter = new String[]{"一季度", "二季度", "三季度", "四季度"};
    private String[] month = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    /**
     * Quarter and month ids are 1-based strings exactly as sent to the server; choosing the third
     * row (position 2) stores "3". They stay null until picked or prefilled in edit mode.
     */
    private String quarterId;
    private String monthId;
    /**
     * "1", "2" or "3" once a type is chosen; while it is empty, save and submit stop with a toast.
     */
    private String summaryTypeId;
    private UserBean userBean;
    /**
     * Values read from the launching intent in assignViews, used only to prefill the form when
     * summaryId is non-empty.
     */
    private String summaryId;
    private int summaryType;
    private String whichYear;
    private String summaryContent;
    private int quarterOrMonthVal;
    /**
     * Chooses the edit URLs over the create URLs and adds summaryId to the request body.
     */
    private boolean isEdit;

    /**
     * Must run after setContentView, because it looks up views in the inflated layout; it also
     * wires every click to onClick and sets up edit mode.
     */
    private void assignViews() {
        userBean = TwoLearnApplication.getInstance().getUserBean();

        // Shared by the clear, validation, response and exit dialogs and toasts below.
        dialogHelper = new DialogHelper(this);
        //总结类型
        mSummarizeTypeRl = (RelativeLayout) findViewById(R.id.summarize_type_rl);
        mSummarizeTypeTv = (TextView) findViewById(R.id.summarize_type_tv);

        //总结年份
        mSummarizeYearRl = (RelativeLayout) findViewById(R.id.summarize_year_rl);
        mSummarizeYearTv = (TextView) findViewById(R.id.summarize_year_tv);


        //总结季度
        mSummarizeQuarterRl = (RelativeLayout) findViewById(R.id.summarize_quarter_rl);
        mSummarizeQuarterTv = (TextView) findViewById(R.id.summarize_quarter_tv);

        //总结月份
        mSummarizeMonthRl = (RelativeLayout) findViewById(R.id.summarize_month_rl);
        mSummarizeMonthTv = (TextView) findViewById(R.id.summarize_month_tv);

        //总结内容
        mSummarizeContent = (EditText) findViewById(R.id.summarize_content);
        mSummarizeWriteCancel = (TextView) findViewById(R.id.summarize_write_cancel);
        mSummarizeWriteSave = (TextView) findViewById(R.id.summarize_write_save);
        mSummarizeWriteSubmit = (TextView) findViewById(R.id.summarize_write_submit);

        // 初始化总结年份
        Calendar calendar = Calendar.getInstance();
        // The year label defaults to the current year, and that value is sent if the user never
        // opens the year picker.
        calendar.setTime(new Date());
        int currentYear = calendar.get(Calendar.YEAR);
        mSummarizeYearTv.setText(String.valueOf(currentYear));

        year = new ArrayList<>();
        // A previous year is offered only when it is later than 2015. In 2016 the list is just
        // ["2016"]; in 2024 it is ["2023", "2024"], the older year first, matching the picker
        // positions.
        int beforeYear = currentYear - 1;
        if (beforeYear > 2015) {
            year.add(String.valueOf(beforeYear));
        }
        year.add(String.valueOf(currentYear));

        //总结类型、年份、季度、月份及按钮点击事件
        mSummarizeTypeRl.setOnClickListener(this);
        mSummarizeYearRl.setOnClickListener(this);
        mSummarizeQuarterRl.setOnClickListener(this);
        mSummarizeMonthRl.setOnClickListener(this);
        mSummarizeWriteCancel.setOnClickListener(this);
        mSummarizeWriteSave.setOnClickListener(this);
        mSummarizeWriteSubmit.setOnClickListener(this);

        //默认隐藏
        mSummarizeQuarterRl.setVisibility(View.GONE);
        mSummarizeMonthRl.setVisibility(View.GONE);

        Intent intent = this.getIntent();
        summaryId = intent.getStringExtra("summaryId");
        // Missing int extras come back as -1; these values are read only when summaryId is
        // present.
        summaryType = intent.getIntExtra("summaryType", -1);
        whichYear = intent.getStringExtra("whichYear");
        summaryContent = intent.getStringExtra("summaryContent");
        quarterOrMonthVal = intent.getIntExtra("quarterOrMonthVal", -1);
        // A non-empty summaryId means an existing summary is being edited.
        if (!StringUtils.isEmpty(summaryId)) {
            setTitleBar("修改总结", true, "");
            isEdit = true;

            // Both the label and the id are prefilled, so saving without touching the pickers
            // sends the original values; summaryType 2 shows type[1] and sets summaryTypeId to
            // "2".
            mSummarizeTypeTv.setText(type[summaryType - 1]);
            summaryTypeId = String.valueOf(summaryType);
            switch (summaryType) {
                case 1:
                    mSummarizeQuarterRl.setVisibility(View.GONE);
                    mSummarizeMonthRl.setVisibility(View.GONE);
                    break;
                case 2:
                    mSummarizeQuarterRl.setVisibility(View.VISIBLE);
                    mSummarizeMonthRl.setVisibility(View.GONE);
                    // quarterOrMonthVal is 1-based: 4 shows quarter[3] and stores quarterId "4".
                    // The monthly case below uses the same mapping on month.
                    mSummarizeQuarterTv.setText(quarter[quarterOrMonthVal - 1]);
                    quarterId = String.valueOf(quarterOrMonthVal);
                    break;
                case 3:
                    mSummarizeQuarterRl.setVisibility(View.GONE);
                    mSummarizeMonthRl.setVisibility(View.VISIBLE);
                    mSummarizeMonthTv.setText(month[quarterOrMonthVal - 1]);
                    monthId = String.valueOf(quarterOrMonthVal);
                    break;
            }
            // The year from the intent replaces the current-year default, even when it is not one
            // of the entries in year.
            mSummarizeYearTv.setText(whichYear);
            mSummarizeContent.setText(summaryContent);

        } else {
            setTitleBar("填写总结", true, "");
            isEdit = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summarize_write);

        initView();
    }

    @Override
    public void initView() {
        super.initView();

        assignViews();
    }


    @Override
    public void onClick(View view) {

        // Each picker tap builds a fresh adapter and dialog; the item listener writes the label
        // and the matching id, then dismisses the dialog.
        switch (view.getId()) {
            case R.id.summarize_type_rl://总结类型
                DataSelectAdapter typeAdapter = new DataSelectAdapter(this, true, type);
                DialogPlus.newDialog(this)
                        .setAdapter(typeAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                mSummarizeTypeTv.setText(type[position]);
                                // Picker position 0..2 becomes type id "1".."3", the same form the
                                // server receives and the edit prefill uses.
                                summaryTypeId = String.valueOf((position + 1));
                                // Changing the type does not clear an earlier quarterId or
                                // monthId. This is harmless, because save and submit read only the
                                // id that belongs to the current summaryTypeId.
                                switch (position) {
                                    case 0:
                                        mSummarizeQuarterRl.setVisibility(View.GONE);
                                        mSummarizeMonthRl.setVisibility(View.GONE);
                                        break;
                                    case 1:
                                        mSummarizeQuarterRl.setVisibility(View.VISIBLE);
                                        mSummarizeMonthRl.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                        mSummarizeQuarterRl.setVisibility(View.GONE);
                                        mSummarizeMonthRl.setVisibility(View.VISIBLE);
                                        break;
                                }

                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
            case R.id.summarize_year_rl: //总结的年份
                YearSelectAdapter yearSelectAdapter = new YearSelectAdapter(this, true, year);
                DialogPlus.newDialog(this)
                        .setAdapter(yearSelectAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                // Only the label changes; save and submit read the year back from
                                // this TextView, not from a field.
                                mSummarizeYearTv.setText(year.get(position));

                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
            case R.id.summarize_quarter_rl: //总结季度
                DataSelectAdapter quarterAdapter = new DataSelectAdapter(this, true, quarter);
                DialogPlus.newDialog(this)
                        .setAdapter(quarterAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                mSummarizeQuarterTv.setText(quarter[position]);
                                quarterId = String.valueOf((position + 1));

                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
            case R.id.summarize_month_rl://总结的月份
                DataSelectAdapter monthAdapter = new DataSelectAdapter(this, true, month);
                DialogPlus.newDialog(this)
                        .setAdapter(monthAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                mSummarizeMonthTv.setText(month[position]);
                                monthId = String.valueOf((position + 1));
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
            case R.id.summarize_write_cancel://清空编辑内容
                // One listener empties the content text and closes the dialog, and the other only
                // closes it; type, year and period are kept either way.
                dialogHelper.showRemoveConfirm("确认清空填写内容？", "取消", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSummarizeContent.setText("");
                        dialogHelper.dismissProgressDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogHelper.dismissProgressDialog();
                    }
                });
                break;
            case R.id.summarize_write_save://保存
                // Without a current user or its gbuid, the tap is ignored with no message.
                if (userBean == null || StringUtils.isEmpty(userBean.getGbuid())) {
                    return;
                }
                String summarizeContent = mSummarizeContent.getText().toString();
                // Stays "" for a yearly summary, so quarterOrMonthVal is sent as an empty string
                // in that case.
                String optionId = "";
                if (StringUtils.isEmpty(summaryTypeId)) {
                    dialogHelper.toast("总结类型不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                // Only the period id for the selected type is required and sent; for type "3" a
                // leftover quarterId is ignored.
                if ("2".equals(summaryTypeId)) {
                    optionId = quarterId;
                    if (StringUtils.isEmpty(optionId)) {
                        dialogHelper.toast("季度不能为空", Toast.LENGTH_SHORT);
                        return;
                    }
                } else if ("3".equals(summaryTypeId)) {
                    optionId = monthId;
                    if (StringUtils.isEmpty(optionId)) {
                        dialogHelper.toast("月份不能为空", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                if (StringUtils.isEmpty(summarizeContent)) {
                    dialogHelper.toast("总结内容不能为空", Toast.LENGTH_SHORT);
                    return;
                }

                // Body keys match the intent extras used for edit prefill, except that the type is
                // sent as summaryTypeId.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", TwoLearnConstant.TOKEN);
                    jsonObject.put("uid", userBean.getGbuid());
                    jsonObject.put("summaryTypeId", summaryTypeId);
                    jsonObject.put("whichYear", mSummarizeYearTv.getText());
                    jsonObject.put("quarterOrMonthVal", optionId);
                    jsonObject.put("summaryContent", summarizeContent);
                    // In edit mode the body also names the summary being changed and goes to the
                    // edit URL; otherwise it goes to the create URL.
                    if (isEdit) {
                        jsonObject.put("summaryId", summaryId);
                        submitData(jsonObject, TwoLearnConstant.SAVE_SUMMARIZE_EDIT);
                    } else {
                        submitData(jsonObject, TwoLearnConstant.SAVE_SUMMARIZE);
                    }

                } catch (JSONException e) {
                    // A JSON failure is only printed; no request is sent and no message is shown.
                    e.printStackTrace();
                }

                break;
            // Same checks and body as save; only the two target URLs differ.
            case R.id.summarize_write_submit://提交
                if (userBean == null || StringUtils.isEmpty(userBean.getGbuid())) {
                    return;
                }
                // These variables were declared in the save case above, because every case of a
                // switch shares one scope, so here they are only assigned again.
                summarizeContent = mSummarizeContent.getText().toString();
                optionId = "";
                if (StringUtils.isEmpty(summaryTypeId)) {
                    dialogHelper.toast("总结类型不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                if ("2".equals(summaryTypeId)) {
                    optionId = quarterId;
                    if (StringUtils.isEmpty(optionId)) {
                        dialogHelper.toast("季度不能为空", Toast.LENGTH_SHORT);
                        return;
                    }
                } else if ("3".equals(summaryTypeId)) {
                    optionId = monthId;
                    if (StringUtils.isEmpty(optionId)) {
                        dialogHelper.toast("月份不能为空", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                if (StringUtils.isEmpty(summarizeContent)) {
                    dialogHelper.toast("总结内容不能为空", Toast.LENGTH_SHORT);
                    return;
                }

                jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", TwoLearnConstant.TOKEN);
                    jsonObject.put("uid", userBean.getGbuid());
                    jsonObject.put("summaryTypeId", summaryTypeId);
                    jsonObject.put("whichYear", mSummarizeYearTv.getText());
                    jsonObject.put("quarterOrMonthVal", optionId);
                    jsonObject.put("summaryContent", summarizeContent);
                    if (isEdit) {
                        jsonObject.put("summaryId", summaryId);
                        submitData(jsonObject, TwoLearnConstant.SUBMIT_SUMMARIZE_Edit);
                    } else {
                        submitData(jsonObject, TwoLearnConstant.SUBMIT_SUMMARIZE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows a progress toast, then posts the body as JSON with Volley through the shared queue;
     * Volley delivers the response and error callbacks on the main thread, so they can update
     * views directly.
     */
    private void submitData(JSONObject jsonObject, String url) {
        showProgressToast("数据提交中...", R.color.main_tab_selected_color);
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, "response:" + response.toString());
                cancelProgressToast();
                // Success needs code 200 and a non-null returnValue. Code 500 shows the server's
                // error text, or the generic message when there is none. Any other reply,
                // including 200 with a null returnValue, shows the generic message and keeps the
                // form open.
                if (JsonUtil.getIntValue(response, "code", "-1") == 200 && !response.isNull("returnValue")) {
                    // Tells listeners, such as the summary list, to reload before this screen
                    // closes.
                    EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_DAILYWORK_SUMMARIZELIST);
                    SummarizeWriteActivity.this.finish();
                } else if (JsonUtil.getIntValue(response, "code", "-1") == 500) {
                    dialogHelper.toast(JsonUtil.getStringValue(response, "error", "请求出错"), Toast.LENGTH_SHORT);
                } else {
                    dialogHelper.toast("请求出错", Toast.LENGTH_SHORT);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the form stays filled in, so the user can retry.
                cancelProgressToast();
                dialogHelper.toast(getString(R.string.toast_please_check_network),
                        Toast.LENGTH_SHORT);
            }
        });
        // Caching is turned off so that a repeated save or submit goes to the server and is not
        // answered from Volley's cache.
        jsObjRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * The title-bar back button goes through the same confirmation as the hardware back key.
     */
    @Override
    public void rl_back_click(View view) {
        showFinishDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the screen cannot close without confirmation; every other
        // key keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showFinishDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One listener closes the dialog and finishes the activity without sending anything, and the
     * other only closes the dialog.
     */
    private void showFinishDialog() {
        dialogHelper.showRemoveConfirm("确认退出编辑？", "取消", "退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.dismissProgressDialog();
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.dismissProgressDialog();
            }
        });
    }
}
