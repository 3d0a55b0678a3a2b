package com.nornenix.app.module.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;

/**
 * Binds the @BindView fields and @OnClick methods of CommonProblemFragment. ButterKnife finds this
 * class by name at run time; without it the fields stay null.
 */
public class CommonProblemFragment_ViewBinding implements Unbinder {
  private CommonProblemFragment target;

  public CommonProblemFragment_ViewBinding(final CommonProblemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_problem_item, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'viewEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEmpty = null;
  }
}
