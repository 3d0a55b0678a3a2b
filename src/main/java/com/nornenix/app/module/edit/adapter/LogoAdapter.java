/*
 * Shows logo images, loading each one from HttpUtil.httpsUrlPhoto joined with the item's logo
 * path. A logoType fixed in the constructor decides whether rows offer deletion. With 0, a delete
 * icon is shown and taps on it report the row's adapter position to the listener; any other value
 * hides the icon.
 */
package com.nornenix.app.module.edit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.edit.bean.LogoGet;
import com.nornenix.app.uitls.GlideUtils;

import java.util.ArrayList;

public class LogoAdapter extends BaseQuickAdapter<LogoGet.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * 0 enables the delete icon; every other value hides it.
     */
    int logoType;
    OnDeleleLogoClickListener listener;


    public LogoAdapter(ArrayList<LogoGet.DataBeanX.DataBean> data, int logoType, OnDeleleLogoClickListener listener) {
        super(R.layout.listview_item_logo, data);
        this.logoType = logoType;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LogoGet.DataBeanX.DataBean item) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // The full address is the base photo URL followed by the item's relative logo path.
        GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + item.getLogoPath(), iv_logo);

        View iv_delete_logo = helper.getView(R.id.iv_delete_logo);

        // Both branches set visibility, so a recycled row never keeps the other state.
        if(logoType==0){
            iv_delete_logo.setVisibility(View.VISIBLE);
            iv_delete_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The adapter position is read at tap time. With a null listener the tap
                        // does nothing.
                        listener.onDeleleLogoClickListener(helper.getAdapterPosition());
                    }
                }
            });
        }else{
            iv_delete_logo.setVisibility(View.GONE);
        }
    }


    public interface OnDeleleLogoClickListener {
        void onDeleleLogoClickListener(int position);
    }

}
