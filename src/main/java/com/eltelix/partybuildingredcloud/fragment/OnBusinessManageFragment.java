/*
 * Builds the business-trip form of the leave screen, where the user picks start and end dates,
 * attaches photos and types a reason. Each accepted date pick sends the two dates to the server
 * with Volley. The reply is posted to a Handler, which stores the returned duration category in
 * leavetype and shows a matching label. Photos chosen through GalleryFinal are kept as file paths,
 * with thumbnails in a one-row GridView inside a horizontal scroller. getOnBusinessData reads the
 * shared fields starttime, endtime, leavetype and defaultDataArray at call time and returns them
 * with the reason text.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.LeaveManageListPicAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.WheelPicker.picker.DatePicker;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出差请假 -- 出差
 */

public class OnBusinessManageFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request code passed to GalleryFinal.openGalleryMuti and checked again in onHanlderSuccess,
     * so only results for this request are handled.
     */
    public static final int REQUEST_IMAGE = 3;//GalleryFinal：选择拍照或者图片

    private DialogHelper dialogHelper;

    private RelativeLayout selectStartTime;
    private TextView selectedStartTimeText;
    private RelativeLayout selectEndTime;
    private TextView selectedEndTimeText;
    private TextView tvLeaveDays;
    private EditText etLeaveReasons;

    private TextView tvGroup;
    private TextView tvCaptain;
    private TextView tvLeader;

    /**
     * Today's date and time, captured once in initViews and not changed by the pickers, so both
     * pickers always open on that initial date; month is zero-based as Calendar.MONTH returns it.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int hour = 0;
    private int minute = 0;//定义日期

    /**
     * startDate defaults to the moment initViews ran, so the end picker can compare against it
     * even if no start date was ever picked; endDate stays null until the end picker is used.
     */
    private Date startDate;//开始时间
    private Date endDate;//结束时间
    private SimpleDateFormat sdf;

    //图片展示
    private ImageView selectPicture;//添加图片按钮
    private GridView listSelectedPictureGridView;
    private HorizontalScrollView mHScrollView;
    private RelativeLayout selectedPicLayout;//所选图片布局
    private LeaveManageListPicAdapter listPictureAdapter;//适配器
    private DisplayMetrics dm;
    /**
     * One quarter of the screen width in pixels, e.g. 270 on a 1080-pixel-wide screen; the grid
     * width is this times the picture count.
     */
    private int LIEWIDTH;// 每个Item宽度
    /**
     * Full file paths of every chosen picture, appended on each gallery result; positions match
     * bitmapList and the grid, and this same list object goes into the data map.
     */
    private List<String> defaultDataArray = new ArrayList<>();//所选图片路径
    private List<Bitmap> bitmapList = new ArrayList<>();
    private Bitmap bitmap;
    private Bitmap mBitmap;

    /**
     * Date-only strings in yyyy-MM-dd form; endtime is null until a valid end pick and is set back
     * to null when a request fails or the start moves past it. Being zero-padded, these strings
     * compare with compareTo in date order.
     */
    private String starttime;
    private String endtime;
    private String remarks;
    private String type = "4";//出差请假 4
    /**
     * Duration category code returned by the server; null until a reply is parsed, and reset to
     * null on a parse error or an invalid start.
     */
    private String leavetype;
    private String userIdentity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_business_manage, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        userIdentity = TwoLearnApplication.getInstance().getUserBean().getZcrole();

        selectStartTime = (RelativeLayout) view.findViewById(R.id.rl_start_time);
        selectStartTime.setOnClickListener(this);
        selectedStartTimeText = (TextView) view.findViewById(R.id.tv_selected_start_time);
        selectEndTime = (RelativeLayout) view.findViewById(R.id.rl_end_time);
        selectEndTime.setOnClickListener(this);
        selectedEndTimeText = (TextView) view.findViewById(R.id.tv_selected_end_time);
        tvLeaveDays = (TextView) view.findViewById(R.id.tv_leave_days);
        etLeaveReasons = (EditText) view.findViewById(R.id.et_leave_reason);

        dialogHelper = new DialogHelper(getActivity());

        tvGroup = (TextView) view.findViewById(R.id.tv_on_business_group);//包组
        tvCaptain = (TextView) view.findViewById(R.id.tv_on_business_captain);//小组长
        tvLeader = (TextView) view.findViewById(R.id.tv_on_business_leader);

        Calendar calendar = Calendar.getInstance();//定义日期实例
        calendar.setTime(new Date());
        // The pattern puts a single space between date and time, so split(" ")[0] throughout the
        // class yields just the date part.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        startDate = calendar.getTime();//设置起始时间
        // Start defaults to today, so the form has a start date without any pick.
        starttime = sdf.format(startDate).split(" ")[0];
        selectedStartTimeText.setText(sdf.format(calendar.getTime()));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);//定义日期

        selectPicture = (ImageView) view.findViewById(R.id.iv_select_pic);
        selectPicture.setOnClickListener(this);
        listSelectedPictureGridView = (GridView) view.findViewById(R.id.gv_list_selected_picture);
        listSelectedPictureGridView.setOnItemClickListener(this);
        selectedPicLayout = (RelativeLayout) view.findViewById(R.id.rl_select_picture);
        mHScrollView = (HorizontalScrollView) view.findViewById(R.id.hsv_list_picture);
        dm = new DisplayMetrics();
        //通过WindowManager获取
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Layout starts with four thumbnail widths per screen; LIEWIDTH is reused when the grid is
        // resized for each new selection.
        LIEWIDTH = (dm.widthPixels) / 4;
        mHScrollView.setHorizontalScrollBarEnabled(false);

        tvGroup.setText(R.string.lfm_group);
        tvCaptain.setText(R.string.lfm_smaller_captain);
        tvLeader.setText(R.string.lfm_small_captain);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                //底部弹出框选择日期
                DatePicker startpicker = new DatePicker(getActivity(), 0);
                // The picker takes a one-based month, while the stored month is Calendar's
                // zero-based value, hence the +1.
                startpicker.setSelectedItem(year, month + 1, day);
                startpicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        KLog.e("datepicker=====", year + "-" + month + "-" + day);

                        Calendar calendar = Calendar.getInstance();//定义日期实例
                        // Only year, month and day are set, so the Date keeps the current clock
                        // time; the picked month is converted back to zero-based.
                        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
                        startDate = calendar.getTime();
                        selectedStartTimeText.setText(sdf.format(startDate));

                        starttime = sdf.format(startDate).split(" ")[0];

                        // Re-check only when an end date already exists; if the new start is
                        // later, the end, the day label and leavetype are cleared so a stale
                        // category cannot be submitted.
                        if (endtime != null) {
                            if (starttime.compareTo(endtime) > 0) {
                                Toast.makeText(getActivity(), R.string.toast_start_bigger_than_end, Toast.LENGTH_SHORT).show();
                                selectedEndTimeText.setText("");
                                tvLeaveDays.setText("");
                                endtime = null;
                                leavetype = null;
                            } else {
                                tvLeaveDays.setText(R.string.on_calculating_time);
                                // Passes the full formatted start; requestLeaveType strips the
                                // time part itself.
                                requestLeaveType(sdf.format(startDate), endtime);
                            }
                        }
                    }

                });
                startpicker.show();
                break;
            case R.id.rl_end_time:
                //底部弹出框选择日期
                DatePicker endpicker = new DatePicker(getActivity(), 0);
                endpicker.setSelectedItem(year, month + 1, day);
                endpicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        KLog.e("datepicker=====", year + "-" + month + "-" + day);
                        Calendar calendar = Calendar.getInstance();//定义日期实例
                        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
                        endDate = calendar.getTime();
                        // Compares full timestamps, each holding the clock time at which its Date
                        // was built; on rejection the earlier end text and endtime stay as they
                        // were.
                        if (startDate.getTime() > endDate.getTime()) {
                            Toast.makeText(getActivity(), R.string.toast_start_bigger_than_end, Toast.LENGTH_SHORT).show();
                        } else {
                            tvLeaveDays.setText(R.string.on_calculating_time);
                            selectedEndTimeText.setText(sdf.format(endDate));
                            endtime = sdf.format(endDate).split(" ")[0];
                            requestLeaveType(sdf.format(startDate), sdf.format(endDate));
                        }
                    }

                });
                endpicker.show();
                break;
            case R.id.iv_select_pic:
                // Both storage read and camera permissions are needed; if either is missing, both
                // are requested with code 1 and the gallery is not opened in this call.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED//读取内存权限
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//摄像头权限
                    goImageSelect();//多选
                } else {//如果没有权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                }
                break;
        }
    }

    /**
     * what value tagging the leave-category reply sent from the Volley listener to the handler.
     */
    private final static int RESPONSE_LEAVE_TYPE = 1;

    //获取请假天数
    private void requestLeaveType(String s, String s1) {

        // Either argument may carry a time part; only the date is sent, e.g. "yyyy-MM-dd HH:mm"
        // becomes "yyyy-MM-dd".
        String qiStart = s.split(" ")[0];
        String qiEnd = s1.split(" ")[0];

        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, so the request is still sent with whatever fields
            // were added.
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("starttime", qiStart);
            jsonObject.put("endtime", qiEnd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The success reply is not handled here but wrapped in a Message and passed to handler,
        // which does the parsing and updates the UI.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_LEAVE_DAYS, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Message msg = new Message();
                msg.what = RESPONSE_LEAVE_TYPE;
                msg.obj = response;
                handler.sendMessage(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The reply can arrive after the fragment is detached; with no activity there is
                // no context for the Toast, so nothing is done.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.toast_please_check_network, Toast.LENGTH_SHORT).show();
                // On failure the end date is cleared so the user has to pick it again, which
                // triggers a new request.
                tvLeaveDays.setText(R.string.failed_to_get_leavetype);
                selectedEndTimeText.setText("");
                endtime = null;
            }
        });

        // Caching is off so every date change gets a fresh answer from the server.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment, and
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Checked first because getActivity() is used below to load label strings.
            if (getActivity() == null) {
                return;
            }
            if (msg.what == RESPONSE_LEAVE_TYPE) {
                JSONObject jsonObject = (JSONObject) msg.obj;
                System.out.println(jsonObject.toString());

                JSONObject returnValue = null;

                String leaveDays = null;

                try {
                    // Expected reply shape is {"returnValue": {"LEAVETYPE": "..."}}; a missing key
                    // throws JSONException and leads to the failure label.
                    returnValue = jsonObject.getJSONObject("returnValue");
                    leavetype = returnValue.getString("LEAVETYPE");
                    // Code 1 means within three days, 2 four to seven days, 3 above seven days;
                    // any other number leaves leaveDays null, and the label is set to that null.
                    switch (Integer.parseInt(leavetype)) {
                        case 1:
                            leaveDays = getActivity().getString(R.string.within_three_days);
                            break;
                        case 2:
                            leaveDays = getActivity().getString(R.string.four_to_seven_days);
                            break;
                        case 3:
                            leaveDays = getActivity().getString(R.string.above_seven_days);
                            break;
                    }
                    tvLeaveDays.setText(leaveDays);

                } catch (JSONException e) {
                    e.printStackTrace();
                    leavetype = null;
                    tvLeaveDays.setText(R.string.failed_to_get_leavetype);
                }

            }
        }
    };

    //处理选择结果    多选
    private void goImageSelect() {
        // At most nine pictures per pick, with a camera option in the gallery screen.
        GalleryFinal.openGalleryMuti(REQUEST_IMAGE, new FunctionConfig.Builder().setMutiSelectMaxSize(9).setEnableCamera(true).build(), new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // New paths are appended to the earlier ones, so picking twice adds to the list
                // rather than replacing it.
                if (reqeustCode == REQUEST_IMAGE && resultList != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        String s1 = resultList.get(i).getPhotoPath();
                        defaultDataArray.add(s1);//请假图片路径
                    }

                    ImageLoader imageLoader = ImageLoader.getInstance();
                    //按全部图片路径重新生成缩略图
                    bitmapList.clear();
                    for (Iterator iterator = defaultDataArray.iterator(); iterator.hasNext(); ) {
                        String photoString = (String) iterator.next();
                        photoString = "file://" + photoString;
                        //通过文件路径获得bitmap
                        Bitmap bitmap = imageLoader.loadImageSync(photoString, new ImageSize(80, 80));
                        mBitmap = bitmap;
                        bitmapList.add(mBitmap);
                    }
                    //自定义适配器
                    listPictureAdapter = new LeaveManageListPicAdapter(getActivity().getApplicationContext(), bitmapList);
                    listSelectedPictureGridView.setAdapter(listPictureAdapter);
                    // Width is one LIEWIDTH per picture, e.g. three pictures at 270 give 810
                    // pixels, so the grid forms one row that the HorizontalScrollView can scroll.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LIEWIDTH
                            * listPictureAdapter.getCount(), LinearLayout.LayoutParams.WRAP_CONTENT);//GridView中加载每个Item
                    listSelectedPictureGridView.setLayoutParams(params1);
                    // Column width follows the height of the picture area, minus 5 pixels, giving
                    // cells about as wide as the row is tall.
                    listSelectedPictureGridView.setColumnWidth(selectedPicLayout.getHeight() - 5);//根据布局高度设置GridView列宽
                    listSelectedPictureGridView.setStretchMode(GridView.NO_STRETCH);
                    // One column per picture, with NO_STRETCH above, keeps every item on a single
                    // row.
                    int num = listPictureAdapter.getCount();
                    listSelectedPictureGridView
                            .setNumColumns(num);
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions match defaultDataArray indexes because the adapter is built from
        // bitmapList in the same order.
        if (null != defaultDataArray) {
            String photoString = (String) defaultDataArray.get(position);
            photoString = "file://" + photoString;
            dialogHelper.imgaeShow(photoString);//展示大图
        }
    }


    /**
     * 返回包含所有数据的一个map
     */
    public Map<String, Object> getOnBusinessData() {
        // The reason text is read at call time, so it reflects the current EditText contents.
        remarks = etLeaveReasons.getText().toString();
        // Values may be null: endtime and leavetype before a successful end pick and reply; the
        // type is always "4".
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("remarks", remarks);
        objectMap.put("starttime", starttime);//起始时间
        objectMap.put("endtime", endtime);//结束时间

        objectMap.put("leavetype", leavetype);//返回请假天数类型

        objectMap.put("type", type);//出差请假 4

        // The fragment's own list is stored, so later picks also change the list held in a map
        // returned earlier.
        objectMap.put("defaultDataArray", defaultDataArray);//图片路径
        return objectMap;
    }

}
