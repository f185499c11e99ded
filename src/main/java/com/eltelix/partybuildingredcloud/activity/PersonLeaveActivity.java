/*
 * Loads one leave or business-trip request by kqid and the logged-in user id. It fills the header,
 * photo strip and two-row approval flow from the reply, and lets an approver submit agree or
 * refuse. initView reads the extras and builds views before initData sends the detail request, so
 * the response handler finds its views and adapter ready. Both requests go through the base
 * class's sendPostRequest with an HttpHelper that supplies success and error listeners. The flow
 * rows are maps whose keys PersonLeaveAdapter reads. The status extra, not the detail reply,
 * decides whether the second row shows as pending.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.PersonLeaveAdapter;
import com.eltelix.partybuildingredcloud.bean.PersonLeaveDetailBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.response.PersonLeaveDetailResponse;
import com.eltelix.partybuildingredcloud.util.AttendanceApprovalUtil;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假/出差详情。
 * 由请假列表打开，extras：kqid 考勤ID，isApprovalTitle 列表上的"待审批"/"已审批"，LeavePersonName 申请人，
 * statue 审批状态（OPINION），isPersonLeave 1 为自己的申请、0 为待我审批的申请。
 * 待我审批的申请可以同意或拒绝，办理成功后 EventBus 发出 1，各请假列表随之刷新。
 */
public class PersonLeaveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Prefixes the KLog debug lines for both responses.
     */
    private static final String TAG = PersonLeaveActivity.class.getSimpleName();

    /**
     * 审批结果：同意 / 拒绝（与列表状态 -1 已拒绝一致）
     */
    private static final String RESULT_AGREE = "1";
    /**
     * Both values go into the result field of the APPROVAL_LEAVE request body.
     */
    private static final String RESULT_REFUSE = "-1";

    /**
     * Request id from the extras; if it is empty, initData sends no detail request.
     */
    private String kqid;
    /**
     * Status extra from the list; it drives the pending look of the second flow row and the label
     * shown there, and may be null.
     */
    private String statue;
    /**
     * Defaults to 1 when the extra is absent, so a missing flag gives the own-request title and
     * leaves the actions hidden.
     */
    private int isPersonLeave;

    private CircleImageView headImage;
    private TextView nameText, areaText, typeText, startText, endText, daysText, remarksText;
    private LinearLayout picturesLayout;
    private ListView flowList;
    private LinearLayout actionsLayout;

    /**
     * Backing list shared with the adapter; showDetail clears and refills it, then notifies the
     * adapter.
     */
    private List<Map<String, Object>> flowData = new ArrayList<>();
    private PersonLeaveAdapter personLeaveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.village_activity_person_leave);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        kqid = getIntent().getStringExtra("kqid");
        statue = getIntent().getStringExtra("statue");
        isPersonLeave = getIntent().getIntExtra("isPersonLeave", 1);
        String isApprovalTitle = getIntent().getStringExtra("isApprovalTitle");
        // This name is shown at once and later replaced by USERNAME when the detail arrives.
        String leavePersonName = getIntent().getStringExtra("LeavePersonName");

        setTitleBar(isPersonLeave == 1 ? "请假详情" : "审批详情", true, -1);

        headImage = (CircleImageView) findViewById(R.id.village_leave_head);
        nameText = (TextView) findViewById(R.id.village_leave_name);
        areaText = (TextView) findViewById(R.id.village_leave_area);
        typeText = (TextView) findViewById(R.id.village_leave_type);
        startText = (TextView) findViewById(R.id.village_leave_start);
        endText = (TextView) findViewById(R.id.village_leave_end);
        daysText = (TextView) findViewById(R.id.village_leave_days);
        remarksText = (TextView) findViewById(R.id.village_leave_remarks);
        picturesLayout = (LinearLayout) findViewById(R.id.village_leave_pictures);
        flowList = (ListView) findViewById(R.id.village_leave_flow);
        actionsLayout = (LinearLayout) findViewById(R.id.village_leave_actions);
        findViewById(R.id.village_leave_agree).setOnClickListener(this);
        findViewById(R.id.village_leave_refuse).setOnClickListener(this);

        nameText.setText(leavePersonName);
        personLeaveAdapter = new PersonLeaveAdapter(this, flowData);
        flowList.setAdapter(personLeaveAdapter);

        // 只有待我审批的申请才能办理
        if (isPersonLeave == 0 && getString(R.string.no_approval).equals(isApprovalTitle)) {
            // Both conditions must hold: a request for me to approve, opened from the list whose
            // title equals the no_approval string. Otherwise the layout keeps its XML visibility.
            actionsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // With no logged-in user or no kqid, nothing is requested and the screen shows only the
        // name from the extras.
        if (application.getUserBean() == null || TextUtils.isEmpty(kqid)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kqid", kqid);
            jsonObject.put("userid", application.getUserBean().getId());
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // put.
            e.printStackTrace();
        }
        // The reply is handled by detailHttpHelper's listeners.
        sendPostRequest(TwoLearnConstant.GET_LEAVE_DETAIL, detailHttpHelper, jsonObject);
    }

    /**
     * Created by a field initialiser when the activity is constructed, before onCreate, so it
     * exists by the time initData uses it.
     */
    private HttpHelper detailHttpHelper = new HttpHelper() {
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "detail response=" + response.toString());
                    PersonLeaveDetailResponse detailResponse = new PersonLeaveDetailResponse(response);
                    // Both checks are needed: a successful reply without data also shows the
                    // request-error toast.
                    if (detailResponse.isSuccess() && detailResponse.isData()) {
                        showDetail(detailResponse.getPersonLeaveDetailBean());
                    } else {
                        Toast.makeText(PersonLeaveActivity.this, R.string.request_error, Toast.LENGTH_SHORT).show();
                    }
                }
            };
        }

        @Override
        public Response.ErrorListener reqErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley error, server errors included, shows the same check-network
                    // message.
                    Toast.makeText(PersonLeaveActivity.this, R.string.toast_please_check_network, Toast.LENGTH_SHORT).show();
                }
            };
        }
    };

    private void showDetail(PersonLeaveDetailBean bean) {
        nameText.setText(bean.getUSERNAME());
        areaText.setText(bean.getAREANAME());
        // The type code is passed through AttendanceApprovalUtil.SetType rather than shown raw.
        typeText.setText(AttendanceApprovalUtil.SetType(this, bean.getTYPE()));
        startText.setText(bean.getSTARTTIME());
        endText.setText(bean.getENDTIME());
        daysText.setText(bean.getLEAVETYPE());
        remarksText.setText(bean.getREMARKS());
        // The head photo loads only when an image path exists; the path is appended to the
        // download base URL.
        if (!TextUtils.isEmpty(bean.getIMAGEURL())) {
            ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + bean.getIMAGEURL(), headImage);
        }

        // PICTURE 是逗号分隔的图片ID
        picturesLayout.removeAllViews();
        // After the clear above, one view is built per id, so a repeated response does not add
        // photos twice; for example "a,,b" yields two images because empty parts are skipped.
        if (!TextUtils.isEmpty(bean.getPICTURE())) {
            // The 64dp size is converted to pixels once and used for both width and height of
            // every thumbnail.
            int size = ScreenUtil.dip2px(this, 64);
            for (String picture : bean.getPICTURE().split(",")) {
                if (TextUtils.isEmpty(picture)) {
                    continue;
                }
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // A 4dp right margin separates neighbouring thumbnails.
                params.rightMargin = ScreenUtil.dip2px(this, 4);
                picturesLayout.addView(imageView, params);
                ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + picture, imageView);
            }
        }

        // 审批流程：申请人一行，当前/最后处理人一行
        boolean travel = "4".equals(bean.getTYPE());
        // Any status other than "-1" and "5" counts as pending, a null status included.
        boolean pending = !"-1".equals(statue) && !"5".equals(statue);
        // Clearing first keeps the flow at exactly two rows even if the detail loads again.
        flowData.clear();
        Map<String, Object> applyRow = new HashMap<>();
        // The icon set is chosen by whether the type is "4", which the code treats as a trip; the
        // same choice sets the row text.
        applyRow.put("Sign", travel ? R.mipmap.group_traval_approval_yes : R.mipmap.group_leave_approval_yes);
        applyRow.put("HeadPhoto", bean.getIMAGEURL());
        applyRow.put("Name", bean.getUSERNAME());
        applyRow.put("isPass", travel ? "发起出差申请" : "发起请假申请");
        applyRow.put("TextColor", getResources().getColor(R.color.gray));
        applyRow.put("Time", bean.getSTARTTIME() + " 至 " + bean.getENDTIME());
        // isShowRemind and isShowView hold View visibility constants that the adapter applies to
        // the row.
        applyRow.put("isShowRemind", View.GONE);
        applyRow.put("isShowView", View.VISIBLE);
        flowData.add(applyRow);

        // Second row: when pending it gets the "no" icon, green text and the remind marker;
        // otherwise the "yes" icon, gray text and no marker.
        Map<String, Object> dealRow = new HashMap<>();
        if (travel) {
            dealRow.put("Sign", pending ? R.mipmap.group_traval_approval_no : R.mipmap.group_traval_approval_yes);
        } else {
            dealRow.put("Sign", pending ? R.mipmap.group_leave_approval_no : R.mipmap.group_leave_approval_yes);
        }
        dealRow.put("HeadPhoto", "");
        // With no NEXTDEALNAME a generic approver label is shown.
        dealRow.put("Name", TextUtils.isEmpty(bean.getNEXTDEALNAME()) ? "审批人" : bean.getNEXTDEALNAME());
        // A null status leaves the result text empty instead of passing null to SetStatue.
        dealRow.put("isPass", statue == null ? "" : AttendanceApprovalUtil.SetStatue(this, statue));
        dealRow.put("TextColor", getResources().getColor(pending ? R.color.green : R.color.gray));
        dealRow.put("Time", "");
        dealRow.put("isShowRemind", pending ? View.VISIBLE : View.GONE);
        dealRow.put("isShowView", View.GONE);
        flowData.add(dealRow);
        personLeaveAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.village_leave_agree:
                approval(RESULT_AGREE);
                break;
            case R.id.village_leave_refuse:
                approval(RESULT_REFUSE);
                break;
            default:
                break;
        }
    }

    private void approval(String result) {
        // With no logged-in user the tap does nothing and no progress toast appears.
        if (application.getUserBean() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kqid", kqid);
            jsonObject.put("dealid", application.getUserBean().getId());
            jsonObject.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both listeners cancel this progress toast, so it ends on every reply and every error.
        showProgressToast("提交中...", R.color.blue_normal);
        sendPostRequest(TwoLearnConstant.APPROVAL_LEAVE, approvalHttpHelper, jsonObject);
    }

    private HttpHelper approvalHttpHelper = new HttpHelper() {
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "approval response=" + response.toString());
                    cancelProgressToast();
                    JSONObject returnValue = response.optJSONObject("returnValue");
                    // Success needs code 200 and returnValue.STATUS equal to "1"; a missing
                    // returnValue counts as failure.
                    if (response.optInt("code") == 200 && returnValue != null && "1".equals(returnValue.optString("STATUS"))) {
                        Toast.makeText(PersonLeaveActivity.this, "审批成功", Toast.LENGTH_SHORT).show();
                        // 请假列表收到 1 后刷新
                        EventBus.getDefault().post(1);
                        // finish follows the post, so the screen closes only on success; on
                        // failure it stays open for another try.
                        finish();
                    } else {
                        Toast.makeText(PersonLeaveActivity.this, "审批失败", Toast.LENGTH_SHORT).show();
                    }
                }
            };
        }

        @Override
        public Response.ErrorListener reqErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelProgressToast();
                    Toast.makeText(PersonLeaveActivity.this, R.string.toast_please_check_network, Toast.LENGTH_SHORT).show();
                }
            };
        }
    };
}
