/*
 * Binds template records to preview tiles. Each tile gets a size derived from the template's
 * width-to-height ratio, an image loaded from the photo host, and, under the AppTheme style only,
 * a visible name block. Rows whose record is null are logged and left unbound.
 */
package com.nornenix.app.module.template.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.utils.LogUtils;

public class SelectTemplateViewAdapter extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {

    public SelectTemplateViewAdapter(Context mContext) {
        super(R.layout.listview_item_select_template_view);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean vo) {
        if (vo == null) {
            LogUtils.i("数据错误要闪退了哦 还好返回了，要记得排查下问题:SelectTemplateViewAdapter");
            return;
        }
        ImageView iv_preview_image = helper.getView(R.id.iv_preview_image);
        ViewGroup.LayoutParams layoutParams = iv_preview_image.getLayoutParams();
        // The ratio picks one of three sizing rules: an exact 5:3 match, a narrower template, or a
        // wider one.
        double whp = vo.width / vo.height;
        // This is an exact double comparison, so only ratios that compute to exactly this value
        // get the fixed 384 by 230 size.
        if (whp == 1.6666666666666667) {
            layoutParams.width = 384;
            layoutParams.height = 230;
        } else if (whp < 1.6666666666666667) {
            // Narrower templates keep their proportions at a height of 230, and the two divisions
            // by 10 cancel out. For example, a 50 by 100 template gives 230 / 10 * 5 = 115.
            layoutParams.width = (int) ((230 / (vo.height / 10)) * (vo.width / 10));
            layoutParams.height = 230;
        } else {
            // Wider templates fill the row width and let the image decide its own height.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        String url = vo.displayImage;
        // When displayImage is null or empty, previewImage is used instead. The chosen path is
        // appended to the photo host prefix.
        if (TextUtils.isEmpty(vo.displayImage)) {
            url = vo.previewImage;
        }

        GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + url, iv_preview_image);

        // The name block is shown and filled only when the saved theme is AppTheme. Otherwise it
        // is hidden and its text is left untouched.
        if (R.style.AppTheme == SharePreUtil.getTheme()) {
            helper.setVisible(R.id.ll_industrial_series, true);
            helper.setText(R.id.tv_template_name, vo.tableName);
        } else {
            helper.setVisible(R.id.ll_industrial_series, false);
        }
    }

}
