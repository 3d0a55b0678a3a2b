/*
 * Renders classification names as a row of titles and highlights the one at index position. The
 * highlighted title is bold, 16dp and colored 0xFF656795; the others use the default typeface,
 * 14dp and black9. position is public, so a caller that changes it has to refresh the adapter,
 * because the styles are only recomputed when rows are rebound.
 */
package com.nornenix.app.module.template.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.sdk.utils.LogUtils;

import java.util.List;

public class TemplateTitlesAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean.ChildrenBeanX, BaseViewHolder> {

    /**
     * Index of the highlighted title; it starts at 0, so the first title is highlighted.
     */
    public int position = 0;
    private Context context;

    public TemplateTitlesAdapter(@Nullable List<TemplateClassificationGet.DataBean.ChildrenBeanX> datas, Context context) {
        super(R.layout.listview_item_template_list_navigation, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateClassificationGet.DataBean.ChildrenBeanX item) {
        TextView textView = helper.getView(R.id.tv_name);
        // Both branches set typeface, size and color, so a recycled view never keeps the
        // highlighted style.
        if (position == helper.getPosition()) {
            Typeface typeFace = Typeface.defaultFromStyle(Typeface.BOLD);
            textView.setTypeface(typeFace);
            textView.setTextColor(0xFF656795);
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._16dp));
        } else {
            textView.setTypeface(Typeface.DEFAULT);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._14dp));
            textView.setTextColor(context.getResources().getColor(R.color.black9));
        }
        LogUtils.i("TemplateListFragment", "item.getClassification_name:" + item.getClassification_name());
        textView.setText(item.getClassification_name());
    }

}
