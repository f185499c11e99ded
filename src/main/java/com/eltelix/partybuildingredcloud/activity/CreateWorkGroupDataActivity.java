package com.eltelix.partybuildingredcloud.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.CreatDocumentaryAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.response.BaseResponse;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.eltelix.partybuildingredcloud.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**创建工作组数据界面
 */
public class CreateWorkGroupDataActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, HttpHelper {

    private static final String TAG = CreateWorkGroupDataActivity.class.getSimpleName();
    /*默认显示数据的组listview*/
    private ListView lvCreatDocumentaryGroup;
    /*默认显示数据的组数据adapter*/
    private CreatDocumentaryAdapter creatDocumentaryAdapterGroup;
    /*工作组数据*/
    private ArrayList<HashMap<String, Object>> groupData;
    /**
     * Number field of the most recently clicked row. It is reassigned on every item click.
     */
    private EditText etNumber;
    /*创建工作组数据标题EditText*/
    private EditText createDocumentaryTitleEt;
    /*提交按钮relativeLayout*/
    private RelativeLayout rlCreatDocumentary;
    /*当前用户*/
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_work_group_data);
        // initData must run before initView, because initView hands groupData to the adapter and
        // would otherwise pass it a null list.
        initData();
        initView();
    }

    private void initData() {

        userBean = TwoLearnApplication.getInstance().getUserBean();

        // The 21 rows are added in a fixed order that onClick relies on when building the team
        // object. Each row starts with "number" set to "0", so a row passes validation unless an
        // item click stores an empty string.
        groupData = new ArrayList<>();
        HashMap<String, Object> groupHashMap1 = new HashMap<>();
        groupHashMap1.put("content", getString(R.string.training_of_party_members_and_cadres));
        groupHashMap1.put("number", "0");
        groupData.add(groupHashMap1);
        HashMap<String, Object> groupHashMap2 = new HashMap<>();
        groupHashMap2.put("content", getString(R.string.research_seminar));
        groupHashMap2.put("number", "0");
        groupData.add(groupHashMap2);
        HashMap<String, Object> groupHashMap3 = new HashMap<>();
        groupHashMap3.put("content", getString(R.string.help_thinking_ideas));
        groupHashMap3.put("number", "0");
        groupData.add(groupHashMap3);
        HashMap<String, Object> groupHashMap4 = new HashMap<>();
        groupHashMap4.put("content", getString(R.string.coordinate_solve_funds));
        groupHashMap4.put("number", "0");
        groupData.add(groupHashMap4);
        HashMap<String, Object> groupHashMap5 = new HashMap<>();
        groupHashMap5.put("content", getString(R.string.solve_difficult_problem));
        groupHashMap5.put("number", "0");
        groupData.add(groupHashMap5);
        HashMap<String, Object> groupHashMap6 = new HashMap<>();
        groupHashMap6.put("content", getString(R.string.coordinate_project));
        groupHashMap6.put("number", "0");
        groupData.add(groupHashMap6);
        HashMap<String, Object> groupHashMap7 = new HashMap<>();
        groupHashMap7.put("content", getString(R.string.does_practical_work_of_good));
        groupHashMap7.put("number", "0");
        groupData.add(groupHashMap7);
        HashMap<String, Object> groupHashMap8 = new HashMap<>();
        groupHashMap8.put("content", getString(R.string.that_resolve_disputes));
        groupHashMap8.put("number", "0");
        groupData.add(groupHashMap8);
        HashMap<String, Object> groupHashMap9 = new HashMap<>();
        groupHashMap9.put("content", getString(R.string.visit_disadvantaged_group_poor));
        groupHashMap9.put("number", "0");
        groupData.add(groupHashMap9);
        HashMap<String, Object> groupHashMap10 = new HashMap<>();
        groupHashMap10.put("content", getString(R.string.visit_disadvantaged_group_low_income_residents));
        groupHashMap10.put("number", "0");
        groupData.add(groupHashMap10);
        HashMap<String, Object> groupHashMap11 = new HashMap<>();
        groupHashMap11.put("content", getString(R.string.visit_disadvantaged_group_left_behind_children));
        groupHashMap11.put("number", "0");
        groupData.add(groupHashMap11);
        HashMap<String, Object> groupHashMap12 = new HashMap<>();
        groupHashMap12.put("content", getString(R.string.visit_disadvantaged_group_empty_nesters));
        groupHashMap12.put("number", "0");
        groupData.add(groupHashMap12);
        HashMap<String, Object> groupHashMap13 = new HashMap<>();
        groupHashMap13.put("content", getString(R.string.visit_disadvantaged_group_disabled_persons));
        groupHashMap13.put("number", "0");
        groupData.add(groupHashMap13);
        HashMap<String, Object> groupHashMap14 = new HashMap<>();
        groupHashMap14.put("content", getString(R.string.visit_disadvantaged_group_some_who));
        groupHashMap14.put("number", "0");
        groupData.add(groupHashMap14);
        HashMap<String, Object> groupHashMap15 = new HashMap<>();
        groupHashMap15.put("content", getString(R.string.visit_key_crowd_petitioners));
        groupHashMap15.put("number", "0");
        groupData.add(groupHashMap15);
        HashMap<String, Object> groupHashMap16 = new HashMap<>();
        groupHashMap16.put("content", getString(R.string.visit_key_crowd_land_acquisition_for_relocated));
        groupHashMap16.put("number", "0");
        groupData.add(groupHashMap16);
        HashMap<String, Object> groupHashMap17 = new HashMap<>();
        groupHashMap17.put("content", getString(R.string.visit_key_crowd_person_released));
        groupHashMap17.put("number", "0");
        groupData.add(groupHashMap17);
        HashMap<String, Object> groupHashMap18 = new HashMap<>();
        groupHashMap18.put("content", getString(R.string.visit_key_crowd_other));
        groupHashMap18.put("number", "0");
        groupData.add(groupHashMap18);
        HashMap<String, Object> groupHashMap19 = new HashMap<>();
        groupHashMap19.put("content", getString(R.string.visit_rural_people_planting_large));
        groupHashMap19.put("number", "0");
        groupData.add(groupHashMap19);
        HashMap<String, Object> groupHashMap20 = new HashMap<>();
        groupHashMap20.put("content", getString(R.string.visit_rural_people_with_rich_people));
        groupHashMap20.put("number", "0");
        groupData.add(groupHashMap20);
        HashMap<String, Object> groupHashMap21 = new HashMap<>();
        groupHashMap21.put("content", getString(R.string.visit_rural_people_other));
        groupHashMap21.put("number", "0");
        groupData.add(groupHashMap21);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar(R.string.work_group_data, true, -1);
        lvCreatDocumentaryGroup = (ListView) findViewById(R.id.create_documentary_group_list);
        lvCreatDocumentaryGroup.setDivider(new ColorDrawable(getResources().getColor(R.color.creat_documentary_gray)));
        // The divider height is in pixels.
        lvCreatDocumentaryGroup.setDividerHeight(2);
        lvCreatDocumentaryGroup.setOnItemClickListener(this);

        creatDocumentaryAdapterGroup = new CreatDocumentaryAdapter(this, groupData);
        lvCreatDocumentaryGroup.setAdapter(creatDocumentaryAdapterGroup);

        rlCreatDocumentary = (RelativeLayout) findViewById(R.id.create_documentary_rl);
        rlCreatDocumentary.setOnClickListener(this);
        createDocumentaryTitleEt = (EditText) findViewById(R.id.create_documentary_title_et);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.create_documentary_group_list:
                // The view is the clicked row, so the lookup finds that row's own field, not the
                // first match in the list.
                etNumber = (EditText) view.findViewById(R.id.create_documentary_cet_number);
                etNumber.setFocusable(true);
                etNumber.setFocusableInTouchMode(true);
                creatDocumentaryAdapterGroup.notifyDataSetChanged();
                // Stores whatever the clicked row's field holds at click time, at the same
                // position in groupData. An empty field stores "", which the submit check rejects.
                groupData.get(position).put("number", etNumber.getText().toString());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_documentary_rl:

                String createDocumentaryTitle = createDocumentaryTitleEt.getText().toString().trim();

                // The title is trimmed first, so a title of only spaces counts as empty.
                if (StringUtils.isEmpty(createDocumentaryTitle)) {
                    ToastUtil.showToast(this, getString(R.string.title_null));
                    return;
                }
                // Every row needs a non-null, non-empty number. Checking stops at the first
                // failing row, and the message is 1-based, so index 0 is reported as row 1.
                for (int i = 0; i < groupData.size(); i++) {
                    if (groupData.get(i).get("number") == null||groupData.get(i).get("number").equals("")) {
                        ToastUtil.showToast(this, "工作组数据第" + (i + 1) + "行不能为空");
                        return;
                    }
                }

                JSONObject paramObject = new JSONObject();
                JSONObject team = new JSONObject();
                // A JSONException is only printed. The request is still sent with whatever fields
                // were added before it.
                try {
                    // Keys are bound by list position, so indices 0 to 20 must follow the order
                    // rows are added in initData. Moving or inserting a row there sends its value
                    // under a different key.
                    team.put("pxgb", groupData.get(0).get("number"));
                    team.put("zth", groupData.get(1).get("number"));
                    team.put("mdz", groupData.get(2).get("number"));
                    team.put("xtzj", groupData.get(3).get("number"));
                    team.put("jjkn", groupData.get(4).get("number"));
                    team.put("xtxm", groupData.get(5).get("number"));
                    team.put("bhs", groupData.get(6).get("number"));
                    team.put("mdjj", groupData.get(7).get("number"));
                    team.put("zfrs_pkh", groupData.get(8).get("number"));
                    team.put("zfrs_dbh", groupData.get(9).get("number"));
                    team.put("zfrs_lset", groupData.get(10).get("number"));
                    team.put("zfrs_kclr", groupData.get(11).get("number"));
                    team.put("zfrs_dcry", groupData.get(12).get("number"));
                    team.put("zfrs_jls", groupData.get(13).get("number"));
                    team.put("zfzd_sfh", groupData.get(14).get("number"));
                    team.put("zfzd_cqh", groupData.get(15).get("number"));
                    team.put("zfzd_xmsf", groupData.get(16).get("number"));
                    team.put("zfzd_qt", groupData.get(17).get("number"));
                    team.put("zfnc_yzdh", groupData.get(18).get("number"));
                    team.put("zfnc_cydf", groupData.get(19).get("number"));
                    team.put("zfnc_qt", groupData.get(20).get("number"));
                    // userid is read from the application at submit time, while zcregion comes
                    // from the userBean captured in initData.
                    paramObject.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());
                    paramObject.put("zctitle", createDocumentaryTitle);
                    // Comes from the launching Intent. If the extra is absent, this is null and
                    // org.json drops the key instead of storing it.
                    paramObject.put("timetype", getIntent().getStringExtra("timetype"));
                    paramObject.put("zcregion", userBean.getZcarea());
                    paramObject.put("team", team);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                KLog.d(TAG, "onClick: --------------------------------paramObject=" + paramObject.toString());


                // This activity is the HttpHelper, so the listeners returned below handle the
                // reply.
                sendPostRequest(TwoLearnConstant.ZCGZ_SAVETEAM, this, paramObject);
                break;


        }
    }

    @Override
    public Response.Listener<JSONObject> reqSuccessListener() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, "--------------------------response=" + response.toString());

                BaseResponse baseResponse = new BaseResponse(response);

                // Only a successful reply posts Boolean true on the EventBus and closes the
                // screen. Any other reply leaves the screen open with no message.
                if (baseResponse.isSuccess()) {
                    //提交成功
                    EventBus.getDefault().post(true);
                    ToastUtil.showToast(CreateWorkGroupDataActivity.this,R.string.submit_success);
                    finish();
                }
            }
        };
    }

    @Override
    public Response.ErrorListener reqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error path hides the progress indicator and only logs. The screen stays
                // open, so the user can submit again.
                cancelProgressToast();
                if (volleyError != null) {
                    volleyError.printStackTrace();
                }
            }
        };
    }
}
