/*
 * Shows size options as checkbox buttons and highlights the one at selectedPosition with pink text
 * and a bordered background. The selection is a single index kept in the adapter, and -1 means
 * nothing is selected.
 */
package com.nornenix.app.module.home.adapter;

import android.graphics.Color;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.home.bean.SizeItemData;
import com.nornenix.app.uitls.SharePreUtil;

import java.util.List;

public class TemplateSizeAdapter extends BaseQuickAdapter<SizeItemData, BaseViewHolder> {
    private int selectedPosition = -1;

    /**
     * Stores the index without refreshing; callers refresh the list so rows are rebound with the
     * new state.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public TemplateSizeAdapter(int layoutResId, @Nullable List<SizeItemData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeItemData item) {
        helper.setText(R.id.btnSizeAttribute, item.getName());
        CheckBox button = helper.getView(R.id.btnSizeAttribute);
        if (selectedPosition == helper.getPosition()) {
            // The pink style is set only when the theme is not AppTheme. Unselected rows always
            // get grey text and the dialog background.
            if (SharePreUtil.getTheme() != R.style.AppTheme) {
                button.setTextColor(Color.parseColor("#FFfb898b"));
                button.setBackgroundResource(R.drawable.bg_pink_border_fillet_5);
            }
        } else {
            button.setTextColor(Color.parseColor("#FF333333"));
            button.setBackgroundResource(R.drawable.dialog_bg);
        }
        // Registers the button as a child-click target, so taps on it reach the adapter's
        // item-child click listener and not only the row.
        helper.addOnClickListener(R.id.btnSizeAttribute);
    }
}
