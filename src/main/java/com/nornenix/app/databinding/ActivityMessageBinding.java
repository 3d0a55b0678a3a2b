/*
 * Gives callers typed handles to the views of the activity_message layout, so they avoid repeated
 * id lookups. Both inflate overloads end in bind. bind resolves each required child by id in a
 * fixed order and builds an immutable holder, or throws naming the first id it could not find. The
 * included title layout is held as its own binding rather than as a plain view.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * The same object as llMessage; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final IncludeBreakTitleBinding title;

  private ActivityMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMessage, @NonNull RecyclerView rvMessage,
      @NonNull SwipeRefreshLayout srlRefreshLayout, @NonNull IncludeBreakTitleBinding title) {
    this.rootView = rootView;
    this.llMessage = llMessage;
    this.rvMessage = rvMessage;
    this.srlRefreshLayout = srlRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true. Inflating with attach set to false
   * but with a parent still lets the inflater give the root layout params from that parent before
   * addView attaches it.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so a break out of this block leaves id on the view that
    // was not found. For example, if srl_refresh_layout is absent, the message below reads Missing
    // required view with ID: package:id/srl_refresh_layout.
    missingId: {
      // The root itself is llMessage, so there is no lookup. The cast throws ClassCastException if
      // the inflated root is not a LinearLayoutCompat.
      LinearLayoutCompat llMessage = (LinearLayoutCompat) rootView;
      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include's root is wrapped right after it is found, so any exception from the nested
      // bind leaves this method before the holder is built.
      IncludeBreakTitleBinding binding_title = IncludeBreakTitleBinding.bind(title);

      return new ActivityMessageBinding((LinearLayoutCompat) rootView, llMessage, rvMessage,
          srlRefreshLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
