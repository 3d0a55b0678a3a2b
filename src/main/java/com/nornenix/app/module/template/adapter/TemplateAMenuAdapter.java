/*
 * Backs a RecyclerView menu of HomeTemplateDetails names. Each row shows a check icon when its
 * index is in the public positionSet. The data list and positionSet are changed from outside, and
 * neither change notifies the adapter, so the caller must call notify after adding items or
 * changing selections. Short and long clicks are forwarded to a single OnItemClikListener, which
 * must be set before rows are bound to take effect.
 */
package com.nornenix.app.module.template.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TemplateAMenuAdapter extends RecyclerView.Adapter<TemplateAMenuAdapter.ViewHolder> {
    /**
     * Holds adapter indices whose check icon is visible. Callers add and remove entries directly
     * and then refresh the rows themselves.
     */
    public HashSet<Integer> positionSet = new HashSet<>();
    private List<HomeTemplateDetails> dataList = new ArrayList<>();
    private Context mContext;

    public List<HomeTemplateDetails> getDataList() {
        return dataList;
    }

    /**
     * Appends the items without notifying the adapter, so new rows appear only after the caller
     * calls notify.
     */
    public void addDataList(List<HomeTemplateDetails> data) {
        dataList.addAll(data);
    }

    public void addDataList(HomeTemplateDetails data) {
        dataList.add(data);
    }

    public TemplateAMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_template_a_menu, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        HomeTemplateDetails vo = dataList.get(i);
        holder.tvMenuName.setText(vo.name);

        // INVISIBLE rather than GONE keeps the icon's space, so menu names stay aligned whether or
        // not they are checked.
        if (positionSet.contains(i)) {
            holder.ivMenuSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivMenuSelect.setVisibility(View.INVISIBLE);
        }

        // Click handlers are attached only while a listener is set. A listener set later reaches
        // only the rows bound after that point.
        if (null != mOnItemClikListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not taken from the bind-time
                    // index, so it follows the row if items have moved since binding.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, layoutPosition);
                    // Returning false leaves the long press unconsumed, so releasing the press can
                    // also deliver onItemClik for the same row.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivMenuSelect;
        private TextView tvMenuName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMenuName = itemView.findViewById(R.id.tv_menu_name);
            ivMenuSelect = itemView.findViewById(R.id.iv_menu_select);
        }
    }

    /**
     * Item的点击事件（短按、长按）
     */
    private OnItemClikListener mOnItemClikListener;

    public interface OnItemClikListener {
        /**
         * 回调方法
         *
         * @param itemView 点击的 item 布局视图
         * @param position 点击的索引位置
         */
        void onItemClik(View itemView, int position);

        /**
         * 回调方法
         *
         * @param itemView 长按的 item 布局视图
         * @param position 长按的索引位置
         */
        void onItemLongClik(View itemView, int position);
    }

    /**
     * 设置Item的点击事件
     *
     * @param clikListener 回调参数
     */
    public void setItemClikListener(OnItemClikListener clikListener) {
        // Takes effect in onBindViewHolder, so rows that are already bound keep whatever handlers
        // they had before.
        this.mOnItemClikListener = clikListener;
    }

}
