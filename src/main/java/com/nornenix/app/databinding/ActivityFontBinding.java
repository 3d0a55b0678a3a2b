/*
 * Binds the font screen's layout to typed fields for an image, a RelativeLayout, a RecyclerView
 * and a text view. inflate builds the tree from R.layout.activity_font and passes its root to
 * bind, which looks up the four children in order and throws NullPointerException naming the first
 * absent id. The root LinearLayout is stored both as getRoot's value and as the public
 * fontactivitylist field, so both refer to one view.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fontactivitylist;

  @NonNull
  public final ImageView ivSelectFont;

  @NonNull
  public final RelativeLayout rlDefaultFont;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvFont2;

  private ActivityFontBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fontactivitylist, @NonNull ImageView ivSelectFont,
      @NonNull RelativeLayout rlDefaultFont, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvFont2) {
    this.rootView = rootView;
    this.fontactivitylist = fontactivitylist;
    this.ivSelectFont = ivSelectFont;
    this.rlDefaultFont = rlDefaultFont;
    this.rvRecyclerView = rvRecyclerView;
    this.tvFont2 = tvFont2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken before id is ever set, which is fine because no break can follow this cast; a root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout fontactivitylist = (LinearLayout) rootView;

      id = R.id.iv_select_font;
      // findChildViewById searches below the root, and a view of another class under this id fails
      // the cast on assignment rather than returning null.
      ImageView ivSelectFont = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFont == null) {
        break missingId;
      }

      id = R.id.rl_default_font;
      RelativeLayout rlDefaultFont = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultFont == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_font2;
      TextView tvFont2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont2 == null) {
        break missingId;
      }

      return new ActivityFontBinding((LinearLayout) rootView, fontactivitylist, ivSelectFont,
          rlDefaultFont, rvRecyclerView, tvFont2);
    }
    // Only reached through a break, after which id holds the id that lookup could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
