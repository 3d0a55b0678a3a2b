/*
 * Binds the activity_entry layout, whose root is a LinearLayoutCompat, to typed fields that
 * include two RecyclerViews and a nested binding for an included title layout. The inflate
 * overloads feed bind, which looks up each child by id in order and throws a NullPointerException
 * naming the first one not found. The title view is found like the others and then passed to
 * IncludeBreakTitleBinding.bind, so its inner views are reached through the title field. llEntry
 * and rootView hold the same root object.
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

public final class ActivityEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The capitalised field name matches the layout id R.id.TemplateNameOrSize exactly, as bind
   * shows.
   */
  @NonNull
  public final TextView TemplateNameOrSize;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayoutCompat llEntry;

  @NonNull
  public final RecyclerView rvEntryOneClass;

  @NonNull
  public final RecyclerView rvTemplate;

  /**
   * Not a view but a binding over the included title layout, built in bind from the view with id
   * title.
   */
  @NonNull
  public final IncludeBreakTitleBinding title;

  private ActivityEntryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView TemplateNameOrSize, @NonNull TextView btnPrint, @NonNull CheckBox cbCheckBox,
      @NonNull ImageView ivDelete, @NonNull LinearLayoutCompat llEntry,
      @NonNull RecyclerView rvEntryOneClass, @NonNull RecyclerView rvTemplate,
      @NonNull IncludeBreakTitleBinding title) {
    this.rootView = rootView;
    this.TemplateNameOrSize = TemplateNameOrSize;
    this.btnPrint = btnPrint;
    this.cbCheckBox = cbCheckBox;
    this.ivDelete = ivDelete;
    this.llEntry = llEntry;
    this.rvEntryOneClass = rvEntryOneClass;
    this.rvTemplate = rvTemplate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, and the add to parent happens below only when
    // requested; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.TemplateNameOrSize;
      TextView TemplateNameOrSize = ViewBindings.findChildViewById(rootView, id);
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

      // The root is the entry container itself, so it is cast rather than looked up and id is left
      // unchanged; a root of another type throws ClassCastException here.
      LinearLayoutCompat llEntry = (LinearLayoutCompat) rootView;

      id = R.id.rvEntryOneClass;
      RecyclerView rvEntryOneClass = ViewBindings.findChildViewById(rootView, id);
      if (rvEntryOneClass == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      // Only the include's root is checked in this method; the nested bind receives that view once
      // it is known to be non-null.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeBreakTitleBinding binding_title = IncludeBreakTitleBinding.bind(title);

      // Reached only after all seven lookups have succeeded and the title binding has been built.
      return new ActivityEntryBinding((LinearLayoutCompat) rootView, TemplateNameOrSize, btnPrint,
          cbCheckBox, ivDelete, llEntry, rvEntryOneClass, rvTemplate, binding_title);
    }
    // Reached only by break, so id names the first lookup in the sequence that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
