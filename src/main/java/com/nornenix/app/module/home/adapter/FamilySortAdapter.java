/*
 * Binds each template category to a name label and a thumbnail that Glide loads from the photo
 * base URL joined to the item's path.
 */
package com.nornenix.app.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

public class FamilySortAdapter extends BaseQuickAdapter<HomeTemplateDetails, BaseViewHolder> {


    public FamilySortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTemplateDetails item) {
        ImageView iv=helper.getView(R.id.ivSort);
        TextView txt=helper.getView(R.id.tvSortName);

        txt.setText(item.getName());


        // The default head image shows while the thumbnail loads and again if loading fails.
        // RoundedCorners(20) crops the bitmap to a 20-pixel corner radius before it is placed in
        // the view.
        Glide.with(mContext)
                .load(HttpUtil.httpsUrlPhoto+item.getPath())
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(iv);
    }


}
