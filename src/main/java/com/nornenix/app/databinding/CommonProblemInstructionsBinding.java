/*
 * Binds the common problem instructions layout, exposing a list view and an empty-state container
 * under a LinearLayoutCompat root. The inflate overloads feed into bind, which looks up ll_empty
 * and then rv_common_problem_item and throws with the name of the first one that is absent. Only a
 * fully found set reaches the private constructor.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class CommonProblemInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCommonProblemItem;

  private CommonProblemInstructionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvCommonProblemItem) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvCommonProblemItem = rvCommonProblemItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProblemInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProblemInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, so the inflater only uses parent for layout params; the real attach
    // follows just below when requested.
    View root = inflater.inflate(R.layout.common_problem_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProblemInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_common_problem_item;
      RecyclerView rvCommonProblemItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonProblemItem == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new CommonProblemInstructionsBinding((LinearLayoutCompat) rootView, llEmpty,
          rvCommonProblemItem);
    }
    // Reached only by a break, so id holds whichever of the two ids came back null; if both are
    // absent it names ll_empty, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
