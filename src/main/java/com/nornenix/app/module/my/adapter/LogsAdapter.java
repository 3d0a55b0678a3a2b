/*
 * Shows log entries held as maps, with each row displaying the map's count and name values. The
 * adapter keeps the caller's list instead of copying it, so later changes to that list appear on
 * the next refresh. Row taps are forwarded to OnItemClickListener with the row's layout position.
 */
package com.nornenix.app.module.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.sdk.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.ViewHolder> {
    private static final String TAG = "LogsAdapter";
    // 数据集合
    private List<Map<String, Object>> mDataSet;
    private OnItemClickListener onItemClickListener;

    /**
     * 使用数据集初始化构造函数
     *
     * @param dataSet ViewHolder 提供的数据
     */
    public LogsAdapter(List<Map<String, Object>> dataSet) {

        mDataSet = dataSet;
        // Calls size on the list, so a null dataSet throws here.
        LogUtils.i(TAG, "LogsAdapter .... mDataSet size:" + mDataSet.size());
    }

    // 创建新的视图
    // (由布局管理器调用).
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 创建新视图
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.logs_list_item, viewGroup, false);
        LogUtils.d(TAG, "onCreateViewHolder ... ");
        return new ViewHolder(v);
    }

    // 更新 ViewHolder的 视图以显示在指定位置的数据
    // (按 布局管理器的要求)
    // 解析 dataSet position 中的元素
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        LogUtils.i(TAG, "mDataSet size:" + mDataSet.size());
        // 获取它的元素 并 用该元素的数据替换内容
        viewHolder.getTextViewId().setText("" + mDataSet.get(position).get("count"));
        viewHolder.getTextViewName().setText("" + mDataSet.get(position).get("name"));

        //点击事件
        viewHolder.vItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the tap happens, so one set after binding still
                // receives taps.
                if (onItemClickListener != null) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClik(viewHolder.itemView, layoutPosition);
                }
            }
        });
    }

    // 返回 dataSet 的大小 (由布局管理器调用)
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClik(View v, int position);

        void onItemLongClik(View v, int position);
    }

    /**
     * 提供对视图的引用
     * 每个数据项都是自定义视图.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemId;
        private final TextView itemName;
        View vItem;

        public ViewHolder(View view) {
            super(view);
            LogUtils.d(TAG, "ViewHolder ... ");
            vItem = view;
            // 定义单击监听器
            vItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Logs the tapped row's adapter position, but only until onBindViewHolder
                    // replaces this listener.
                    LogUtils.d(TAG, "Element " + getAdapterPosition() + " clicked.");
                }
            });
            itemId = (TextView) view.findViewById(R.id.log_list_item_id);
            itemName = (TextView) view.findViewById(R.id.log_list_item_name);
        }

        public TextView getTextViewId() {
            return itemId;
        }

        public TextView getTextViewName() {
            return itemName;
        }
    }

}
