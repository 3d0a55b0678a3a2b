/*
 * Popup attached to an anchor view that lists strings, highlights one row, and on a tap reports
 * the tapped string, moves the highlight and closes. selectedPosition may be set before or after
 * creation. Before creation it is only stored and then applied in onCreate, and after creation it
 * is pushed to the adapter at once. The open animation scrolls from the bottom when the popup sits
 * above its target and from the top otherwise.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.nornenix.app.R;
import com.nornenix.app.module.template.adapter.PaperTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaperTypePopup extends AttachPopupView {
    RecyclerView recyclerView;
    /**
     * The constructor replaces this empty list with the caller's list. The adapter and the click
     * handler both read that same list.
     */
    private List<String> data = new ArrayList<>();

    private PaperTypeAdapter paperTypeAdapter;

    private OnLabelClickListener onLabelClickListener;
    /**
     * Taps do not update this field, so getSelectedPosition returns the last value given by the
     * constructor or the setter, not the last row tapped.
     */
    private int selectedPosition;

    public PaperTypePopup(@NonNull Context context, List<String> data, int selectedPosition, OnLabelClickListener onLabelClickListener) {
        super(context);
        this.data = data;
        this.selectedPosition = selectedPosition;
        this.onLabelClickListener = onLabelClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The adapter exists only after onCreate, so before creation the value is just stored and
        // onCreate applies it later.
        if (isCreated) refreshData();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // The order matters: the adapter must exist before the listener is attached and before
        // refreshData sets the highlight on it.
        initViews();
        initListener();
        refreshData();
    }

    private void refreshData() {

        paperTypeAdapter.setSelectedPosition(selectedPosition);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Chooses the scroll direction from the side the popup opens on, so content appears to
        // grow out from the anchor.
        return isShowUpToTarget() ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        paperTypeAdapter = new PaperTypeAdapter(R.layout.item_popup_label, data);
        recyclerView.setAdapter(paperTypeAdapter);
    }

    private void initListener() {
        paperTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    // The listener receives the tapped string before the highlight changes and the
                    // popup closes.
                    onLabelClickListener.onLabelClick(data.get(position));
                }
                paperTypeAdapter.setSelectedPosition(position);
                dismiss();
            }
        });
    }

    public interface OnLabelClickListener {
        void onLabelClick(String text);
    }
}
