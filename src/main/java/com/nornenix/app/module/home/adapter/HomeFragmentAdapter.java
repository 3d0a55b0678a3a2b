/*
 * Supplies a view pager with its pages from a fragment list and its tab titles from string
 * resource ids, matched by index.
 */
package com.nornenix.app.module.home.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragmentList;
    /**
     * One string resource id per fragment, at the same index. If the array is shorter than the
     * list, getPageTitle throws for the extra pages.
     */
    int[] mTitles;
    Context context;

    public HomeFragmentAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentList, int[] mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        this.context=context;
    }

    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(mTitles[position]);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a crash.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
