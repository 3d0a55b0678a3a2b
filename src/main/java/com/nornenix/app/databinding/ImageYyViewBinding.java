/*
 * Binds the image_yy_view layout, whose LinearLayout root holds one ImageYYView under
 * image_yy_layout. inflate creates the tree and defers to bind, which fetches that child and wraps
 * it with the root, or throws a NullPointerException naming the id when it is absent.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.nornenix.app.module.edit2.view.ImageYYView;

public final class ImageYyViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageYYView imageYyLayout;

  private ImageYyViewBinding(LinearLayout rootView, ImageYYView imageYyLayout) {
    this.rootView = rootView;
    this.imageYyLayout = imageYyLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageYyViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageYyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; the inflater is never told to attach, and a null parent
    // with attachToParent true fails in addView below.
    View root = inflater.inflate(R.layout.image_yy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageYyViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.image_yy_layout;
      ImageYYView imageYyLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageYyLayout == null) {
        break missingId;
      }

      // The root is cast unchecked, so any root other than a LinearLayout throws
      // ClassCastException.
      return new ImageYyViewBinding((LinearLayout) rootView, imageYyLayout);
    }
    // Only one lookup exists here, so id always names image_yy_layout when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
