/*
 * Connects LogoListFragment to its layout. The constructor looks up the two RecyclerViews by id in
 * the given view and stores them in the fragment's fields, and unbind clears them again.
 */
package com.nornenix.app.module.edit.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class LogoListFragment_ViewBinding implements Unbinder {
    public LogoListFragment_ViewBinding(LogoListFragment target, View source) {
        this.target = target;
        target.rvNavigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_navigation_recycler_view, "field 'rvNavigationRecyclerView'", RecyclerView.class);
        target.rvLogoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_logo_recycler_view, "field 'rvLogoRecyclerView'", RecyclerView.class);
    }

    private LogoListFragment target;

    @Override
    public void unbind() {
        LogoListFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvNavigationRecyclerView = null;
        target.rvLogoRecyclerView = null;
    }
}
