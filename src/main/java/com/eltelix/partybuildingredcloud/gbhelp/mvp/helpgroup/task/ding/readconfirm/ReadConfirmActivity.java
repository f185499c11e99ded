/*
 * Shows read-confirmation statistics for one item as a toolbar title over a set of tabs, each tab
 * being a ReadConfirmFragment. The intent supplies a titles array, a stats array and an ID.
 * titles[0] goes to the centred toolbar and the rest label the tabs. The tab at position p gets
 * label titles[p+1], status stats[p] and the shared ID, so titles needs one more entry than there
 * are tabs.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.eltelix.partybuildingredcloud.R;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class ReadConfirmActivity extends BaseAppCompatActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Both arrays are read from the intent without null checks, so the launcher must supply them.
     */
    private String[] titles,stats;
    private String dingId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_confirm;
    }

    @Override
    public void init() {
        // titles must hold at least one entry, because titles[0] is read straight away for the
        // toolbar.
        titles = getIntent().getStringArrayExtra("titles");
        stats = getIntent().getStringArrayExtra("stats");
        dingId = getIntent().getStringExtra("ID");
        setToolbarCentel(true,titles[0]);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager() ) {
            @Override
            public Fragment getItem(int position) {
                // A new bundle is built for each page; the fragment reads position to choose
                // between the read query and the state query.
                Bundle bundle = new Bundle();
                bundle.putString("ID", dingId);
                bundle.putString("stats", stats[position]);
                bundle.putInt("position", position);
                ReadConfirmFragment tf = new ReadConfirmFragment();
                tf.setArguments(bundle);
                return tf;

            }

            @Override
            public int getCount() {
                // One tab for every title after the first; for example, a titles array of length 4
                // gives 3 tabs.
                return titles.length-1;
            }


            @Override
            public CharSequence getPageTitle(int position) {
                // Skips titles[0], the toolbar text, so tab 0 is labelled titles[1].
                return titles[position+1];
            }
        });

        // Tab labels come from getPageTitle, so this runs after the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected MvpPresenter getPresenter() {
        return null;
    }
}
