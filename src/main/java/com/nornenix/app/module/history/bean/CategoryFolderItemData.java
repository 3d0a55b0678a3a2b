package com.nornenix.app.module.history.bean;

import android.graphics.drawable.Drawable;

/**
 * One row of the folder menus of the saved templates: an icon and its text.
 */
public class CategoryFolderItemData {
    private final Drawable drawable;
    private final String text;

    public CategoryFolderItemData(Drawable drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getText() {
        return text;
    }
}
