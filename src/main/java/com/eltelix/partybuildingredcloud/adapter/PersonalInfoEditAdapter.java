/*
 * Backs a six-row personal profile list in which each row, chosen by position, is edited in its
 * own way and saved to its own endpoint. getView binds the row's title and content and then sets
 * the row up. Rows 0 and 1 open a DialogPlus list of sex or nationality choices, rows 2 and 3 open
 * a DatePicker for the birth and join dates, and rows 4 and 5 are text fields saved when they lose
 * focus. Each accepted change is written into the row's map, and most also go into the UserBean.
 * It is then posted by submitData, which reports problems through a single reused Toast.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.WheelPicker.picker.DatePicker;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows 0 to 3 show the me_bir_tv label and hide the EditText; rows 4 and 5 do the reverse. Each
 * new value is also written to the row map's "content" key, so a later rebind shows it instead of
 * the old value.
 */
public class PersonalInfoEditAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<Map<String, Object>> data;
    private Context context;
    /**
     * Fetched from the application at construction. Text rows compare edits against it, and the
     * sex, nationality, work unit and mobile handlers write into it.
     */
    private UserBean userBean;
    /**
     * Choices for row 0. The tapped position indexes straight into this array, so this relies on
     * the dialog listing entries in array order.
     */
    private String[] sex = {"男", "女"};
    /**
     * Choices for row 1, indexed by the tapped position in the same way as sex.
     */
    private String[] national = {"汉族","穿青人","苗族","布依族","侗族","土家族","彝族","仡佬族","水族","白族","回族",
            "羌族","柯尔克孜族","独龙族","普米族","景颇族","瑶族","怒族","京族","东乡族","锡伯族","纳西族","基诺族",
            "德昂族","乌孜别克族","仫佬族","傣族","维吾尔族","赫哲族","达斡尔族","佤族","蒙古族","朝鲜族","土族","门巴族",
            "哈萨克族","毛南族","哈尼族","布朗族","塔塔尔族","满族","保安族","塔吉克族","珞巴族","高山族","傈僳族","鄂温克族",
            "阿昌族","裕固族","俄罗斯族","拉祜族","撒拉族","藏族","鄂伦春族","黎族","畲族","壮族"};
    /**
     * Made once and reused, so each new message replaces the text on screen rather than queuing a
     * second toast behind it.
     */
    private Toast toast;

    public PersonalInfoEditAdapter(Context context) {
        this.context = context;
        userBean = TwoLearnApplication.getInstance().getUserBean();
        layoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        toast=Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    /**
     * Keeps the caller's list itself, so the map edits made by the row handlers are visible to the
     * caller as well.
     */
    public void setData(List<Map<String, Object>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change whenever setData replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {//屏幕上的item加载出来的时候调用

        final ViewHolder viewHolder;
        // Recycled rows bring their cached holder. Only a fresh inflate looks up the three child
        // views.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_personal_info, null);
            viewHolder.me_bir_tv = (TextView) convertView.findViewById(R.id.me_bir_tv);
            viewHolder.title = (TextView) convertView.findViewById(R.id.me_partymempromise_tv);
            viewHolder.content = (EditText) convertView.findViewById(R.id.me_partymempromise_et);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder vh = viewHolder;
        vh.title.setText((String) data.get(position).get("title"));
        vh.content.setText((String) data.get(position).get("content"));

        // Set on every bind for every row, but only positions 4 and 5 act on it. The switch
        // further down decides whether the EditText is visible at all.
        vh.content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Trimming happens before the comparison, so text that differs from the stored
                // value only by surrounding spaces sends nothing.
                String content = vh.content.getText().toString().trim();
                switch (position) {
                    case 5://手机号
                        // On focus loss with a new number, the field, the bean and the row map all
                        // take the trimmed value. It is then posted unencoded under "mobile" to
                        // SUBMIT_USER_MOBILE.
                        if (!hasFocus && !content.equals(userBean.getMobile())) {


                            JSONObject requestJsonObject = new JSONObject();
                            try {
                                requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                requestJsonObject.put("userid", userBean.getId());
                                requestJsonObject.put("mobile", content);
                                vh.content.setText(content);
                                userBean.setMobile(content);
                                data.get(position).put("content", content);
                                submitData(requestJsonObject, TwoLearnConstant.SUBMIT_USER_MOBILE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reached on focus gain or when the number is unchanged; this branch
                            // only logs.
                            KLog.d("hasFocus", "-------------------------hasFocus=");
                        }
                        break;
                    case 4://工作单位
                        // The work unit is posted unencoded under "info" to SUBMIT_USER_WORKUNIT,
                        // after the same updates to the field, the bean and the map.
                        if (!hasFocus && !content.equals(userBean.getWorkUnit())) {// 失去焦点
                            try {
                                JSONObject requestJsonObject = new JSONObject();
                                requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                requestJsonObject.put("userid", userBean.getId());

                                requestJsonObject.put("info", content);
                                vh.content.setText(content);
                                userBean.setWorkUnit(content);
                                data.get(position).put("content", content);
                                submitData(requestJsonObject, TwoLearnConstant.SUBMIT_USER_WORKUNIT);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }

            }
        });

        // Runs on every bind, and each branch sets both visibilities, because a recycled view may
        // last have shown a row of the other kind.
        switch (position) {
            case 0://性别
                vh.content.setVisibility(View.GONE);
                vh.me_bir_tv.setVisibility(View.VISIBLE);
                vh.me_bir_tv.setText((String) data.get(position).get("content"));

                // A new click listener replaces the recycled view's old one, so a tap always opens
                // the chooser belonging to this row.
                vh.me_bir_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//选择性别
                        final DataSelectAdapter adapter = new DataSelectAdapter(context, true, sex);
                        DialogPlus dialog = DialogPlus.newDialog(context)
                                .setAdapter(adapter)
                                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setOnItemClickListener(new OnItemClickListener() {

                                    @Override
                                    public void onItemClick(DialogPlus dialog, Object item, View view, final int postion) {
                                        KLog.d("CreateMeetActivity", "-------------------------postion=" + postion);

                                        // Tapping the first entry puts sex[0] into the label, the
                                        // bean and the row map before anything is sent.
                                        vh.me_bir_tv.setText(sex[postion]);
                                        userBean.setSex(sex[postion]);
                                        data.get(position).put("content", sex[postion]);
                                        //通知修改菜单栏中的信息
                                        EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_MEINFO);
                                        // The event is posted right after the local update and
                                        // before the request is queued, so subscribers read the
                                        // new value straight away.
                                        dialog.dismiss();

                                        JSONObject requestJsonObject = new JSONObject();
                                        try {
                                            requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                            requestJsonObject.put("userid", userBean.getId());
                                            // Sex is sent as the plain array entry, while
                                            // nationality below is URL-encoded.
                                            requestJsonObject.put("info", sex[postion]);
                                            submitData(requestJsonObject, TwoLearnConstant.SUBMIT_USER_SEX);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                })
                                .setExpanded(false)
                                .create();
                        dialog.show();
                    }
                });
                break;
            case 1://民族
                vh.content.setVisibility(View.GONE);
                vh.me_bir_tv.setVisibility(View.VISIBLE);
                vh.me_bir_tv.setText((String) data.get(position).get("content"));
                vh.me_bir_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//民族
                        final DataSelectAdapter adapter = new DataSelectAdapter(context, true, national);
                        DialogPlus dialog = DialogPlus.newDialog(context)
                                .setAdapter(adapter)
                                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setOnItemClickListener(new OnItemClickListener() {

                                    @Override
                                    public void onItemClick(DialogPlus dialog, Object item, View view, final int postion) {
                                        KLog.d("CreateMeetActivity", "-------------------------postion=" + postion);

                                        vh.me_bir_tv.setText(national[postion]);
                                        userBean.setNational(national[postion]);
                                        // Same order as the sex row: label, bean and map first,
                                        // then the event, dismissal and the request.
                                        data.get(position).put("content", national[postion]);
                                        //通知修改菜单栏中的信息
                                        EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_MEINFO);
                                        dialog.dismiss();

                                        try {
                                            JSONObject requestJsonObject = new JSONObject();
                                            requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                            requestJsonObject.put("userid", userBean.getId());
                                            // Encoded as UTF-8, so each non-ASCII character goes
                                            // out as percent-escaped bytes.
                                            requestJsonObject.put("info", URLEncoder.encode(national[postion],"UTF-8"));
                                            submitData(requestJsonObject, TwoLearnConstant.SUBMIT_USER_NATIONAL);
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                })
                                .setExpanded(true)  // This will enable the expand feature, (similar to android L share dialog)
                                .create();
                        dialog.show();
                    }
                });
                break;
            case 2://出生年月
                vh.content.setVisibility(View.GONE);
                vh.me_bir_tv.setVisibility(View.VISIBLE);
                vh.me_bir_tv.setText((String) data.get(position).get("content"));
                vh.me_bir_tv.setOnClickListener(new View.OnClickListener() {
                    DatePicker picker;
                    @Override
                    public void onClick(View v) {

                        // The cast requires the adapter's context to be an Activity; any other
                        // context throws ClassCastException on the first tap.
                        picker = new DatePicker((Activity) context);
                        // Birth years can be chosen from 1960 through 2016.
                        picker.setRange(1960, 2016);
                        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {

                                // The three strings are joined with "-": year "1990", month "5"
                                // and day "3" give "1990-5-3". That text is shown and stored in
                                // the row map. Unlike rows 0 and 1, the bean is not updated and no
                                // event is posted.
                                vh.me_bir_tv.setText(year + "-" + month + "-" + day);
                                data.get(position).put("content", year + "-" + month + "-" + day);

                                try {
                                    JSONObject requestJsonObject = new JSONObject();
                                    requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                    requestJsonObject.put("userid", userBean.getId());
                                    // URL encoding leaves digits and "-" unchanged, so "1990-5-3"
                                    // is sent exactly as written.
                                    requestJsonObject.put("info", URLEncoder.encode(year + "-" + month + "-" + day,"UTF-8"));
                                    submitData(requestJsonObject, TwoLearnConstant.SUBMIT_USER_BIRTHDAY);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        picker.show();
                    }
                });

                break;
            case 3://加入日期
                vh.content.setVisibility(View.GONE);
                vh.me_bir_tv.setVisibility(View.VISIBLE);
                vh.me_bir_tv.setText((String) data.get(position).get("content"));

                vh.me_bir_tv.setOnClickListener(new View.OnClickListener() {
                    DatePicker picker;

                    @Override
                    public void onClick(View v) {

                        // Same picker as the birth date, with the range running to the current
                        // year, posted to the join-date endpoint.
                        picker = new DatePicker((Activity) context);
                        // The upper bound is read from the calendar on each tap, so it follows the
                        // device's current year.
                        picker.setRange(1960, Calendar.getInstance().get(Calendar.YEAR));
                        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {

                                vh.me_bir_tv.setText(year + "-" + month + "-" + day);
                                data.get(position).put("content", year + "-" + month + "-" + day);

                                try {
                                    JSONObject requestJsonObject = new JSONObject();
                                    requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                    requestJsonObject.put("userid", userBean.getId());
                                    requestJsonObject.put("info", URLEncoder.encode(year + "-" + month + "-" + day,"UTF-8"));
                                    // Only the label and the row map change locally before this
                                    // request, the same as for the birth date.
                                    submitData(requestJsonObject, TwoLearnConstant.SUBMIT_USER_JOINDATE);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        picker.show();
                    }
                });
                break;
            case 4://工作单位
                // Free-text rows. Saving them is left to the focus listener set above.
                vh.content.setVisibility(View.VISIBLE);
                vh.me_bir_tv.setVisibility(View.GONE);
                break;
            case 5://手机号
                vh.content.setVisibility(View.VISIBLE);
                vh.me_bir_tv.setVisibility(View.GONE);
                break;
        }
        return convertView;

    }


    /**
     * Holds the title, the EditText used by the typed rows, and the me_bir_tv label used by the
     * picker rows.
     */
    public static final class ViewHolder {
        public TextView title;
        public EditText content;
        public TextView me_bir_tv;
    }

    /**
     * With code 200, returnValue STATUS "1" is success and stays silent, and any other STATUS shows
     * its MSG. Another code shows the reply's error, and a network failure says so.
     */
    private void submitData(JSONObject requestJsonObject, String url) {
        JsonObjectRequest request = null;

        // Posts to whichever endpoint the caller passes; each row handler supplies its own.
        request = new JsonObjectRequest(Request.Method.POST, url,
                requestJsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int code = JsonUtil.getIntValue(response, "code", "-1");
                if (code == 200) {
                    JSONObject returnValue = null;
                    try {
                        returnValue = JsonUtil.getJSONObjectFromJsonString(response,"returnValue");
                        // optString returns "" when STATUS is absent. That counts as a failure, so
                        // MSG, possibly also empty, is shown.
                        String STATUS = returnValue.optString("STATUS");
                        String MSG = returnValue.optString("MSG");

                        if(!"1".equals(STATUS)){
                            toast.setText(MSG);
                            toast.show();
                        }
                    } catch (JSONException e) {
                        // If reading returnValue throws JSONException, the error is only logged
                        // and no toast appears.
                        e.printStackTrace();
                    }

                } else {
                    toast.setText(JsonUtil.getStringValue(response, "error", "请求出错"));
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure sets a fixed message from resources on the same reused toast.
                toast.setText(R.string.toast_please_check_network);
                toast.show();
            }
        });
        // Caching is turned off so that no stored reply can stand in for a save.
        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);

    }
}
