package com.nornenix.app.module.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments (the main tabs, the history tabs). The fragments stay alive while the
 * pager lives, so callers may keep using the instances in their list; a new adapter (the tabs
 * rebuilt for another series) removes the old pages and shows its own.
 */
public class HomeViewPager extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public HomeViewPager(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
