/*
 * Hosts two tabs over a ViewPager. Each tab is a MyDingListFragment created with a "state"
 * argument equal to its page index as text, so the first tab lists with "0" and the second with
 * "1". setupWithViewPager gives the tab strip its labels from titles.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

import net.liang.appbaselibrary.base.BaseFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class MyDingFragment extends BaseFragment{
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The array's length sets the page count, so adding a title adds a page whose state argument
     * is the next index.
     */
    private String[] titles = new String[]{"我接收的", "我发布的"};

    @Override
    protected MvpPresenter getPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Using the child fragment manager makes this fragment, not the activity, own the page
        // fragments.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                MyDingListFragment fragment=new MyDingListFragment();
                Bundle bundle=new Bundle();
                bundle.putString("state",position+"");
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }
}
