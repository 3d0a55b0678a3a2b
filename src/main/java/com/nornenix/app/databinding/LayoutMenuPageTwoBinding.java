/*
 * Binds the view tree from R.layout.layout_menu_page_two, a ConstraintLayout root holding four
 * Buttons, and exposes them as final fields. inflate builds the tree and hands it to bind. bind
 * looks up btnPlaceHolder, btnTable, btnTemplate and discriminate in that order. It returns a
 * binding only when all four exist, and otherwise throws, naming the first id not found.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class LayoutMenuPageTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlaceHolder;

  @NonNull
  public final Button btnTable;

  @NonNull
  public final Button btnTemplate;

  @NonNull
  public final Button discriminate;

  /**
   * Private; bind is the only caller, with views already checked for null.
   */
  private LayoutMenuPageTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlaceHolder, @NonNull Button btnTable, @NonNull Button btnTemplate,
      @NonNull Button discriminate) {
    this.rootView = rootView;
    this.btnPlaceHolder = btnPlaceHolder;
    this.btnTable = btnTable;
    this.btnTemplate = btnTemplate;
    this.discriminate = discriminate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's ConstraintLayout and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_menu_page_two, parent, false);
    if (attachToParent) {
      // Attachment is done here only when asked for, before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPageTwoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first null. If btnTable and discriminate were both missing, only
    // btnTable is named.
    missingId: {
      id = R.id.btnPlaceHolder;
      Button btnPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceHolder == null) {
        break missingId;
      }

      id = R.id.btnTable;
      Button btnTable = ViewBindings.findChildViewById(rootView, id);
      if (btnTable == null) {
        break missingId;
      }

      id = R.id.btnTemplate;
      Button btnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplate == null) {
        break missingId;
      }

      id = R.id.discriminate;
      Button discriminate = ViewBindings.findChildViewById(rootView, id);
      if (discriminate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMenuPageTwoBinding((ConstraintLayout) rootView, btnPlaceHolder, btnTable,
          btnTemplate, discriminate);
    }
    // id holds the failed lookup, and getResourceName gives a name of the form package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
