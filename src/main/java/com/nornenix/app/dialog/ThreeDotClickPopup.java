/*
 * Shows an XPopup attach popup holding a RecyclerView of CategoryFolderItemData rows, backed by a
 * CategoryFolderAdapter over the list given to the constructor. Tapping a row hands that row's
 * item to the OnLabelClickListener and then closes the popup. The animation direction follows
 * whether the popup opens above or below its anchor.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.nornenix.app.R;
import com.nornenix.app.module.history.adapter.CategoryFolderAdapter;
import com.nornenix.app.module.history.bean.CategoryFolderItemData;

import java.util.ArrayList;
import java.util.List;

public class ThreeDotClickPopup extends AttachPopupView {
    private List<CategoryFolderItemData> categoryFolderItemDataList = new ArrayList<>();
    RecyclerView recyclerView;
    private CategoryFolderAdapter categoryFolderAdapter;
    private int selectedPosition;
    private OnLabelClickListener onLabelClickListener;

    public ThreeDotClickPopup(Context context, List<CategoryFolderItemData> labelBeans, int selectedPosition, OnLabelClickListener onLabelClickListener) {
        super(context);
        // The list is kept by reference and shared with the adapter, so a click's position indexes
        // the same list the rows were drawn from.
        this.categoryFolderItemDataList = labelBeans;
        this.selectedPosition = selectedPosition;
        this.onLabelClickListener = onLabelClickListener;

    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The stored index is pushed to refreshData only once the base class's isCreated flag shows
     * onCreate has run.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (isCreated) refreshData();
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Order matters here: the RecyclerView must be found before initViews sets its adapter,
        // and initListener needs the adapter that initViews creates.
        recyclerView = findViewById(R.id.recyclerView);
        initViews();
        initListener();
        refreshData();
    }


    @Override
    protected int getImplLayoutId() {
        // The layout must contain R.id.recyclerView, which onCreate looks up.
        return R.layout.three_dot_popup_list;
    }


    @Override
    protected PopupAnimator getPopupAnimator() {
        // Above the anchor the content scrolls in from the bottom edge, and below it from the top.
        return isShowUpToTarget()
                ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        categoryFolderAdapter = new CategoryFolderAdapter(categoryFolderItemDataList);
        recyclerView.setAdapter(categoryFolderAdapter);
    }

    private void initListener() {
        categoryFolderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener skips the callback, but the popup still dismisses.
                if (onLabelClickListener != null) onLabelClickListener.onLabelClick(categoryFolderItemDataList.get(position));
                dismiss();
            }
        });
    }


    private void refreshData() {
    }


    public interface OnLabelClickListener {
        void onLabelClick(CategoryFolderItemData item);
    }


}
