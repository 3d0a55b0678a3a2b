/*
 * Shows a list of images where each item is either a string path or URL loaded through Glide, or
 * an Integer drawable resource id set directly.
 */
package com.nornenix.app.module.edit2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.uitls.GlideUtils;

/**
 * 图片适配器（图片地址或资源id）
 */
public class ImageYYAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    Context context;

    public ImageYYAdapter(Context context) {
        super(R.layout.listview_item_image_yy);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView img = helper.getView(R.id.iv_image_yy_item);
        // Anything that is not a String is cast to Integer, so an item of any other type throws
        // ClassCastException.
        if (item instanceof String) {
            GlideUtils.showCache(img.getContext(), String.valueOf(item), img);
        } else {
            img.setImageResource((Integer) item);
        }
    }
}
