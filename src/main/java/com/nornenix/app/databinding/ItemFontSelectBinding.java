/*
 * Gives typed access to two image views, a ProgressStateView, two text views and the root row of
 * the item_font_select layout. The inflate overloads create the tree and hand it to bind. bind
 * resolves five children by ID in a fixed order, stops at the first one absent and passes the
 * views to the private constructor. layoutRoot and the private rootView are the same LinearLayout,
 * so the whole row can be reached either through the public field or through getRoot.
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
import com.nornenix.app.view.ProgressStateView;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemFontSelectBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the given root without checking, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFontDownload;

  @NonNull
  public final ImageView ivFontDownloadSuccess;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressStateView psvProgressBar1;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvFontName;

  /**
   * Private, so the only way to obtain an instance is bind, after all lookups have succeeded.
   */
  private ItemFontSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFontDownload, @NonNull ImageView ivFontDownloadSuccess,
      @NonNull LinearLayout layoutRoot, @NonNull ProgressStateView psvProgressBar1,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvFontName) {
    this.rootView = rootView;
    this.ivFontDownload = ivFontDownload;
    this.ivFontDownloadSuccess = ivFontDownloadSuccess;
    this.layoutRoot = layoutRoot;
    this.psvProgressBar1 = psvProgressBar1;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvFontName = tvFontName;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root instead of the parent, which is what bind
    // must receive. When attachToParent is true the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_font_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before looking it up, so a break leaves id naming the view
    // that was not found. If every child is absent, the first ID, the download image view's, is
    // reported.
    missingId: {
      id = R.id.iv_font_download;
      ImageView ivFontDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivFontDownload == null) {
        break missingId;
      }

      id = R.id.iv_font_download_success;
      ImageView ivFontDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivFontDownloadSuccess == null) {
        break missingId;
      }

      // layoutRoot is the root itself rather than a child, so it needs no lookup and can never be
      // the missing view.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.psv_progressBar1;
      ProgressStateView psvProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (psvProgressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_font_name;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemFontSelectBinding((LinearLayout) rootView, ivFontDownload,
          ivFontDownloadSuccess, layoutRoot, psvProgressBar1, tvDownloadProgress, tvFontName);
    }
    // The resource name, in package:type/name form, makes the failing ID readable in the crash
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
