/*
 * Feeds a ViewPager with caller-supplied fragments and tab titles, indexed in parallel. It uses
 * FragmentStatePagerAdapter, so pages far from the current one can have their state saved and
 * their fragment destroyed.
 */
package com.nornenix.app.module.my.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TeachFragmentAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragmentList;
    ArrayList<String> mTitles;
    Context context;

    public TeachFragmentAdapter(Context context, FragmentManager supportFragmentManager, ArrayList<Fragment> list, ArrayList<String> mTitles) {
        super(supportFragmentManager);
        this.fragmentList = list;
        this.mTitles = mTitles;
        this.context = context;

    }

    /**
     * 得到每个页面
     **/
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * 每个页面的title
     **/
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same index as fragments, so the title list needs at least as many entries
        // as the fragment list.
        return mTitles.get(position);

    }


    /**
     * 页面的总个数
     **/
    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

}
