/*
 * Pages a `ViewPager` through a given list of fragments, with the count taken from the list and a
 * null list meaning no pages. `getItemPosition` reports every page as changed, so
 * `notifyDataSetChanged` makes the pager rebuild all of its pages. Every page title is an empty
 * string.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private  List<Fragment> fragmentList;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // Keeps the caller's list, so changing it and then calling `notifyDataSetChanged` changes
        // the pages.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null only for a null or empty list, and in that case `getCount` is already 0.
        if (fragmentList != null && fragmentList.size()!= 0 )
            return fragmentList.get(i);
        else
            return null;
    }

    @Override
    public int getCount() {
        return fragmentList== null ? 0 : fragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (Fragment) super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Because `POSITION_NONE` is returned for every object, no existing page is kept in place
        // after a data change.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
