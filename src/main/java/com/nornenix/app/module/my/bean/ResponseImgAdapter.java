/*
 * Binds a list of image paths to thumbnails, each loaded from the path prefixed with
 * HttpUtil.httpsUrlPhoto. Tapping one opens XPopup's full-screen image viewer.
 */
package com.nornenix.app.module.my.bean;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.uitls.GlideUtils;

import java.util.List;

public class ResponseImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ResponseImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String url) {
        ImageView imageView = helper.getView(R.id.imageView);
        GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto + url, R.mipmap.ic_launcher, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer opens only for a non-null path, starting from the tapped thumbnail
                // and loading the same prefixed URL through its Glide-based loader.
                if (url != null) {
                    new XPopup.Builder(mContext)
                            .asImageViewer(imageView, HttpUtil.httpsUrlPhoto + url, new SmartGlideImageLoader())
                            .show();
                }
            }
        });

    }
}
