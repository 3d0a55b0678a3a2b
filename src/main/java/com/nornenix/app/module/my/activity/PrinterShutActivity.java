/*
 * Lets the user pick the printer's auto-shutdown time from five minute values plus a never option.
 * The current time arrives as the "ShutdownTime" extra from PrinterSetActivity and preselects its
 * row. A tap sends the new value to the printer, moves the check mark and posts
 * CODE_PRINT_SET_SHUTTIME, so the settings screen re-reads the time. When Bluetooth is
 * disconnected a dialog appears instead, and confirming it closes both screens.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.nornenix.app.uitls.languagelib.Constants;

public class PrinterShutActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    private RecyclerView rvShutTime;
    private ShutTimeAdapter timeAdapter;
    /**
     * Last time sent or received, in minutes or the never constant; taps compare against it to
     * avoid resending the same value.
     */
    private int shutTime;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_printer_shut;
    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.auto_shut));

        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initData() {

        rvShutTime = findViewById(R.id.auto_shut_time);
        List<ShutTime> shutTimeList = new ArrayList<>();
        int[] times = {5, 10, 15, 30, 60};
        for (int time : times) {
            shutTimeList.add(new ShutTime(time, time + getString(R.string.shut_minutes)));
        }
        // 255 means the printer never shuts down
        shutTimeList.add(new ShutTime(Constants.NEVER_SHUTDOWN, getString(R.string.never)));

        rvShutTime.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1.0F), 0xfff7f7f7));
        rvShutTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new ShutTimeAdapter(shutTimeList);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setShutTime(position);
            }
        });
        rvShutTime.setAdapter(timeAdapter);

        // Falls back to 5 when the extra is missing. A value that matches no row leaves
        // selectPosition at 0, so the 5-minute row shows as checked.
        shutTime = getIntent().getIntExtra("ShutdownTime", times[0]);
        for(int i = 0; i < shutTimeList.size(); i++) {
            if(shutTime == shutTimeList.get(i).type) {
                timeAdapter.selectPosition = i;
                break;
            }
        }
    }

    private void setShutTime(int position) {
        // Checked before the same-value test, so even a tap on the current row shows the dialog
        // while disconnected.
        if (!AppUtil.isBluetoothConnected()) {
            new DialogUtils3(this, getString(R.string.connect), null, getString(R.string.please_connect_the_printer_first), new DialogUtils3.OnClickListener() {
                @Override
                public void onClickListener() {
                    FinishActivityManager.getManager().finishActivity(PrinterShutActivity.class);
                    FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                }
            });
            return;
        }
        int time = timeAdapter.getData().get(position).type;
        // Re-selecting the current value sends nothing and posts no event.
        if(shutTime == time) return;
        shutTime = time;
        BasePrinter.getCurrentPrinter().setShutdownTime(shutTime);
        timeAdapter.selectPosition = position;
        // Redraws every row so the check mark leaves its old position.
        timeAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new EventMessage(EventMessage.CODE_PRINT_SET_SHUTTIME));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    /**
     * type holds the minutes value, or the never constant, that is sent to the printer; title is
     * the row label.
     */
    private static class ShutTime {
        int type;
        String title;
        public ShutTime(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    private class ShutTimeAdapter extends BaseQuickAdapter<ShutTime, BaseViewHolder> {

        /**
         * Adapter position of the checked row; set during initData or on a tap, and read by
         * convert for each row.
         */
        int selectPosition = 0;
        public ShutTimeAdapter(List<ShutTime> data) {
            super(R.layout.listview_item_printer_shut, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShutTime item) {
            helper.setText(R.id.shut_text, item.title);
            ImageView ivCheck = (ImageView)helper.getView(R.id.iv_check);
            if(helper.getAdapterPosition() == this.selectPosition) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
        }
    }
}
