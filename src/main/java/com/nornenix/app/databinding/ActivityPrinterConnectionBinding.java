/*
 * Maps the activity_printer_connection layout onto typed view fields. Both inflate overloads end
 * in bind, and callers that already hold an inflated root can call bind directly. bind looks up
 * each required child by id in a fixed order. It returns a binding only when every view was found,
 * and otherwise throws an exception naming the first absent id. getRoot and homeConnection both
 * return the same root view.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPrinterConnectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearchAgain;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout homeConnection;

    @NonNull
    public final RecyclerView rvRecyclerView;

    @NonNull
    public final SmartRefreshLayout srlSmartRefreshLayout;

    private ActivityPrinterConnectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearchAgain,
                                             @NonNull LinearLayout homeConnection, @NonNull RecyclerView rvRecyclerView,
                                             @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
        this.rootView = rootView;
        this.btnSearchAgain = btnSearchAgain;
        this.homeConnection = homeConnection;
        this.rvRecyclerView = rvRecyclerView;
        this.srlSmartRefreshLayout = srlSmartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater supplies no container layout params, so the root's
        // layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Always inflates detached so the parent can still supply layout params, then adds the
        // root by hand below. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_printer_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrinterConnectionBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the current lookup, so after a break it names the first
        // missing view, and later views go unchecked. For example, if btn_search_again is present
        // but rv_recycler_view is absent, the message names rv_recycler_view.
        missingId:
        {
            id = R.id.btn_search_again;
            Button btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchAgain == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the root is taken by cast. A
            // root ViewGroup that is not a LinearLayout fails here with ClassCastException.
            LinearLayout homeConnection = (LinearLayout) rootView;

            id = R.id.rv_recycler_view;
            RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rvRecyclerView == null) {
                break missingId;
            }

            id = R.id.srl_smart_refresh_layout;
            SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlSmartRefreshLayout == null) {
                break missingId;
            }

            return new ActivityPrinterConnectionBinding((LinearLayout) rootView, btnSearchAgain, homeConnection,
                    rvRecyclerView, srlSmartRefreshLayout);
        }
        // Reached only through a break, and turns the failing id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
