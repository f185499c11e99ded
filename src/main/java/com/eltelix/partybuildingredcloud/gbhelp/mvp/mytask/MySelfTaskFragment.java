/*
 * Shows four task lists as swipeable tabs. init gives the pager an adapter whose pages are new
 * MyTaskListFragment instances and then links the tab strip to the pager, so the tab labels come
 * from tabTitles. Each page gets its position as a "type" argument, so the order of tabTitles
 * decides which filter each list requests.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

import net.liang.appbaselibrary.base.BaseFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class MySelfTaskFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The array length sets the page count, and its order maps to the type values "0" to "3".
     */
    private String[] tabTitles = {"执行中", "快到期", "未完成", "已完成"};

    @Override
    public void init() {
        // With four pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not rebuild the lists.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()){
            @Override
            public Fragment getItem(int i) {
                MyTaskListFragment fragment = new MyTaskListFragment();
                Bundle bundle = new Bundle();
                // The position becomes the type string; for example, the third tab sends "2".
                bundle.putString("type",i+"");
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

        });
        // Called after setAdapter, so the tabs are built from the adapter's count and page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return null;
    }
}
