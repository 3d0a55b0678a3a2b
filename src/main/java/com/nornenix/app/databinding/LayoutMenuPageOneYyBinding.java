/*
 * Binds the view tree from R.layout.layout_menu_page_one_yy, a ConstraintLayout root with eight
 * Buttons, and exposes each as a final field. inflate builds the tree and passes it to bind. bind
 * looks up btnFrame through btnTime in a fixed order and returns a fully populated binding, or
 * throws naming the first id not found. Its button set differs from LayoutMenuPageOneBinding's:
 * btnFrame and btnTemplate take the place of btnBarcode and btnImage.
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

public final class LayoutMenuPageOneYyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFrame;

  @NonNull
  public final Button btnIcon;

  @NonNull
  public final Button btnLine;

  @NonNull
  public final Button btnQrcode;

  @NonNull
  public final Button btnShape;

  @NonNull
  public final Button btnTemplate;

  @NonNull
  public final Button btnText;

  @NonNull
  public final Button btnTime;

  /**
   * Private; only bind calls it, once every Button has been found.
   */
  private LayoutMenuPageOneYyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFrame,
      @NonNull Button btnIcon, @NonNull Button btnLine, @NonNull Button btnQrcode,
      @NonNull Button btnShape, @NonNull Button btnTemplate, @NonNull Button btnText,
      @NonNull Button btnTime) {
    this.rootView = rootView;
    this.btnFrame = btnFrame;
    this.btnIcon = btnIcon;
    this.btnLine = btnLine;
    this.btnQrcode = btnQrcode;
    this.btnShape = btnShape;
    this.btnTemplate = btnTemplate;
    this.btnText = btnText;
    this.btnTime = btnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPageOneYyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPageOneYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_menu_page_one_yy, parent, false);
    if (attachToParent) {
      // Attached by hand only when requested, before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPageOneYyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Labeled block: any break exits with id naming the failed lookup.
    missingId: {
      id = R.id.btnFrame;
      Button btnFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame == null) {
        break missingId;
      }

      // R.id.btnIcon is the same constant LayoutMenuPageOneBinding uses, but the search is limited
      // to this rootView, so each tree resolves its own button.
      id = R.id.btnIcon;
      Button btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btnLine;
      Button btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btnQrcode;
      Button btnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.btnShape;
      Button btnShape = ViewBindings.findChildViewById(rootView, id);
      if (btnShape == null) {
        break missingId;
      }

      id = R.id.btnTemplate;
      Button btnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplate == null) {
        break missingId;
      }

      id = R.id.btnText;
      Button btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnTime;
      Button btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // All eight lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutMenuPageOneYyBinding((ConstraintLayout) rootView, btnFrame, btnIcon, btnLine,
          btnQrcode, btnShape, btnTemplate, btnText, btnTime);
    }
    // For example, if btnQrcode is missing, id is R.id.btnQrcode here, its resource name becomes
    // the message, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
