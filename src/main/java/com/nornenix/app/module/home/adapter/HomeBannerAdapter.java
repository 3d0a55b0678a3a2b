/*
 * Feeds advertising items to a banner carousel. onCreateHolder inflates one image page per item,
 * and onBindView loads that ad's image from the photo base URL into the page. The fallback picture
 * depends on the theme saved in preferences.
 */
package com.nornenix.app.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.AdvertisingContent;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<AdvertisingContent, HomeBannerAdapter.BannerViewHolder> {
    /**
     * Context used both to inflate pages and to request images, so it must stay valid for as long
     * as the banner is shown.
     */
    Context mContext;
    public HomeBannerAdapter(Context mContext, List<AdvertisingContent> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.mContext = mContext;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_banner, parent, false);
        BannerViewHolder holder = new BannerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, AdvertisingContent data, int position, int size) {
        // Uses the default head picture when the saved theme equals AppTheme and the second
        // launcher icon otherwise. The same resource serves as both the loading image and the
        // error image.
        int resid = SharePreUtil.getTheme() == R.style.AppTheme ? R.mipmap.ic_default_head : R.mipmap.ic_launcher_2;
        // Requests the image at a width of 750dp converted to pixels and at the height of the
        // _150dp dimension resource.
        GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto+data.image,holder.imageView,DpUtil.dip2px(mContext,750),mContext.getResources().getDimensionPixelSize(R.dimen._150dp),resid,resid);

    }

    /**
     * Holds the page's single image view, found once at creation so that binding does not search
     * the view tree again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_image);
        }
    }
}
