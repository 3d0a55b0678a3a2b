/*
 * Binds each template category to a row that shows its name, using the fixed item_home_entry_class
 * layout. The row at the public position index is highlighted with pink text, a visible selected
 * image and a tinted background; every other row gets grey text on white.
 */
package com.nornenix.app.module.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

public class NavigationAdapter3 extends BaseQuickAdapter<HomeTemplateDetails, BaseViewHolder> {

    /**
     * Index of the highlighted row. It is read only while binding, so after changing it the caller
     * must refresh the rows.
     */
    public int position = 0;

    public NavigationAdapter3() {
        super(R.layout.item_home_entry_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTemplateDetails item) {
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
