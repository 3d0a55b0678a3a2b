/*
 * Feeds a ViewPager with a caller-built list of LabelPaperFragment pages and a parallel list of
 * tab titles. getItem and getPageTitle both index their list with the same position, so the titles
 * list must hold at least as many entries as the fragment list. destroyItem has an empty body, so
 * the superclass never removes a fragment when its page leaves the pager.
 */
package com.nornenix.app.module.template.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nornenix.app.module.home.fragment.LabelPaperFragment;

import java.util.ArrayList;

public class LabelTemplateFragmentAdapter extends FragmentStatePagerAdapter {
    ArrayList<LabelPaperFragment> fragmentList;
    ArrayList<String> mTitles;
    Context context;

    public LabelTemplateFragmentAdapter(@NonNull Context context, @NonNull FragmentManager fm, ArrayList<LabelPaperFragment> fragmentList, ArrayList<String> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages. A null titles list is not checked and would
        // fail in getPageTitle.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    //空实现，不销毁页面
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
