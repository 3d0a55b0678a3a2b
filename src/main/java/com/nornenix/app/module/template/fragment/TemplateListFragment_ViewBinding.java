/*
 * Finds the fragment's left list, main list and pull-to-refresh layout in the given root view and
 * stores them in its fields; unbind later clears them. The constructor must run on the inflated
 * view before those fields are used.
 */
package com.nornenix.app.module.template.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;

/**
 * Binds the @BindView fields and @OnClick methods of TemplateListFragment. ButterKnife finds this
 * class by name at run time; without it the fields stay null.
 */
public class TemplateListFragment_ViewBinding implements Unbinder {
  private TemplateListFragment target;

  public TemplateListFragment_ViewBinding(final TemplateListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the layout must hold all three views.
    target.rvTemplateLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_template_left_recycler_view, "field 'rvTemplateLeftRecyclerView'", RecyclerView.class);
    target.rvTemplateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_template_recycler_view, "field 'rvTemplateRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TemplateListFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to the old view tree.
    target.rvTemplateLeftRecyclerView = null;
    target.rvTemplateRecyclerView = null;
    target.srlRefreshLayout = null;
  }
}
