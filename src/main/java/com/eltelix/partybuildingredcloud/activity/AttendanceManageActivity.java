/*
 * Runs a two-page form for submitting a leave request (page 0) or a business-trip request (page
 * 1), each page backed by its own fragment inside a ViewPager. Tapping the visible submit button
 * reads the current fragment's form map, checks the required fields, and queues an upload for each
 * attached file path on a thread pool. Upload results come back as JSONObject events on the
 * default EventBus. Each success adds its file id to a comma-joined list. Once the success count
 * equals the attachment count, or at once when there are no attachments, getData posts the form
 * and the ids to the server with Volley.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.MyPagerAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.fragment.LeaveManageFragment;
import com.eltelix.partybuildingredcloud.fragment.OnBusinessManageFragment;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.task.UploadFileRunnable;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤管理页面<br>
 * 其中有两个按钮<br>
 * 1.请假管理<br>
 * 2.出差管理<br>
 * <br>
 */

public class AttendanceManageActivity extends FragmentActivity
        implements View.OnClickListener {
    /**
     * Holds the leave fragment at index 0 and the business fragment at index 1, so the index
     * equals both the page position and currentPosition, which onClick uses to pick and cast the
     * fragment.
     */
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private ViewPager mViewPager;
    private EventBus eventBus;
    private static final String TAG = "Attendance";
    private RelativeLayout rlAskForLeave;
    private RelativeLayout rlAskForBusiness;
    private RelativeLayout rlCancel;
    private RelativeLayout rlSelfLeaveRecords;
    private TextView askForLeaveText;

    private TextView onBusinessText;

    private TextView leaveTabLine;

    private TextView onBusinessTabLine;
    private ImageView leaveTabImg;

    private ImageView onBusinessTabImg;

    private RelativeLayout askForLeave;

    private RelativeLayout onBusiness;
    /**
     * Changed only in onPageSelected; its default of 0 matches the page shown first.
     */
    private int currentPosition;

    /**
     * Progress message shown while a submit is running; it is dismissed when the server answers or
     * fails, and in onDestroy.
     */
    private SuperActivityToast toast;

    //返回按钮
    private RelativeLayout pressBack;


    /**
     * Selects the validation rules and the progress text in sendRequest; only the leave type
     * requires a non-empty "type" value.
     */
    private static final int SUBMIT_TYPE_LEAVE = 1;
    private static final int SUBMIT_TYPE_BUSINESS = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_manage);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the default bus keeps delivering
        // upload results to this destroyed instance.
        eventBus.unregister(this);
        ThreadPoolManager.getInstance().stop();

        if (toast != null && !isFinishing()) {
            toast.dismiss();
        }
    }

    private void initViews() {
        // Registering here is what lets onEventMainThread receive upload results.
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        toast = new SuperActivityToast(this, SuperToast.Type.STANDARD);
        toast.setAnimations(SuperToast.Animations.POPUP);
        toast.setDuration(1500);
        toast.setBackground(R.color.blue_normal);

        pressBack = (RelativeLayout) findViewById(R.id.rl_attendance_manage_back);
        pressBack.setOnClickListener(this);

        rlAskForLeave = (RelativeLayout) findViewById(R.id.rl_ask_for_leave);
        rlAskForLeave.setOnClickListener(this);
        rlAskForBusiness = (RelativeLayout) findViewById(R.id.rl_ask_for_business);
        rlAskForBusiness.setOnClickListener(this);
        rlCancel = (RelativeLayout) findViewById(R.id.rl_cancel);
        rlCancel.setOnClickListener(this);
        rlSelfLeaveRecords = (RelativeLayout) findViewById(R.id.rl_self_leave_records);
        rlSelfLeaveRecords.setOnClickListener(this);

        mFragmentManager = getSupportFragmentManager();
        mFragments = new ArrayList<>();

        mViewPager = (ViewPager) findViewById(R.id.attendance_manage_content);
        askForLeave = (RelativeLayout) findViewById(R.id.rl_leave);
        onBusiness = (RelativeLayout) findViewById(R.id.rl_on_business);
        askForLeave.setOnClickListener(this);
        onBusiness.setOnClickListener(this);


        askForLeaveText = (TextView) findViewById(R.id.tv_leave);
        onBusinessText = (TextView) findViewById(R.id.tv_on_business);

        leaveTabLine = (TextView) findViewById(R.id.leave_tab_line);
        onBusinessTabLine = (TextView) findViewById(R.id.on_business_tab_line);

        leaveTabImg = (ImageView) findViewById(R.id.iv_leave);
        onBusinessTabImg = (ImageView) findViewById(R.id.iv_on_business);

        Fragment leaveManageFragment = new LeaveManageFragment();
        Fragment onBusinessManageFragment = new OnBusinessManageFragment();

        mFragments.add(leaveManageFragment);
        mFragments.add(onBusinessManageFragment);

        // The page-change listener is attached only below, so the first page's selected look is
        // set here by hand rather than by onPageSelected.
        mViewPager.setAdapter(new MyPagerAdapter(mFragmentManager, mFragments));
        mViewPager.setCurrentItem(0);
        askForLeaveText.setSelected(true);
        leaveTabImg.setSelected(true);
        onBusinessTabImg.setSelected(false);
        leaveTabLine.setVisibility(View.VISIBLE);

        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());


    }

    /**
     * Keeps the tab highlight and the single active submit button in step with the page the pager
     * settles on, whether it was swiped or set from a tab click.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            KLog.d(TAG, "--------------------onPageScrolled-----position" + i);
        }

        @Override
        public void onPageSelected(int position) {
            KLog.d(TAG, "-----------------onPageSelected--------position" + position);
            currentPosition = position;
            switch (position) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    askForLeaveText.setSelected(true);
                    leaveTabLine.setVisibility(View.VISIBLE);
                    leaveTabImg.setSelected(true);
                    onBusinessTabImg.setSelected(false);
                    onBusinessText.setSelected(false);
                    onBusinessTabLine.setVisibility(View.GONE);

                    // Only one submit button is visible and clickable per page, which is what
                    // makes the fragment casts in onClick match the fragment type.
                    rlAskForLeave.setVisibility(View.VISIBLE);
                    rlAskForLeave.setClickable(true);
                    rlAskForBusiness.setVisibility(View.GONE);
                    rlAskForBusiness.setClickable(false);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    onBusinessText.setSelected(true);
                    onBusinessTabLine.setVisibility(View.VISIBLE);
                    leaveTabImg.setSelected(false);
                    onBusinessTabImg.setSelected(true);
                    askForLeaveText.setSelected(false);
                    leaveTabLine.setVisibility(View.GONE);

                    rlAskForLeave.setVisibility(View.GONE);
                    rlAskForLeave.setClickable(false);
                    rlAskForBusiness.setVisibility(View.VISIBLE);
                    rlAskForBusiness.setClickable(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            KLog.d(TAG, "-------------------------state=" + i);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_ask_for_leave:
                KLog.d(TAG, "--------------------------------currentPosition=" + currentPosition);
                // The cast relies on rl_ask_for_leave being clickable only while currentPosition
                // is 0.
                LeaveManageFragment leaveManageFragment = (LeaveManageFragment) mFragments.get(currentPosition);
                Map<String, Object> leaveManageData = leaveManageFragment.getLeaveManageData();
                System.out.println(leaveManageData.toString());
                sendRequest(leaveManageData, SUBMIT_TYPE_LEAVE);
                break;
            case R.id.rl_ask_for_business:
                OnBusinessManageFragment onBusinessManageFragment = (OnBusinessManageFragment) mFragments.get(currentPosition);
                Map<String, Object> onBusinessData = onBusinessManageFragment.getOnBusinessData();
                System.out.println(onBusinessData.toString());
                sendRequest(onBusinessData, SUBMIT_TYPE_BUSINESS);
                break;
            case R.id.rl_cancel:
                this.finish();
                break;
            case R.id.rl_self_leave_records:
                intent.setClass(this, AttendanceApprovalManagePersonActivity.class);
                startActivity(intent);
                break;
            // setCurrentItem fires onPageSelected when the page actually changes, and that call
            // also swaps the submit buttons; the styling lines here repeat what that callback
            // sets.
            case R.id.rl_leave:
                mViewPager.setCurrentItem(0);
                askForLeaveText.setSelected(true);
                leaveTabLine.setVisibility(View.VISIBLE);
                leaveTabImg.setSelected(true);
                onBusinessTabImg.setSelected(false);
                onBusinessText.setSelected(false);
                onBusinessTabLine.setVisibility(View.GONE);
                break;
            case R.id.rl_on_business:
                mViewPager.setCurrentItem(1);
                onBusinessText.setSelected(true);
                onBusinessTabLine.setVisibility(View.VISIBLE);
                leaveTabImg.setSelected(false);
                onBusinessTabImg.setSelected(true);
                askForLeaveText.setSelected(false);
                leaveTabLine.setVisibility(View.GONE);
                break;
            case R.id.rl_attendance_manage_back:
                finish();
                break;
            default:
                break;
        }


    }

    /**
     * The form values are kept in fields because getData reads them later, after the asynchronous
     * uploads finish.
     */
    private String remarks;
    private String startTime;
    private String endTime;
    private String leaveType;
    private String type;
    private List<String> defaultDataArray;

    /**
     * Reads the fragment map keys "remarks", "starttime", "endtime", "leavetype", "type" and
     * "defaultDataArray", then checks type (leave only), start time, end time and remarks in that
     * order; the first empty one shows its message and stops the submit. For example, a leave form
     * missing both type and start time reports only the type.
     */
    private void sendRequest(Map<String, Object> map, int id) {
        remarks = (String) map.get("remarks");
        startTime = (String) map.get("starttime");
        endTime = (String) map.get("endtime");
        leaveType = (String) map.get("leavetype");
        type = (String) map.get("type");
        defaultDataArray = (List<String>) map.get("defaultDataArray");

        if (id == SUBMIT_TYPE_LEAVE) {
            if (TextUtils.isEmpty(type)) {
                failToSendRequest(getString(R.string.toast_leavetype_connot_null));
                return;
            }
        }
        if (TextUtils.isEmpty(startTime)) {
            failToSendRequest(getString(R.string.toast_starttime_connot_null));
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            failToSendRequest(getString(R.string.toast_endtime_connot_null));
            return;
        }
        if (TextUtils.isEmpty(remarks)) {
            failToSendRequest(getString(R.string.toast_reason_connot_null));
            return;
        }
        if (id == SUBMIT_TYPE_LEAVE) {
            toast.setText(getString(R.string.on_submitting_leave_request));
        } else if (id == SUBMIT_TYPE_BUSINESS) {
            toast.setText(getString(R.string.on_submitting_business_request));
        }
        // The progress toast stays up through the uploads and is closed in the response callbacks
        // of getData.
        toast.show();
        uploadPhoto();
    }

    public void uploadPhoto() {
        // Resets the id list, success count and retry set, so a second submit does not carry over
        // results from the first one.
        photoid.setLength(0);
        filenum = 0;
        retried.clear();
        // With no attachments the upload step is skipped and the form is posted straight away.
        if (defaultDataArray.size() > 0) {
            for (int i = 0; i < defaultDataArray.size(); i++) {
                String uploadBuffer = defaultDataArray.get(i);
                if (uploadBuffer != null) {
                    File file = new File(uploadBuffer);
                    // The size limits are checked only for paths that exist on disk; a path that
                    // does not exist is still queued for upload.
                    if (file.exists()) {
                        Long filesize = file.length();
                        KLog.i(TAG, "选择文件大小:" + filesize + "," + (filesize > 20 * 1024 * 1024));
                        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, so a file of exactly
                        // that size passes and one byte more stops the submit.
                        if (filesize > 20 * 1024 * 1024) {
                            Toast.makeText(AttendanceManageActivity.this, "上传文件不可以超过20M....", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (filesize == 0) {
                            Toast.makeText(AttendanceManageActivity.this, "上传文件大小不能为0....", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    try {
                        // The path is URL-decoded, and the decoded form is what gets uploaded.
                        uploadBuffer = URLDecoder.decode(uploadBuffer, "UTF-8");
                        // The value 2 passed here is the fileType that onEventMainThread filters
                        // on.
                        ThreadPoolManager.getInstance().addAsyncTask(
                                new UploadFileRunnable(AttendanceManageActivity.this, uploadBuffer, 2));
                        KLog.d(TAG, "图片上传中");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    KLog.v(TAG, "选择文件Path:" + uploadBuffer);
                }
            }
        } else {
            getData();
        }
    }

    /**
     * The ids of uploaded files, joined with commas and sent as "pictureid".
     */
    private StringBuffer photoid = new StringBuffer();
    /**
     * Count of successful uploads, compared with the attachment count to decide when to post the
     * form.
     */
    private int filenum;
    /**
     * Paths that have already been re-queued once after an error.
     */
    private Set<String> retried = new HashSet<>();

    /**
     * EventBus calls this on the main thread for each posted JSONObject; events whose fileType is
     * not 2 are ignored.
     */
    public void onEventMainThread(JSONObject object) {
        int fileType = JsonUtil.getIntValue(object, "fileType", "");

        if (fileType == 2) {
            String s = JsonUtil.getStringValue(object, "fileState", "");
            if (s.equals("success")) {
                // A comma goes only between ids: results "a" then "b" give "a,b".
                if (photoid.length() > 0) {
                    photoid.append(",");
                }
                photoid.append(JsonUtil.getStringValue(object, "fileid", ""));
                filenum++;

            } else if (s.equals("error")) {
                // Retried once; a second failure ends this submit.
                String filepath = JsonUtil.getStringValue(object, "filepath", "");
                // Set.add returns false when the path is already present, so the first error
                // re-queues the file and a second error for the same path shows the failure
                // message.
                if (retried.add(filepath)) {
                    ThreadPoolManager.getInstance().addAsyncTask(
                            new UploadFileRunnable(AttendanceManageActivity.this, filepath, 2));
                } else {
                    failToSendRequest(getString(R.string.uplode_photo_error));
                }
            }

            // Checked after every upload event, but filenum rises only on success. For example,
            // with 3 attachments the form is posted right after the third success.
            if (defaultDataArray.size() == filenum) {
                System.out.println("图片ids：" + photoid);

                getData();

            }
        }

    }


    /**
     * Builds the request body from the logged-in user's profile and the saved form fields. Both
     * request types go to the same endpoint and are told apart only by "type" and "leavetype".
     */
    private void getData() {
        String id = TwoLearnApplication.getInstance().getUserBean().getId();
        String userName = TwoLearnApplication.getInstance().getUserBean().getUserName();
        String zcarea = TwoLearnApplication.getInstance().getUserBean().getZcarea();
        JSONObject jsonObject = new JSONObject();
        String issj;
        // "issj" is "1" only when the user's zcrole equals "2", and "0" for every other value.
        if (TwoLearnApplication.getInstance().getUserBean().getZcrole().equals("2")) {
            issj = "1";
        } else {
            issj = "0";
        }
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", id);
            // Only the user name and remarks are URL-encoded as UTF-8; the times, types and region
            // are sent as they are.
            jsonObject.put("username", URLEncoder.encode(userName, "utf-8"));
            jsonObject.put("issj", issj);
            jsonObject.put("remarks", URLEncoder.encode(remarks, "utf-8"));
            jsonObject.put("starttime", startTime);
            jsonObject.put("endtime", endTime);
            jsonObject.put("leavetype", leaveType);
            jsonObject.put("type", type);
            jsonObject.put("region", zcarea);
            // Stays empty when there were no attachments, because uploadPhoto cleared it.
            jsonObject.put("pictureid", photoid);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.CREATE_NEW_LEAVE, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("请假成功？：" + response.toString());
                        // The progress toast is closed before the result is checked, whatever the
                        // outcome.
                        if (toast.isShowing()) {
                            toast.dismiss();
                        }
                        // Success needs code 200, a non-null returnValue and STATUS "1". STATUS
                        // "0" shows the failure toast; any other code or status closes the
                        // progress toast without a further message.
                        if (response.optInt("code") == 200) {
                            if (!response.isNull("returnValue")) {
                                JSONObject jsonObject1 = response.optJSONObject("returnValue");
                                String status = jsonObject1.optString("STATUS");
                                if ("1".equals(status)) {
                                    Toast.makeText(AttendanceManageActivity.this, R.string.toast_succeed_submit_request, Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(AttendanceManageActivity.this, AttendanceApprovalManagePersonActivity.class);
                                    startActivity(intent);
                                    // Posts the Integer 1 on the default bus, then opens the
                                    // user's record list and closes this form.
                                    EventBus.getDefault().post(1);
                                    AttendanceManageActivity.this.finish();


                                } else if ("0".equals(status)) {
                                    Toast.makeText(AttendanceManageActivity.this, R.string.toast_fail_submit_request, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AttendanceManageActivity.this, R.string.toast_error_network_to_submit, Toast.LENGTH_SHORT).show();
                if (toast.isShowing()) {
                    toast.dismiss();
                }
            }
        });
        // Caching is off, so each submit reaches the network.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Shows a short toast; it does not reset any form or upload state.
     */
    private void failToSendRequest(String failInfo) {
        Toast.makeText(AttendanceManageActivity.this, failInfo, Toast.LENGTH_SHORT).show();
    }


}
