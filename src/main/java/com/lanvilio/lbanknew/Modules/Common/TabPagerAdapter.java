/*
 * Fragment pager adapter over a list of fragments and an array of titles supplied by the caller.
 * The page count comes from the fragment list alone, so titles must have at least as many entries,
 * or getPageTitle throws ArrayIndexOutOfBoundsException. The list and array are kept by reference.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    private ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
       super(fm);
       this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
