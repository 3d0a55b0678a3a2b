// Stand-in for XPopup (com.lxj.xpopup): a popup laid over the Activity's decor view; it inflates its implementation
// layout once (then onCreate), places it for its kind, shows it (onShow), and goes (onDismiss) on back press, outside tap or dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected boolean isCreated;
    private final FrameLayout contentView;
    private View implView;
    private boolean showing;
    private PopupAnimator animator;
    private Runnable dismissWithRunnable;
    private final Runnable removeRunnable = this::removeFromWindow;

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context);
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        setFocusableInTouchMode(true);
    }

    /** The back key closes the popup (if allowed) and goes no further while it shows. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || !showing) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public int getAnimationDuration() {
        return 300;
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return contentView;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Places the content in the overlay (and the overlay in the decor view) for this kind of popup.
     * The overlay covers the whole window; the content starts centred.
     */
    protected void layoutPopup(ViewGroup decor, LayoutParams overlay, LayoutParams content) {
        content.gravity = android.view.Gravity.CENTER;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing()) return this;
        removeCallbacks(removeRunnable);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (!isCreated) {
            implView = createImplView(contentView);
            contentView.addView(implView);
            isCreated = true;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        LayoutParams overlay = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams content = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (popupInfo.popupWidth > 0) content.width = popupInfo.popupWidth;
        layoutPopup(decor, overlay, content);
        contentView.setLayoutParams(content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        decor.addView(this, overlay);
        showing = true;
        requestFocus();
        animator = getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (animator != null) {
            animator.animateDismiss();
            postDelayed(removeRunnable, getAnimationDuration());
        } else {
            removeFromWindow();
        }
    }

    /** Dismisses, and runs the task each time the popup has gone. */
    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    private void removeFromWindow() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (dismissWithRunnable != null) dismissWithRunnable.run();
    }
}
