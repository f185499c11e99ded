package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.fragment.TutorIsAnswerFragment;
import com.eltelix.partybuildingredcloud.fragment.TutorNoAnswerFragment;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetworkHelper;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：驻村辅导辅导员端
 */
public class StayVillageCoachTutorActivity extends BaseFragmentActivity {

    private String[] mTabs;
    private List<Fragment> mFragmentList;
    private FragmentTabHost mTabHost;
    private Fragment[] mFragment;
    private Class[] mClass;
    private ViewPager mViewPager;

    private TextView
            tv_tutor_name = null,
            tv_response_rate = null,
            tv_satisfaction_rate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_stay_village_coach_tutor);

        initData();
        initView();
        initEvent();

        updataView();// 更新view上的数据

        final String moduletype = getIntent().getStringExtra("moduletype");//得到跳转传的key
        if (!StringUtils.isEmpty(moduletype)) {//清除数据库的未读消息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NotificationBeanDao notificationBeanDao = DaoManager.getInstance().getDaoSession(StayVillageCoachTutorActivity.this).getNotificationBeanDao();
                    NotificationBean notificationBean = notificationBeanDao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.eq(moduletype)).unique();
                    if (notificationBean == null) {
                        return;
                    }
                    notificationBean.setCount(0);
                    notificationBeanDao.update(notificationBean);
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        mTabs = getResources().getStringArray(R.array.stay_village_tutor_tabs_arrays);
        mFragmentList = new ArrayList<>();

        mFragment = new Fragment[2];
        //初始化Fragment

        mFragment[0] = new TutorNoAnswerFragment();
        mFragment[1] = new TutorIsAnswerFragment();
        //class
        mClass = new Class[]{TutorNoAnswerFragment.class, TutorIsAnswerFragment.class};
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("驻村辅导", true, -1);

        tv_tutor_name = (TextView) findViewById(R.id.tv_tutor_name);
        tv_response_rate = (TextView) findViewById(R.id.tv_response_rate);
        tv_satisfaction_rate = (TextView) findViewById(R.id.tv_satisfaction_rate);
        tv_tutor_name.setText(TwoLearnApplication.getInstance().getUserBean().getUserName());
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < mFragment.length; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabs[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, mClass[i], null);
            mFragmentList.add(mFragment[i]);
        }
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
    }

    public void onEventMainThread(TwoLearnConstant.STAYVILLAGECOACH event) {
        switch (event) {
            case UPDATE_TUTOR:
                updataView();// 更新view上的数据
                break;
        }
    }

    private View getTabView(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_answer_tutor_item, null);
        TextView tv_line = (TextView) view.findViewById(R.id.answer_tab_line);
        TextView tv = (TextView) view.findViewById(R.id.answer_tab);
        tv.setText(mTabs[index]);
        //隐藏掉多余的线
        if (index == 1) {
            tv_line.setVisibility(View.GONE);
        }
        return view;
    }

    private void initEvent() {
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                mViewPager.setCurrentItem(mTabHost.getCurrentTab());
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabHost.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    // 更新view数据
    private void updataView() {
        if (NetworkHelper.isNetworkAvailable(StayVillageCoachTutorActivity.this) && NetworkHelper.checkNetState(StayVillageCoachTutorActivity.this)) {
            JSONObject jsonobject = new JSONObject();
            try {
                jsonobject.put("token", TwoLearnConstant.TOKEN);
                jsonobject.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_TUTOR_COUNT, jsonobject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            if (code == 200 && !response.isNull("returnValue")) {
                                try {
                                    JSONObject jsonObject = response.getJSONObject("returnValue");
                                    tv_response_rate.setText(jsonObject.getString("HFL") + "%");
                                    tv_satisfaction_rate.setText(jsonObject.getString("MYL") + "%");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
            EduVolleyManager.getInstance().addToRequestQueue(jsObjRequest);
        }
    }
}
