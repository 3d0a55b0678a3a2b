/*
 * Feeds a ready-made list of fragments and a parallel title array to a FragmentStatePagerAdapter;
 * each page position indexes both. The title array must be at least as long as the fragment list,
 * or getPageTitle throws for the extra positions.
 */
package com.nornenix.app.module.history.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HistoryFragmentAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragmentList = null;
    String[] mTitles = null;

    public HistoryFragmentAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, String[] mTitles) {
        super(fm);
        this.fragmentList = fragments;
        this.mTitles = mTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; the adapter creates no fragments itself.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, but getItem would still fail on it.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
