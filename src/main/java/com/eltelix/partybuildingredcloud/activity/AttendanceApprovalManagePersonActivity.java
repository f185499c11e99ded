/*
 * Two-tab screen whose ViewPager pages are two AttendApprovalFragment lists, each told through its
 * url argument which endpoint to load: page 0 holds requests not yet approved, page 1 the approved
 * ones. Tab headers and the pager stay in step both ways. Tapping a header sets the pager's
 * current item, and the page listener then calls selectTab to update the text selection and
 * underline.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.MyPagerAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.fragment.AttendApprovalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的请假记录：两页，第 0 页是还未审批完的申请，第 1 页是已审批的申请。
 */
public class AttendanceApprovalManagePersonActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private TextView noApprovalText, alreadyApprovalText;
    private View noApprovalLine, alreadyApprovalLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.village_activity_attendance_approval_person);
        initView();
        setTitleBar("我的请假", true, -1);

        noApprovalText = (TextView) findViewById(R.id.village_tab_no_approval_tv);
        alreadyApprovalText = (TextView) findViewById(R.id.village_tab_already_approval_tv);
        noApprovalLine = findViewById(R.id.village_tab_no_approval_line);
        alreadyApprovalLine = findViewById(R.id.village_tab_already_approval_line);
        // Header clicks go to onClick, which only moves the pager; the highlight changes come back
        // through the page listener.
        findViewById(R.id.village_tab_no_approval).setOnClickListener(this);
        findViewById(R.id.village_tab_already_approval).setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(newList(TwoLearnConstant.GET_NO_PS_LEAVEBYUSERID_PERSON));
        // Order matters: the index in this list is the tab position that selectTab and onClick
        // use.
        fragments.add(newList(TwoLearnConstant.GET_ALREADY_PS_LEAVE_BYUSERID_PERSON));

        mViewPager = (ViewPager) findViewById(R.id.village_person_leave_pager);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // Both swipes and setCurrentItem reach onPageSelected when the page changes, so after
        // startup this is where the tabs re-highlight.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager does not report the initial page through onPageSelected, so tab 0 is
        // highlighted here by hand.
        selectTab(0);
    }

    /**
     * 列表页按 url 参数决定请求哪个接口
     */
    private Fragment newList(String url) {
        // Each tab gets its own fragment instance, and the url travels in the arguments so it
        // survives fragment recreation.
        Fragment fragment = new AttendApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A position other than 0 or 1 deselects both tabs and hides both lines.
     */
    private void selectTab(int position) {
        noApprovalText.setSelected(position == 0);
        alreadyApprovalText.setSelected(position == 1);
        noApprovalLine.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        alreadyApprovalLine.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.village_tab_no_approval:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.village_tab_already_approval:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
