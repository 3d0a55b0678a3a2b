// Stand-in for XPopup (com.lxj.xpopup): a popup next to the builder's atView, below it when it fits (or when asked), else above.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    private boolean showUp;

    public AttachPopupView(Context context) {
        super(context);
    }

    public boolean isShowUpToTarget() {
        return showUp;
    }

    @Override
    protected void layoutPopup(ViewGroup decor, LayoutParams overlay, LayoutParams content) {
        View anchor = popupInfo.atView;
        // Without an anchor this stub centres the popup, where XPopup throws an
        // IllegalArgumentException instead.
        if (anchor == null) {
            super.layoutPopup(decor, overlay, content);
            return;
        }
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        View popup = getPopupContentView();
        popup.measure(content.width > 0 ? View.MeasureSpec.makeMeasureSpec(content.width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
        int width = popup.getMeasuredWidth();
        int height = popup.getMeasuredHeight();
        int below = at[1] + anchor.getHeight();
        showUp = popupInfo.popupPosition != PopupPosition.Bottom && below + height > decor.getHeight() && at[1] - height >= 0;
        int x = popupInfo.isCenterHorizontal ? at[0] + (anchor.getWidth() - width) / 2 : at[0];
        x = Math.max(0, Math.min(x + popupInfo.offsetX, decor.getWidth() - width));
        content.gravity = Gravity.TOP | Gravity.START;
        content.leftMargin = x;
        content.topMargin = showUp ? at[1] - height - popupInfo.offsetY : below + popupInfo.offsetY;
    }
}
