/*
 * Binds each category bean to a row that shows its name. The row at the adapter position equal to
 * the public position field is highlighted with pink text, a visible selected image and a tinted
 * background; every other row gets grey text on white.
 */
package com.nornenix.app.module.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;

public class EntryClassifyAdapter extends BaseQuickAdapter<LogoClassificationGet.DataBean, BaseViewHolder> {

    /**
     * Index of the highlighted row. convert only reads it while binding, so after changing it the
     * caller must refresh the rows.
     */
    public int position = 0;

    public EntryClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoClassificationGet.DataBean item) {
        TextView textView= helper.getView(R.id.tvTitle);
        //设置title
        textView.setText(item.getName());
        // Hidden first so that a recycled row that was highlighted loses its marker, because the
        // else branch never hides it.
        helper.getView(R.id.imgSelectedStatus).setVisibility(View.GONE);
        if(position==helper.getPosition()){
            textView.setTextColor(0xffee80b3);
            helper.getView(R.id.imgSelectedStatus).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.imgSelectedStatus,R.mipmap.entry_selected_status);
            helper.setBackgroundColor(R.id.layoutRoot, Color.parseColor("#1AEE80B3"));

        }else{
            textView.setTextColor(0xff333333);
            helper.setBackgroundColor(R.id.layoutRoot, Color.parseColor("#FFFFFFFF"));

        }

    }
}
