// Stand-in for XPopup (com.lxj.xpopup): a full-width drop-down under the builder's atView; the shade covers only what is below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutPopup(ViewGroup decor, LayoutParams overlay, LayoutParams content) {
        View anchor = popupInfo.atView;
        content.gravity = Gravity.TOP;
        content.width = LayoutParams.MATCH_PARENT;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            overlay.topMargin = at[1] + anchor.getHeight() + popupInfo.offsetY;
        }
    }
}
