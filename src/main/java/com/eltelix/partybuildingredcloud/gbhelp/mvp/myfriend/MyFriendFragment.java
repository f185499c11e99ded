/*
 * Builds a two-page tab screen. A ViewPager's adapter creates the friend-list page at position 0
 * and the search page at position 1, and the TabLayout is linked to that pager and given an
 * icon-and-title view for each tab. The friend-list child reports each loaded page's size back
 * through setCount, which keeps a running total and writes it into the first tab's count label.
 * init reads tabLayout and viewPager, so it relies on those views already being bound.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend;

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

import net.liang.appbaselibrary.base.BaseFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class MyFriendFragment extends BaseFragment implements MyFriendListFragment.MyfriendCallBack {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    //标签名称数组
    private String[] titles = new String[]{"我的好友", "查找好友"};
    //标签图片数组
    private int[] mImages = new int[]{
            R.drawable.friend_tab
            , R.drawable.add_friend_tab
    };
    /**
     * Running friend total shown on the first tab: reset when page 1 arrives and increased by each
     * later page.
     */
    private int currentCount;

    @Override
    protected MvpPresenter getPresenter() {
        // No presenter, because this fragment only wires up its child pages.
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }
    @Override
    public void init() {
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new MyFriendListFragment();

                    case 1:
                        return new SearchFriendListFragment();
                }
                // Any position other than 0 or 1 also gets a search page.
                return new SearchFriendListFragment();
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

        // Tabs are created from the adapter's page titles here, so custom views can only be
        // attached after this call.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //给每个Tab设置View
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }
    //给Tab设置布局
    private View getTabView(int position) {
        // Inflated with a null parent, so the view is returned unattached and the tab takes it as
        // its custom view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.task_item_tab, null);

        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.title);

        imageView.setImageResource(mImages[position]);
        textView.setText(titles[position]);
        return view;
    }

    @Override
    public void setCount(int count, int PageNo) {
        // Example: page 1 with 20 items sets the total to 20, and page 2 with 7 items then makes
        // it 27.
        if(PageNo==1){
            currentCount=count;
        }else {
            currentCount+=count;
        }
        // Relies on tab 0 already holding the custom view set in init; before that, getCustomView
        // returns null.
        TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.count);
        textView.setVisibility(View.VISIBLE);
        textView.setText("(" + (currentCount) + "人)");

    }
}
