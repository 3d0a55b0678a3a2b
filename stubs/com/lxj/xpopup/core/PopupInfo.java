// Stand-in for XPopup (com.lxj.xpopup): the settings XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isCenterHorizontal;
    public View atView;
    public PopupPosition popupPosition;
    public int popupWidth;
    public int offsetX;
    public int offsetY;
}
