package com.nornenix.app.action;

import android.view.View;

/**
 * 点击事件: gives a screen one call to hand many views the same click listener (by default the
 * screen itself, whose onClick does nothing unless it has its own).
 */
public interface ClickAction extends View.OnClickListener {

    @Override
    default void onClick(View view) {
    }

    default void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    default void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
