/*
 * Gives typed access to the views of the fragment_industry_list layout, whose root is a
 * LinearLayoutCompat. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up seven children by id and hands them to the private constructor. The binding is created
 * only after every lookup succeeds. The first absent id ends the search with a
 * NullPointerException naming that resource.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;

public final class FragmentIndustryListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type, so callers get a
   * LinearLayoutCompat without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeLinearLayout allCategories;

  @NonNull
  public final ShapeLinearLayout allSizes;

  @NonNull
  public final LinearLayoutCompat llPublicTemplate;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvAllCategories;

  @NonNull
  public final TextView tvAllSizes;

  private FragmentIndustryListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeLinearLayout allCategories, @NonNull ShapeLinearLayout allSizes,
      @NonNull LinearLayoutCompat llPublicTemplate, @NonNull RecyclerView rvTemplate,
      @NonNull SwipeRefreshLayout srlRefreshLayout, @NonNull TextView tvAllCategories,
      @NonNull TextView tvAllSizes) {
    this.rootView = rootView;
    this.allCategories = allCategories;
    this.allSizes = allSizes;
    this.llPublicTemplate = llPublicTemplate;
    this.rvTemplate = rvTemplate;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvAllCategories = tvAllCategories;
    this.tvAllSizes = tvAllSizes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent-supplied layout
    // params; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because inflate with attach true returns the
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_industry_list, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent here, despite the annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.allCategories;
      // findChildViewById searches the root's descendants but not the root itself, so nesting
      // depth inside the layout does not matter.
      ShapeLinearLayout allCategories = ViewBindings.findChildViewById(rootView, id);
      if (allCategories == null) {
        break missingId;
      }

      id = R.id.allSizes;
      ShapeLinearLayout allSizes = ViewBindings.findChildViewById(rootView, id);
      if (allSizes == null) {
        break missingId;
      }

      id = R.id.llPublicTemplate;
      LinearLayoutCompat llPublicTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llPublicTemplate == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAllCategories;
      TextView tvAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategories == null) {
        break missingId;
      }

      id = R.id.tvAllSizes;
      TextView tvAllSizes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSizes == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast needs the layout's top element
      // to be a LinearLayoutCompat.
      return new FragmentIndustryListBinding((LinearLayoutCompat) rootView, allCategories, allSizes,
          llPublicTemplate, rvTemplate, srlRefreshLayout, tvAllCategories, tvAllSizes);
    }
    // id still holds the last id tried. If allCategories is found but allSizes is not, the message
    // names allSizes in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
