/*
 * Binds the include_search_label layout: a RelativeLayout root holding an EditText for the search
 * text and a LinearLayout for the hint. inflate builds the tree and calls bind, which requires
 * both children and checks the EditText before the hint.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class IncludeSearchLabelBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText etSearchContent;

  public final LinearLayout llSearchHint;

  private IncludeSearchLabelBinding(RelativeLayout rootView, EditText etSearchContent,
      LinearLayout llSearchHint) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.llSearchHint = llSearchHint;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IncludeSearchLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeSearchLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and attachment, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.include_search_label, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeSearchLabelBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.ll_search_hint;
      LinearLayout llSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHint == null) {
        break missingId;
      }

      // Both views were found; the root is cast to RelativeLayout unchecked, so any other root
      // type throws ClassCastException.
      return new IncludeSearchLabelBinding((RelativeLayout) rootView, etSearchContent, llSearchHint);
    }
    // When both views are absent, only et_search_content is named, since the lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
