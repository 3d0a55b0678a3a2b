/*
 * Feeds a list widget with machine-series names, one text row each. refresh replaces the list
 * reference as a whole and then redraws. getView inflates a row only when no recycled view is
 * offered, and otherwise reuses the Holder stored in the view's tag.
 */
package com.nornenix.app.module.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.bean.MachineSeries;

import java.util.List;

public class LineSeriesHeightAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so outside changes to the list show after the next redraw.
	 */
	List<MachineSeries> listMachine;
    private Context mContext;  
  
    class Holder {  
        private TextView mIDText, mNameText;  
    }  
  
    public LineSeriesHeightAdapter(List<MachineSeries> list,Context context) {
        this.listMachine = list;
        mContext = context;  
    }  
  
    /**
     * Swaps in the new list and notifies, so the widget queries the count and rows again.
     */
    public void refresh(List<MachineSeries> list){
        this.listMachine = list;
        notifyDataSetChanged();
    }
    @Override  
    public int getCount() {  
        return listMachine.size();
    }  
  
    @Override  
    public Object getItem(int arg0) {  
        return listMachine.get(arg0);
    }  
  
    @Override  
    public long getItemId(int arg0) {  
        // The row id is the position itself, so ids do not stay with items when the list changes.
        return arg0;  
    }  
  
    @Override  
    public View getView(int position, View convertView, ViewGroup arg2) {  
        Holder holder;  
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // text view cached in a Holder tag; reused views read that Holder back.
        if (convertView == null) {  
  
            convertView = LayoutInflater.from(mContext).inflate(  
                    R.layout.line_series_height_item, null);
            holder = new Holder();  
            holder.mNameText = (TextView) convertView  
                    .findViewById(R.id.pop_rv_item_tv);
            convertView.setTag(holder);  
        } else {  
            holder = (Holder) convertView.getTag();  
        }  
        // Text is set on every call, including reuse, so recycled rows never show a stale name.
        holder.mNameText.setText(listMachine.get(position).getMachineName());

        return convertView;  
    }  
  
  
}
