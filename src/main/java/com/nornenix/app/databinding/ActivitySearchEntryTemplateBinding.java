/*
 * Binds the activity_search_entry_template layout, rooted at a LinearLayoutCompat, to typed
 * references for the root and five children found by id. Callers reach it through inflate, which
 * inflates the tree and then calls bind, or by calling bind directly. bind resolves the children
 * in field order and throws a NullPointerException naming the first one that is missing, so every
 * public field of a returned binding is non-null.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.nornenix.app.view.XEditText;

public final class ActivitySearchEntryTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.TemplateNameOrSize as an XEditText, so the layout element with that id must be
   * that class or a subclass.
   */
  @NonNull
  public final XEditText TemplateNameOrSize;

  /**
   * Although it is named btnPrint, this field is declared as a TextView, so callers get only
   * TextView methods. The view with id btnPrint must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayoutCompat llSearchEntry;

  @NonNull
  public final RecyclerView rvTemplate;

  private ActivitySearchEntryTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XEditText TemplateNameOrSize, @NonNull TextView btnPrint,
      @NonNull CheckBox cbCheckBox, @NonNull ImageView ivDelete,
      @NonNull LinearLayoutCompat llSearchEntry, @NonNull RecyclerView rvTemplate) {
    this.rootView = rootView;
    this.TemplateNameOrSize = TemplateNameOrSize;
    this.btnPrint = btnPrint;
    this.cbCheckBox = cbCheckBox;
    this.ivDelete = ivDelete;
    this.llSearchEntry = llSearchEntry;
    this.rvTemplate = rvTemplate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchEntryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEntryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root that bind casts.
    // Attaching, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_entry_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchEntryTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TemplateNameOrSize;
      XEditText TemplateNameOrSize = ViewBindings.findChildViewById(rootView, id);
      if (TemplateNameOrSize == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is reused as llSearchEntry with no id lookup, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      LinearLayoutCompat llSearchEntry = (LinearLayoutCompat) rootView;

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      return new ActivitySearchEntryTemplateBinding((LinearLayoutCompat) rootView,
          TemplateNameOrSize, btnPrint, cbCheckBox, ivDelete, llSearchEntry, rvTemplate);
    }
    // On this path, id holds the last id assigned before the break. For example, when only the
    // RecyclerView is missing it holds rvTemplate's id, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
