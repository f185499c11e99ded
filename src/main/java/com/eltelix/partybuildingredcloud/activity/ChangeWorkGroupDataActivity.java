/*
 * Edits a work group's activity counts. It reads a StayVillageGroupDetailBean from the launching
 * Intent and turns its 21 count fields into list rows, each holding a "content" label and a
 * "number". The rows are shown through CreatDocumentaryAdapter beside an editable title. Tapping a
 * row copies that row's EditText text back into groupData. The submit area checks the title and
 * every row, packs the rows into a "team" JSON object keyed by the bean's field names in the same
 * fixed order, and posts it to ZCGZ_EDITTEAM with the user id, the bean id and the title. A
 * successful reply shows a toast, posts true on the default EventBus and closes the screen.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.CreatDocumentaryAdapter;
import com.eltelix.partybuildingredcloud.bean.StayVillageGroupDetailBean;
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

/**
 * The activity is its own list-item listener, click listener and HttpHelper, so the request sent
 * in onClick uses the listeners defined at the bottom of this class.
 */
public class ChangeWorkGroupDataActivity extends BaseActivity implements AdapterView.OnItemClickListener, View
        .OnClickListener, HttpHelper {

    private static final String TAG = ChangeWorkGroupDataActivity.class.getSimpleName();
    private ListView lvCreatDocumentaryGroup;
    private CreatDocumentaryAdapter creatDocumentaryAdapterGroup;
    private RelativeLayout rlCreatDocumentary;
    private EditText etNumber;
    /**
     * The order of rows is a contract: the row at index i in initData is read back at the same
     * index in onClick. Moving a row in one place without the other writes its value under the
     * wrong JSON key.
     */
    private ArrayList<HashMap<String, Object>> groupData;
    private EditText createDocumentaryTitleEt;
    private TextView createDocumentaryTv;
    /**
     * Required: initData logs its toString right away, so a launch without the
     * "stayVillageDetailBean" extra throws a NullPointerException in onCreate.
     */
    private StayVillageGroupDetailBean stayVillageDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_work_group_data);
        // initData must run before initView, because initView builds the adapter from groupData
        // and pre-fills the title from the bean.
        initData();
        initView();
    }

    private void initData() {
        stayVillageDetailBean = (StayVillageGroupDetailBean) getIntent().getSerializableExtra("stayVillageDetailBean");
        KLog.d(TAG, "initData: ---------------------------------------stayVillageDetailBean=" +
                stayVillageDetailBean.toString());
        // Each row starts with a string-resource label and the bean's current value as its number,
        // which is what the screen shows before any edit.
        groupData = new ArrayList<>();
        HashMap<String, Object> groupItemMap1 = new HashMap<>();
        groupItemMap1.put("content", getString(R.string.training_of_party_members_and_cadres));
        groupItemMap1.put("number", stayVillageDetailBean.getPxgb());
        groupData.add(groupItemMap1);

        HashMap<String, Object> groupItemMap2 = new HashMap<>();
        groupItemMap2.put("content", getString(R.string.research_seminar));
        groupItemMap2.put("number", stayVillageDetailBean.getZth());
        groupData.add(groupItemMap2);

        HashMap<String, Object> groupItemMap3 = new HashMap<>();
        groupItemMap3.put("content", getString(R.string.help_thinking_ideas));
        groupItemMap3.put("number", stayVillageDetailBean.getMdz());
        groupData.add(groupItemMap3);

        HashMap<String, Object> groupItemMap4 = new HashMap<>();
        groupItemMap4.put("content", getString(R.string.coordinate_solve_funds));
        groupItemMap4.put("number", stayVillageDetailBean.getXtzj());
        groupData.add(groupItemMap4);

        HashMap<String, Object> groupItemMap5 = new HashMap<>();
        groupItemMap5.put("content", getString(R.string.solve_difficult_problem));
        groupItemMap5.put("number", stayVillageDetailBean.getJjkn());
        groupData.add(groupItemMap5);

        HashMap<String, Object> groupItemMap6 = new HashMap<>();
        groupItemMap6.put("content", getString(R.string.coordinate_project));
        groupItemMap6.put("number", stayVillageDetailBean.getXtxm());
        groupData.add(groupItemMap6);

        HashMap<String, Object> groupItemMap7 = new HashMap<>();
        groupItemMap7.put("content", getString(R.string.does_practical_work_of_good));
        groupItemMap7.put("number", stayVillageDetailBean.getBhs());
        groupData.add(groupItemMap7);

        HashMap<String, Object> groupItemMap8 = new HashMap<>();
        groupItemMap8.put("content", getString(R.string.that_resolve_disputes));
        groupItemMap8.put("number", stayVillageDetailBean.getMdjj());
        groupData.add(groupItemMap8);

        // Indexes 8 to 13 hold the zfrs_ fields. onClick writes them back under the same keys at
        // the same indexes.
        HashMap<String, Object> groupItemMap9 = new HashMap<>();
        groupItemMap9.put("content", getString(R.string.visit_disadvantaged_group_poor));
        groupItemMap9.put("number", stayVillageDetailBean.getZfrs_pkh());
        groupData.add(groupItemMap9);

        HashMap<String, Object> groupItemMap10 = new HashMap<>();
        groupItemMap10.put("content", getString(R.string.visit_disadvantaged_group_low_income_residents));
        groupItemMap10.put("number", stayVillageDetailBean.getZfrs_dbh());
        groupData.add(groupItemMap10);

        HashMap<String, Object> groupItemMap11 = new HashMap<>();
        groupItemMap11.put("content", getString(R.string.visit_disadvantaged_group_left_behind_children));
        groupItemMap11.put("number", stayVillageDetailBean.getZfrs_lset());
        groupData.add(groupItemMap11);

        HashMap<String, Object> groupItemMap12 = new HashMap<>();
        groupItemMap12.put("content", getString(R.string.visit_disadvantaged_group_empty_nesters));
        groupItemMap12.put("number", stayVillageDetailBean.getZfrs_kclr());
        groupData.add(groupItemMap12);

        HashMap<String, Object> groupItemMap13 = new HashMap<>();
        groupItemMap13.put("content", getString(R.string.visit_disadvantaged_group_disabled_persons));
        groupItemMap13.put("number", stayVillageDetailBean.getZfrs_dcry());
        groupData.add(groupItemMap13);

        HashMap<String, Object> groupItemMap14 = new HashMap<>();
        groupItemMap14.put("content", getString(R.string.visit_disadvantaged_group_some_who));
        groupItemMap14.put("number", stayVillageDetailBean.getZfrs_jls());
        groupData.add(groupItemMap14);

        // Indexes 14 to 17 hold the zfzd_ fields.
        HashMap<String, Object> groupItemMap15 = new HashMap<>();
        groupItemMap15.put("content", getString(R.string.visit_key_crowd_petitioners));
        groupItemMap15.put("number", stayVillageDetailBean.getZfzd_sfh());
        groupData.add(groupItemMap15);

        HashMap<String, Object> groupItemMap16 = new HashMap<>();
        groupItemMap16.put("content", getString(R.string.visit_key_crowd_land_acquisition_for_relocated));
        groupItemMap16.put("number", stayVillageDetailBean.getZfzd_cqh());
        groupData.add(groupItemMap16);

        HashMap<String, Object> groupItemMap17 = new HashMap<>();
        groupItemMap17.put("content", getString(R.string.visit_key_crowd_person_released));
        groupItemMap17.put("number", stayVillageDetailBean.getZfzd_xmsf());
        groupData.add(groupItemMap17);

        HashMap<String, Object> groupItemMap18 = new HashMap<>();
        groupItemMap18.put("content", getString(R.string.visit_key_crowd_other));
        groupItemMap18.put("number", stayVillageDetailBean.getZfzd_qt());
        groupData.add(groupItemMap18);

        // Indexes 18 to 20 hold the zfnc_ fields; index 20 is the last row, which onClick reads as
        // zfnc_qt.
        HashMap<String, Object> groupItemMap19 = new HashMap<>();
        groupItemMap19.put("content", getString(R.string.visit_rural_people_planting_large));
        groupItemMap19.put("number", stayVillageDetailBean.getZfnc_yzdh());
        groupData.add(groupItemMap19);

        HashMap<String, Object> groupItemMap20 = new HashMap<>();
        groupItemMap20.put("content", getString(R.string.visit_rural_people_with_rich_people));
        groupItemMap20.put("number", stayVillageDetailBean.getZfnc_cydf());
        groupData.add(groupItemMap20);

        HashMap<String, Object> groupItemMap21 = new HashMap<>();
        groupItemMap21.put("content", getString(R.string.visit_rural_people_other));
        groupItemMap21.put("number", stayVillageDetailBean.getZfnc_qt());
        groupData.add(groupItemMap21);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar(R.string.change_work_group_data, true, -1);
        lvCreatDocumentaryGroup = (ListView) findViewById(R.id.create_documentary_group_list);
        lvCreatDocumentaryGroup.setDivider(new ColorDrawable(getResources().getColor(R.color.creat_documentary_gray)));
        // The divider height is given in pixels.
        lvCreatDocumentaryGroup.setDividerHeight(2);
        lvCreatDocumentaryGroup.setOnItemClickListener(this);

        creatDocumentaryAdapterGroup = new CreatDocumentaryAdapter(this, groupData);
        lvCreatDocumentaryGroup.setAdapter(creatDocumentaryAdapterGroup);

        rlCreatDocumentary = (RelativeLayout) findViewById(R.id.create_documentary_rl);
        rlCreatDocumentary.setOnClickListener(this);

        createDocumentaryTitleEt = (EditText) findViewById(R.id.create_documentary_title_et);
        // The title field starts with the bean's current title, so an unchanged title passes the
        // empty check in onClick.
        createDocumentaryTitleEt.setText(stayVillageDetailBean.getTitle());
        createDocumentaryTv = (TextView) findViewById(R.id.create_documentary_tv);
        // The submit label reuses the screen's title string.
        createDocumentaryTv.setText(getString(R.string.change_work_group_data));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.create_documentary_group_list) {
            // The EditText is looked up inside the tapped row's own view, so the value read
            // belongs to that row and not to another visible one.
            etNumber = (EditText) view.findViewById(R.id.create_documentary_cet_number);
            etNumber.setFocusable(true);//设置输入框可聚焦
            etNumber.setFocusableInTouchMode(true);//设置输入框可聚焦
            creatDocumentaryAdapterGroup.notifyDataSetChanged();
            // The typed text replaces the row's number as a String; rows never tapped keep the
            // value from the bean. For example, typing "5" in the fourth row and tapping it stores
            // "5" at index 3, which onClick sends as xtzj.
            groupData.get(position).put("number", etNumber.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_documentary_rl) {
            // Trimming turns a title made only of spaces into an empty string before the emptiness
            // check.
            String title = createDocumentaryTitleEt.getText().toString().trim();
            if (StringUtils.isEmpty(title)) {
                ToastUtil.showToast(this, getString(R.string.title_null));
                return;
            }
            // The first blank row stops the loop with a 1-based message, so a blank at index 4
            // reports "第5行". Later rows are not checked.
            for (int i = 0; i < groupData.size(); i++) {
                // Only null or the exact empty String counts as blank. A value of any other type
                // never equals "" and passes.
                if (groupData.get(i).get("number") == null || groupData.get(i).get("number").equals("")) {
                    ToastUtil.showToast(this, "工作组数据" + "第" + ((i + 1)) + "行不能为空");
                    return;
                }
            }
            // The request body holds userid, jsid, zctitle, and the 21 counts nested under "team".
            JSONObject paramObject = new JSONObject();
            JSONObject teamObject = new JSONObject();
            try {
                // Each index-to-key pair mirrors the bean getter used for that row in initData.
                teamObject.put("pxgb", groupData.get(0).get("number"));
                teamObject.put("zth", groupData.get(1).get("number"));
                teamObject.put("mdz", groupData.get(2).get("number"));
                teamObject.put("xtzj", groupData.get(3).get("number"));
                teamObject.put("jjkn", groupData.get(4).get("number"));
                teamObject.put("xtxm", groupData.get(5).get("number"));
                teamObject.put("bhs", groupData.get(6).get("number"));
                teamObject.put("mdjj", groupData.get(7).get("number"));
                teamObject.put("zfrs_pkh", groupData.get(8).get("number"));
                teamObject.put("zfrs_dbh", groupData.get(9).get("number"));
                teamObject.put("zfrs_lset", groupData.get(10).get("number"));
                teamObject.put("zfrs_kclr", groupData.get(11).get("number"));
                teamObject.put("zfrs_dcry", groupData.get(12).get("number"));
                teamObject.put("zfrs_jls", groupData.get(13).get("number"));
                teamObject.put("zfzd_sfh", groupData.get(14).get("number"));
                teamObject.put("zfzd_cqh", groupData.get(15).get("number"));
                teamObject.put("zfzd_xmsf", groupData.get(16).get("number"));
                teamObject.put("zfzd_qt", groupData.get(17).get("number"));
                teamObject.put("zfnc_yzdh", groupData.get(18).get("number"));
                teamObject.put("zfnc_cydf", groupData.get(19).get("number"));
                teamObject.put("zfnc_qt", groupData.get(20).get("number"));
                // The user id comes from the application's user bean; jsid is the id of the bean
                // being edited.
                paramObject.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());
                paramObject.put("jsid", stayVillageDetailBean.getId());
                paramObject.put("zctitle", title);
                paramObject.put("team", teamObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            KLog.d(TAG, "onClick: --------------------------------paramObject=" + paramObject.toString());
            // Passes this activity as the HttpHelper, whose reqSuccessListener and
            // reqErrorListener are defined below.
            sendPostRequest(TwoLearnConstant.ZCGZ_EDITTEAM, this, paramObject);
        }
    }

    @Override
    public Response.Listener<JSONObject> reqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, "--------------------------response=" + response.toString());
                // BaseResponse decides success from the reply JSON. On any other outcome nothing
                // happens and the screen stays open with its edits.
                BaseResponse baseResponse = new BaseResponse(response);
                if (baseResponse.isSuccess()) {
                    ToastUtil.showToast(ChangeWorkGroupDataActivity.this, R.string.submit_success);
                    // A Boolean true reaches every subscriber registered for Boolean events on the
                    // default bus. finish then returns to the previous screen.
                    EventBus.getDefault().post(true);
                    finish();
                }
            }
        };
    }

    @Override
    public Response.ErrorListener reqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, cancelProgressToast is called first; the error's stack trace
                // is printed only when the error is non-null.
                cancelProgressToast();
                if (error != null)
                    error.printStackTrace();
            }
        };
    }
}
