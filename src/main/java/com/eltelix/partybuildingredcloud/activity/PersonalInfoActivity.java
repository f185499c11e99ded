/*
 * Shows the signed-in user's basic profile as a list of title/content rows and links to password
 * editing. onCreate sets the layout and calls initView, which binds the views, attaches a
 * PersonalInfoEditAdapter to the list, puts focus on the outer container, and wires the password
 * row to open EditPasswordActivity. initView then reads the UserBean from TwoLearnApplication and
 * calls initData, which turns six user fields into one map per row, in a fixed order, for the
 * adapter. rl_more_click moves focus back to the container and hides the soft keyboard.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.PersonalInfoEditAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息维护
 */
public class PersonalInfoActivity extends BaseActivity {
    private RelativeLayout edit_password;
    private LinearLayout me_baseinfo_ll;
    private ListView me_personal_info_list;
    private PersonalInfoEditAdapter personalInfoAdapter;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // initView must run after setContentView, because every findViewById call in it needs the
        // inflated layout.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("个人信息", true, "保存");
        edit_password = (RelativeLayout) findViewById(R.id.edit_password);
        me_baseinfo_ll = (LinearLayout) findViewById(R.id.me_baseinfo_ll);
        me_personal_info_list = (ListView) findViewById(R.id.me_personal_info_list);
        personalInfoAdapter = new PersonalInfoEditAdapter(this);
        me_personal_info_list.setAdapter(personalInfoAdapter);
        // Making the container focusable in touch mode and requesting focus lets it hold focus
        // when the screen opens, instead of a child view inside the list.
        me_baseinfo_ll.setFocusable(true);
        me_baseinfo_ll.setFocusableInTouchMode(true);
        me_baseinfo_ll.requestFocus();

        edit_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalInfoActivity.this, EditPasswordActivity.class));
            }
        });
        // The user is read only here, so later changes to the application's UserBean are not shown
        // until initView runs again.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        initData();
    }

    /**
     * Refocusing the container first pulls focus off any child view, and the keyboard is then
     * hidden through that container's window token.
     */
    public void rl_more_click(View view) {
        me_baseinfo_ll.setFocusable(true);
        me_baseinfo_ll.setFocusableInTouchMode(true);
        me_baseinfo_ll.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(me_baseinfo_ll.getWindowToken(), 0);
    }

    private void initData() {
        // With no user, the adapter is never given any data.
        if (userBean != null) {
            List<Map<String, Object>> listDatas = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("title", "性别");
            // A row is added even for an empty field: when StringUtils.isEmpty reports the sex
            // empty, the map holds only "title" -> "性别" and has no "content" key.
            if (!StringUtils.isEmpty(userBean.getSex())) {
                map.put("content", userBean.getSex());
            }
            listDatas.add(map);

            Map<String, Object> map1 = new HashMap<>();
            map1.put("title", "民族");
            if (!StringUtils.isEmpty(userBean.getNational())) {
                map1.put("content", userBean.getNational());
            }
            listDatas.add(map1);

            Map<String, Object> map2 = new HashMap<>();
            map2.put("title", "出生日期");
            if (!StringUtils.isEmpty(userBean.getBirthday())) {
                map2.put("content", userBean.getBirthday());
            }
            listDatas.add(map2);

            Map<String, Object> map3 = new HashMap<>();
            map3.put("title", "入党时间");
            if (!StringUtils.isEmpty(userBean.getPartydate())) {
                map3.put("content", userBean.getPartydate());
            }
            listDatas.add(map3);

            Map<String, Object> map4 = new HashMap<>();
            map4.put("title", "工作单位");
            if (!StringUtils.isEmpty(userBean.getWorkUnit())) {
                map4.put("content", userBean.getWorkUnit());
            }
            listDatas.add(map4);

            Map<String, Object> map5 = new HashMap<>();
            map5.put("title", "手机号");
            if (!StringUtils.isEmpty(userBean.getMobile())) {
                map5.put("content", userBean.getMobile());
            }
            listDatas.add(map5);

            // The six maps reach the adapter in the order they were added.
            personalInfoAdapter.setData(listDatas);
        }
    }
}
