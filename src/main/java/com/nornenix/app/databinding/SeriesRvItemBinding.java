/*
 * Binds the series_rv_item layout, a LinearLayout root with a nested LinearLayout, an ImageView
 * and two TextViews, to typed fields. inflate ends in bind, and bind returns a binding only when
 * all four child views are found by ID. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing one.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class SeriesRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll50Series;

  @NonNull
  public final ImageView seriesRvItemIv;

  @NonNull
  public final TextView seriesRvItemTv1;

  @NonNull
  public final TextView seriesRvItemTv2;

  private SeriesRvItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll50Series,
      @NonNull ImageView seriesRvItemIv, @NonNull TextView seriesRvItemTv1,
      @NonNull TextView seriesRvItemTv2) {
    this.rootView = rootView;
    this.ll50Series = ll50Series;
    this.seriesRvItemIv = seriesRvItemIv;
    this.seriesRvItemTv1 = seriesRvItemTv1;
    this.seriesRvItemTv2 = seriesRvItemTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, parent, false) gives the root LayoutParams built for parent
    // without adding it; passing true also calls parent.addView, so parent must not be null.
    View root = inflater.inflate(R.layout.series_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order: ll_50_series, the image, then the two texts. If
    // several are missing, only the first in that order is named.
    missingId: {
      id = R.id.ll_50_series;
      LinearLayout ll50Series = ViewBindings.findChildViewById(rootView, id);
      if (ll50Series == null) {
        break missingId;
      }

      id = R.id.series_rv_item_iv;
      ImageView seriesRvItemIv = ViewBindings.findChildViewById(rootView, id);
      if (seriesRvItemIv == null) {
        break missingId;
      }

      id = R.id.series_rv_item_tv1;
      TextView seriesRvItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (seriesRvItemTv1 == null) {
        break missingId;
      }

      id = R.id.series_rv_item_tv2;
      TextView seriesRvItemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (seriesRvItemTv2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new SeriesRvItemBinding((LinearLayout) rootView, ll50Series, seriesRvItemIv,
          seriesRvItemTv1, seriesRvItemTv2);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
