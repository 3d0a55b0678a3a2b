// Stand-in for XPopup (com.lxj.xpopup): a full-width popup along the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutPopup(ViewGroup decor, LayoutParams overlay, LayoutParams content) {
        content.gravity = Gravity.BOTTOM;
        content.width = LayoutParams.MATCH_PARENT;
    }
}
