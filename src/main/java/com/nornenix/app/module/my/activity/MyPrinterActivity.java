/*
 * Manages the saved Bluetooth printers as a two-column grid whose first card is a placeholder that
 * acts as the add-printer button. Each onResume reloads the printers saved for the current series
 * from LitePal on an IO thread and replaces the adapter data on the main thread with the
 * placeholder first, so adapter positions index straight into getData. The card buttons connect,
 * disconnect, open settings or delete a printer. Connecting goes through a permission request, may
 * open the system screen that asks to enable Bluetooth, and shows a progress dialog that the SPP
 * connect or disconnect callbacks close. selectAddress and selectName carry the tapped card across
 * that enable request to onActivityResult.
 */
package com.nornenix.app.module.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.database.table.BlueTooch;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.my.adapter.MyPrinterAdapter;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StaggeredDividerItemDecoration;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.utils.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import com.nornenix.app.base.StaticVariable;

/**
 * 我的打印机Activity
 *
 */
public class MyPrinterActivity extends BaseActivity {

    @Override
    public int setStatusBarColor() {
        return -1;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_my_printer;
    }

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.btn_feed)
    Button btnFeed;
    private MyPrinterAdapter myPrinterAdapter;

    private NewProgressDialog connectingDialog;

    /**
     * Holds only the placeholder card at first and is the list handed to the adapter. getBlueTooch
     * later clears the adapter's data and refills it from the database.
     */
    ArrayList<BlueTooch> myPrinters = new ArrayList<>();
    /**
     * Address of the card whose connect button was pressed last, kept so the connection can be
     * retried after Bluetooth is enabled. onResume clears it.
     */
    private String selectAddress;
    private String selectName;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_printer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.my_printer));
        initRecyclerView();
        //初始化连接蓝牙重试框
        connectingDialog = new NewProgressDialog(this, getString(R.string.connection));
        // If the dialog closes while no connection is up, the attempt is torn down too, so backing
        // out of the dialog cancels the connect.
        connectingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!AppUtil.isBluetoothConnected()) {
                    LogUtils.i("ondismiss");
                    AppUtil.closeBluetoothConnect();
                }
            }
        });
    }

    private void initRecyclerView() {
        SharePreUtil.getTheme();
        btnFeed.setVisibility(View.GONE);
        // The enabled state follows the current connection, even though the button is hidden on
        // the line above.
        btnFeed.setEnabled(AppUtil.isBluetoothConnected());
        //加入的第一个数据，是为添加打印机，作为按钮的作用
        myPrinters.add(new BlueTooch("xxx", "xxx", 0, "", ""));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps each card in the column it was laid out in instead of moving
        // cards around to close gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(layoutManager);
        // The spacing values are given in dp and converted to pixels for this screen's density.
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(DpUtil.dip2px(this, 17f), DpUtil.dip2px(this, 10f), DpUtil.dip2px(this, 11f)));
        myPrinterAdapter = new MyPrinterAdapter(myPrinters);
        rvRecyclerView.setAdapter(myPrinterAdapter);

        myPrinterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_connect:
                        //点击连接
                        connectDevice(position);
                        break;
                    case R.id.btn_break:
                        //断开
                        AppUtil.closeBluetoothConnect();
                        break;
                    case R.id.btn_setting:
                        //跳转到设置界面
                        jumpSetActivity(position);
                        break;
                    case R.id.iv_delete_device:
                        //点击x后的删除
                        onPrinterDelete(position);

                        break;
                    case R.id.iv_add_printer:
                        //点击添加打印机按钮
                        startActivity(new Intent(MyPrinterActivity.this, PrinterConnectionActivity.class));
                        break;
                }
            }
        });
    }

    private void jumpSetActivity(int position) {
        // position counts the placeholder at index 0, so it maps directly onto getData.
        BlueTooch blueTooch = myPrinterAdapter.getData().get(position);
        Intent intent = new Intent(this, PrinterSetActivity.class);
        intent.putExtra("ImgUrl", blueTooch.getImgUrl());
        startActivity(intent);
    }

    private void onPrinterDelete(int position) {
        new DialogUtils3(this, "", "", getString(R.string.are_you_sure_you_want_delete_printer), new DialogUtils3.OnClickListener() {
            @Override
            public void onClickListener() {
                BlueTooch blueTooch = myPrinterAdapter.getData().get(position);
                String bluetoothAdress = SharePreUtil.getBluetoothAdress();
                // Deleting the saved printer first closes the link and blanks the saved name and
                // address, so no later reconnect targets a removed device.
                if (blueTooch.getAdress().equals(bluetoothAdress)) {//是正在连接的打印机
                    CloseConnection();
                }

                // Removes the first stored row with this address, if there is one.
                List<BlueTooch> blueToochList = LitePal.where("adress = ?",blueTooch.getAdress()).find(BlueTooch.class);
                if(blueToochList!=null&&blueToochList.size()>0) {
                    LitePal.delete(BlueTooch.class, blueToochList.get(0).getId());
                }

                myPrinterAdapter.remove(position);
                // 只剩下添加按钮了，删除完后数据库内应没有打印机了
                if (myPrinterAdapter.getData().size() == 1) {
                    CloseConnection();
                }
                myPrinterAdapter.notifyDataSetChanged();
            }
        });
    }

    private void connectDevice(int position) {
        BlueTooch blueTooch = myPrinterAdapter.getData().get(position);
        String bluetoothAdress = SharePreUtil.getBluetoothAdress();
        // Pressing connect on the printer that is already connected leaves the screen instead of
        // connecting again.
        if (AppUtil.isBluetoothConnected() && blueTooch.getAdress().equals(bluetoothAdress)) {//是正在连接的打印机
            FinishActivityManager.getManager().finishActivity(this);
            return;
        }
        connectBluetooth(blueTooch.getName(), blueTooch.getAdress());
        // The selection is recorded right after the request. A result from the enable screen can
        // only arrive after these assignments, so onActivityResult can still read them.
        connectingDialog.show();
        selectAddress = blueTooch.getAdress();
        selectName = blueTooch.getName();
        BasePrinter.resetCurrentPrinter();

    }


    /**
     * Blanking the saved name and address also keeps the permission branch of onActivityResult
     * from reconnecting, because it skips an empty address.
     */
    private void CloseConnection() {
        AppUtil.closeBluetoothConnect();
        //清空蓝牙   保存的名字和地址
        SharePreUtil.setBluetoothName("");
        SharePreUtil.setBluetoothAdress("");
    }

    /**
     * Nothing happens unless every requested permission is granted. If Bluetooth is off, the
     * system enable screen opens and onActivityResult repeats this call for the selected card. An
     * empty address is skipped.
     */
    public void connectBluetooth(String bluetoothName, String bluetoothAddress) {
        //判断权限
        PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (AppUtil.isBluetoothEnable()) {
                        if (!TextUtils.isEmpty(bluetoothAddress)) {
                            AppUtil.connectBluetooth(bluetoothName, bluetoothAddress);
                        }
                    } else {
                        //去设置蓝牙
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, StaticVariable.REQUEST_BLUETOOTH_CODE);
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a pending selection is used by the enable
        // result first and only then cleared here.
        getBlueTooch();
        selectAddress = null;
        LogUtils.i("test", className);

    }

    /**
     * 获取多个打印机
     */
    void getBlueTooch() {
        Single.create(new SingleOnSubscribe<List<BlueTooch>>() {
            @Override
            public void subscribe(SingleEmitter<List<BlueTooch>> emitter) throws Exception {
                // The series id is read inside the IO task, so each resume filters by its current
                // value.
                List<BlueTooch> blueToochList = LitePal.where("seriesId = ?", SharePreUtil.getSeriesId() + "").find(BlueTooch.class);
                // A new placeholder is put first on every reload, because clearing the adapter
                // data below also drops the old one.
                blueToochList.add(0, new BlueTooch("xx", "xx", 0, "", ""));
                emitter.onSuccess(blueToochList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BlueTooch>>() {
                    @Override
                    public void accept(List<BlueTooch> blueToochList) throws Exception {
                        myPrinterAdapter.getData().clear();
                        if (blueToochList != null) {
                            // The adapter gets a copy, so the list emitted by the task is not the
                            // one the adapter then changes.
                            List<BlueTooch> blueToochList1 = new ArrayList<>(blueToochList);
                            myPrinterAdapter.addData(blueToochList1);
                        }
                    }
                });
    }

    @OnClick({R.id.btn_feed, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen through FinishActivityManager rather than by calling
                // finish directly.
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_feed:
                // Only reachable once btn_feed is visible again, since initRecyclerView hides it.
                PrinterInstance.getInstance().lineFeedEsc(7);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        super.onGetResult(eventMessage);
        // Only the battery-level query event redraws the cards here. Other codes are left to the
        // base class.
        if (eventMessage.code == EventMessage.CODE_QUERY_BATTERYLEVEL) {
            myPrinterAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 answers the enable request above and reconnects the card that was tapped.
        // The permission branch reconnects the saved address.
        if (requestCode == StaticVariable.REQUEST_BLUETOOTH_CODE && resultCode == RESULT_OK) {
            // Retries the card chosen before the enable request. An empty address means no card
            // was tapped.
            if (!TextUtils.isEmpty(selectAddress)) {

                connectBluetooth(selectName, selectAddress);

            }
        } else if (requestCode == 0x401 && XXPermissions.isGranted(this, PermissionUtils.BLUETOOTH_PERMISSION)) {
            if (!TextUtils.isEmpty(SharePreUtil.getBluetoothAdress())) {
                connectBluetooth(SharePreUtil.getBluetoothName(), SharePreUtil.getBluetoothAdress());
            }

        }
    }

    @Override
    public void sppConnected(BluetoothDevice connectedDevice) {
        // Only a connection to the saved address closes the dialog, but every connect event
        // refreshes the cards so their connected state updates.
        if (TextUtils.equals(connectedDevice.getAddress(), SharePreUtil.getBluetoothAdress())) {
            connectingDialog.dismiss();
        }
        myPrinterAdapter.notifyDataSetChanged();
    }

    @Override
    public void sppDisconnected(String deviceAddress) {
        // A drop of the saved printer also closes a still-open connecting dialog, which runs its
        // dismiss listener.
        if (TextUtils.equals(deviceAddress, SharePreUtil.getBluetoothAdress())) {
            connectingDialog.dismiss();
        }
        myPrinterAdapter.notifyDataSetChanged();
    }
}
