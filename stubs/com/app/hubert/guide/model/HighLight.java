// Stand-in for NewbieGuide (com.app.hubert.guide): a view the guide leaves uncovered, in a shape.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE
    }

    public final View view;
    public final Shape shape;
    public final HighlightOptions options;

    HighLight(View view, Shape shape, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.options = options;
    }

    /** The view's bounds in the coordinates of the given overlay. */
    public RectF getRectF(View overlay) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        overlay.getLocationInWindow(origin);
        float left = at[0] - origin[0], top = at[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
