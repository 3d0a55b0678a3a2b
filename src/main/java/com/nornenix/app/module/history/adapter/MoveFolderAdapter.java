/*
 * Lists folder names as plain text rows. It shows a check mark on the one selected position and a
 * divider under every row except the last.
 */
package com.nornenix.app.module.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;

import java.util.List;

public class MoveFolderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows the check mark until setSelectedPosition is called.
     */
    private int selectedPosition;
    /**
     * Taken once from the constructor's list, so items added later do not move the row that loses
     * its divider. A null list throws here.
     */
    private int totalDataSize;

    public MoveFolderAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        totalDataSize = data.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so that both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.itemView.findViewById(R.id.tv_middle);
        ImageView ivSelected = helper.itemView.findViewById(R.id.iv_selected);
        View viewDivide = helper.itemView.findViewById(R.id.view_divide);
        textView.setText(item);
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == selectedPosition) {
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            ivSelected.setVisibility(View.GONE);
        }
        if (adapterPosition == totalDataSize - 1) {
            viewDivide.setVisibility(View.GONE);
        } else {
            viewDivide.setVisibility(View.VISIBLE);
        }
    }
}
