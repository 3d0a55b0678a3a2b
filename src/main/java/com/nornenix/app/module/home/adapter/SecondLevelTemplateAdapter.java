/*
 * Lists secondary template titles as plain strings and marks the selected row with a highlight
 * colour and a check image. The selection is a single index kept in the adapter, and -1 means
 * nothing is selected.
 */
package com.nornenix.app.module.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.uitls.SharePreUtil;

import java.util.List;

public class SecondLevelTemplateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = -1;

    /**
     * Only stores the index; the caller has to refresh the list for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public SecondLevelTemplateAdapter(List<String> data) {
        super(R.layout.item_secondary_title_template, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvSecondaryTitle = helper.getView(R.id.TvSecondaryTitle);
        ImageView imgSelectedStatus = helper.getView(R.id.imgSelectedStatus);
        tvSecondaryTitle.setText(item);

        if (selectedPosition == helper.getPosition()) {
            // The highlight is applied only when the current theme is not AppTheme. Rows that are
            // not selected always get grey text and a hidden image.
            if (SharePreUtil.getTheme() != R.style.AppTheme) {
                tvSecondaryTitle.setTextColor(Color.parseColor("#FFEE80B3"));
                imgSelectedStatus.setVisibility(View.VISIBLE);
            }
        } else {
            tvSecondaryTitle.setTextColor(Color.parseColor("#FF333333"));
            imgSelectedStatus.setVisibility(View.GONE);
        }
    }
}
