/*
 * Lists File objects by name in the Excel row layout with a delete button. Files are appended
 * through addDataList and bound by position. The delete callback comes from the constructor, while
 * click and long-click callbacks are set later. Each handler reads the row's layout position at
 * tap time, so the index it passes on matches the row's current slot in getDataList.
 */
package com.nornenix.app.module.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TidExcelListAdapter extends RecyclerView.Adapter<TidExcelListAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClikListener mOnItemClikListener;
    /**
     * Owned list that getDataList exposes directly, so callers change it in place and then notify.
     */
    private List<File> dataList = new ArrayList<>();
    OnItemDeleteClickListener onItemDeleteClickListener;

    /**
     * 构造方法
     */
    public TidExcelListAdapter(Context context, OnItemDeleteClickListener onItemDeleteClickListener) {
        this.mContext = context;
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public List<File> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying; call a notify method afterwards so the new rows appear.
     */
    public void addDataList(List<File> dataList) {
        this.dataList.addAll(dataList);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_excel_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Shows the bare file name, without its directory.
        holder.tvFileName.setText(dataList.get(position).getName());

        // Handlers are attached only if a listener is set by bind time.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, pos);
                    // False leaves the long press unconsumed.
                    return false;
                }
            });
        }
        // The delete callback is fixed at construction; when it is null, no handler is attached to
        // the button.
        if (onItemDeleteClickListener != null) {
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the index follows the row even after earlier rows
                    // shift.
                    int pos = holder.getLayoutPosition();
                    onItemDeleteClickListener.onItemDeleteClickListener(pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClikListener {

        void onItemClik(View view, int pos);

        void onItemLongClik(View view, int pos);
    }

    public void setItemClikListener(OnItemClikListener itemClikListener) {
        this.mOnItemClikListener = itemClikListener;
    }

    /**
     * Receives the layout position of the row whose delete button was tapped.
     */
    public interface OnItemDeleteClickListener {

        void onItemDeleteClickListener(int pos);

    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private Button btnDelete;
        private TextView tvFileName;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding only sets text and handlers.
            btnDelete = (Button) view.findViewById(R.id.btn_delete);
            tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
        }
    }

}
