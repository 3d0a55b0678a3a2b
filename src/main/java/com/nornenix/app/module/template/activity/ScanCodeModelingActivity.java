package com.nornenix.app.module.template.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.module.edit.bean.TempLateParticulars;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScanCodeModelingActivity extends BaseActivity {

    private static final String TAG = "sc";
    public static final String EXTRA_TITLE = "extra_scan_title";
    @BindView(R.id.zx_zxing_view)
    ZBarView zxZxingView;
    @BindView(R.id.img_btn_flashlight)
    ImageButton imgBtnFlashlight;
    /**
     * 手电筒是否打开
     */
    boolean isOpenFlashlight = false;
    /**
     * 当前环境是否为暗的
     */
    boolean isDark = false;

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        LogUtils.i(TAG, "type:" + type);
        String scanTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(scanTitle)) {
            scanTitle = getString(R.string.code_tip_text);
        }
        zxZxingView.getScanBoxView().setQRCodeTipText(scanTitle);

        zxZxingView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    LogUtils.i(TAG, "set result:" + result);
                    setResult(RESULT_OK, intent);
                    FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.show(ScanCodeModelingActivity.this, getString(R.string.the_ar_code_incorrect));
                    zxZxingView.startSpot();
                } else {
                    getTemplate(result);
                }
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                ScanCodeModelingActivity.this.isDark = isDark;
                if (isDark) {
                    imgBtnFlashlight.setVisibility(View.VISIBLE);
                } else {
                    if (!isOpenFlashlight) {
                        imgBtnFlashlight.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
            }
        });
        zxZxingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
    }

    public static boolean isChineseCharacter(String chineseStr) {
        char[] charArray = chineseStr.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            if ((c < '\u0000' || c >= '\ufffd') && (c <= '\ufffd' || c >= '\uffff')) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSpecialCharacter(String target) {
        if (target.contains("\u00ef\u00bf\u00bd")) {
            return true;
        }
        return false;
    }

    void getTemplate( String id) {
        JSONObject jsonObject = new JSONObject();
        HttpUtil.okGoHttpsUtils(jsonObject, "get", "template/app/template/getTemplateInfoByIdentificationBySeriesId/" + id + "/" + SharePreUtil.getSeriesId(), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    TempLateParticulars tempLate = gson.fromJson(result, TempLateParticulars.class);
                    if (tempLate != null) {
                        if ("200".equals(tempLate.code)) {
                            if (tempLate.getData() != null) {
                                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                                    getTemplateLateParticulars(tempLate);
                                } else {
                                    Intent intent = new Intent(ScanCodeModelingActivity.this, TemplateDetailsActivity.class);
                                    intent.putExtra("actionType", 1);
                                    TemplateDetailsActivity.templateData = gson.toJson(tempLate.getData());
                                    startActivity(intent);
                                    FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
                                }
                            } else {
                                ReturnCodeUtils.show(getActivity(), "", getString(R.string.no_related_template));
                                zxZxingView.startSpot();
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity(), tempLate.code, tempLate.msg);
                            zxZxingView.startSpot();
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                        zxZxingView.startSpot();
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                    zxZxingView.startSpot();
                }
            }

            @Override
            public void callBackWhenFail(String reason) {
                ToastUtils.show(getActivity(), reason);
                zxZxingView.startSpot();
            }
        });
    }
    private void getTemplateLateParticulars(TempLateParticulars tempLate) {
        setTempLateGet(tempLate.getData());
    }

    private void setTempLateGet(TemplateDetailsDataBean dataBean) {
        Intent intent = new Intent(getActivity(), NewActivityYY.class);
        Bundle bundle = new Bundle();
        NewActivityYY.templateData = dataBean.content;
        bundle.putString("background_image", dataBean.backgroundImage);
        bundle.putInt("type", 1);
        bundle.putString("templateNameString", dataBean.tableName);
        bundle.putString("lid", dataBean.id + "");
        String widthText = dataBean.width + "";
        widthText = TextUtils.isEmpty(widthText) ? "0" : widthText;
        String heightText = dataBean.height + "";
        heightText = TextUtils.isEmpty(heightText) ? "0" : heightText;
        bundle.putFloat("templateWidthInt", Float.valueOf(widthText));
        bundle.putFloat("templateHeightInt", Float.valueOf(heightText));
        bundle.putInt("alignment", dataBean.additional.alignment);
        bundle.putInt("blankArea", dataBean.additional.blankArea);
        bundle.putInt("cutterflag", Integer.valueOf(dataBean.additional.cutterflag));
        String direction = dataBean.printDirection;
        direction = TextUtils.isEmpty(direction)? "0":direction;
        bundle.putInt("printDirectInt", Integer.valueOf(direction));
        String pageType = dataBean.paperType;
        pageType = TextUtils.isEmpty(pageType)?"0":pageType;
        bundle.putInt("pageTypeInt", Integer.valueOf(pageType));
        bundle.putParcelableArrayList("listSeries", (ArrayList<? extends Parcelable>) dataBean.getLanguages());
        bundle.putInt("isCableLabelInt", dataBean.cableLabel);
        String tail_direction = dataBean.tailDirection;
        tail_direction = TextUtils.isEmpty(tail_direction)? "0": tail_direction;
        bundle.putInt("tailDirectionInt", Integer.valueOf(tail_direction));
        String tail_length = dataBean.tailLength;
        tail_length = TextUtils.isEmpty(tail_length) ? "0" : tail_length;
        bundle.putDouble("tailLengthDouble", Double.valueOf(tail_length));
        bundle.putInt("mirrorLabelType", dataBean.mirrorLabelType);
        bundle.putDouble("offsetX", dataBean.offsetX);
        bundle.putDouble("offsetY", dataBean.offsetY);
        bundle.putInt("printDestiny", dataBean.printConcentration);
        bundle.putString("printSpeed", dataBean.printSpeed);
        bundle.putBoolean("isShowPrintPage", false);
        bundle.putString("background_image", dataBean.backgroundImage);
        bundle.putParcelable("dataBean_additional", dataBean.additional);
        bundle.putSerializable("dataBean_templateRfid", dataBean.templateRfid);
        intent.putExtras(bundle);
        startActivity(intent);
        FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_scan_code_modeling;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_scan_code_modeling;
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxZxingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxZxingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    @Override
    protected void onStop() {
        zxZxingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        isOpenFlashlight = false;
        zxZxingView.closeFlashlight();
        zxZxingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @OnClick({R.id.img_btn_flashlight, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn_flashlight:
                if (!isOpenFlashlight) {//当前关闭状态，打开
                    imgBtnFlashlight.setImageResource(R.mipmap.ic_flashlight_true);
                    zxZxingView.openFlashlight();
                } else {//当前打开状态，关闭
                    imgBtnFlashlight.setImageResource(R.mipmap.ic_flashlight_false);
                    zxZxingView.closeFlashlight();
                    if (!isDark) {
                        imgBtnFlashlight.setVisibility(View.GONE);
                    }
                }
                isOpenFlashlight = !isOpenFlashlight;
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            default:
                break;
        }
    }
}
