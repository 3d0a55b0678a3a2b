/*
 * Shows local files on BaseQuickAdapter, putting each FileBean name in the shared Excel row layout
 * with the delete button hidden.
 */
package com.nornenix.app.module.edit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.edit.bean.FileBean;

public class LocalExcelFileAdapterFamily extends BaseQuickAdapter<FileBean, BaseViewHolder> {


    public LocalExcelFileAdapterFamily() {
        super(R.layout.listview_item_excel_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        helper.setText(R.id.tv_file_name, item.getName());
        // Hidden on every bind because holders are recycled.
        helper.setVisible(R.id.btn_delete,false);
    }


}
