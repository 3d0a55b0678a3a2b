/*
 * Lists category beans as rows, each with a name and a check box, and routes taps on the box to
 * the adapter's child-click listener.
 */
package com.nornenix.app.module.home.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;

import java.util.HashSet;

public class EntryDataAdapter extends BaseQuickAdapter<LogoClassificationGet.DataBean, BaseViewHolder> {

    /**
     * Checked ids kept as text; the caller fills it, because convert only reads it.
     */
    public HashSet<String> hashSet=new HashSet<>();

    public EntryDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoClassificationGet.DataBean item) {
        helper.setText(R.id.tvEntry,item.getName());
        CheckBox cbEntry= helper.getView(R.id.cbEntry);
        // The id is turned into text by concatenation, so ids must be stored in the set in that
        // same form.
        cbEntry.setChecked(hashSet.contains(""+item.id));
        helper.addOnClickListener(R.id.cbEntry);
    }
}
