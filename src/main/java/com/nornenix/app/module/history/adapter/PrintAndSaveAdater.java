/*
 * Binds the rows of saved or printed templates: a caption, a preview image, an optional cloud
 * icon, a delete-mode checkbox and a print button. The theme picks the caption and the image
 * height, while login state, judged by an empty session id, picks where the preview is loaded
 * from. Print taps are passed on by position to an OnPrintItemClickListener.
 */
package com.nornenix.app.module.history.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class PrintAndSaveAdater extends BaseQuickAdapter<TemplateDetailsDataBean, BaseViewHolder> {
    public boolean isDelete = false; // 是否为删除模式
    private int dp90;
    private int dp150;
    /**
     * The ids of checked items, kept as strings. The owner fills it; convert only reads it to set
     * each checkbox.
     */
    public HashSet<String> hashSet = new HashSet<>();
    private Context mContext;
    private boolean isShowCloud;
    private OnPrintItemClickListener onPrintItemClickListener;

    public PrintAndSaveAdater(Context mContext, boolean isShowCloud) {
        super(R.layout.listview_item_print_and_save);
        this.mContext = mContext;
        dp90 = DpUtil.dip2px(mContext, 90);
        dp150 = DpUtil.dip2px(mContext, 150);
        this.isShowCloud = isShowCloud;
    }

    public void setOnPrintItemClickListener(OnPrintItemClickListener onPrintItemClickListener) {
        this.onPrintItemClickListener = onPrintItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TemplateDetailsDataBean item) {
        TextView tvLabel = helper.getView(R.id.tv_label_name);
        int labelWidth = (int) item.width;
        int labelHeight = (int) item.height;
        ImageView img = helper.getView(R.id.iv_item_img);
        tvLabel.setVisibility(View.VISIBLE);
        // AppTheme gives a 150dp image area and a caption of name(width*height), with sizes
        // truncated, so 40.9 by 30.2 shows as 40*30. Any other theme gives 90dp and the creation
        // time.
        int theme = SharePreUtil.getTheme();
        View rlImage = helper.getView(R.id.rl_image);
        if (theme == R.style.AppTheme) {
            rlImage.getLayoutParams().height = dp150;
            tvLabel.setText(item.tableName + "(" + labelWidth + "*"
                    + labelHeight + ")");
        } else {
            rlImage.getLayoutParams().height = dp90;
            // Cuts the text at the first '.' and turns every 'T' into a space, so a timestamp with
            // fractional seconds loses the fraction and the separator. A null creation time
            // throws.
            String createTime = item.getCreateTime();
            if (createTime.contains(".")) {
                int end = createTime.indexOf(".");
                createTime = item.getCreateTime().substring(0, end);
            }
            if (createTime.contains("T")) {
                createTime = createTime.replace("T", " ");
            }
            tvLabel.setText(createTime);
        }
        // When logged out, the local path in previewImageBase64Url is loaded as a file without
        // checking that it exists. When logged in, the server image is tried first, then the local
        // previewImageBase64 path if that file exists, and otherwise the launcher icon.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            TemplateDetailsDataBean.AdditionalBean additional = item.getAdditional();
            if (additional != null && !TextUtils.isEmpty(additional.getPreviewImageBase64Url())) {
                Glide.with(mContext).load(new File(additional.getPreviewImageBase64Url())).into(img);
            } else {
                img.setImageResource(R.mipmap.ic_launcher_2);
            }
        } else {
            if (!TextUtils.isEmpty(item.previewImage)) {
                GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto + item.previewImage, R.mipmap.ic_launcher_2, img);
            } else {
                String previewImageBase64 = item.additional == null ? null : item.additional.getPreviewImageBase64();
                if (!TextUtils.isEmpty(previewImageBase64)) {
                    File file = new File(previewImageBase64);
                    if (file.exists()) {
                        Glide.with(mContext).load(file).into(img);
                    } else {
                        img.setImageResource(R.mipmap.ic_launcher_2);
                    }
                } else {
                    img.setImageResource(R.mipmap.ic_launcher_2);
                }

            }
        }

        // This is set on every bind, including to null, so a recycled row does not keep the cloud
        // icon of an earlier item.
        Drawable drawable = null;
        // 如果在登录状态
        if (isShowCloud && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_cloud_true, null);
        }

        tvLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        CheckBox cbCheck = helper.getView(R.id.cb_check_box);
        // Checked state is matched by the item's id turned into a string, e.g. id 12 is checked
        // when hashSet contains "12".
        if (isDelete == true) {
            cbCheck.setVisibility(View.VISIBLE);
            cbCheck.setChecked(hashSet.contains("" + item.id));
        } else {
            cbCheck.setVisibility(View.GONE);
        }


        Button button = helper.getView(R.id.btn_print);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPrintItemClickListener != null) {
                    // The position is read when the button is tapped, so it reflects where the row
                    // is now. It can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    onPrintItemClickListener.onPrintItemClickListener(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnPrintItemClickListener {
        void onPrintItemClickListener(int position);
    }
}
