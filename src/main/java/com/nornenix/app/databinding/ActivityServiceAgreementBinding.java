/*
 * Wraps the activity_service_agreement layout, a LinearLayout root containing a WebView, in a
 * fixed holder. inflate hands the inflated root to bind, which requires the wv_WebView descendant.
 * If that view is absent, bind throws a NullPointerException naming its ID.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * ViewBinding for {@link R.layout#activity_service_agreement}
 */
public final class ActivityServiceAgreementBinding implements ViewBinding {
  /**
   * Also referenced by llServiceAgreement, since the root view itself carries that ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Root layout of the service agreement.
   * ID: ll_service_agreement
   */
  @NonNull
  public final LinearLayout llServiceAgreement;

  /**
   * WebView object for displaying web content.
   * ID: wv_WebView
   */
  @NonNull
  public final WebView wvWebView;

  private ActivityServiceAgreementBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout llServiceAgreement,
                                          @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.llServiceAgreement = llServiceAgreement;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of ActivityServiceAgreementBinding.
   */
  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new instance of ActivityServiceAgreementBinding.
   */
  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps one path for both cases;
    // attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_service_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view to the ActivityServiceAgreementBinding.
   */
  @NonNull
  public static ActivityServiceAgreementBinding bind(@NonNull View rootView) {

    int id;
    // With a single required child, this block only exits early when wv_WebView is missing, and id
    // still holds that ID for the message.
    missingId: {
      // Cast before the lookup, so a non-LinearLayout root throws ClassCastException rather than
      // the missing-view error.
      LinearLayout llServiceAgreement = (LinearLayout) rootView;

      id = R.id.wv_WebView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      return new ActivityServiceAgreementBinding((LinearLayout) rootView, llServiceAgreement,
          wvWebView);
    }
    // Resolving through the root's Resources makes the message show the readable ID name instead
    // of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
