// Stand-in for XPopup (com.lxj.xpopup): the animations ScrollScaleAnimator plays.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromBottom, ScrollAlphaFromTop
}
