/*
 * Lets the user pick a machine from a list and saves it as the current machine. initViews reads
 * the stored series id and the launch type, sets up the list, and fills it from StaticVariable.
 * When StaticVariable holds no machines, the list falls back to the bundled machine_default asset.
 * Pull-to-refresh asks NetUtils for machine info, then fills the list at once and again three
 * seconds later. Tapping a row or Skip goes through onSelectSeries, which saves the machine, may
 * drop the Bluetooth link, picks a theme, posts CHANGE_SERIES and then closes this screen or opens
 * MainActivity.
 */
package com.nornenix.app.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.MachineSeriesNew;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.home.adapter.SeriesListAdapter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.AssetsReader;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.languagelib.Constants;
import com.nornenix.sdk.utils.LogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择机器系列--界面
 */
public class SelectSeriesActivity extends BaseActivity {


    private final static String TAG = "ssa";
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.select_series_rv)
    RecyclerView rv;
    private SeriesListAdapter adapter;
    /**
     * Launch mode read from the "type" extra; 2 makes a new selection open MainActivity before
     * this screen closes.
     */
    private int type = 0;
    /**
     * Created on the thread that builds the activity; it holds only the delayed list fill, and
     * onDestroy removes that so it cannot run after the screen is gone.
     */
    private Handler  handler=new Handler();


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_series;
    }

    @Override
    public int setStatusBarColor() {
        return Color.WHITE;
    }



    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_select_series;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        tvBreakTitle.setText(R.string.choose_machine);
        type = getIntent().getIntExtra("type", 0);
        int seriesId = SharePreUtil.getSeriesId();
        // A stored series id of 0 means no machine has been chosen yet, so Skip is offered and
        // Back is hidden; once a series is stored the reverse applies.
        if (seriesId == 0) {
            //默认情况 未选择系列
            tvSkip.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);

        }
        initAdapter();
        GetData(true);
    }


    @Override
    public void onResume () {
        super.onResume();
        LogUtils.i("test", className);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void initAdapter() {
        adapter = new SeriesListAdapter(this);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.isFirstOnly(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //禁用列表加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.loadMoreEnd();

            }
        }, rv);
        //下拉刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more is re-enabled first. SetData starts the fetch and schedules a delayed
                // fill, then GetData(true) fills the list straight away from what StaticVariable
                // holds now.
                adapter.setEnableLoadMore(true);
                SetData();
                GetData(true);
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows with an empty machine name are ignored, so only named machines can be
                // selected.
                if (!TextUtils.isEmpty(SelectSeriesActivity.this.adapter.getData().get(position).getMachineName())) {
                    onSelectSeries(SelectSeriesActivity.this.adapter.getData().get(position));
                }

            }
        });
    }


    private void SetData() {
        //设置缓存
        NetUtils.getMechineInfo(this);
        GetData(false);
    }

    /**
     * Stops the refresh spinner and calls StaticVariable.Clear() before filling. With b false the
     * fill is posted to run three seconds later, after the fetch that SetData started; with b true
     * it runs now.
     */
    private void GetData(boolean b) {
        swipeLayout.setRefreshing(false);
        StaticVariable.Clear();

        if (!b) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setAdapterData(b);
                }
            },3*1000);
        }else {
            setAdapterData(b);
        }


    }

    private void setAdapterData(boolean b) {
        if (StaticVariable.MachineTypeDataIsNull()) {
            //如果缓存没有机器， 则使用本地数据
            loadAssertMatchines();
        }
        List<ModelBase> series = StaticVariable.getSeries();
        // Sorts ascending by orderNum: entries with 3, 1 and 2 come out as 1, 2, 3, so the first
        // row, which Skip uses, has the lowest order number.
        Collections.sort(series, new Comparator<ModelBase>() {
            @Override
            public int compare(ModelBase o1, ModelBase o2) {
                return Integer.valueOf(o1.getOrderNum()) - Integer.valueOf(o2.getOrderNum());
            }
        });
        // Clearing first makes each fill replace the rows instead of appending, so the immediate
        // fill and the delayed fill on refresh do not add duplicate rows.
        adapter.getData().clear();
        adapter.addData(series);
        adapter.loadMoreComplete();
    }

    /**
     * Parses the machine_default asset as MachineSeriesNew JSON and stores each machine through
     * SqliteHelper.SetMachineType; an empty asset or a null data list stores nothing.
     */
    private void loadAssertMatchines() {
        String machine_default = AssetsReader.getFromAssets(this, "machine_default");
        if (!TextUtils.isEmpty(machine_default)) {
            MachineSeriesNew machineSeriesNew = Constants.GSON.fromJson(machine_default, MachineSeriesNew.class);
            if (machineSeriesNew != null && machineSeriesNew.data != null) {
                for (MachineSeriesNew.MachinesBean datum : machineSeriesNew.data) {
                    SqliteHelper.SetMachineType(datum);
                }
            }
        }
    }



    @OnClick({R.id.iv_back, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_skip:
                // Skip selects the first listed machine; with an empty list onSelectSeries
                // receives null and returns without doing anything.
                List<ModelBase> series = adapter.getData();
                if (series != null && series.size() > 0) {
                    onSelectSeries(series.get(0));
                } else {
                    onSelectSeries(null);
                }
                break;
        }
    }

    private void onSelectSeries(ModelBase model) {

        if (model == null) {
            return;
        }
        // Choosing the machine that is already stored (the ids are compared as strings) closes the
        // screen without saving or posting anything.
        if (TextUtils.equals(String.valueOf(model.getMachineId()), SharePreUtil.getMachineId())) {
            FinishActivityManager.getManager().finishActivity(this);
            return;
        }
        //选择新主板
        SharePreUtil.setSeriesId(model.getSeriesId());
        SharePreUtil.setMachineName(model.getMachineName());
        SharePreUtil.setMachineId(model.getMachineId() + "");
        // A live Bluetooth link is closed and the saved device forgotten when the saved device
        // name does not contain the new machine's Bluetooth name.
        if (AppUtil.isBluetoothConnected() && !SharePreUtil.getBluetoothName().contains(model.getBluetoothName())){
            AppUtil.closeBluetoothConnect();
            SharePreUtil.setBluetoothAdress("");
            SharePreUtil.setBluetoothName("");
        }
        // Theme is chosen by name, ignoring case. "Q1 Pro" gives Q1Theme, a name containing 210e
        // but none of q1, u10 or u20 gives YYTheme, and any other name gives AppTheme.
        String machineName = model.getMachineName().toLowerCase();
        if (machineName.contains("q1") || machineName.contains("u10") || machineName.contains("u20") ) {
            SharePreUtil.setTheme(R.style.Q1Theme);
        } else {
            if (model.getMachineName().toLowerCase().contains("210e")){
                SharePreUtil.setTheme(R.style.YYTheme);
            }else {
                SharePreUtil.setTheme(R.style.AppTheme);
            }
        }
        // EventBus subscribers learn of the change before any of the navigation below runs.
        EventBus.getDefault().post(new EventMessage(0, "CHANGE_SERIES", null, null));

        // With update tips on, the caller gets RESULT_OK; otherwise MainActivity is opened with
        // type_data 0 and this screen is closed.
        if (SharePreUtil.getUpdateTips()) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_data", 0);
            startActivity(intent);
            FinishActivityManager.getManager().finishActivity(this);
        }
        // Next, if the series list is empty or the launch type is 2, MainActivity is opened with
        // type_data 0; in all three branches this screen is closed.
        if (StaticVariable.getSeries() == null || StaticVariable.getSeries().size() == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_data", 0);
            startActivity(intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else if (type == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_data", 0);
            startActivity(intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {

            FinishActivityManager.getManager().finishActivity(this);
        }


    }

}
