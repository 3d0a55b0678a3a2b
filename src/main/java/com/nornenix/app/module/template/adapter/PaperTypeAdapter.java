/*
 * Shows a list of strings as labels in which exactly one index is drawn as selected and in bold.
 * setSelectedPosition stores that index and rebinds every row, so the previously selected row and
 * the new one both redraw.
 */
package com.nornenix.app.module.template.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;

import java.util.List;

public class PaperTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;  // 设置选中项的默认值

    public PaperTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();  // 更新数据
    }

    @Override
    protected void convert(BaseViewHolder helper, String vo) {
        TextView tvLabel = helper.getView(R.id.tvLabel);
        tvLabel.setText(vo);  // 初始化视图并设置数据

        // 高亮显示选中项
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            tvLabel.setSelected(true);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  // 设置加粗
        } else {
            tvLabel.setSelected(false);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  // 设置正常字体
        }
    }
}
