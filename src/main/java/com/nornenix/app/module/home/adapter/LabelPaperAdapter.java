/*
 * Shows each label template's picture in the fixed item_laber_template row, loaded through the
 * caching image helper.
 */
package com.nornenix.app.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.GlideUtils;

public class LabelPaperAdapter extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {

    public LabelPaperAdapter() {
        super(R.layout.item_laber_template);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean item) {
        ImageView imgView = helper.getView(R.id.iv_entry_image);

        // Uses the display image and falls back to the preview path only when the display path is
        // null or empty, the reverse of EntryTemplateAdapter.
        String displayImage= TextUtils.isEmpty(item.displayImage)?item.previewImage:item.displayImage;
        GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + displayImage,imgView);
    }
}
