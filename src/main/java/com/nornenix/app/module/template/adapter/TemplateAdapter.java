/*
 * Binds template records to list tiles, loading each preview image from the photo host. Under the
 * AppTheme style, it fills in the name and classification and sets the image's aspect ratio from
 * the template size. Under any other theme, both info blocks are hidden.
 */
package com.nornenix.app.module.template.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.SharePreUtil;

public class TemplateAdapter extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {

    public TemplateAdapter() {
        super(R.layout.listview_item_template);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean vo) {
        LinearLayoutCompat llIndustrialSeries = (LinearLayoutCompat) helper.getView(R.id.ll_industrial_series);
        LinearLayoutCompat llIndustrialClassification = (LinearLayoutCompat) helper.getView(R.id.ll_industrial_classification);
        ImageView iv_preview_image = helper.getView(R.id.iv_preview_image);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_preview_image.getLayoutParams();

        // displayImage is preferred, and previewImage is used when it is null or empty.
        String url = vo.displayImage;
        if (TextUtils.isEmpty(vo.displayImage)) {
            url = vo.previewImage;
        }
        GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + url, iv_preview_image);

        if (R.style.AppTheme == SharePreUtil.getTheme()) {
            llIndustrialClassification.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_template_name, vo.tableName);
            helper.setText(R.id.tv_classification_name,  vo.classificationName);


            // The height-over-width ratio is used only as a zero test before the constraint ratio
            // is chosen.
            double whp = vo.height/vo.width;
            if(whp == 0){
                // A zero ratio, such as a template with zero height, falls back to a 5:3 image.
                params.dimensionRatio =  "5:3";
            }else{
                // Builds a width:height constraint string. For example, a 50 by 30 template
                // becomes "50:30".
                params.dimensionRatio =  (int) vo.width + ":" + (int) vo.height;
            }
        } else {
            // This branch is the only place the series block's visibility is set, and here it is
            // always hidden.
            llIndustrialSeries.setVisibility(View.GONE);
            llIndustrialClassification.setVisibility(View.GONE);
        }
        // Setting the params again makes the layout apply a dimensionRatio changed above.
        iv_preview_image.setLayoutParams(params);
    }

}
