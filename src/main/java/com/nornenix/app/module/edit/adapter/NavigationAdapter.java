package com.nornenix.app.module.edit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;

import java.util.List;

/**
 * Shows category names as a navigation list. The row whose index equals the public position field
 * is drawn in the selected colours, and the other rows in the plain ones.
 */
public class NavigationAdapter extends BaseQuickAdapter<LogoClassificationGet.DataBean.ChildrenBean,BaseViewHolder> {

    /**
     * Index of the highlighted row, 0 by default; changing it redraws nothing until the adapter is
     * notified.
     */
    public int position = 0;

    public NavigationAdapter(List<LogoClassificationGet.DataBean.ChildrenBean> data) {
        super(R.layout.listview_item_template_list_navigation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,LogoClassificationGet.DataBean.ChildrenBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // Both branches set the background and text colour, so a recycled holder drops an earlier
        // highlight.
        if (position == helper.getPosition()) {
            helper.itemView.setBackgroundColor(0xFFF790C0);
            tv_name.setTextColor(0xffffffff);
        } else {
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
            tv_name.setTextColor(0xFF000000);
        }
        tv_name.setText(item.getName());
    }
}
