/*
 * Backs the main ViewPager with two parallel lists, fragments and titles. They stay index-aligned
 * only because addFragment appends to both, so page i shows fragments[i] under titles[i].
 */
package com.syrivik.yassine.recipapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main tabs: one page per added fragment, titled with the name it was added under.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public MainViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * getCount reads the list size directly. Add all pages before the adapter is set on the pager,
     * or call notifyDataSetChanged afterwards, or the pager's idea of the count goes stale.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
