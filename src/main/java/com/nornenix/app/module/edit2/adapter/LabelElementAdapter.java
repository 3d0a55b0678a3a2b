/*
 * Lays out label element buttons four per row across the screen width minus 40dp, each showing an
 * icon and name from a LabelElementItem. A flag controls whether the barcode and QR items are
 * shown dimmed, and changing it redraws every row.
 */
package com.nornenix.app.module.edit2.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.edit2.bean.LabelElementItem;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.DpUtil;

/**
 * 标签元素
 */
public class LabelElementAdapter extends BaseQuickAdapter<LabelElementItem, BaseViewHolder> {
    /**
     * Width available to the grid, in pixels; on a 1080 px screen at density 3 this is 1080 − 120
     * = 960.
     */
    private final int screenWidth;


    public int getScreenWidth() {
        return screenWidth;
    }

    private boolean barCodeEnable;

    public boolean isBarCodeEnable() {
        return barCodeEnable;
    }

    /**
     * 设置是否可以添加条形码
     */
    public void setBarCodeEnable(boolean barCodeEnable) {
        this.barCodeEnable = barCodeEnable;
        // Rebinds all rows so convert reapplies the dimming to the barcode and QR items.
        notifyDataSetChanged();
    }

    public LabelElementAdapter(Context context) {
        super(R.layout.listview_item_label_element_yy);
        screenWidth = AppUtil.getScreenWidth(context) - DpUtil.dip2px(context, 40.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelElementItem item) {

        LinearLayout ll = helper.getView(R.id.ll_label_element);
        //每行显示4个
        int w = screenWidth / 4;
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // Width is changed on the existing params object rather than through setLayoutParams.
        layoutParams.width=w;
        helper.setImageResource(R.id.iv_label_element_img, item.getImgId());
        helper.setText(R.id.iv_label_element_name, item.getNameId());

        // Items are matched by their name string id; both icon and name go to half opacity when
        // barcodes are disabled.
        if (!barCodeEnable && (item.getNameId() == R.string.onbCode || item.getNameId() == R.string.qr)) {
            helper.setAlpha(R.id.iv_label_element_img, 0.5f);
            helper.setAlpha(R.id.iv_label_element_name, 0.5f);
        } else {
            // Full opacity is set again here because recycled holders may still carry the dimmed
            // alpha from an earlier item.
            helper.setAlpha(R.id.iv_label_element_img, 1.0f);
            helper.setAlpha(R.id.iv_label_element_name, 1.0f);
        }
    }
}
