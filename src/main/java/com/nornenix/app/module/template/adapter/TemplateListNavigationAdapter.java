/*
 * Lists child categories as navigation rows. The row whose index equals the public position field
 * gets a blue background with white text, and every other row is white with black text.
 */
package com.nornenix.app.module.template.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

import java.util.List;

public class TemplateListNavigationAdapter extends BaseQuickAdapter<HomeTemplateDetails.ChildrenBean, BaseViewHolder> {

    /**
     * Callers set this field directly and must then refresh the adapter so the highlight moves. It
     * starts at the first row.
     */
    public int position = 0;

    public TemplateListNavigationAdapter(List<HomeTemplateDetails.ChildrenBean> data) {
        super(R.layout.listview_item_template_list_navigation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTemplateDetails.ChildrenBean vo) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(vo.name);

        if (position == helper.getPosition()) {
            helper.itemView.setBackgroundColor(0xFF3D68E8);
            tv_name.setTextColor(0xFFFFFFFF);
        } else {
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
            tv_name.setTextColor(0xFF000000);
        }

    }

}
