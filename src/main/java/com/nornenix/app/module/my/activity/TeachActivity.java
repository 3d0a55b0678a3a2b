/*
 * Shows a teaching screen with three tabbed pages in a ViewPager and a machine-type picker whose
 * choice reloads all three pages. initViews builds the tabs first, which creates the three
 * fragment instances. Only then does it build the picker, whose callback calls refreshData on
 * those fragments with the chosen machine's id. The label starts with the connected printer's
 * Bluetooth name, or the stored machine name when no printer is connected. Video playback through
 * JCVideoPlayer is released on pause and gets the first chance at the back key.
 */
package com.nornenix.app.module.my.activity;

import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.RadioUtilDialog;
import com.nornenix.app.module.my.adapter.TeachFragmentAdapter;
import com.nornenix.app.module.my.fragment.CommonProblemFragment;
import com.nornenix.app.module.my.fragment.HardwareInstructionsFragment;
import com.nornenix.app.module.my.fragment.SoftwareInstructionsFragment;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.utils.LogUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class TeachActivity extends BaseActivity {
    private static final String TAG = "TeachActivity";
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    int                            defaultIndex = 1;
    /**
     * The three page fragments are kept so the picker callback can reload each one with a new
     * machine id; initTabLayout assigns them.
     */
    private SoftwareInstructionsFragment  softwareInstructionsFragment;
    private HardwareInstructionsFragment  hardwareInstructionsFragment;
    private CommonProblemFragment         commonproblemFragment;
    /**
     * Stays null if building the picker throws, which is why the click handler checks it before
     * showing.
     */
    private RadioUtilDialog radioUtilDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_teach;
    }

    @Override
    protected void initViews() {
        // The tabs must be built before the picker, because the picker's callback uses the
        // fragment fields that initTabLayout assigns.
        tvBreakTitle.setText(R.string.teach);
        initTabLayout();
        initApplicableModels();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to full screen, hiding the status bar, and portrait
        // restores it; any other orientation leaves the window flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the picker's options from the machine names in StaticVariable, in that list's order,
     * and preselects the entry found in the current machine type. Any exception in the block is
     * only logged, which leaves radioUtilDialog null and the label possibly unset.
     */
    private void initApplicableModels() {
        try {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < StaticVariable.getMachineTypeList().size(); i++) {
                list.add(StaticVariable.getMachineTypeList().get(i).getMachineName());
            }
            String machineType;
            // With a printer connected, its live Bluetooth name is used; otherwise the last stored
            // machine name is used.
            if (PrinterInstance.getInstance().isConnected()){
                machineType = SharePreUtil.getBluetoothName();
            }else {
                machineType = SharePreUtil.getMachineName();
            }
            // The index is -1 when no name matches, and it is passed to the dialog as is.
            int index = findMachineIndex(machineType, list);
            tvMachineType.setText(machineType);
            radioUtilDialog = new RadioUtilDialog(TeachActivity.this, getString(R.string.machine_type), index, list, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int index) {
                    // The selected name is mapped back to its machine id through StaticVariable,
                    // then the label and all three pages are updated with it.
                    int machineId = StaticVariable.getModelBase(list.get(index)).getMachineId();
                    tvMachineType.setText(list.get(index));
                    softwareInstructionsFragment.refreshData(machineId);
                    hardwareInstructionsFragment.refreshData(machineId);
                    commonproblemFragment.refreshData(machineId);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, "initApplicableModels e:" + e);
        }
    }

    private void initTabLayout() {
        // Titles and fragments are paired by position, giving software, hardware, then common
        // problems in both lists.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        //软件说明书
        titleList.add(getString(R.string.software_instructions));
        softwareInstructionsFragment = new SoftwareInstructionsFragment();
        fragmentList.add(softwareInstructionsFragment);
        //硬件说明书
        titleList.add(getString(R.string.hardware_instructions));
        hardwareInstructionsFragment = new HardwareInstructionsFragment();
        titleList.add(getString(R.string.common_problem));
        fragmentList.add(hardwareInstructionsFragment);
        //常见问题
        commonproblemFragment = new CommonProblemFragment();
        fragmentList.add(commonproblemFragment);
        TeachFragmentAdapter teachFragmentAdapter =
                new TeachFragmentAdapter(this, getSupportFragmentManager(), fragmentList, titleList);
        vpViewPager.setAdapter(teachFragmentAdapter);
        // Keeps every page alive when it is off-screen instead of destroying it, so all three
        // fragments stay attached for the refreshData calls.
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        stTabLayout.setViewPager(vpViewPager);
        vpViewPager.setCurrentItem(0);
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_teach;
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video whenever this screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //处理toolbar的返回icon的事件
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the activity through FinishActivityManager, and the event is still
            // passed on to super.
            FinishActivityManager.getManager().finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_back, R.id.ll_machine_type})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.ll_machine_type:
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
        }
    }

    /**
     * Returns the first index whose list name is contained in machineType, or -1 if none is. This
     * is a substring test, so order matters: with list ["P1", "P10"] and machineType "P10", "P10"
     * contains "P1", so 0 is returned.
     */
    private int findMachineIndex(String machineType, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (machineType.contains(list.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
