/*
 * Shows one user's stay-in-village day counts for a chosen year: a yearly total, a current-month
 * figure and one field per month. On start, assignViews binds the fields, builds a year list from
 * startYear up to the current year and fetches the current year. Tapping the year label opens a
 * DialogPlus picker over the same list, and each pick relabels the year and fetches again. Every
 * fetch goes through getData, which posts through EduVolleyManager and writes the reply into the
 * fields in Volley's response callback.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.YearSelectAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, but only the year label is registered, so onClick only ever sees
 * that id.
 */
public class StayVillageDaysActivity extends BaseActivity implements View.OnClickListener{
    private TextView mStayvillageDaysYear;
    private TextView mStayvillageDaysCount;
    private TextView mStayvillageCurrentmonthDays;
    private TextView mStayvillageJanDays;
    private TextView mStayvillageFebDays;
    private TextView mStayvillageMarDays;
    private TextView mStayvillageAprDays;
    private TextView mStayvillageMayDays;
    private TextView mStayvillageJunDays;
    private TextView mStayvillageJulDays;
    private TextView mStayvillageAugDays;
    private TextView mStayvillageSepDays;
    private TextView mStayvillageOctDays;
    private TextView mStayvillageNovDays;
    private TextView mStayvillageDecDays;
    /**
     * Read once in assignViews from the application singleton; getData sends nothing while it is
     * null or has no id.
     */
    private UserBean userBean;
    private String TAG=StayVillageDaysActivity.class.getSimpleName();
    /**
     * Year strings in ascending order from startYear to the current year; picker positions index
     * straight into this list.
     */
    private List<String> year; //年份
    /**
     * First selectable year. assignViews increments this field while filling year, so after setup
     * it holds the current year rather than its starting value.
     */
    private int startYear=2016;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because assignViews looks up every field by id.
        setContentView(R.layout.activity_stay_village_days);
        initView();
    }
    @Override
    public void initView() {
        super.initView();
        setTitleBar("驻村天数", true, -1);
        assignViews();
    }

    private void assignViews() {
        // If no user is logged in this is null, and every later getData call returns before
        // sending anything.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        mStayvillageDaysYear = (TextView)findViewById( R.id.stayvillage_days_year);
        mStayvillageDaysCount = (TextView)findViewById( R.id.stayvillage_days_count);
        mStayvillageCurrentmonthDays = (TextView)findViewById( R.id.stayvillage_currentmonth_days);
        mStayvillageJanDays = (TextView)findViewById( R.id.stayvillage_jan_days);
        mStayvillageFebDays = (TextView)findViewById( R.id.stayvillage_feb_days);
        mStayvillageMarDays = (TextView)findViewById( R.id.stayvillage_mar_days);
        mStayvillageAprDays = (TextView)findViewById( R.id.stayvillage_apr_days);
        mStayvillageMayDays = (TextView)findViewById( R.id.stayvillage_may_days);
        mStayvillageJunDays = (TextView)findViewById( R.id.stayvillage_jun_days);
        mStayvillageJulDays = (TextView)findViewById( R.id.stayvillage_jul_days);
        mStayvillageAugDays = (TextView)findViewById( R.id.stayvillage_aug_days);
        mStayvillageSepDays = (TextView)findViewById( R.id.stayvillage_sep_days);
        mStayvillageOctDays = (TextView)findViewById( R.id.stayvillage_oct_days);
        mStayvillageNovDays = (TextView)findViewById( R.id.stayvillage_nov_days);
        mStayvillageDecDays = (TextView)findViewById( R.id.stayvillage_dec_days);
        // Only the year label is clickable; the month fields are display-only.
        mStayvillageDaysYear.setOnClickListener(this);
        // The current year from the device clock is both the initial label and the upper bound of
        // the year list.
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(new Date());
        int currentYear=calendar.get(Calendar.YEAR);
        mStayvillageDaysYear.setText(String.valueOf(currentYear));
        year=new ArrayList<>();
        year.add(String.valueOf(startYear));
        // Adds one entry per year past startYear. If the clock is three years past 2016, the list
        // ends as "2016", "2017", "2018", "2019".
        while(currentYear>startYear){
            year.add(String.valueOf(++startYear));
        }
        // The current year is fetched right away, so the screen does not wait for a pick before
        // showing data.
        getData(String.valueOf(currentYear));
    }

    @Override
    public void onClick(View v) {
        // Only the year label's id has a case; any other view falls through with no effect.
        switch (v.getId()){
            case R.id.stayvillage_days_year:
                // 年选择
                final YearSelectAdapter mAdapter = new YearSelectAdapter(StayVillageDaysActivity.this,true,year);
                // The dialog is rebuilt on every tap, from a new adapter over the same year list.
                DialogPlus dialogPlus=DialogPlus.newDialog(StayVillageDaysActivity.this)
                        .setAdapter(mAdapter)
                        .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int
                                    position) {
                                KLog.d("CreateMeetActivity", "-------------------------postion=" + position);
                                // position is the row index in an adapter built over this same
                                // year list, so year.get(position) is the picked year.
                                mStayvillageDaysYear.setText(year.get(position));
                                // The label is set before fetching, so it changes even when
                                // getData returns early or the request fails.
                                getData(year.get(position));
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(true)
                        .create();
                dialogPlus.show();
                break;
        }
    }

    /**
     * Posts token, user id and year, then fills the day fields from the reply. Without a user or
     * user id nothing is sent and the fields keep their layout text. Fields change only when code
     * is 200 and returnValue is present. Months not listed in MONTHS show 0, as in the layout.
     */
    private void getData(String selectedYear) {
        if (userBean==null||StringUtils.isEmpty(userBean.getId()))
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            // If a put throws, the exception is only printed and the request is still sent with
            // whatever keys were already added.
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid",userBean.getId());
            jsonObject.put("year",selectedYear);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "jsonObject:" + jsonObject.toString());
         /*驻村天数接口*/
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.CET_STAYVLILLAGE_DAYS, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, "response:" + response.toString());
                try {
                    // Any code other than 200, or a null returnValue, skips the whole update, and
                    // the previous year's figures stay shown.
                    int code=JsonUtil.getIntValue(response, "code", "-1");
                    if (code==200&&!response.isNull("returnValue")){
                       JSONObject returnValue=response.getJSONObject("returnValue");
                        // TOTAL gets a 天 suffix while CURRENTMONTH is shown as sent; optString
                        // does not throw on a missing key, unlike the getString calls below.
                        mStayvillageDaysCount.setText(returnValue.optString("TOTAL")+"天");
                        mStayvillageCurrentmonthDays.setText(returnValue.optString("CURRENTMONTH"));
                        // getJSONArray throws if MONTHS is missing. That happens after TOTAL and
                        // CURRENTMONTH are set but before the reset below, so the month fields
                        // keep the previous year's values.
                        JSONArray jsonArray=returnValue.getJSONArray("MONTHS");
                        // The reset is needed because the same views are reused when the user
                        // switches years; without it, a month absent from the new reply would keep
                        // the old count. Reset text has no 天 suffix, unlike filled months.
                        for (TextView monthView : new TextView[]{mStayvillageJanDays, mStayvillageFebDays,
                                mStayvillageMarDays, mStayvillageAprDays, mStayvillageMayDays, mStayvillageJunDays,
                                mStayvillageJulDays, mStayvillageAugDays, mStayvillageSepDays, mStayvillageOctDays,
                                mStayvillageNovDays, mStayvillageDecDays}) {
                            monthView.setText("0");
                        }
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject1=jsonArray.getJSONObject(i);
                            // MONTH arrives as a string and is parsed. A non-numeric value throws,
                            // is caught below, and stops the loop with earlier months already
                            // written. Values outside 1 to 12 match no case and are ignored, and
                            // if two entries name the same month the later one wins.
                            switch (Integer.parseInt(jsonObject1.getString("MONTH"))){
                                case 1:
                                    mStayvillageJanDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 2:
                                    mStayvillageFebDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 3:
                                    mStayvillageMarDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 4:
                                    mStayvillageAprDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 5:
                                    mStayvillageMayDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 6:
                                    mStayvillageJunDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 7:
                                    mStayvillageJulDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 8:
                                    mStayvillageAugDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 9:
                                    mStayvillageSepDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 10:
                                    mStayvillageOctDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 11:
                                    mStayvillageNovDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                                case 12:
                                    mStayvillageDecDays.setText(jsonObject1.getString("COUNT")+"天");
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A network or server error leaves every field as it was.
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        });
        // Volley will not cache this response, so each year fetch goes to the server.
        getRequest.setShouldCache(false);
        // Queuing returns at once; the fields change only when the response arrives.
        EduVolleyManager.getInstance().addToRequestQueue(getRequest);

    }
}
