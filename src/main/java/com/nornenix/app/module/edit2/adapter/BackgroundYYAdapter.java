/*
 * Shows background choices as images in a list, each in a cell with a fixed 180:109 aspect ratio.
 * One special item name loads a bundled drawable; every other string is loaded over the network.
 */
package com.nornenix.app.module.edit2.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.GlideUtils;

/**
 * 背景图片适配器
 */
public class BackgroundYYAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public BackgroundYYAdapter(Context context) {
        super(R.layout.listview_item_image_yy);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_image_yy_item);
        // The literal name "yy_bg_null" is resolved to a local drawable by resource name; item
        // must be non-null because equals is called on it.
        if (item.equals("yy_bg_null")) {
            img.setImageResource(AppUtil.getResourceDrawableId(context, item));
        } else {
            // Other items are treated as relative paths appended to the photo base URL and shown
            // through the cached Glide helper.
            String url = HttpUtil.httpsUrlPhoto + item;
            GlideUtils.showCache(img.getContext(), url, img);
        }
        // The cast requires the image's parent to be a ConstraintLayout; the ratio makes height
        // follow width, so a 360 px wide cell becomes about 218 px tall.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img.getLayoutParams();
        params.dimensionRatio = "180:109";
        img.setLayoutParams(params);
    }
}
