/*
 * Shows the help centre's instruction items in the card layout that the home grid uses, with each
 * item's picture and title. The caller adds items through addDataList or getDataList, and
 * onBindViewHolder reports taps and long presses to the listener with the row's position.
 */
package com.nornenix.app.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.my.bean.GetVideo;
import com.nornenix.app.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The software instructions in a two-column grid: each one's picture and title, in the card the
 * template grids use. A tap is reported with the item's position.
 */
public class SoftwareInstructionsAdapter extends RecyclerView.Adapter<SoftwareInstructionsAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The list is final and getDataList returns it directly, so callers change the same list that
     * the adapter reads.
     */
    private final List<GetVideo.DataBean> dataList = new ArrayList<>();
    private OnItemClikListener mOnItemClikListener;

    public SoftwareInstructionsAdapter(Context context) {
        this.mContext = context;
    }

    public List<GetVideo.DataBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<GetVideo.DataBean> list) {
        // Only appends, with no notification, so the caller must notify the adapter before the new
        // rows appear.
        dataList.addAll(list);
    }

    public void setItemClikListener(OnItemClikListener listener) {
        this.mOnItemClikListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_home_my, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetVideo.DataBean bean = dataList.get(position);
        holder.tvLabelName.setText(bean.title);
        // The shared card also has a cloud icon and a "new" label, which instruction items hide.
        holder.tvNewlyBuildText.setVisibility(View.GONE);
        holder.ivCloudImg.setVisibility(View.GONE);
        // picUrl is joined to the photo base address, so it holds only the part that follows that
        // base.
        GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + bean.picUrl, holder.ivImg);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClikListener != null) {
                // The position is read at tap time, so it reflects the layout as it is when the
                // user taps.
                mOnItemClikListener.onItemClik(holder.itemView, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemClikListener != null) {
                mOnItemClikListener.onItemLongClik(holder.itemView, holder.getLayoutPosition());
            }
            // Returning false leaves the long press unconsumed, so the view may also deliver the
            // ordinary click afterwards.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImg;
        private final ImageView ivCloudImg;
        private final TextView tvNewlyBuildText;
        private final TextView tvLabelName;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_home_my_item_img);
            ivCloudImg = view.findViewById(R.id.iv_cloud_img);
            tvNewlyBuildText = view.findViewById(R.id.tv_newly_build_text);
            tvLabelName = view.findViewById(R.id.tv_label_name);
        }
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int position);

        void onItemLongClik(View view, int position);
    }
}
