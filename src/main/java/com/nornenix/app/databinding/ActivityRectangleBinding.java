/*
 * Maps the activity_rectangle layout onto seven child views found by id. Apart from the private
 * root, no field refers to the root view itself. Both inflate overloads end in bind. bind returns
 * a complete binding or throws an exception naming the first missing id, and leaves later ids
 * unchecked.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityRectangleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up on its own rather than through radio1. findChildViewById searches the whole
     * subtree under the root, so bt1 is found wherever it sits.
     */
    @NonNull
    public final RadioButton bt1;

    @NonNull
    public final TextView huifuRectanglesu;

    @NonNull
    public final ImageView jiaW;

    @NonNull
    public final ImageView jianW;

    /**
     * Typed as plain View, so any view class under line1 satisfies the lookup, and only its
     * absence fails bind.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final RadioGroup radio1;

    @NonNull
    public final TextView textW;

    private ActivityRectangleBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
                                     @NonNull TextView huifuRectanglesu, @NonNull ImageView jiaW,
                                     @NonNull ImageView jianW, @NonNull View line1, @NonNull RadioGroup radio1,
                                     @NonNull TextView textW) {
        this.rootView = rootView;
        this.bt1 = bt1;
        this.huifuRectanglesu = huifuRectanglesu;
        this.jiaW = jiaW;
        this.jianW = jianW;
        this.line1 = line1;
        this.radio1 = radio1;
        this.textW = textW;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRectangleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes get no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRectangleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates detached so the parent still supplies layout params, and attaches by hand only
        // when asked. That requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_rectangle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRectangleBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup's id, so a break leaves it on the missing view. For example,
        // if jia_w is found but jian_w is not, the message names jian_w, and line1 onward are
        // never searched.
        missingId:
        {
            id = R.id.bt1;
            RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
            if (bt1 == null) {
                break missingId;
            }

            id = R.id.huifu_rectanglesu;
            TextView huifuRectanglesu = ViewBindings.findChildViewById(rootView, id);
            if (huifuRectanglesu == null) {
                break missingId;
            }

            id = R.id.jia_w;
            ImageView jiaW = ViewBindings.findChildViewById(rootView, id);
            if (jiaW == null) {
                break missingId;
            }

            id = R.id.jian_w;
            ImageView jianW = ViewBindings.findChildViewById(rootView, id);
            if (jianW == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.radio1;
            RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.text_w;
            TextView textW = ViewBindings.findChildViewById(rootView, id);
            if (textW == null) {
                break missingId;
            }

            // The only cast of the root in this method, so a ViewGroup root that is not a
            // LinearLayout passes all seven lookups and fails here with ClassCastException.
            return new ActivityRectangleBinding((LinearLayout) rootView, bt1, huifuRectanglesu, jiaW, jianW, line1,
                    radio1, textW);
        }
        // Reached only through a break, and converts the failing id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
