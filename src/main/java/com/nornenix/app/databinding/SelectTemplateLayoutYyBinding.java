/*
 * Binds the select_template_layout_yy layout to typed fields: a button, a radio group, two radio
 * buttons, a RecyclerView, a SwipeRefreshLayout, and the LinearLayout root itself. Callers use one
 * of the inflate overloads, or hand an existing root to bind. bind resolves six child views in a
 * fixed order and constructs the binding only if each is found, so no field is null. A missing
 * view ends in a NullPointerException naming its ID.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class SelectTemplateLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutSelectTemplate;

  /**
   * Same object as getRoot returns; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final LinearLayout llSelectTemplate;

  @NonNull
  public final RadioButton rbAllTemplate;

  @NonNull
  public final RadioButton rbMyTemplate;

  @NonNull
  public final RadioGroup rgSelectTemplate;

  @NonNull
  public final RecyclerView rvRecyclerViewSelectTemplate;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayoutSelectTemplate;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private SelectTemplateLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutSelectTemplate, @NonNull LinearLayout llSelectTemplate,
      @NonNull RadioButton rbAllTemplate, @NonNull RadioButton rbMyTemplate,
      @NonNull RadioGroup rgSelectTemplate, @NonNull RecyclerView rvRecyclerViewSelectTemplate,
      @NonNull SwipeRefreshLayout srlRefreshLayoutSelectTemplate) {
    this.rootView = rootView;
    this.btnCarryOutSelectTemplate = btnCarryOutSelectTemplate;
    this.llSelectTemplate = llSelectTemplate;
    this.rbAllTemplate = rbAllTemplate;
    this.rbMyTemplate = rbMyTemplate;
    this.rgSelectTemplate = rgSelectTemplate;
    this.rvRecyclerViewSelectTemplate = rvRecyclerViewSelectTemplate;
    this.srlRefreshLayoutSelectTemplate = srlRefreshLayoutSelectTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTemplateLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() in a view tree, and root
    // layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTemplateLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; when attachToParent is true the root is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.select_template_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTemplateLayoutYyBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block skips the return and reaches the throw, with id naming the
    // lookup that returned null.
    missingId: {
      id = R.id.btn_carry_out_select_template;
      Button btnCarryOutSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutSelectTemplate == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so id is not changed; the cast needs a
      // LinearLayout root.
      LinearLayout llSelectTemplate = (LinearLayout) rootView;

      id = R.id.rb_all_template;
      RadioButton rbAllTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rbAllTemplate == null) {
        break missingId;
      }

      id = R.id.rb_my_template;
      RadioButton rbMyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rbMyTemplate == null) {
        break missingId;
      }

      id = R.id.rg_select_template;
      RadioGroup rgSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectTemplate == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view_select_template;
      RecyclerView rvRecyclerViewSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerViewSelectTemplate == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout_select_template;
      SwipeRefreshLayout srlRefreshLayoutSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayoutSelectTemplate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is passed twice, as the private root
      // and as llSelectTemplate.
      return new SelectTemplateLayoutYyBinding((LinearLayout) rootView, btnCarryOutSelectTemplate,
          llSelectTemplate, rbAllTemplate, rbMyTemplate, rgSelectTemplate,
          rvRecyclerViewSelectTemplate, srlRefreshLayoutSelectTemplate);
    }
    // Builds the message from the full resource name of the first ID not found, for example one
    // ending in id/rb_my_template.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
