/*
 * Builds and at once shows a list dialog in MyDialog from dialog_cancel_default4: a RecyclerView
 * of the given strings with a divider between rows. Tapping a row closes the dialog and reports
 * the tapped view and position to OnItemClick. Long presses are ignored.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.module.home.adapter.HomeMyAdapter;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.RecycleViewDivider;

import java.util.ArrayList;

public class DialogUtils4 {

    private final MyDialog dialog;


    /**
     * 弹框
     *
     * @param context 上下文
     */
    public DialogUtils4(Context context, ArrayList<String> mData, OnItemClick listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default4, null);
        // Height stays 0 unless there are more than 8 items. Nine items give 434dp converted to
        // pixels, while eight items or a null list give 0. The width is always 327dp in pixels.
        int height = 0;
        if (mData != null && mData.size() > 8) {
            height = DpUtil.dip2px(context, 434);
        }
        dialog = new MyDialog(context, DpUtil.dip2px(context, 327.0f), height, inflate, R.style.dialog);
        // Touching outside closes this dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);

        RecyclerView rv_recycler_view = inflate.findViewById(R.id.rv_recycler_view);
        rv_recycler_view.setLayoutManager(new LinearLayoutManager(context));

        // Draws a 1dp line in color 0xFFE5E5E5 between rows.
        RecycleViewDivider divider = new RecycleViewDivider(context, 0, DpUtil.dip2px(context, 1), 0xFFE5E5E5);
        rv_recycler_view.addItemDecoration(divider);
        DialogUtilsAdapter mAdapter = new DialogUtilsAdapter(context, mData);
        rv_recycler_view.setAdapter(mAdapter);
        mAdapter.setItemClikListener(new HomeMyAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int postion) {
                // The dialog is dismissed before the listener is called; the position is the
                // adapter row index.
                dialog.dismiss();
                if (listener != null) listener.onItemClick(view, postion);
            }

            @Override
            public void onItemLongClik(View view, int postion) {
            }
        });

        dialog.show();

    }

    public interface OnItemClick {
        void onItemClick(View view, int postion);
    }
}
