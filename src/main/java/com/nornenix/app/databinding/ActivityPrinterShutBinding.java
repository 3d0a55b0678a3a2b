/*
 * Maps the activity_printer_shut layout onto two views: a RecyclerView found by id under the root,
 * and the root itself. The root is exposed both through getRoot and as prtAutoshut. Both inflate
 * overloads end in bind, which either returns the complete binding or throws an exception naming
 * the missing id.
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

public final class ActivityPrinterShutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView autoShutTime;

    /**
     * Same object as rootView: bind fills it by a cast, since findChildViewById searches only
     * beneath the root.
     */
    @NonNull
    public final LinearLayout prtAutoshut;

    private ActivityPrinterShutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView autoShutTime,
                                       @NonNull LinearLayout prtAutoshut) {
        this.rootView = rootView;
        this.autoShutTime = autoShutTime;
        this.prtAutoshut = prtAutoshut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrinterShutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_* attributes get no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrinterShutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates detached so the parent still supplies layout params, and adds the root by hand
        // only on request. That requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_printer_shut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrinterShutBinding bind(@NonNull View rootView) {
        int id;
        // Only one view is looked up, so a break here always means auto_shut_time was absent under
        // the root.
        missingId:
        {
            id = R.id.auto_shut_time;
            RecyclerView autoShutTime = ViewBindings.findChildViewById(rootView, id);
            if (autoShutTime == null) {
                break missingId;
            }

            LinearLayout prtAutoshut = (LinearLayout) rootView;

            return new ActivityPrinterShutBinding((LinearLayout) rootView, autoShutTime, prtAutoshut);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
