/*
 * Gives typed access to the LinearLayout root of line_series_height_item and its single TextView,
 * popRvItemTv. inflate builds the tree and passes its root to bind. bind finds the text view by id
 * and throws a NullPointerException naming pop_rv_item_tv if it is absent.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class LineSeriesHeightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popRvItemTv;

  private LineSeriesHeightItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popRvItemTv) {
    this.rootView = rootView;
    this.popRvItemTv = popRvItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSeriesHeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params to the inflated root, which is attached only when attachToParent is
   * true, and then parent must be non-null.
   */
  @NonNull
  public static LineSeriesHeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_series_height_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSeriesHeightItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break can only leave id as R.id.pop_rv_item_tv, so that is the only name
    // this method can report.
    missingId: {
      id = R.id.pop_rv_item_tv;
      TextView popRvItemTv = ViewBindings.findChildViewById(rootView, id);
      if (popRvItemTv == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root of the wrong class throws ClassCastException
      // rather than the missing-view error.
      return new LineSeriesHeightItemBinding((LinearLayout) rootView, popRvItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
