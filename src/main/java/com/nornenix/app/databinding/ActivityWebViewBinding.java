/*
 * Binds the activity_web_view layout. inflate builds it and passes its root to bind, which finds
 * the FrameLayout and WebView children by id and throws a NullPointerException naming the first
 * one missing. The root must be a LinearLayout, and it is exposed both through getRoot and as
 * llWebView.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLargeScreen;

  /**
   * Same object as the root, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final WebView wvWebView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLargeScreen, @NonNull LinearLayout llWebView,
      @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.flLargeScreen = flLargeScreen;
    this.llWebView = llWebView;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind. Passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_large_screen;
      FrameLayout flLargeScreen = ViewBindings.findChildViewById(rootView, id);
      if (flLargeScreen == null) {
        break missingId;
      }

      // Because the root is taken here, a root of another type throws ClassCastException before
      // wv_WebView is checked, so a missing WebView would then go unreported.
      LinearLayout llWebView = (LinearLayout) rootView;

      id = R.id.wv_WebView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, flLargeScreen, llWebView,
          wvWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
