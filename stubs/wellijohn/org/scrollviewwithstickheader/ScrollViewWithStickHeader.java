// Stand-in for ScrollViewWithStickHeader (wellijohn.org): a ScrollView whose content view, once scrolled up to the top edge,
// stays pinned there over the content that scrolls on beneath it.
package wellijohn.org.scrollviewwithstickheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewWithStickHeader extends ScrollView {
    private View stickView;

    public ScrollViewWithStickHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View view) {
        stickView = view;
        stick();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        stick();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stick();
    }

    private void stick() {
        if (stickView == null) return;
        int top = 0;
        for (View v = stickView; v != null && v != this; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            top += v.getTop();
        }
        float shift = Math.max(0, getScrollY() - top);
        stickView.setTranslationY(shift);
        stickView.setTranslationZ(shift > 0 ? 1 : 0);
    }
}
