/*
 * Shows a fixed list of prepared views as ViewPager pages: instantiateItem attaches the view at a
 * position and returns that same view as the page key, destroyItem detaches it, and
 * isViewFromObject matches the two by identity.
 */
package com.nornenix.app.module.edit.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ElementViewAdapter extends PagerAdapter {

    /**
     * Stays null with the no-argument constructor, so getCount and the page methods need the
     * list-taking constructor.
     */
    private ArrayList<View> viewLists;

    public ElementViewAdapter() {
    }

    public ElementViewAdapter(ArrayList<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
