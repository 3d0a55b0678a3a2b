/*
 * Builds the Excel-list rows on BaseQuickAdapter: each bind sets the file name and registers the
 * delete button as a child click, so delete taps arrive through the base adapter's child-click
 * listener.
 */
package com.nornenix.app.module.edit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.edit.bean.GetExcelList;

public class ExcelListAdapterFamily extends BaseQuickAdapter<GetExcelList.DataBean, BaseViewHolder> {


    public ExcelListAdapterFamily() {
        // Passes no initial data; items are supplied later through the base adapter.
        super(R.layout.listview_item_excel_list, null);
    }


    @Override
    protected void convert(final BaseViewHolder helper, GetExcelList.DataBean item) {
        helper.setText(R.id.tv_file_name, item.getExcelName());
        helper.addOnClickListener(R.id.btn_delete);
    }

}
