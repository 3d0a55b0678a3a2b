/*
 * Binds template cards through BaseQuickAdapter, using the same card layout and width-based image
 * sizing as the RecyclerView version, but chooses the preview source by login state. Without a
 * stored session id, the image is loaded from a local file path held in the item's additional
 * data. With a session id, the remote preview image is preferred, with that local path and then a
 * placeholder as fallbacks.
 */
package com.nornenix.app.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.SharePreUtil;

import java.io.File;

public class SearchLabelAdapter2 extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {
    private Context mContext;
    private final int imgWidth;

    public SearchLabelAdapter2(Context mContext) {
        super(R.layout.listview_item_home_my);
        this.mContext = mContext;
        imgWidth = DpUtil.dip2px(mContext, 154);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean item) {
        View vLin = helper.getView(R.id.v_lin);
        LinearLayout rlBottom = helper.getView(R.id.rl_bottom);
        TextView tvNewlyBuildText = helper.getView(R.id.tv_newly_build_text);

        vLin.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        tvNewlyBuildText.setVisibility(View.GONE);

        ImageView ivHomeMyItemImg = helper.getView(R.id.iv_home_my_item_img);
        ViewGroup.LayoutParams layoutParams = ivHomeMyItemImg.getLayoutParams();
        layoutParams.width = imgWidth;
        // Same aspect-ratio rule as the other adapter: the height follows the item's width and
        // height, and stays unchanged when either of them is not positive.
        if (item.width > 0 && item.height > 0) {
            layoutParams.height = (int) ((imgWidth / Double.valueOf(item.width)) * Double.valueOf(item.height));
        }
        ImageView ivCloudImg = helper.getView(R.id.iv_cloud_img);

        //图片
        TemplateDetailsDataBean.AdditionalBean additional = item.additional;
        // An empty session id selects the local-only branch. Here the value from
        // getPreviewImageBase64 is used as a file path, and a null additional or an empty value
        // shows the placeholder.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            if (additional != null && !TextUtils.isEmpty(additional.getPreviewImageBase64())) {
                Glide.with(mContext).load(new File(additional.getPreviewImageBase64())).into(ivHomeMyItemImg);
            } else {
                ivHomeMyItemImg.setImageResource(R.mipmap.ic_launcher_2);
            }
        } else {
            // With a session, a non-empty previewImage is appended to the photo base URL and
            // loaded at the computed width and height.
            if (!TextUtils.isEmpty(item.previewImage)) {
                GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto + item.previewImage, ivHomeMyItemImg, layoutParams.width, layoutParams.height);
            } else {
                //未登录的时候封面存在本地的地址，标签json分页请求的数据
                String previewImageBase64 = additional != null ? additional.getPreviewImageBase64() : null;
                if (!TextUtils.isEmpty(previewImageBase64)) {
                    File file = new File(previewImageBase64);
                    // If the stored path no longer exists, the placeholder is shown instead.
                    if (file.exists()) {
                        Glide.with(mContext).load(file).into(ivHomeMyItemImg);
                    } else {
                        ivHomeMyItemImg.setImageResource(R.mipmap.ic_launcher_2);
                    }
                } else {
                    // Every branch ends by setting some image, so this view is never left without
                    // a new image when the row is rebound.
                    ivHomeMyItemImg.setImageResource(R.mipmap.ic_launcher_2);
                }
            }
        }

        //保存状态
        ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);
        //大小和名字
        helper.setText(R.id.tv_label_name, item.tableName + "(" + item.width + "*" + item.height + ")");
    }
}
