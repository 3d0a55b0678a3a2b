/*
 * Binds template rows that show a name, a size, a preview image, a dot menu or delete-mode
 * checkbox, and an upload icon. convert hands each of these to a private helper. Taps on the dot
 * and the print button go through the library's child-click listener. getItem(String) lets the
 * owner find a row's data by id, for example to resolve entries kept in hashSet.
 */
package com.nornenix.app.module.history.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import java.util.HashSet;

public class PrintSaveAdapter extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {
    public boolean isDelete = false; // 是否为删除模式
    private int dp90;
    private int dp150;
    /**
     * The ids of checked items, kept as strings; setCheckBox reads them to show each row's checked
     * state.
     */
    public HashSet<String> hashSet = new HashSet<>();
    private Context mContext;
    private boolean isShowCloud;

    public PrintSaveAdapter(Context mContext, boolean isShowCloud) {
        super(R.layout.listview_item_print_save);
        this.mContext = mContext;
        dp90 = DpUtil.dip2px(mContext, 90);
        dp150 = DpUtil.dip2px(mContext, 150);
    }


    /**
     * Overloads the base getItem(int). It does a linear scan of the current data and returns the
     * first item whose id equals the argument. A null or empty id returns null without scanning,
     * and no match also returns null.
     */
    public TemplateDetailsDataBean getItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (TemplateDetailsDataBean data : getData()) {
            if (id.equals(data.getId())) {
                return data;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean item) {
        // These ids must be registered on every bind for the owner's child-click listener to
        // receive taps on them.
        helper.addOnClickListener(R.id.iv_dot);
        helper.addOnClickListener(R.id.btn_print);
        TextView tvLabelName = helper.getView(R.id.tv_label_name);
        TextView tvLabelSize = helper.getView(R.id.tv_label_size);
        ImageView img = helper.getView(R.id.iv_item_img);
        ImageView ivDot = helper.getView(R.id.iv_dot);
        ImageView ivUpload = helper.getView(R.id.iv_print_save_upload);
        CheckBox cbCheck = helper.getView(R.id.cb_check_box);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        // 设置显示内容
        setDisplayContent(tvLabelSize, tvLabelName, item);
        // 设置图片
        setPreviewImage(img, item);
        // 设置 check box
        setCheckBox(ivDot, cbCheck, item);
        // 图标
        adjustLayoutParams(llContent, ivUpload,
                !TextUtils.isEmpty(item.print_history_type));
    }

    private void setDisplayContent(TextView tvSize, TextView tvName,
                                   TemplateDetailsDataBean item) {
        int width = (int) item.getWidth();
        int height = (int) item.getHeight();
        tvName.setText(item.getTableName());
        // The sizes are truncated casts, so 40.9 by 30.2 shows as 40*30.
        tvSize.setText(String.format("%d*%d", width, height));
    }

    /**
     * The upload icon is shown when print_history_type is not empty. The content's start margin is
     * then 23dp, and 7dp when the icon is hidden. The cast requires llContent's parent to be a
     * RelativeLayout.
     */
    private void adjustLayoutParams(LinearLayout llContent, ImageView imageView, boolean isVisibility) {
        imageView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        int dp = DpUtil.dip2px(mContext, isVisibility ? 23 : 7);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContent
                .getLayoutParams();
        params.setMarginStart(dp);
        // The margin is reapplied on every bind so a recycled row does not keep the previous
        // item's spacing.
        llContent.setLayoutParams(params);
    }

    private void setPreviewImage(ImageView imgView,
                                 TemplateDetailsDataBean item) {
        // When logged out, the previewImageBase64Url path is loaded without an existence check.
        // When logged in, the server image comes first, then the local previewImageBase64 file
        // only if it exists, and otherwise the launcher icon.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            TemplateDetailsDataBean.AdditionalBean additional = item.getAdditional();
            if (additional != null && !TextUtils.isEmpty(additional.getPreviewImageBase64Url())) {
                Glide.with(mContext).load(new File(additional.getPreviewImageBase64Url())).into(imgView);
            } else {
                imgView.setImageResource(R.mipmap.ic_launcher);
            }
        } else {
            if (!TextUtils.isEmpty(item.previewImage)) {
                GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto
                        + item.previewImage, R.mipmap.ic_launcher, imgView);
            } else {
                String previewImageBase64 = item.additional != null
                        ? item.additional.getPreviewImageBase64() : null;
                if (!TextUtils.isEmpty(previewImageBase64)) {
                    File file = new File(previewImageBase64);
                    if (file.exists()) {
                        Glide.with(mContext).load(file).into(imgView);
                    } else {
                        imgView.setImageResource(R.mipmap.ic_launcher);
                    }
                } else {
                    imgView.setImageResource(R.mipmap.ic_launcher);
                }

            }
        }
    }

    private void setCheckBox(ImageView imageView, CheckBox checkBox,
                             TemplateDetailsDataBean item) {
        // In delete mode the checkbox takes the place of the dot menu; otherwise the dot shows and
        // the checkbox is hidden.
        if (isDelete == true) {
            checkBox.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            checkBox.setChecked(hashSet.contains("" + item.getId()));
        } else {
            checkBox.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }


}
