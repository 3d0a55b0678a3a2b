/*
 * Binds each template to a preview image, its name and a size caption. The caller supplies the row
 * layout and the initial list.
 */
package com.nornenix.app.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.GlideUtils;

import java.util.List;

public class HomeTemplateAdapter extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {

    public HomeTemplateAdapter(int layoutResId, List<TemplateDetailsDataBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean item) {
        ImageView iv=helper.getView(R.id.ivLabelImg);
        // Loads from the photo base URL plus the preview path, passing the default head image to
        // the helper as its fallback.
        GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto+item.getPreviewImage(),  R.mipmap.ic_default_head,iv);
        helper.setText(R.id.tvLabelName,item.getTableName());
        // The caption joins width and height with an x and appends mm, for example 40x30mm.
        helper.setText(R.id.tvLabelSize,item.getWidth()+"x"+item.getHeight()+"mm");

    }
}
