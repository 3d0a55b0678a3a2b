/*
 * Binds remote Excel-list entries to RecyclerView rows that show a file name and a delete button.
 * Rows come from a list filled by addDataList, and the caller notifies the adapter after adding.
 * The delete callback is fixed in the constructor, while row click and long-click callbacks are
 * set later with setItemClikListener. Each handler is attached only if its listener exists when
 * the row is bound.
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
import com.nornenix.app.module.edit.bean.GetExcelList;

import java.util.ArrayList;
import java.util.List;

public class ExcelListAdapter extends RecyclerView.Adapter<ExcelListAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClikListener mOnItemClikListener;
    /**
     * Owned by the adapter; getDataList returns this same list, so callers edit it in place.
     */
    private List<GetExcelList.DataBean> dataList = new ArrayList<>();
    OnItemDeleteClickListener onItemDeleteClickListener;

    /**
     * 构造方法
     */
    public ExcelListAdapter(Context context, OnItemDeleteClickListener onItemDeleteClickListener) {
        this.mContext = context;
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public List<GetExcelList.DataBean> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying, so the caller must call a notify method afterwards or the new
     * rows stay unseen until the next refresh.
     */
    public void addDataList(List<GetExcelList.DataBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(GetExcelList.DataBean dataList) {
        this.dataList.add(dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_excel_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row text is the bean's Excel name.
        holder.tvFileName.setText(dataList.get(position).getExcelName());

        // The delete handler reports the position this row had when it was bound, not the layout
        // position read at tap time as the item handlers do.
        if (onItemDeleteClickListener != null) {
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemDeleteClickListener.onItemDeleteClickListener(position);
                }
            });
        }

        // Handlers are attached only while a listener is set, so rows bound before
        // setItemClikListener get none until they are rebound.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so it matches the row's current layout
                    // slot.
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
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
     * Callback pair for taps on a whole row; both receive the row view and its layout position.
     */
    public interface OnItemClikListener {

        void onItemClik(View view, int pos);

        void onItemLongClik(View view, int pos);
    }

    public void setItemClikListener(OnItemClikListener itemClikListener) {
        this.mOnItemClikListener = itemClikListener;
    }

    /**
     * Callback for the row's delete button, given the row position.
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
            // Both views are looked up once per holder, so onBindViewHolder only sets text and
            // listeners.
            btnDelete = (Button) view.findViewById(R.id.btn_delete);
            tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
        }
    }

}
