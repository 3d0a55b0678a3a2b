/*
 * Binds WebViewActivity's title text and WebView fields with ButterKnife's Utils lookups and
 * forwards taps on the back button to the activity's onViewClicked through a
 * DebouncingOnClickListener. The back view is kept here so unbind can later detach its listener,
 * and unbind clears the activity's fields; it may be called only once.
 */
package com.nornenix.app.module.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f080293;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the whole window's decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wvWebView'", WebView.class);
    // The back button gets no field in the activity; this object keeps it only to remove its
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Throws if unbind has already run, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.wvWebView = null;

    view7f080293.setOnClickListener(null);
    view7f080293 = null;
  }
}
