/*
 * Lists local files in the Excel row layout, showing each FileBean name with the delete button
 * hidden. Data is appended with addDataList and read by position in onBindViewHolder. Click and
 * long-click callbacks, set with setItemClikListener, receive the row's layout position at the
 * moment of the tap.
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
import com.nornenix.app.module.edit.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

public class LocalExcelFileAdapter extends RecyclerView.Adapter<LocalExcelFileAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClikListener mOnItemClikListener;
    /**
     * Owned list that getDataList exposes directly; addDataList appends without notifying, so the
     * caller triggers the redraw.
     */
    private List<FileBean> dataList = new ArrayList<>();

    /**
     * 构造方法
     */
    public LocalExcelFileAdapter(Context context) {
        this.mContext = context;
    }

    public List<FileBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<FileBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(FileBean dataList) {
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
        FileBean bean = dataList.get(position);
        holder.tvFileName.setText(bean.getName());
        // The shared row layout carries a delete button; GONE hides it and frees its space, and
        // setting it on every bind keeps recycled rows consistent.
        holder.btnDelete.setVisibility(View.GONE);
        // Handlers exist only if a listener was set before this bind.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than taken from the bound position, so the index
                    // matches the row's current place.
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

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Receives the tapped row view and its layout position, which indexes getDataList.
     */
    public interface OnItemClikListener {
        void onItemClik(View view, int pos);

        void onItemLongClik(View view, int pos);
    }

    public void setItemClikListener(OnItemClikListener itemClikListener) {
        this.mOnItemClikListener = itemClikListener;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvFileName;
        private Button btnDelete;

        public ViewHolder(View view) {
            super(view);
            // Views are found once per holder and reused on every bind.
            tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
            btnDelete=(Button) view.findViewById(R.id.btn_delete);
        }
    }

}
