/*
 * Lists nearby Bluetooth printers whose names match a known machine series, and connects to the
 * one the user taps. Device scan results come in through the BluetoothUtil callback, go through a
 * name match against the stored series list, and are added to the adapter once per address. A tap
 * saves the device record with LitePal unless an identical one is already stored, then shows a
 * dialog and starts the connection. When sppConnected reports the chosen address, the dialog and
 * the screen close. The saved records for the current series are loaded once into blueToochList,
 * either by a background thread or synchronously at the first tap, with listLoaded guarding
 * against loading twice.
 */
package com.nornenix.app.module.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.database.table.BlueTooch;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.my.adapter.PrinterConnectionAdapter;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.callback.DeviceFoundImp;
import com.nornenix.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import com.nornenix.app.base.StaticVariable;

public class PrinterConnectionActivity extends BaseActivity  {
    private static final String TAG = "PrinterConnectionActivity";
    public PrinterConnectionAdapter printerConnectionAdapter;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    /**
     * Saved records for the current series id; addDevice checks these to decide whether a tapped
     * device must be saved again.
     */
    ArrayList<BlueTooch> blueToochList = new ArrayList<>();

    /**
     * Shown while a connection attempt runs; its dismiss listener tears the link down when nothing
     * got connected.
     */
    private NewProgressDialog connectingDialog;
    /**
     * Address of the last tapped device; sppConnected compares incoming connections against it.
     */
    private String selectAddress;
    private Handler handler;
    /**
     * Set by whichever load of blueToochList runs first. Both writers run on the main thread, so
     * the saved rows are appended at most once.
     */
    private boolean listLoaded;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_printer_connection;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.home_connection;
    }


    @Override
    protected void initViews() {
        LogUtils.i(TAG,  "initViews");

        connectingDialog = new NewProgressDialog(PrinterConnectionActivity.this, getString(R.string.connection));
        // Runs on every dismiss, including the one in sppConnected, so the connection is closed
        // only when it is not up.
        connectingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!BluetoothUtil.getInstance().isConnected()){
                    LogUtils.i("ondismiss");
                    AppUtil.closeBluetoothConnect();
                }
            }
        });
        tvBreakTitle.setText(getString(R.string.printer_connection));
        setCallBacks();
        // Must exist before getBluetoothList, whose worker thread posts its result through this
        // handler.
        handler = new Handler();
        initRecyclerView();
        getBluetoothList();
        LogUtils.i("test", "PrinterConnectionActivity");
    }

    private void setCallBacks() {
        // Each device found during a scan arrives here; finish replaces this callback with null.
        BluetoothUtil.getInstance().setDeviceFoundImp(new DeviceFoundImp() {
            @Override
            public void sppDeviceFound(BluetoothDevice device, int bluetoothType) {
                LogUtils.i(TAG, "sppDeviceFound:" + device);
                if (device == null)
                    return;
                String name = device.getName();
                LogUtils.i(TAG, "sppDeviceFound name:" + name);
                // Matching is by name, so unnamed devices can never be listed.
                if (TextUtils.isEmpty(name))
                    return;
                List<MachineSeries> seriesList = SqliteHelper.getSeriesIdListMachineSeries();
                if (seriesList.size() > 0) {
                    for (MachineSeries series : seriesList) {
                        // The match is a case-insensitive substring test, and the first series in
                        // list order wins. For example, the trimmed name "ABC-200" matches a
                        // series whose Bluetooth name is "abc".
                        if (name.trim().toLowerCase().contains(series.getBluetoothName().toLowerCase())) {
                            BlueTooch blueTooch = new BlueTooch(name, device.getAddress(), NumberUtil.convertInt(series.getSeriesId()), series.getMachineId(), series.getImgUrl());
                            addBlueToochBean(blueTooch);
                            break;
                        }
                    }
                } else {
                    LogUtils.e("没找到机型");
                }
            }
        });
    }

    /**
     * Adds a device to the list unless one with exactly the same address, case-sensitive, is
     * already shown. Results that arrive before the adapter exists are dropped.
     */
    void addBlueToochBean(BlueTooch blueTooch) {
        if (null == printerConnectionAdapter || null == blueTooch)
            return;
        LogUtils.i(TAG, "addBlueToochBean:" + blueTooch.getName());
        int isRep = 0;
        for (int i = 0; i < printerConnectionAdapter.getItemCount(); i++) {
            if (blueTooch.getAdress().equals(printerConnectionAdapter.getDataList().get(i).getAdress())) {
                isRep = 1;
                break;
            }
        }
        if (isRep == 0) {
            LogUtils.i(TAG, "addBlueToochBean addDataList" );
            printerConnectionAdapter.addDataList(blueTooch);
            printerConnectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Queries saved records for SharePreUtil's series id off the main thread, then appends them on
     * the handler's thread.
     */
    private void getBluetoothList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<BlueTooch> list = LitePal.where("seriesId = ?", SharePreUtil.getSeriesId() + "").find(BlueTooch.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the append if addDevice already loaded the list synchronously,
                        // which would otherwise duplicate every row.
                        if (!listLoaded) {
                            blueToochList.addAll(list);
                            listLoaded = true;
                        }
                    }
                });
            }
        }).start();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        //自动加载更多
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        //是否启用上拉加载功能
        srlSmartRefreshLayout.setEnableLoadMore(false);
        //刷新的监听事件
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh empties the list and rescans; new results refill it through
            // addBlueToochBean.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                printerConnectionAdapter.getDataList().clear();
                printerConnectionAdapter.notifyDataSetChanged();
                searchBluetooth();
            }
        });

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        printerConnectionAdapter = new PrinterConnectionAdapter(getActivity());
        // Draws a divider 1 dp thick between rows.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1), 0xFFE5E5E5
        ));
        rvRecyclerView.setAdapter(printerConnectionAdapter);

        printerConnectionAdapter.setItemClikListener(new PrinterConnectionAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int pos) {
                // The connection is requested first, and scanning stops afterwards.
                addDevice(printerConnectionAdapter.getDataList().get(pos));
                BluetoothUtil.getInstance().stopScan();
            }

            @Override
            public void onItemLongClik(View view, int pos) {
                //某某item长按事件
            }
        });
    }

    /**
     * A null device is ignored. If the background load has not finished yet, the saved list is
     * read here on the main thread so the duplicate check sees all stored rows.
     */
    void addDevice(BlueTooch blueTooch) {
        if (null != blueTooch) {
            if (!listLoaded) {
                blueToochList.addAll(LitePal.where("seriesId = ?", SharePreUtil.getSeriesId() + "").find(BlueTooch.class));
                listLoaded = true;
            }
            boolean needSave = true;
            // The loop stops at the first entry with the same address. If the name also matches,
            // case-insensitively, nothing is saved. If the name differs, the first database row
            // with that address is deleted and the new record is saved. For example, a stored
            // ("P1", "00:11") and a tapped ("P2", "00:11") lead to a delete followed by a save.
            // Entries with other addresses are skipped.
            for (int i = 0; i < blueToochList.size(); i++) {
                boolean sameAddress = blueToochList.get(i).getAdress().equalsIgnoreCase(blueTooch.getAdress());
                boolean sameName = blueToochList.get(i).getName().equalsIgnoreCase(blueTooch.getName());
                if (sameAddress && sameName) {
                    needSave = false;
                    break;
                } else {
                    if (sameAddress && !sameName) {
                        List<BlueTooch> blueToochList1 = LitePal.where("adress = ?", blueTooch.getAdress()).find(BlueTooch.class);
                        if (blueToochList1 != null && blueToochList1.size() > 0) {
                            LitePal.delete(BlueTooch.class, blueToochList1.get(0).getId());
                        }
                        break;
                    }
                }
            }
            if (needSave) {
                blueTooch.save();
            }
            // selectAddress is set before connecting, so sppConnected can recognise this device.
            connectingDialog.show();
            selectAddress = blueTooch.getAdress();
            AppUtil.connectBluetooth(blueTooch.getName(), blueTooch.getAdress());
            BasePrinter.resetCurrentPrinter();
        }
    }

    @Override
    protected void initData() {
        searchBluetooth();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    /**
     * Shows the refresh animation while scanning and stops both after 5000*3 = 15000 ms. The timer
     * is removed in finish through removeCallbacksAndMessages.
     */
    private void bluetoothScan() {
        BluetoothUtil.getInstance().startScan();
        srlSmartRefreshLayout.autoRefreshAnimationOnly();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(srlSmartRefreshLayout!=null) {
                    srlSmartRefreshLayout.finishRefresh();
                }
                BluetoothUtil.getInstance().stopScan();
            }
        },5000*3);
    }


    /**
     * The permission check gates every scan. Only a full grant proceeds: it scans if the adapter
     * is on, and otherwise asks the system to enable Bluetooth. A partial grant takes neither
     * path.
     */
    private void searchBluetooth() {
        PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    //                开启蓝牙
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        bluetoothScan();
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, StaticVariable.REQUEST_BLUETOOTH_CODE);
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // On denial no scan starts, so the refresh indicator is stopped here.
                srlSmartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for 0x65 reruns the search whatever its result code. The enable-Bluetooth
        // request reruns it only if the user accepted.
        if (requestCode == 0x65) {
            searchBluetooth();
        } else if (requestCode == StaticVariable.REQUEST_BLUETOOTH_CODE && resultCode == RESULT_OK) {
            searchBluetooth();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        handler.removeCallbacksAndMessages(null);
        BluetoothUtil.getInstance().stopScan();
        BluetoothUtil.getInstance().setDeviceFoundImp(null);
    }

    @OnClick({R.id.btn_search_again, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search_again:
                searchBluetooth();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(PrinterConnectionActivity.this);
                break;
        }
    }

    @Override
    public void sppConnected(BluetoothDevice bluetoothDevice) {
        super.sppConnected(bluetoothDevice);
        // Connections to other addresses are ignored. Before any tap selectAddress is null, so no
        // connection matches.
        if (TextUtils.equals(bluetoothDevice.getAddress(), selectAddress)) {
            connectingDialog.dismiss();
            FinishActivityManager.getManager().finishActivity(PrinterConnectionActivity.this);
        }
    }
}
