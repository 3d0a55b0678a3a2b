/*
 * Lists Bluetooth devices as "name   address" rows and reports taps and long presses to one
 * OnItemClikListener. Records are appended through addDataList into the adapter's own list. Those
 * methods only change the list, so the caller must notify the adapter before new rows appear.
 */
package com.nornenix.app.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.database.table.BlueTooch;

import java.util.ArrayList;
import java.util.List;

public class PrinterConnectionAdapter extends RecyclerView.Adapter<PrinterConnectionAdapter.ViewHolder> {

    private List<BlueTooch> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClikListener mOnItemClikListener;

    public PrinterConnectionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the backing list itself, so changes made through it alter what the adapter shows
     * after the next notify.
     */
    public List<BlueTooch> getDataList() {
        return dataList;
    }

    public void addDataList(List<BlueTooch> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(BlueTooch item) {
        this.dataList.add(item);
    }

    @Override
    public PrinterConnectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_printer_connection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PrinterConnectionAdapter.ViewHolder holder, int position) {
        final BlueTooch data = dataList.get(position);
        holder.tvBlueName.setText(data.getName() + "   " + data.getAdress());
        // Handlers are attached only if a listener exists at bind time. A row bound before
        // setItemClikListener keeps no handlers until it is bound again.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured at bind, so
                    // it follows the row's current layout position after inserts or moves.
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so Android may still
                    // deliver the ordinary click when the finger lifts.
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

        private TextView tvBlueName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBlueName = itemView.findViewById(R.id.blueName);
        }
    }

    /**
     * 设置item点击事件
     */
    public void setItemClikListener(OnItemClikListener mOnItemClikListener) {
        this.mOnItemClikListener = mOnItemClikListener;
    }

    /**
     * item点击事件的接口
     */
    public interface OnItemClikListener {
        void onItemClik(View view, int pos);

        void onItemLongClik(View view, int pos);
    }
}
