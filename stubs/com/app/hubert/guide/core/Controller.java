// Stand-in for NewbieGuide (com.app.hubert.guide): lays the guide over the anchor (a shade with the highlights cut out, the
// page layout on top), shown once per label unless alwaysShow; a tap shows the next page or removes it.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout overlay;
    private int page;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (overlay != null || builder.pages.isEmpty()) return;
        // A shown guide is remembered as one true flag per label, so it shows once; the library
        // counts the showings per label and compares them with showCounts.
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) return;
        page = 0;
        overlay = new FrameLayout(builder.activity);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (++page < builder.pages.size()) showPage();
            else remove();
        });
        // Laid over the anchor once it has been laid out.
        View decor = builder.activity.getWindow().getDecorView();
        decor.post(this::attach);
    }

    private void attach() {
        if (overlay == null) return;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (builder.anchor != null) {
            int[] at = new int[2];
            builder.anchor.getLocationInWindow(at);
            params = new FrameLayout.LayoutParams(builder.anchor.getWidth(), builder.anchor.getHeight());
            params.leftMargin = at[0];
            params.topMargin = at[1];
        }
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(overlay, params);
        showPage();
        prefs.edit().putBoolean(builder.label, true).apply();
        if (builder.listener != null) builder.listener.onShowed(this);
    }

    private void showPage() {
        overlay.removeAllViews();
        GuidePage guidePage = builder.pages.get(page);
        overlay.addView(new Shade(overlay.getContext(), guidePage));
        if (guidePage.layoutRes != 0) LayoutInflater.from(overlay.getContext()).inflate(guidePage.layoutRes, overlay, true);
    }

    public void remove() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.listener != null) builder.listener.onRemoved(this);
    }

    private static class Shade extends View {
        private final GuidePage guidePage;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Shade(Context context, GuidePage guidePage) {
            super(context);
            this.guidePage = guidePage;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The shade colour is fixed here; the library lets each page set its own background
            // colour.
            canvas.drawColor(0xB2000000);
            for (HighLight highLight : guidePage.highLights) {
                RectF rect = highLight.getRectF(this);
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                if (highLight.options != null && highLight.options.onHighlightDrewListener != null) {
                    highLight.options.onHighlightDrewListener.onHighlightDrew(canvas, rect);
                }
            }
        }
    }
}
