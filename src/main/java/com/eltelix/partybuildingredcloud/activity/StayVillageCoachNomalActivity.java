package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.fragment.AnswerHotFragment;
import com.eltelix.partybuildingredcloud.fragment.AnswerMyFragment;
import com.eltelix.partybuildingredcloud.fragment.AnswerNewFragment;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：驻村辅导普通端
 */
public class StayVillageCoachNomalActivity extends BaseFragmentActivity implements View.OnClickListener {
    private String[] mTabs;
    private List<Fragment> mFragmentList;
    private FragmentTabHost mTabHost;
    private Fragment[] mFragment;
    private Class[] mClass;
    private ViewPager mViewPager;
    private LinearLayout ll_answer_commit;
    private RelativeLayout rl_group_answer_commit;
    private TextView tv_answer_submit;
    private ImageView img_answer_submit;
    private String userIdentity;
    private String TAG = "StayVillageCoachNomalActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_village_coach_nomal);


        initData();
        initView();
        initEvent();

        if (!"1".equals(userIdentity) && !"2".equals(userIdentity)
                && !"3".equals(userIdentity) && !"4".equals(userIdentity)) {
            img_answer_submit.setVisibility(View.GONE);
            tv_answer_submit.setText("查看项目库");
        }
        final String moduletype = getIntent().getStringExtra("moduletype");//得到跳转传的key
        if (!StringUtils.isEmpty(moduletype)) {//清除数据库的未读消息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NotificationBeanDao notificationBeanDao = DaoManager.getInstance().getDaoSession(StayVillageCoachNomalActivity.this).getNotificationBeanDao();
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

    private void initData() {
        userIdentity = TwoLearnApplication.getInstance().getUserBean().getZcrole();

        mTabs = getResources().getStringArray(R.array.stay_village_nomal_tabs_arrays);
        mFragmentList = new ArrayList<>();
        //角色1-4多一个“我的”标签
        if ("1".equals(userIdentity) || "2".equals(userIdentity)
                || "3".equals(userIdentity) || "4".equals(userIdentity)) {
            mFragment = new Fragment[3];
            //初始化Fragment

            mFragment[0] = new AnswerNewFragment();
            mFragment[1] = new AnswerHotFragment();
            mFragment[2] = new AnswerMyFragment();
            //class
            mClass = new Class[]{AnswerNewFragment.class, AnswerHotFragment.class, AnswerMyFragment.class};
        } else {
            mFragment = new Fragment[2];
            //初始化Fragment

            mFragment[0] = new AnswerNewFragment();
            mFragment[1] = new AnswerHotFragment();
            //class
            mClass = new Class[]{AnswerNewFragment.class, AnswerHotFragment.class};
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("驻村辅导", true, -1);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        ll_answer_commit = (LinearLayout) findViewById(R.id.ll_group_answer_commit);//点击事件
        rl_group_answer_commit = (RelativeLayout) findViewById(R.id.rl_group_answer_commit);//俩个图片的后面背景
        tv_answer_submit = (TextView) findViewById(R.id.tv_answer_submit);//右边栏目的提问
        img_answer_submit = (ImageView) findViewById(R.id.img_answer_submit);//右边栏目的提问图标

        ll_answer_commit.setOnClickListener(this);

        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < mFragment.length; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabs[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, mClass[i], null);
            mFragmentList.add(mFragment[i]);
        }
        mViewPager.setOffscreenPageLimit(3);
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

    private View getTabView(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_answer_item, null);
        TextView tv_line = (TextView) view.findViewById(R.id.answer_tab_line);
        TextView tv = (TextView) view.findViewById(R.id.answer_tab);
        tv.setText(mTabs[index]);
        //隐藏掉多余的线
        if (index == 2) {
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_group_answer_commit://跳转问题样式页面
                startActivity(new Intent(StayVillageCoachNomalActivity.this, QuestionHomeActivity.class));
                break;
        }
    }

}
