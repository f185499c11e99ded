/*
 * Hosts a two-tab pager for a help group's tasks, titled from the NAME extra. The first tab holds
 * a SelfTaskFragment given the group's ID extra; the second holds a BlankFragment. Each tab gets a
 * custom view with icon and title, and the first tab's view also shows a task count that the
 * fragment updates through setCount after each loaded page.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.BlankFragment;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class TaskActivity extends BaseAppCompatActivity implements SelfTaskFragment.SelfTaskCallBack {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * tabTitles and mImages are parallel by tab index, and tabTitles' length sets the page count,
     * so both arrays must stay the same length.
     */
    private String[] tabTitles = {"个性任务", "规定动作"};
    private int[] mImages = new int[]{R.drawable.task_self_tab, R.drawable.task_rule_action_tab};

    /**
     * Running total of tasks loaded so far across pages.
     */
    private int currentCount;

    @Override
    protected MvpPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void init() {
        setToolbarCentel(true, getIntent().getStringExtra("NAME") + "-帮扶任务");

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment yet for that
                // position; every position other than 0 gets a BlankFragment.
                switch (position) {
                    case 0:
                        SelfTaskFragment selfTaskFragment = new SelfTaskFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", getIntent().getStringExtra("ID"));
                        selfTaskFragment.setArguments(bundle);
                        return selfTaskFragment;

                    default:
                        return new BlankFragment();
                }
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
        // setupWithViewPager creates the tabs from the adapter's titles, so custom views must be
        // set after it.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }


    }

    private View getTabView(int position) {
        // Inflated with no parent; the layout also holds the R.id.count view that setCount makes
        // visible on tab 0.
        View v = LayoutInflater.from(this).inflate(R.layout.task_item_tab, null);
        ImageView imageView = v.findViewById(R.id.image);
        TextView textView = v.findViewById(R.id.title);
        imageView.setImageResource(mImages[position]);
        textView.setText(tabTitles[position]);

        return v;
    }

    @Override
    public void setCount(int count, int nextPage) {
        // Page 1 resets the total and later pages add to it: a first page of 20 gives 20, then a
        // next page of 5 gives 25.
        if (nextPage == 1) {
            currentCount = count;
        } else {
            currentCount = currentCount + count;
        }


        // Relies on init having set the custom view on tab 0; the label shows the running total in
        // parentheses.
        View customView = tabLayout.getTabAt(0).getCustomView();
        TextView countView = customView.findViewById(R.id.count);
        countView.setVisibility(View.VISIBLE);
        countView.setText("(" + currentCount + "条)");
    }
}
