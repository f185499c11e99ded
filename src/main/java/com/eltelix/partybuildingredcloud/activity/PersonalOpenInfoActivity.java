/*
 * Shows four of the signed-in user's public commitment fields as title/content rows in a list.
 * onCreate sets the layout and calls initView, which binds the container and list, attaches a
 * PersonalInfoAdapter, and puts focus on the container. initView then reads the UserBean from
 * TwoLearnApplication and calls initData to build the rows. rl_more_click moves focus back to the
 * container and hides the soft keyboard.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.PersonalInfoAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人公开信息
 */
public class PersonalOpenInfoActivity extends BaseActivity {
    private LinearLayout me_baseinfo_ll;
    private ListView me_personal_info_list;
    private PersonalInfoAdapter personalInfoAdapter;
    /**
     * Read only in initView; if it is null, initData leaves the adapter without data.
     */
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_open_info);
        initView();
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

    @Override
    public void initView() {
        super.initView();
        setTitleBar("个人公开信息", true, "保存");
        me_baseinfo_ll = (LinearLayout) findViewById(R.id.me_baseinfo_ll);
        me_personal_info_list = (ListView) findViewById(R.id.me_personal_info_list);
        personalInfoAdapter = new PersonalInfoAdapter(this);
        me_personal_info_list.setAdapter(personalInfoAdapter);
        // Requesting focus on the container keeps it, rather than a child view, focused when the
        // screen opens.
        me_baseinfo_ll.setFocusable(true);
        me_baseinfo_ll.setFocusableInTouchMode(true);
        me_baseinfo_ll.requestFocus();
        userBean = TwoLearnApplication.getInstance().getUserBean();
        initData();
    }

    private void initData() {
        if (userBean != null) {
            List<Map<String, Object>> listDatas = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("title", "设岗定责");
            // Each title gets a row even when its value is empty. Such a row's map lacks the
            // "content" key, so an empty getSgdz() gives only "title" -> "设岗定责".
            if (!StringUtils.isEmpty(userBean.getSgdz())) {
                map.put("content", userBean.getSgdz());
            }
            listDatas.add(map);

            Map<String, Object> map1 = new HashMap<>();
            map1.put("title", "承诺践诺");
            if (!StringUtils.isEmpty(userBean.getCnjn())) {
                map1.put("content", userBean.getCnjn());
            }
            listDatas.add(map1);

            Map<String, Object> map2 = new HashMap<>();
            map2.put("title", "党员示范岗");
            if (!StringUtils.isEmpty(userBean.getDysfg())) {
                map2.put("content", userBean.getDysfg());
            }
            listDatas.add(map2);

            Map<String, Object> map3 = new HashMap<>();
            map3.put("title", "党员责任区");
            if (!StringUtils.isEmpty(userBean.getDyzrq())) {
                map3.put("content", userBean.getDyzrq());
            }
            listDatas.add(map3);

            // The four maps reach the adapter in the order they were added.
            personalInfoAdapter.setData(listDatas);
        }
    }
}
