/*
 * Shows template-category names as a navigation list with one selected row. changePosition moves
 * the selection: it updates selectPosition and redraws every row only when the index changes, so
 * convert recolours both the old and the new row.
 */
package com.nornenix.app.module.edit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

import java.util.List;

public class NavigationTemplateAdapter extends BaseQuickAdapter<HomeTemplateDetails.ChildrenBean, BaseViewHolder> {

    public int selectPosition = 0;

    /**
     * Colour pairs for plain and selected rows; the plain background has zero alpha, so the parent
     * shows through.
     */
    private final static int COLOR_COMMON_TEXT = 0xFF777777;
    private final static int COLOR_COMMON_BG = 0x00000000;
    private final static int COLOR_SELECT_TEXT = 0xFFF790C0;
    private final static int COLOR_SELECT_BG = 0xFFFFFFFF;

    public NavigationTemplateAdapter(List<HomeTemplateDetails.ChildrenBean> data) {
        super(R.layout.listview_item_template_list_navigation, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTemplateDetails.ChildrenBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // Both branches set both colours, so recycled holders never keep a stale selection.
        if (selectPosition == helper.getPosition()) {
            helper.itemView.setBackgroundColor(COLOR_SELECT_BG);
            tv_name.setTextColor(COLOR_SELECT_TEXT);
        } else {
            helper.itemView.setBackgroundColor(COLOR_COMMON_BG);
            tv_name.setTextColor(COLOR_COMMON_TEXT);
        }
        tv_name.setText(item.name);

    }

    public void changePosition(int currentPosition) {
        // An equal index means there is nothing to redraw; for example, tapping row 2 while row 2
        // is selected skips the full refresh.
        if (currentPosition != selectPosition) {
            selectPosition = currentPosition;
            notifyDataSetChanged();
        }
    }
}
