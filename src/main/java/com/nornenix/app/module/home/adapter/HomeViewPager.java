package com.nornenix.app.module.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments (the main tabs, the history tabs). The fragments stay alive while the
 * pager lives, so callers may keep using the instances in their list; a new adapter (the tabs
 * rebuilt for another series) removes the old pages and shows its own.
 */
public class HomeViewPager extends FragmentPagerAdapter {
    private final FragmentManager fm;
    private final List<Fragment> fragments;

    public HomeViewPager(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    /**
     * Pages leave only when a new adapter replaces this one, so each is removed rather than kept
     * detached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fm.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
