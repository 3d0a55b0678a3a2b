/*
 * Binds TemplateDetailsDataBean rows to list items. Each row shows a name with the size, a
 * creation time, theme-dependent layout, a cloud icon, a preview image and a print button. Delete
 * mode is driven from outside: callers set the public isDelete flag and the hashSet of checked
 * ids, then call setNotifyDataSetChanged so that convert rebinds every row. Print clicks are
 * forwarded to the registered listener as the row's adapter position.
 */
package com.nornenix.app.module.history.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class PrintAndSaveAdaterYY extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {
    private OnPrintItemClickListener onPrintItemClickListener;
    /**
     * When true, every row shows a checkbox whose state comes from hashSet.
     */
    public boolean isDelete = false;
    /**
     * Holds the string form of the checked item ids; convert only reads it.
     */
    public HashSet<String> hashSet = new HashSet<>();
    private Context mContext;
    /**
     * When false, rows always show the cloud-off icon, whatever the session state.
     */
    private boolean isShowCloud = false;

    public PrintAndSaveAdaterYY(Context context, boolean isShowCloud) {
        super(R.layout.listview_item_print_and_save);
        mContext = context;
        this.isShowCloud = isShowCloud;
    }

    public void setNotifyDataSetChanged(){
        notifyDataSetChanged();
    }

    public void setOnPrintItemClickListener(OnPrintItemClickListener listener) {
        onPrintItemClickListener = listener;
    }

    /**
     * Linear search returning the first item whose id equals the argument; an empty id or no match
     * gives null.
     */
    public TemplateDetailsDataBean getItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (TemplateDetailsDataBean item : getData()) {
            if (id.equals(item.id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailsDataBean item) {
        TextView tvLabelName = (TextView) helper.getView(R.id.tv_label_name);
        int Width = 0;
        int Height = 0;
        try {
            Width = (int) item.width;
            Height = (int) item.height;
        } catch (NumberFormatException e){

        }
        // The int cast drops fractions, so a table "A" sized 40.7 by 30 shows as "A(40*30)".
        String Name = item.tableName + "(" + Width + "*" + Height + ")";
        tvLabelName.setText(Name);

        TextView tvLabelUpdateTime = (TextView) helper.getView(R.id.tv_label_update_time);
        tvLabelUpdateTime.setText(item.getCreateTime());
        ImageView ivItemImg = (ImageView) helper.getView(R.id.iv_item_img);
        RelativeLayout rlImage = (RelativeLayout) helper.getView(R.id.rl_image);
        LinearLayout.LayoutParams rlLp = (LinearLayout.LayoutParams) rlImage.getLayoutParams();
        // With AppTheme the name is shown, the time hidden and a top margin used; with other
        // themes it is the reverse, with a bottom margin. Both branches set every property so
        // recycled rows don't keep stale values.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            tvLabelName.setVisibility(View.VISIBLE);
            tvLabelUpdateTime.setVisibility(View.GONE);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_img_border);
            ivItemImg.setBackground(drawable);
            rlLp.setMargins(0, DpUtil.dip2px(mContext, 6), 0, 0);
        } else {
            tvLabelName.setVisibility(View.GONE);
            tvLabelUpdateTime.setVisibility(View.VISIBLE);
            ivItemImg.setBackground(null);
            rlLp.setMargins(0, 0, 0, DpUtil.dip2px(mContext, 6));
        }

        Drawable drawable = null;
        // The cloud-on icon is shown only when isShowCloud is true and a session id is stored; the
        // same icon goes on both text views.
        if (!isShowCloud) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_cloud_false);
        } else {
            if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_cloud_false);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_cloud_true);
            }
        }

        tvLabelName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvLabelUpdateTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


        TemplateDetailsDataBean.AdditionalBean additional = item.getAdditional();
        // A server preview path wins; otherwise the additional data's previewImageBase64 value is
        // loaded as a local file path; otherwise the placeholder is set directly so a recycled row
        // doesn't show an old image.
        if (!TextUtils.isEmpty(item.previewImage)) {
            GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto + item.previewImage, R.mipmap.ic_launcher_2, ivItemImg);
        } else if (additional != null && !TextUtils.isEmpty(additional.getPreviewImageBase64())) {
            File file = new File(additional.previewImageBase64);
            Glide.with(mContext).load(file).into(ivItemImg);
        } else {
            ivItemImg.setImageResource(R.mipmap.ic_launcher_2);
        }

        CheckBox cbCheckBox = (CheckBox) helper.getView(R.id.cb_check_box);

        if (isDelete) {
            cbCheckBox.setVisibility(View.VISIBLE);
            // Concatenating with "" makes the lookup use the id's string form, matching the String
            // keys in hashSet.
            if (hashSet.contains(item.id+"")) {
                cbCheckBox.setChecked(true);
            } else {
                cbCheckBox.setChecked(false);
            }
        } else {
            cbCheckBox.setVisibility(View.GONE);
        }

        Button btnPrint = (Button) helper.getView(R.id.btn_print);

        // The position is read when the click happens, not at bind time, so it follows later list
        // changes.
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPrintItemClickListener != null) {
                    onPrintItemClickListener.onPrintItemClickListener(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Receives the adapter position of the row whose print button was clicked.
     */
    public interface OnPrintItemClickListener {
        void onPrintItemClickListener(int position);
    }

}
