/*
 * Binds template entries to list rows. Each row loads a preview image through GlideUtils from the
 * photo prefix plus the item's relative path. Each row also gets a name label of the form
 * "name(width*height)", which stays hidden. Only with type 1 does the row background show the
 * item's checked flag, red when checked and white otherwise. Rows are recycled, so every bind
 * resets the image and, for type 1, the background.
 */
package com.nornenix.app.module.template.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.sdk.utils.LogUtils;

/**
 * 模板条目适配器
 * Templet item adapter
 */

public class TemplateItemsAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {
private final int imgWidth;
/**
 * Selects the row style; only the value 1 turns on the checked or unchecked backgrounds.
 */
private int type = 0;

public TemplateItemsAdapter(Context mContext, int type) {
        super(R.layout.listview_item_template_q);
        this.mContext = mContext;
        this.type = type;
        // Converts 218 dp to pixels for the current device.
        imgWidth = DpUtil.dip2px(mContext, 218);
        }

@Override
protected void convert(BaseViewHolder holder, TemplateGet.DataBean item) {
        LinearLayout listview_item_template_q_ll = holder.getView(R.id.listview_item_template_q_ll);
        RelativeLayout listview_item_template_q_ll2 = holder.getView(R.id.listview_item_template_q_ll2);
        ImageView relativeLayout = holder.getView(R.id.iv_preview_image);
        ImageView iv_bgview_image = holder.getView(R.id.iv_bgview_image);
        TextView textView = holder.getView(R.id.tv_template_name);
        // The label is hidden on every bind, though its text is still set at the end.
        textView.setVisibility(View.GONE);
        LogUtils.i("icon","==========================>");
        LogUtils.i("icon","xx:" + item.getTemplate_name() + "(" + item.getWidth() + "*" + item.getHeight() + ")");
        // Clears the image left by a recycled row, so the old template's preview does not show
        // while the new one loads.
        relativeLayout.setImageDrawable(null);

        if (type == 1) {
            // Both branches set a background, so a recycled row never keeps a previous item's red
            // selection.
            if (item.getChecked()) {
                listview_item_template_q_ll.setBackground(mContext.getResources().getDrawable(R.drawable.q_template_red_bg));
            } else {
                listview_item_template_q_ll.setBackground(mContext.getResources().getDrawable(R.drawable.q_template_white_bg));
            }
        }
        LogUtils.i("icon","pre img:" + HttpUtil.httpsUrlPhoto + item.getPreview_image());
        // The preview path is relative and gets the HttpUtil.httpsUrlPhoto prefix, for example
        // httpsUrlPhoto + "a.png".
        GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto +
        item.getPreview_image(), relativeLayout);
        // For example, an item named "A" with width 40 and height 30 gives the label text
        // "A(40*30)".
        holder.setText(R.id.tv_template_name, item.getTemplate_name() + "(" + item.getWidth() + "*" + item.getHeight() + ")");
        }
        }
