package com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask;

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

import net.liang.appbaselibrary.base.BaseFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

/**
 * Top-level task screen with two tabs, each shown as a custom icon-and-label view. The first page
 * nests MySelfTaskFragment, itself a tabbed pager, and the second is a BlankFragment. init sets
 * the adapter, then calls setupWithViewPager, which creates the tabs, and only then replaces each
 * tab's view, because the tabs do not exist before setup.
 */
public class MyTaskFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] tabTitles = {"个性任务", "规定动作"};
    /**
     * Read by position alongside tabTitles, so both arrays must keep the same length or getTabView
     * reads past the end of this one.
     */
    private int[] mImages = new int[]{R.drawable.task_self_tab, R.drawable.task_rule_action_tab};
    @Override
    public void init() {
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Position 0 gets the personal-task pager, and every other position gets a
                // BlankFragment.
                if(i==0){
                    return new MySelfTaskFragment();
                }else{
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
        tabLayout.setupWithViewPager(viewPager);

        // The tab count equals tabTitles.length after setup, so the index stays valid for both
        // arrays.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    // 为 Tab 设置自定义的布局
    private View getTabView(int currentPosition) {
        // With a null parent, the layout attributes on the root of task_item_tab are not applied,
        // and the tab sizes the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.task_item_tab, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.image);
        TextView tabText = (TextView) view.findViewById(R.id.title);

        tabIcon.setImageResource(mImages[currentPosition]);
        tabText.setText(tabTitles[currentPosition]);

        return view;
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
