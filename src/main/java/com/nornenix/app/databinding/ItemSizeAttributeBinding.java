/*
 * Wraps the item_size_attribute layout: a FrameLayout root holding one required CheckBox. The
 * inflate overloads create the tree and pass its root to bind. bind either finds the CheckBox by
 * ID and returns a binding, or throws a NullPointerException naming that ID.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemSizeAttributeBinding implements ViewBinding {
  /**
   * Must be a FrameLayout; the unchecked cast in bind throws ClassCastException for any other root
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox btnSizeAttribute;

  /**
   * Private, so instances are created only by bind after the CheckBox has been found.
   */
  private ItemSizeAttributeBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox btnSizeAttribute) {
    this.rootView = rootView;
    this.btnSizeAttribute = btnSizeAttribute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root as the return value. The optional
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_size_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is typed as CheckBox, so the view with this ID must be a CheckBox or a subclass
      // of it.
      id = R.id.btnSizeAttribute;
      CheckBox btnSizeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (btnSizeAttribute == null) {
        break missingId;
      }

      return new ItemSizeAttributeBinding((FrameLayout) rootView, btnSizeAttribute);
    }
    // Turns the numeric ID into package:type/name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
