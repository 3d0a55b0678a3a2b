package com.nornenix.app.module.edit.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

import java.util.List;

/**
 * Shows template-category names as navigation rows. The row whose index equals the public position
 * field gets the accent text colour, a tinted background and a visible selection image, while the
 * other rows get plain colours and no image.
 */
public class NavigationAdapter2 extends BaseQuickAdapter<HomeTemplateDetails.ChildrenBean,BaseViewHolder> {

    /**
     * Index of the selected row, 0 by default; callers notify the adapter after changing it.
     */
    public int position = 0;

    public NavigationAdapter2(List<HomeTemplateDetails.ChildrenBean> data) {
        super(R.layout.item_home_entry_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,HomeTemplateDetails.ChildrenBean item) {
        TextView tv_name = helper.getView(R.id.tvTitle);
        tv_name.setText(item.name);
        // Hidden first on every bind and then shown only for the selected row, so recycled holders
        // do not keep the indicator.
        helper.getView(R.id.imgSelectedStatus).setVisibility(View.GONE);
        if (position == helper.getPosition()) {
            tv_name.setTextColor(0xFFEE80B3);
            helper.getView(R.id.imgSelectedStatus).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.imgSelectedStatus,R.mipmap.entry_selected_status);
            helper.setBackgroundColor(R.id.layoutRoot, Color.parseColor("#1AEE80B3"));
        } else {
            tv_name.setTextColor(0xFF333333);
            helper.setBackgroundColor(R.id.layoutRoot, Color.parseColor("#FFFFFFFF"));
        }
    }
}
