/*
 * Shows one offline meeting: the theme, type, address and time come from the launching intent's
 * extras, and below them two tabs sit over a ViewPager with a content fragment and a file
 * fragment. Both fragments get the same extras as arguments. Tapping a tab moves the pager, and
 * swiping the pager fires the page listener. Both paths set the same selected state and underline
 * visibility on the two tabs, so either can drive the other. The back area closes the activity.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.MyPagerAdapter;
import com.eltelix.partybuildingredcloud.fragment.MeetFileFragment;
import com.eltelix.partybuildingredcloud.fragment.MeetOfflineContentFragment;
import com.eltelix.partybuildingredcloud.ui.SimplePullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MeetOfflineActivity extends FragmentActivity implements View.OnClickListener {

	private SimplePullToRefreshListView lvMassage;
	private RelativeLayout meetandclass_back;
	private TextView meet_content_tab, meet_content_tab_line, meet_file_tab,
			meet_file_tab_line,meet_title_top, meet_title, meet_type, meet_address, meet_time;

	private FragmentManager mFragmentManager;
	private MeetOfflineContentFragment meetOfflineContentFragment;
	private MeetFileFragment meetFileFragment;
	private ViewPager mViewPager;
	private List<Fragment> mFragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meet_offline);
		meetandclass_back = (RelativeLayout) findViewById(R.id.meetandclass_back);
		meet_content_tab = (TextView) findViewById(R.id.meet_content_tab);
		meet_content_tab_line = (TextView) findViewById(R.id.meet_content_tab_line);
		meet_file_tab = (TextView) findViewById(R.id.meet_file_tab);
		meet_file_tab_line = (TextView) findViewById(R.id.meet_file_tab_line);
		meet_title_top = (TextView) findViewById(R.id.meet_title_top);
		meet_title = (TextView) findViewById(R.id.meet_title);
		meet_type = (TextView) findViewById(R.id.meet_type);
		meet_address = (TextView) findViewById(R.id.meet_address);
		meet_time = (TextView) findViewById(R.id.meet_time);

		// The launching intent must carry extras with these keys, because the bundle is read here
		// without a null check.
		Bundle bundle = getIntent().getExtras();
		// The theme fills both the top bar title and the detail title.
		meet_title_top.setText(bundle.getString("THEME"));
		meet_title.setText(bundle.getString("THEME"));
		meet_type.setText(bundle.getString("MEETINGTYPE"));
		meet_address.setText(bundle.getString("ADDRESS"));
		meet_time.setText(bundle.getString("TIME"));
		meet_content_tab.setOnClickListener(this);
		meet_file_tab.setOnClickListener(this);
		meetandclass_back.setOnClickListener(this);

		// This sets the starting tab state to match page 0, which the pager shows first.
		meet_content_tab.setSelected(true);
		meet_file_tab.setSelected(false);
		meet_file_tab_line.setVisibility(View.GONE);
		mFragments = new ArrayList<Fragment>();
		// 得到fragment管理者
		mFragmentManager = getSupportFragmentManager();
		mViewPager = (ViewPager) findViewById(R.id.meet_viewpager);
		meetOfflineContentFragment = new MeetOfflineContentFragment();
		// Both fragments receive the same intent extras, so each can read the meeting data on its
		// own.
		meetOfflineContentFragment.setArguments(getIntent().getExtras());
		meetFileFragment = new MeetFileFragment();
		meetFileFragment.setArguments(getIntent().getExtras());
		// The order added here sets the page indices: 0 is the content page and 1 is the file
		// page, as the switch statements below expect.
		mFragments.add(meetOfflineContentFragment);
		mFragments.add(meetFileFragment);
		MyPagerAdapter mFragmentAdapter = new MyPagerAdapter(mFragmentManager,mFragments);
		mViewPager.setAdapter(mFragmentAdapter);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * This keeps the tab headers in step when the user swipes between pages instead of tapping a
	 * tab.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		public MyOnPageChangeListener() {
			super();
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Each case updates both tabs: it selects one tab and shows its underline, then
			// deselects the other tab and hides its underline.
			switch (position) {
				case 0:
					// When this runs, the pager is already on this page.
					MeetOfflineActivity.this.mViewPager.setCurrentItem(0);
					meet_content_tab_line.setVisibility(View.VISIBLE);
					meet_content_tab.setSelected(true);
					meet_file_tab.setSelected(false);
					meet_file_tab_line.setVisibility(View.GONE);
					break;
				case 1:
					MeetOfflineActivity.this.mViewPager.setCurrentItem(1);
					meet_file_tab.setSelected(true);
					meet_file_tab_line.setVisibility(View.VISIBLE);
					meet_content_tab_line.setVisibility(View.GONE);
					meet_content_tab.setSelected(false);
					break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.meetandclass_back:// 返回
			finish();
			break;
		case R.id.meet_content_tab:
			// A page change from here also fires onPageSelected, which applies the same tab state
			// again. Both blocks must stay identical or the tabs will disagree.
			mViewPager.setCurrentItem(0);
			meet_content_tab_line.setVisibility(View.VISIBLE);
			meet_content_tab.setSelected(true);
			meet_file_tab.setSelected(false);
			meet_file_tab_line.setVisibility(View.GONE);
			break;
		case R.id.meet_file_tab:
			mViewPager.setCurrentItem(1);
			meet_file_tab.setSelected(true);
			meet_file_tab_line.setVisibility(View.VISIBLE);
			meet_content_tab_line.setVisibility(View.GONE);
			meet_content_tab.setSelected(false);
			break;
		default:
			break;
		}
	}

}
