// Stand-in for XPopup (com.lxj.xpopup): a full-window picture on black from the given loader; a tap closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private final Object url;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, Object url, XPopupImageLoader imageLoader) {
        super(context);
        this.url = url;
        this.imageLoader = imageLoader;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        // A bare ImageView, so the picture cannot be pinch-zoomed or dragged down to close, as it
        // can in XPopup's viewer, which uses PhotoView.
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> dismiss());
        return imageView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imageLoader.loadImage(0, url, (ImageView) getPopupImplView());
    }

    @Override
    protected void layoutPopup(ViewGroup decor, LayoutParams overlay, LayoutParams content) {
        content.width = LayoutParams.MATCH_PARENT;
        content.height = LayoutParams.MATCH_PARENT;
    }
}
