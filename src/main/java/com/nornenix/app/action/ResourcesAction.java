/*
 * Gives any implementer resource lookups (strings, formatted strings, drawables, colors and system
 * services) as default methods that all go through its one abstract getContext(), so a class only
 * has to supply a Context to get the rest.
 */
package com.nornenix.app.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 字符串获取
 */
public interface ResourcesAction {

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * Formats through Resources.getString with the given arguments, so the format specifiers in
     * the string resource are filled in order.
     */
    default String getString(@StringRes int id, Object... args) {
        return getResources().getString(id, args);
    }

    @Nullable
    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Nullable
    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }

    Context getContext();
}
