/*
 * Collects a leave application: a leave type from a popup list, start and end days from wheel date
 * pickers, a free-text reason and a set of gallery photos. Picking days updates the shared fields
 * starttime/endtime and startDate/endDate. Once both days are set, requestLeaveType posts them to
 * the server. The reply goes through handler, which turns the returned LEAVETYPE code into a
 * duration label in tvLeaveType. getLeaveManageData reads these fields back as a map, so it
 * reflects only what the user has picked so far.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.eltelix.partybuildingredcloud.adapter.LeaveTypeAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.WheelPicker.picker.DatePicker;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假申请Fragment
 */
public class LeaveManageFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener {
    /**
     * Value of Message.what that requestLeaveType's success listener sends and that handler
     * switches on.
     */
    private static final int RESPONSE_LEAVE_TYPE = 1;
    /**
     * Set only from the type popup: position 0 gives "1", 1 gives "2", 2 gives "6". It stays null
     * until the user picks a type, and it is returned as "type" by getLeaveManageData.
     */
    private String type;//请假类型
    /**
     * 请假申请
     */
    private RelativeLayout rlSelectType;
    private TextView tvSelectedType;
    /**
     * 选择开始时间
     */
    private RelativeLayout selectStartTime;
    private TextView selectedStartTimeText;
    /**
     * 选择结束时间
     */
    private RelativeLayout selectEndTime;
    private TextView selectedEndTimeText;
    /**
     * 时限
     */
    private TextView tvLeaveType;
    /**
     * 请假原因
     */
    private EditText etLeaveReason;
    /**
     * 日期转字符串
     */
    private SimpleDateFormat sdf;

    /**
     * Snapshot of the moment initViews ran. Both pickers open on this day and use year + 1 as
     * their upper bound. month keeps Calendar's 0-based numbering.
     */
    private int year = 0;
    private int month = 0, day = 0, hour = 0, minute = 0;

    private DialogHelper dialogHelper;

    private TextView tvGroup, tvCaptain, tvLeader;

    private String userIdentity;

    private View mView;

    private HorizontalScrollView mHScrollView;
    private DisplayMetrics dm;
    /**
     * A quarter of the screen width in pixels, e.g. 1080 / 4 = 270. It sets the width each
     * thumbnail takes in the horizontally scrolling grid.
     */
    private int LIEWIDTH;

    /**
     * 加入图片
     */
    private GridView listSelectedPictureGridView;
    private LeaveManageListPicAdapter listPictureAdapter;
    private RelativeLayout selectedPicLayout;
    private ImageView selectPicture;
    public static final int REQUEST_IMAGE = 3;
    private Bitmap mBitmap;
    /**
     * Local file paths of every chosen picture, in selection order. Each gallery pick appends to
     * it, and its indices line up with bitmapList and with the grid positions that onItemClick
     * reads.
     */
    private List<String> defaultDataArray = new ArrayList<String>();
    private List<Bitmap> bitmapList = new ArrayList<Bitmap>();
    /**
     * Days as "yyyy-MM-dd" strings. starttime starts as today. endtime stays null until a valid
     * end day is picked and is set back to null when the duration request fails.
     */
    private String starttime, endtime,remarks;//起始时间  结束时间
    /**
     * Raw LEAVETYPE string from the server, or null if the reply could not be parsed.
     */
    private String leavetype;
    /**
     * Set to the current time in initViews, so the end picker can always compare against it.
     */
    private Date startDate;
    private Date endDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews needs the inflated tree; it also keeps mView because showTypePopupWindow later
        // looks up its anchor view there.
        mView = inflater.inflate(R.layout.fragment_leave_manage, container, false);
        initViews(mView);
        return mView;
    }

    /**
     * Binds the widgets, seeds the start day with today, records the current date fields for the
     * pickers and computes the thumbnail width. The end day is left empty on purpose, so no
     * duration request runs until the user picks one.
     */
    private void initViews(View view) {

        userIdentity = TwoLearnApplication.getInstance().getUserBean().getZcrole();

        rlSelectType = view.findViewById(R.id.rl_select_type);
        rlSelectType.setOnClickListener(this);
        tvSelectedType = view.findViewById(R.id.tv_selected_type);
        selectStartTime = view.findViewById(R.id.rl_start_time);
        selectStartTime.setOnClickListener(this);
        selectedStartTimeText = view.findViewById(R.id.tv_selected_start_time);
        selectEndTime = view.findViewById(R.id.rl_end_time);
        selectEndTime.setOnClickListener(this);
        selectedEndTimeText = view.findViewById(R.id.tv_selected_end_time);
        tvLeaveType = view.findViewById(R.id.tv_leave_type);

        etLeaveReason = view.findViewById(R.id.et_leave_reason);
        dialogHelper = new DialogHelper(getActivity());

        tvGroup = view.findViewById(R.id.tv_leave_fragment_group);
        tvCaptain = view.findViewById(R.id.tv_leave_fragment_captain);
        tvLeader = view.findViewById(R.id.tv_leave_fragment_leader);

        // The start defaults to today, and this Calendar also supplies year, month, day, hour and
        // minute below.
        Calendar ca = Calendar.getInstance();
        //获取当前系统时间
        ca.setTime(new Date());

        //设置时间显示格式
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        //将之前选择时间文本显示 替换为当前系统时间
        selectedStartTimeText.setText(sdf.format(ca.getTime()));

        startDate = ca.getTime();
        // The pattern has no space, so split returns the whole formatted string and starttime is
        // just today's "yyyy-MM-dd".
        String[] split = sdf.format(startDate).split(" ");
        starttime = split[0];
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DATE);
        hour = ca.get(Calendar.HOUR_OF_DAY);
        minute = ca.get(Calendar.MINUTE);

        /*
         * GridView选择图片
         * */
        selectPicture = view.findViewById(R.id.iv_select_pic);
        selectPicture.setOnClickListener(this);
        listSelectedPictureGridView = view.findViewById(R.id.gv_list_selected_picture);
        listSelectedPictureGridView.setOnItemClickListener(this);
        selectedPicLayout = view.findViewById(R.id.rl_select_picture);
        mHScrollView = view.findViewById(R.id.hsv_list_picture);

        dm = new DisplayMetrics();
        // Fills dm with the default display's size, which LIEWIDTH is derived from.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        LIEWIDTH = dm.widthPixels / 4;
        mHScrollView.setHorizontalScrollBarEnabled(false);

        tvGroup.setText(R.string.lfm_group);
        tvCaptain.setText(R.string.lfm_smaller_captain);
        tvLeader.setText(R.string.lfm_small_captain);

    }

    @Override
    public void onClick(View v) {
        // Three branches open the type popup, the start picker or the end picker. The fourth opens
        // the photo gallery once permissions are held.
        switch (v.getId()) {
            case R.id.rl_select_type: {
                showTypePopupWindow(v);
            }
            break;
            case R.id.rl_start_time: {
                //动态获取选择时间文本显示
                DatePicker startPicker = new DatePicker(getActivity(), 0);
                // Years run from 1990 to next year, so a leave can run into the new year.
                startPicker.setRange(1990, year + 1);
                // The picker takes a 1-based month while Calendar.MONTH is 0-based, e.g. 2 becomes
                // 3.
                startPicker.setSelectedItem(year, month + 1, day);
                startPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String y, String m, String d) {
                        KLog.e("datepicker=====", y + "-" + m + "-" + d);
                        // A fresh Calendar keeps the current time of day; only year, month and day
                        // are replaced. The month is shifted back to 0-based, so "3" becomes 2.
                        Calendar start = Calendar.getInstance();
                        int intY = Integer.parseInt(y);
                        int intM = Integer.parseInt(m);
                        int intD = Integer.parseInt(d);
                        start.set(Calendar.YEAR,intY);
                        start.set(Calendar.MONTH, intM -1);
                        start.set(Calendar.DAY_OF_MONTH,intD);
                        Date picked = start.getTime();
                        // The check compares formatted strings. The zero-padded "yyyy-MM-dd" form
                        // sorts like the dates themselves, and the time of day is ignored. A
                        // rejected start keeps the earlier start.
                        if (endtime != null && sdf.format(picked).compareTo(endtime) > 0) {
                            Toast.makeText(getActivity(), R.string.toast_start_bigger_than_end, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startDate = picked;
                        selectedStartTimeText.setText(sdf.format(startDate));

                        String[] split = sdf.format(startDate).split(" ");
                        starttime = split[0];
                        // The duration is recomputed only when an end day already exists.
                        // Otherwise the end picker triggers it later.
                        if (endtime != null) {
                            tvLeaveType.setText(R.string.on_calculating_time);
                            requestLeaveType(starttime, endtime);
                        }
                    }
                });
                startPicker.show();
            }
            break;
            case R.id.rl_end_time: {

                //动态获取选择时间文本显示
                DatePicker endPicker = new DatePicker(getActivity(), 0);
                endPicker.setRange(1990, year + 1);
                // The end picker also opens on the snapshot day, not on the chosen start.
                endPicker.setSelectedItem(year, month + 1, day);
                endPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String y, String m, String d) {
                        KLog.e("datepicker=====", y + "-" + m + "-" + d);
                        Calendar end = Calendar.getInstance();
                        int intY = Integer.parseInt(y);
                        int intM = Integer.parseInt(m);
                        int intD = Integer.parseInt(d);
                        end.set(Calendar.YEAR,intY);
                        end.set(Calendar.MONTH, intM -1);
                        end.set(Calendar.DAY_OF_MONTH,intD);
                        // endDate is stored before the check. After a rejected pick it holds that
                        // rejected day, while endtime and the shown text keep the earlier value.
                        endDate = end.getTime();

                        // This compares millisecond times, including time of day. Both Calendars
                        // keep the time at which they were built, so an end on the same day as the
                        // start passes.
                        if (startDate.getTime() > endDate.getTime()){
                            Toast.makeText(getActivity(), R.string.toast_start_bigger_than_end, Toast.LENGTH_SHORT).show();
                        }else {

                            tvLeaveType.setText(R.string.on_calculating_time);
                            selectedEndTimeText.setText(sdf.format(endDate));
                            String[] split = sdf.format(endDate).split(" ");
                            endtime = split[0];
                            //根据两个日期计算请假总天数
                            requestLeaveType(sdf.format(startDate),sdf.format(endDate));
                        }
                    }
                });
                endPicker.show();
            }
            break;
            case R.id.iv_select_pic:
                // The gallery opens only when storage read and camera are both granted. Otherwise
                // this branch only asks for them, with request code 1, and does not open the
                // gallery.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    goImageSelect();
                } else {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            1
                    );
                }
                break;
        }
    }

    /**
     * Shows a focusable popup, 30% of the display wide, that lists the three leave types. A tap
     * stores the matching code in type, shows its label in tvSelectedType and dismisses the popup.
     */
    private void showTypePopupWindow(View view) {
        View mPopView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_select_type, null);
        ListView typeLv = (ListView) mPopView.findViewById(R.id.lv_popup);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // For example, a 1080-pixel-wide display gives a 324-pixel popup.
        int width = (int) (display.getWidth() * 0.3);
        final PopupWindow mPopupWindow = new PopupWindow(mPopView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        List<String> typeList = new ArrayList<>();
        typeList.add(getActivity().getString(R.string.lmf_do_stuff));
        typeList.add(getActivity().getString(R.string.lmf_sick));
        typeList.add(getActivity().getString(R.string.lfm_offholiday));

        LeaveTypeAdapter leaveTypeAdapter = new LeaveTypeAdapter(getActivity(), typeList);
        typeLv.setAdapter(leaveTypeAdapter);
        typeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With only three items, every reachable position sets str.
                String str = null;
                switch (position) {
                    case 0:
                        type = "1";
                        str = getActivity().getString(R.string.lmf_do_stuff);
                        break;
                    case 1:
                        type = "2";
                        str = getActivity().getString(R.string.lmf_sick);
                        break;
                    case 2:
                        type = "6";
                        str = getActivity().getString(R.string.lfm_offholiday);
                        break;
                }
                tvSelectedType.setText(str);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setTouchable(true);

        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                KLog.i("mengdd", "onTouch : ");

                return false;

                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }

        });
        // A background drawable set on the popup lets touches outside it dismiss it, together with
        // the interceptor returning false.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // Placed against the window's right edge, 8 dp in and 90 dp up, converted to pixels by
        // ScreenUtil.
        mPopupWindow.showAtLocation((View) mView.findViewById(R.id.rl_select_type_item), Gravity.RIGHT, ScreenUtil.dip2px(getActivity(), 8), ScreenUtil.dip2px(getActivity(), -90));
    }


    /**
     * Handles the duration reply on this Handler's looper. If the fragment is detached,
     * getActivity is null and the reply is dropped.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESPONSE_LEAVE_TYPE: {
                    if (getActivity() == null) {
                        break;
                    }
                    JSONObject json = (JSONObject) msg.obj;
                    System.out.println(json.toString());
                    try {
                        // Expects returnValue.LEAVETYPE. The codes 1, 2 and 3 map to the
                        // within-three-days, four-to-seven-days and above-seven-days labels. Any
                        // other number leaves str null, and setText(null) blanks the label.
                        JSONObject jsonObject = json.getJSONObject("returnValue");
                        leavetype = jsonObject.getString("LEAVETYPE");
                        int i = Integer.parseInt(leavetype);
                        String str = null;
                        switch (i) {
                            case 1:
                                str = getActivity().getString(R.string.within_three_days);
                                break;
                            case 2:
                                str = getActivity().getString(R.string.four_to_seven_days);
                                break;
                            case 3:
                                str = getActivity().getString(R.string.above_seven_days);
                                break;
                            default:
                                break;
                        }
                        tvLeaveType.setText(str);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed reply clears leavetype, so getLeaveManageData reports null,
                        // and shows the failure text.
                        leavetype = null;
                        tvLeaveType.setText(R.string.failed_to_get_leavetype);
                    }
                }
                break;

            }
        }
    };

    /**
     * Keeps only the part of each argument before the first space, then sends token, starttime and
     * endtime as a JSON POST. Success goes through handler. Failure shows a network toast, marks
     * the duration as failed and clears the end day so the user must pick it again.
     */
    private void requestLeaveType(String start, String end) {
        String s[];
        s = start.split(" ");
        String startTime = s[0];
        s = end.split(" ");
        String endTime = s[0];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("starttime", startTime);
            jsonObject.put("endtime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_LEAVE_DAYS, jsonObject, new Response.Listener<JSONObject>() {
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
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.toast_please_check_network, Toast.LENGTH_SHORT).show();
                }
                tvLeaveType.setText(R.string.failed_to_get_leavetype);
                selectedEndTimeText.setText("");
                // With endtime null, later start picks skip recalculation until a new end day is
                // chosen.
                endtime = null;
            }
        });
        // Caching is off, so every pair of days reaches the server.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }



    /**
     * Opens the multi-select gallery with camera support, up to nine pictures per opening. On
     * success the new paths are appended, and thumbnails for all paths, old and new, are rebuilt
     * behind a progress dialog.
     */
    private void goImageSelect() {

        GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (reqeustCode == REQUEST_IMAGE) {
                    if (resultList != null) {
                        for (int i = 0; i < resultList.size(); i++) {
                            PhotoInfo photoInfo = resultList.get(i);
                            String path = photoInfo.getPhotoPath();
                            // Paths are appended rather than replaced, so repeated openings
                            // accumulate and the same file can appear twice.
                            defaultDataArray.add(path);
                        }
                        dialogHelper.showProgressDialog(getActivity().getString(R.string.on_loading_image));
                        ImageLoader loader = ImageLoader.getInstance();
                        // thumbnails are rebuilt for every selected path, keeping them aligned with defaultDataArray
                        bitmapList.clear();
                        for (String path : defaultDataArray) {
                            mBitmap = loader.loadImageSync("file://" + path, new ImageSize(80, 80));
                            bitmapList.add(mBitmap);
                        }

                        listPictureAdapter = new LeaveManageListPicAdapter(getActivity().getApplicationContext(), bitmapList);
                        listSelectedPictureGridView.setAdapter(listPictureAdapter);

                        dialogHelper.dismissProgressDialog();

                        // The grid is as wide as all its columns, e.g. 270 × 3 = 810 px for three
                        // pictures, so the HorizontalScrollView can scroll it.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LIEWIDTH * listPictureAdapter.getCount(), LinearLayout.LayoutParams.WRAP_CONTENT);
                        listSelectedPictureGridView.setLayoutParams(params);
                        //设置GridView的列宽
                        listSelectedPictureGridView.setColumnWidth(selectedPicLayout.getHeight() - 5);
                        listSelectedPictureGridView.setStretchMode(GridView.NO_STRETCH);
                        //设置GridView的列数
                        int colunms = listPictureAdapter.getCount();
                        listSelectedPictureGridView.setNumColumns(colunms);

                    }

                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        };

        FunctionConfig config = new FunctionConfig.Builder().setMutiSelectMaxSize(9).setEnableCamera(true).build();
        GalleryFinal.openGalleryMuti(REQUEST_IMAGE, config, mOnHanlderResultCallback);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only the picture grid is handled. position indexes defaultDataArray, and the full-size
        // file is shown through dialogHelper.
        switch (parent.getId()) {
            case R.id.gv_list_selected_picture:
                if (defaultDataArray != null) {
                    String s = defaultDataArray.get(position);
                    String str = "file://" + s;
                    dialogHelper.imgaeShow(str);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reads the reason text at call time and returns the current fields. type, endtime and
     * leavetype can each be null if their step has not succeeded, and "defaultDataArray" holds
     * this fragment's own list object.
     */
    public Map<String,Object> getLeaveManageData(){

        remarks = etLeaveReason.getText().toString();
        Map<String ,Object> map = new HashMap<>();
        map.put("remarks",remarks);
        map.put("starttime",starttime);
        map.put("endtime",endtime);
        map.put("leavetype",leavetype);
        map.put("type",type);
        map.put("defaultDataArray",defaultDataArray);
        return map;
    }
}
