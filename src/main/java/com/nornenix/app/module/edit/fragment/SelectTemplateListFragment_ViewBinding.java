/*
 * Binds the fragment's two RecyclerView fields from the inflated view and clears them again on
 * unbind.
 */
package com.nornenix.app.module.edit.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class SelectTemplateListFragment_ViewBinding implements Unbinder {
  private SelectTemplateListFragment target;

  public SelectTemplateListFragment_ViewBinding(SelectTemplateListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks either id or holds another view type there.
    target.rvNavigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_navigation_recycler_view, "field 'rvNavigationRecyclerView'", RecyclerView.class);
    target.rvTemplateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_template_recycler_view, "field 'rvTemplateRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTemplateListFragment target = this.target;
    // A second unbind call throws, since the target reference was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNavigationRecyclerView = null;
    target.rvTemplateRecyclerView = null;
  }
}
