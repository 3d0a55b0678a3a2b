/*
 * Shows each template's picture in a single image view, loaded through the caching image helper
 * from the photo base URL joined to a relative path.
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

public class EntryTemplateAdapter extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {

    public EntryTemplateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean item) {
        ImageView imgView = helper.getView(R.id.iv_entry_image);
        // Uses the preview image and falls back to the display image only when the preview path is
        // null or empty. LabelPaperAdapter checks them in the opposite order.
        String displayImage= TextUtils.isEmpty(item.previewImage)?item.displayImage:item.previewImage;
        GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + displayImage,imgView);
    }
}
