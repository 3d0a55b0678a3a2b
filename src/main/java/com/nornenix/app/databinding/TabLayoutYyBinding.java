/*
 * Binds the tab_layout_yy layout, which mixes platform widgets with a ViewPager, a CircleIndicator
 * and a ShapeButton from outside libraries. Every view is found by id inside bind, and the first
 * one that is missing makes bind throw, so the public fields are non-null once construction
 * finishes. The root LinearLayout is reachable both through getRoot and through the public llTab
 * field.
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
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeButton;
import com.nornenix.app.R;

import me.relex.circleindicator.CircleIndicator;

public final class TabLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout layoutElementMenu;

  /**
   * llTab is the root itself rather than a child view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ShapeButton tvPrint;

  @NonNull
  public final TextView tvPrintSet;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager vpElement;

  /**
   * Reached only from bind, after all six child lookups and the root cast have succeeded.
   */
  private TabLayoutYyBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout layoutElementMenu, @NonNull LinearLayout llTab,
      @NonNull ShapeButton tvPrint, @NonNull TextView tvPrintSet, @NonNull TextView tvSave,
      @NonNull ViewPager vpElement) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutElementMenu = layoutElementMenu;
    this.llTab = llTab;
    this.tvPrint = tvPrint;
    this.tvPrintSet = tvPrintSet;
    this.tvSave = tvSave;
    this.vpElement = vpElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the view is added to parent afterwards only
    // when the caller asks for it. In that case parent must not be null.
    View root = inflater.inflate(R.layout.tab_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup jumps past the return to the exception, and id names the view
    // that could not be found.
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutElementMenu;
      LinearLayout layoutElementMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutElementMenu == null) {
        break missingId;
      }

      // The root's id cannot be found with findChildViewById, which searches only descendants, so
      // the root is cast directly. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.tv_print;
      // findChildViewById is generic, so its result is cast to ShapeButton at the assignment. A
      // view with this id but of another class fails with ClassCastException rather than being
      // reported as missing.
      ShapeButton tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_set;
      TextView tvPrintSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSet == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vpElement;
      ViewPager vpElement = ViewBindings.findChildViewById(rootView, id);
      if (vpElement == null) {
        break missingId;
      }

      // The field order here must match the constructor's parameter order, because several
      // parameters share the same type and a swap would still compile.
      return new TabLayoutYyBinding((LinearLayout) rootView, indicator, layoutElementMenu, llTab,
          tvPrint, tvPrintSet, tvSave, vpElement);
    }
    // Resolves the failing id to its "package:id/name" form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
