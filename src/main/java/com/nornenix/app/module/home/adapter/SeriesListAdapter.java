package com.nornenix.app.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.uitls.GlideUtils;

/**
 * Machine series list showing each model's name and image.
 */
public class SeriesListAdapter extends BaseQuickAdapter<ModelBase, BaseViewHolder> {
    private Context context;

    public SeriesListAdapter(Context context) {
        super(R.layout.series_rv_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelBase item) {
        ImageView series_rv_item_iv = helper.getView(R.id.series_rv_item_iv);
        helper.setText(R.id.series_rv_item_tv1, item.getMachineName());
        // Rows without an image URL skip loading and show the default image, so the image view
        // does not keep whatever an earlier bind left in it.
        if (!TextUtils.isEmpty(item.getImgUrl()))
            GlideUtils.show(context, HttpUtil.httpsUrlPhoto + item.getImgUrl(),
                    R.mipmap.ic_default_head, series_rv_item_iv);
        else {
            Glide.with(context).clear(series_rv_item_iv);
            series_rv_item_iv.setImageResource(R.mipmap.ic_default_head);
        }
    }
}
