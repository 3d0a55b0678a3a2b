/*
 * Shows each top-level category as a single image, loaded from the photo base URL plus the item's
 * path.
 */
package com.nornenix.app.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.uitls.GlideUtils;

public class NewHomeAdapter extends BaseQuickAdapter<HomeTemplateDetails, BaseViewHolder> {

    /**
     * Shadows the base class's context field. convert reads this field, which the constructor
     * sets.
     */
    private Context mContext;


    public NewHomeAdapter(Context context) {
        super(R.layout.listview_item_new_home);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTemplateDetails item) {

        ImageView iv = helper.getView(R.id.iv_primary_classification_img);
        // Passes the default head image to the helper as its fallback when loading the category
        // image.
        GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto + item.path, R.mipmap.ic_default_head,iv);
    }
}
