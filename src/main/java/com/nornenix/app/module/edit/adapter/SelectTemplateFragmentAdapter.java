/*
 * Pages template-list fragments in a ViewPager and titles each page with the name of the category
 * at the same index. Both lists come only from the constructor, so fragmentList and mTitles must
 * match by index.
 */
package com.nornenix.app.module.edit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nornenix.app.module.edit.fragment.SelectTemplateListFragment;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

import java.util.List;

public class SelectTemplateFragmentAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * A null list gives zero pages in getCount instead of an exception.
     */
    private List<SelectTemplateListFragment> fragmentList = null;
    private List<HomeTemplateDetails.ChildrenBean> mTitles = null;

    public SelectTemplateFragmentAdapter(Context context, FragmentManager fm, List<SelectTemplateListFragment> fragmentList,
                                         List<HomeTemplateDetails.ChildrenBean> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int arg0) {
        return fragmentList.get(arg0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a title for every fragment position; a shorter title list throws here.
        return mTitles.get(position).name;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
