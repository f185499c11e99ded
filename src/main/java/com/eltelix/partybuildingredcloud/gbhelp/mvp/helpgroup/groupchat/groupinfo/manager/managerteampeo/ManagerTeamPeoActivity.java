/*
 * Hosts two tabs, each a ManagerTeamPeoFragment built from the launching intent's extras. Page 0
 * gets only "ID", and page 1 also gets "groupIngId". The pager adapter keeps both fragments in
 * fields, so that page selection and the toolbar's right text can call into them. The right text
 * is hidden when page 1 is selected and shown again on page 0. Clicking it sends page 0's checked
 * rows to the sub-team named by the "groupIngId" extra. The activity does no network work itself;
 * each fragment has its own injected presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class ManagerTeamPeoActivity extends BaseAppCompatActivity {
    /**
     * Page 0 fragment. It gets no "groupIngId" argument, so the fragment's default of "-1" makes
     * its rows show checkboxes.
     */
    ManagerTeamPeoFragment managerTeamPeoFragment;
    /**
     * Page 1 fragment. It also carries "groupIngId", so its rows show delete buttons instead of
     * checkboxes.
     */
    ManagerTeamPeoFragment managerTeamPeoFragment1;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * The array length sets the page count, and indexes 0 and 1 match the two branches in getItem.
     */
    private String[] tabTitles = new String[]{"请添加分组成员", "已在分组成员"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_managerteam_peo;
    }

    @Override
    protected MvpPresenter getPresenter() {
        // The activity has no presenter of its own; each page fragment gets one by injection.
        return null;
    }

    @Override
    public void init() {
        setToolbarCentel_tv(true, "帮扶分组管理", "完成");

        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for a
        // position, so instantiateItem also sets the fields.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 builds the page 1 fragment; getCount keeps positions
                // to 0 and 1.
                if (position == 0) {
                    managerTeamPeoFragment = new ManagerTeamPeoFragment();
                    final Bundle bundle = new Bundle();
                    bundle.putString("ID", getIntent().getStringExtra("ID"));
                    managerTeamPeoFragment.setArguments(bundle);
                    return managerTeamPeoFragment;
                } else {
                    managerTeamPeoFragment1 = new ManagerTeamPeoFragment();
                    final Bundle bundle = new Bundle();
                    bundle.putString("ID", getIntent().getStringExtra("ID"));
                    bundle.putString("groupIngId", getIntent().getStringExtra("groupIngId"));
                    managerTeamPeoFragment1.setArguments(bundle);
                    return managerTeamPeoFragment1;
                }

            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A restored fragment can come back here without getItem being called, so the
                // fields are pointed at the instance actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    managerTeamPeoFragment = (ManagerTeamPeoFragment) fragment;
                } else {
                    managerTeamPeoFragment1 = (ManagerTeamPeoFragment) fragment;
                }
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
        // The tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Relies on the adapter having already filled the field for the selected position.
                switch (position) {
                    case 0:
                        rightTv.setVisibility(View.VISIBLE);
                        managerTeamPeoFragment.refresh();
                        break;
                    case 1:
                        rightTv.setVisibility(View.GONE);
                        managerTeamPeoFragment1.refresh();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    @OnClick(R.id.right_tv)
    public void onViewClicked() {
        // Only page 0 has checkboxes, so on page 1 the click does nothing.
        if (viewPager.getCurrentItem() == 0) {
            managerTeamPeoFragment.addMem(getIntent().getStringExtra("groupIngId"));
        }
    }
}
