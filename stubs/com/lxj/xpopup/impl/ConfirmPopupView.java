// Stand-in for XPopup (com.lxj.xpopup): the asConfirm dialog over the caller's layout, whose views are tv_title, tv_content,
// tv_cancel and tv_confirm; a null text keeps the layout's own.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean hideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public void setContents(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText, boolean hideCancel) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.hideCancel = hideCancel;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        // bindLayoutId is used as given, with no fallback. XPopup uses its built-in confirm layout
        // when the id is 0.
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = find("tv_title");
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        TextView contentView = find("tv_content");
        if (contentView != null) contentView.setText(content);
        TextView cancel = find("tv_cancel");
        if (cancel != null) {
            if (cancelText != null) cancel.setText(cancelText);
            cancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        TextView confirm = find("tv_confirm");
        if (confirm != null) {
            if (confirmText != null) confirm.setText(confirmText);
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
        }
    }

    private TextView find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : getPopupImplView().findViewById(id);
    }
}
