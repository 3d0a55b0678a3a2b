/*
 * Shows template search results in a RecyclerView as cards, each with a preview image set to a
 * fixed width, a cloud icon and a name line built from the template name plus its width and
 * height. Callers fill the list through addDataList and then refresh the view themselves.
 * onBindViewHolder scales each image to the item's aspect ratio and loads it from the photo base
 * URL. Click and long-click events go to the listener given to setItemClikListener, which must be
 * set before rows are bound for those rows to get handlers.
 */
package com.nornenix.app.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLabelAdapter extends RecyclerView.Adapter<SearchLabelAdapter.ViewHolder> {
    private List<TemplateDetailsDataBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Card image width in pixels, converted once from 154 dp in the constructor and reused for
     * every row.
     */
    private final int imgWidth;

    /**
     * Only the value 1 changes binding: it hides the cloud icon.
     */
    int search_label_type;//0 模板分页搜索标签 1模板json搜索标签

    public SearchLabelAdapter(Context mContext, int search_label_type) {
        this.mContext = mContext;
        this.search_label_type = search_label_type;
        imgWidth = DpUtil.dip2px(mContext, 154);
    }

    public List<TemplateDetailsDataBean> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method
     * afterwards for the new rows to appear.
     */
    public void addDataList(List<TemplateDetailsDataBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(TemplateDetailsDataBean data) {
        this.dataList.add(data);
    }

    private OnItemClikListener mOnItemClikListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.listview_item_home_my, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        TemplateDetailsDataBean dataBean = dataList.get(i);
        holder.vLin.setVisibility(View.VISIBLE);
        holder.rlBottom.setVisibility(View.VISIBLE);
        holder.tvNewlyBuildText.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = holder.ivHomeMyItemImg.getLayoutParams();
        layoutParams.width = imgWidth;
        // The height keeps the item's aspect ratio: with imgWidth 300, width 50 and height 30 it
        // becomes 300 / 50 * 30 = 180. If either size is zero or negative, the height already on
        // the layout params is left as it is.
        if (dataBean.width > 0 && dataBean.height > 0) {
            layoutParams.height = (int) ((imgWidth / Double.valueOf(dataBean.width)) * Double.valueOf(dataBean.height));
        }
        if (search_label_type == 1) {
            holder.ivCloudImg.setVisibility(View.GONE);
        }

        //图片
        GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto + dataBean.previewImage, holder.ivHomeMyItemImg, layoutParams.width, layoutParams.height);
        //保存状态
        holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);
        //大小和名字
        holder.tvLabelName.setText(dataBean.tableName + "(" + dataBean.width + "*" + dataBean.height + ")");

        // Handlers are attached only when a listener exists at bind time. The position is read on
        // each tap with getLayoutPosition, so it reflects where the row is shown at that moment
        // rather than the index used for binding.
        if (null != mOnItemClikListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the card's child views once per inflated row, so binding does not search the view
     * hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHomeMyItemImg, ivCloudImg;
        private View vLin;
        private LinearLayout rlBottom;
        private TextView tvNewlyBuildText, tvLabelName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vLin = itemView.findViewById(R.id.v_lin);
            rlBottom = itemView.findViewById(R.id.rl_bottom);
            tvNewlyBuildText = itemView.findViewById(R.id.tv_newly_build_text);
            ivHomeMyItemImg = itemView.findViewById(R.id.iv_home_my_item_img);
            ivCloudImg = itemView.findViewById(R.id.iv_cloud_img);
            tvLabelName = itemView.findViewById(R.id.tv_label_name);
        }
    }

    /**
     * 暴露接口，让 Adater 能够传递列表元素中的点击事件到调用此接口的类中
     */
    public interface OnItemClikListener {
        void onItemClik(View view, int pos);

        void onItemLongClik(View view, int pos);//长按事件
    }

    public void setItemClikListener(OnItemClikListener listener) {
        this.mOnItemClikListener = listener;
    }

}
