/*
 * Binds the activity_logs layout, which needs a LinearLayout root holding a RecyclerView with id
 * logs_list. Both inflate overloads inflate that layout and delegate to bind, which throws a
 * NullPointerException naming logs_list if the list is missing.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView logsList;

  /**
   * Only bind calls this, and only after the lookup has succeeded.
   */
  private ActivityLogsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView logsList) {
    this.rootView = rootView;
    this.logsList = logsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.logs_list;
      RecyclerView logsList = ViewBindings.findChildViewById(rootView, id);
      if (logsList == null) {
        break missingId;
      }

      // The root is cast only at this point, so a missing logs_list is reported before any
      // ClassCastException for a root of the wrong class.
      return new ActivityLogsBinding((LinearLayout) rootView, logsList);
    }
    // Reached only when logs_list was not found, so id always holds R.id.logs_list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
