/*
 * Pages logo-category fragments in a ViewPager and titles each tab from the category at the same
 * index. The fragment and title lists are set together, by the full constructor or by setData.
 * They must line up by index, because getItem and getPageTitle read the same position from each.
 */
package com.nornenix.app.module.edit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nornenix.app.module.edit.bean.LogoClassificationGet;
import com.nornenix.app.module.edit.fragment.LogoListFragment;

import java.util.ArrayList;
import java.util.List;

public class LogoFragmentAdapter extends FragmentStatePagerAdapter {

    Context context;
    /**
     * Stays null with the short constructor, and getCount then reports zero pages.
     */
    ArrayList<LogoListFragment> fragmentList = null;
    List<LogoClassificationGet.DataBean> mTitles = null;

    public LogoFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }
    public LogoFragmentAdapter(Context context, FragmentManager fm, ArrayList<LogoListFragment> fragmentList,
                               List<LogoClassificationGet.DataBean> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        this.context = context;
    }

    /**
     * Does not notify; callers must call notifyDataSetChanged for the pager to pick up the new
     * lists.
     */
    public void setData(ArrayList<LogoListFragment> fragmentList, List<LogoClassificationGet.DataBean> mTitles) {
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int arg0) {
        return fragmentList.get(arg0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getName();
    }

    @Override
    public int getCount() {
        // The null check lets the pager run with no pages before setData.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
