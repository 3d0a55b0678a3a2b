/*
 * Gives typed access to the views of line_layout: a check box, image views, a radio group with two
 * buttons, text views, inner layouts and a nested ElementMirrorLayoutBinding for the mirror
 * section. inflate builds the tree and passes its root to bind. bind looks up each required child
 * in a fixed order and wraps the mirror view in its own binding. It then either returns a fully
 * populated instance or throws a NullPointerException that names the first id it could not find.
 * The root is reachable both through getRoot and through lineLayout.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class LineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jia6;

  @NonNull
  public final ImageView jiaHLine;

  @NonNull
  public final ImageView jiaWLine;

  @NonNull
  public final ImageView jian6;

  @NonNull
  public final ImageView jianHLine;

  @NonNull
  public final ImageView jianWLine;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout llAttrs;

  /**
   * Holds a binding object rather than a view, so the views of the mirror section are reached
   * through its fields.
   */
  @NonNull
  public final ElementMirrorLayoutBinding mirrorLine;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final LinearLayout rlXline;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView textHLine;

  @NonNull
  public final TextView textWLine;

  /**
   * Only bind calls this, and only after every lookup has produced a non-null view.
   */
  private LineLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull ImageView jia6, @NonNull ImageView jiaHLine, @NonNull ImageView jiaWLine,
      @NonNull ImageView jian6, @NonNull ImageView jianHLine, @NonNull ImageView jianWLine,
      @NonNull LinearLayout lineLayout, @NonNull LinearLayout llAttrs,
      @NonNull ElementMirrorLayoutBinding mirrorLine, @NonNull RadioGroup radio3,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull LinearLayout rlXline,
      @NonNull TextView text6, @NonNull TextView textHLine, @NonNull TextView textWLine) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.jia6 = jia6;
    this.jiaHLine = jiaHLine;
    this.jiaWLine = jiaWLine;
    this.jian6 = jian6;
    this.jianHLine = jianHLine;
    this.jianWLine = jianWLine;
    this.lineLayout = lineLayout;
    this.llAttrs = llAttrs;
    this.mirrorLine = mirrorLine;
    this.radio3 = radio3;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rlXline = rlXline;
    this.text6 = text6;
    this.textHLine = textHLine;
    this.textWLine = textWLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching it, then added to parent only when asked, so bind
   * always sees the layout's top view; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first miss, with id updated before each search.
    // For example, if both jia_6 and rb1 are absent, the break happens with id equal to
    // R.id.jia_6, so only jia_6 appears in the message.
    missingId: {
      id = R.id.isprint;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but a different class throws ClassCastException instead of taking the
      // missing-id path.
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_6;
      ImageView jia6 = ViewBindings.findChildViewById(rootView, id);
      if (jia6 == null) {
        break missingId;
      }

      id = R.id.jia_h_line;
      ImageView jiaHLine = ViewBindings.findChildViewById(rootView, id);
      if (jiaHLine == null) {
        break missingId;
      }

      id = R.id.jia_w_line;
      ImageView jiaWLine = ViewBindings.findChildViewById(rootView, id);
      if (jiaWLine == null) {
        break missingId;
      }

      id = R.id.jian_6;
      ImageView jian6 = ViewBindings.findChildViewById(rootView, id);
      if (jian6 == null) {
        break missingId;
      }

      id = R.id.jian_h_line;
      ImageView jianHLine = ViewBindings.findChildViewById(rootView, id);
      if (jianHLine == null) {
        break missingId;
      }

      id = R.id.jian_w_line;
      ImageView jianWLine = ViewBindings.findChildViewById(rootView, id);
      if (jianWLine == null) {
        break missingId;
      }

      // Nothing is searched here, so id still holds R.id.jian_w_line; if the root is not a
      // LinearLayout, the cast throws ClassCastException, not the missing-view error.
      LinearLayout lineLayout = (LinearLayout) rootView;

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.mirror_line;
      // Found as a plain View because only the binding built from it is kept.
      View mirrorLine = ViewBindings.findChildViewById(rootView, id);
      if (mirrorLine == null) {
        break missingId;
      }
      // Runs right after the null check and before radio3 and the later ids are looked up, so
      // anything ElementMirrorLayoutBinding.bind throws surfaces ahead of any missing-view error
      // for those later ids.
      ElementMirrorLayoutBinding binding_mirrorLine = ElementMirrorLayoutBinding.bind(mirrorLine);

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rlXline;
      LinearLayout rlXline = ViewBindings.findChildViewById(rootView, id);
      if (rlXline == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_h_line;
      TextView textHLine = ViewBindings.findChildViewById(rootView, id);
      if (textHLine == null) {
        break missingId;
      }

      id = R.id.text_w_line;
      TextView textWLine = ViewBindings.findChildViewById(rootView, id);
      if (textWLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lineLayout, matching the
      // constructor's order; two arguments of the same type swapped here would still compile but
      // would bind the wrong views.
      return new LineLayoutBinding((LinearLayout) rootView, isprint, jia6, jiaHLine, jiaWLine,
          jian6, jianHLine, jianWLine, lineLayout, llAttrs, binding_mirrorLine, radio3, rb1, rb2,
          rlXline, text6, textHLine, textWLine);
    }
    // id is the value from the lookup that failed; getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
