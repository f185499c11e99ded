/*
 * Hosts two tabbed pages in a ViewPager: a message list at position 0 and a notice list for every
 * other position. The tab count and titles come from tabTitles. After the TabLayout is linked to
 * the pager, each tab gets a custom view with an icon and a title taken from parallel arrays.
 * There is no presenter for this screen.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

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

public class MessageFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * tabTitles and mImages are matched by index, and getCount uses tabTitles.length, so mImages
     * needs at least as many entries as there are titles or getTabView throws.
     */
    private String[] tabTitles = new String[]{"消息", "通知"};
    private int[] mImages = new int[]{
            R.drawable.message_tab,
            R.drawable.notice_tab
    };

    @Override
    public void init() {


        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                // Only position 0 gets a MessageListFragment; any other position, here only 1,
                // falls to the default and gets a NoticeListFragment.
                switch (position) {

                    case 0:
                        fragment = new MessageListFragment();
                        break;
                    default:
                        fragment = new NoticeListFragment();
                        break;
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

        // setupWithViewPager builds the tabs from the adapter's page count, so the custom views
        // can only be attached in the loop that follows, once those tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(getTabView(i));

        }


    }

    private View getTabView(int position) {
        // Inflated with no parent, so the layout is not attached here; setCustomView places it in
        // the tab.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.task_item_tab, null);
        ImageView img = (ImageView) view.findViewById(R.id.image);
        TextView txt_title = (TextView) view.findViewById(R.id.title);
        img.setImageResource(mImages[position]);
        txt_title.setText(tabTitles[position]);
        return view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected MvpPresenter getPresenter() {
        // Returns null because this container does no data work of its own; the child pages carry
        // their own presenters.
        return null;
    }


}
