/*
 * Shows each template classification as a radio-button row with its name and checked state. The
 * checked state is copied from the item on every bind.
 */
package com.nornenix.app.module.edit2.adapter;

import android.content.Context;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.app.uitls.DpUtil;

public class TabAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean, BaseViewHolder> {

    private final int imgWidth;
    private RecyclerView rv_datas;

    /**
     * The row layout is fixed to the select template item. The context is stored in the base
     * adapter's field, and 218 dp is converted to pixels once at construction.
     */
    public TabAdapter(Context mContext) {
        super(R.layout.select_template_rv_item);
        this.mContext = mContext;
        imgWidth = DpUtil.dip2px(mContext, 218.0F);

    }



    @Override
    protected void convert(BaseViewHolder holder, TemplateClassificationGet.DataBean item) {
        RadioButton rb_my_template = holder.getView(R.id.rb_my_template);
        rb_my_template.setText(item.getClassification_name());
        // Both branches set the state explicitly because holders are recycled; setting only true
        // would leave a reused row checked from an earlier item.
        if (item.getChecked()){
            rb_my_template.setChecked(true);
        }else {
            rb_my_template.setChecked(false);
        }
    }
}
