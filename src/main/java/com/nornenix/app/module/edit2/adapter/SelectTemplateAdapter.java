/*
 * Lists templates with their name, size and a preview image, and can find a loaded template by id.
 * Each row has two image views: a SimpleDraweeView for the remote preview loaded through Glide,
 * and a plain ImageView for a decoded base64 bitmap, a local file or a fallback icon. convert
 * chooses between them from the preview fields and from whether SharePreUtil holds a session id,
 * and every branch sets both views' visibility so recycled rows show only one.
 */
package com.nornenix.app.module.edit2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.SharePreUtil;

import java.io.File;
import java.util.List;

/**
 * 选择模板
 */
public class SelectTemplateAdapter extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {
    private Context mContext;

    public SelectTemplateAdapter(Context mContext) {
        super(R.layout.listview_item_select_template);
        this.mContext = mContext;
    }

    /**
     * 模板
     * @param id 模板id
     */
    public TemplateDetailsDataBean getItem(String id) {
        if(TextUtils.isEmpty(id)){
            return null;
        }
        List<TemplateDetailsDataBean> datas = getData();
        for (TemplateDetailsDataBean bean : datas) {
            if (id.equals(bean.id)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean item) {
        TextView tvLabelName = helper.getView(R.id.tv_label_name);
        // Shows name and size, for example a 40 by 30 template named Box reads "Box(40*30)".
        tvLabelName.setText(item.tableName + "(" + item.width + "*" + item.height + ")");
        // Every row gets the same cloud icon on the left, whatever the template's source.
        tvLabelName.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_cloud_true), null, null, null);

        SimpleDraweeView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageView iv_item_img2 = helper.getView(R.id.iv_item_img2);

        TemplateDetailsDataBean.AdditionalBean additionalBean = item.additional;
        if (!TextUtils.isEmpty(item.previewImage)) {
            // With no session id and a base64 preview present, the embedded image is decoded
            // instead of loading the remote preview.
            if (TextUtils.isEmpty(SharePreUtil.getSessionId()) && additionalBean != null && !TextUtils.isEmpty(additionalBean.getPreviewImageBase64())) {
                iv_item_img.setVisibility(View.GONE);
                iv_item_img2.setVisibility(View.VISIBLE);
                iv_item_img2.setImageBitmap(BitmapUtils.base64ToBitmap(additionalBean.getPreviewImageBase64()));
            } else {
                // Otherwise the remote preview path is appended to the photo base URL and loaded
                // with caching.
                iv_item_img2.setVisibility(View.GONE);
                iv_item_img.setVisibility(View.VISIBLE);
                //概览图
                GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + item.previewImage, iv_item_img);
            }
        } else {
            // With no remote preview, a non-empty local preview path in additional selects the
            // local ImageView.
            if (item.additional != null && !TextUtils.isEmpty(additionalBean.getPreviewImageBase64Url())) {
                iv_item_img.setVisibility(View.GONE);
                iv_item_img2.setVisibility(View.VISIBLE);
                // With no session id the preview is read from the local file path.
                if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    if (additionalBean != null && !TextUtils.isEmpty(additionalBean.getPreviewImageBase64Url())) {
                        Glide.with(mContext).load(new File(additionalBean.getPreviewImageBase64Url())).into(iv_item_img2);
                    } else {
                        iv_item_img2.setImageResource(R.mipmap.ic_launcher_2);
                    }
                } else if (!TextUtils.isEmpty(additionalBean.getPreviewImageBase64())) {
                    iv_item_img2.setImageBitmap(BitmapUtils.base64ToBitmap(additionalBean.getPreviewImageBase64()));
                } else {
                    Glide.with(mContext).load(new File(additionalBean.getPreviewImageBase64Url())).into(iv_item_img2);
                }
            } else {
                // When neither a remote preview nor a local path exists, the login logo is shown
                // as a placeholder.
                iv_item_img.setVisibility(View.GONE);
                iv_item_img2.setVisibility(View.VISIBLE);
                iv_item_img2.setImageResource(R.mipmap.ic_login_logo);
            }
        }


    }
}
