/*
 * Binds the include_break_title layout, a RelativeLayout row holding two ImageViews and two
 * TextViews. inflate builds the tree and hands it to bind. bind fetches the four children in the
 * order back icon, share icon, settings text, title text, and stops at the first one missing. Only
 * a complete set produces a binding; otherwise a NullPointerException names the missing id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class IncludeBreakTitleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivShareTemplate;

  public final TextView tvBreakSettings;

  public final TextView tvBreakTitle;

  /**
   * Private and fed only by bind, which has checked every argument for null before calling it.
   */
  private IncludeBreakTitleBinding(RelativeLayout rootView, ImageView ivBack,
      ImageView ivShareTemplate, TextView tvBreakSettings, TextView tvBreakTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShareTemplate = ivShareTemplate;
    this.tvBreakSettings = tvBreakSettings;
    this.tvBreakTitle = tvBreakTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IncludeBreakTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBreakTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root suitable layout params without attaching it, so the
    // inflated root rather than the parent comes back.
    View root = inflater.inflate(R.layout.include_break_title, parent, false);
    // Attaching is done by hand here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeBreakTitleBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share_template;
      ImageView ivShareTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTemplate == null) {
        break missingId;
      }

      id = R.id.tv_break_settings;
      TextView tvBreakSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakSettings == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a RelativeLayout fails the unchecked cast
      // with ClassCastException.
      return new IncludeBreakTitleBinding((RelativeLayout) rootView, ivBack, ivShareTemplate,
          tvBreakSettings, tvBreakTitle);
    }
    // id still holds the failing lookup, for example tv_break_settings when only that view is
    // absent, because the block is left right after id is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
