/*
 * Shows recognised text in an editable field; the confirm button opens a ZxingHintDialog offering
 * it as plain content, a CODE_128 barcode or a QR code. The barcode is built only for single-byte
 * text without "://", and isBarCodeCorrect records whether it was made; the QR code is always
 * attempted. Dialog buttons arrive in zxingDialogClick as numbers: 1 to 3 switch the visible panel
 * and store the choice in elementType, 4 closes, 5 confirms. Confirming returns RESULT_OK with the
 * chosen type and the trimmed text, unless a barcode was chosen but could not be made.
 */
package com.nornenix.app.module.edit2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.ZxingHintDialog;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SimpleTextUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.tool.B1d;
import com.nornenix.app.view.stv.tool.B2d;
import com.nornenix.sdk.utils.LogUtils;

/*
* 识别结果页面
*/
public class IdentificationResultActivity extends BaseActivity {
    /**
     * Intent key used both to receive the text to show and to return the edited text.
     */
    public static final String EXTRA_CONTENT = "Identification_Content";

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_break_settings)
    TextView tvSettings;
    @BindView(R.id.view_title)
    View viewTitle;

    /**
     * Set only in showZxingHintDialog, which resets it to false each time it runs.
     */
    private boolean isBarCodeCorrect = false;//是否生成条形码

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_indentification_result;

    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.home_new_yy;

    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(R.string.identification_result);
        tvSettings.setVisibility(View.VISIBLE);
        tvSettings.setText(R.string.sure);
        viewTitle.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // Empty or missing content closes the activity; setText below still runs in this call.
        if (TextUtils.isEmpty(content)) {
            this.finish();
        }
        etContent.setText(content);

        // The default choice is type 1, the edit-content panel, so confirming without picking a
        // panel returns type 1.
        elementType = 1;
    }

    @OnClick({R.id.iv_back, R.id.tv_break_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_break_settings:
                showZxingHintDialog();
                break;
        }
    }

    private void showZxingHintDialog() {
        isBarCodeCorrect = false;//不生成条形码
        // The text is read when the dialog opens, so edits made in the field before tapping
        // confirm are what get encoded.
        String content = etContent.getText().toString().trim();
        ZxingHintDialog zxingHintDialog = new ZxingHintDialog();
        zxingHintDialog.setUserFamilyStyle(true);
        zxingHintDialog.setContent(content);

        // Text containing "://" gets no barcode, so the barcode stays refused.
        if (!content.contains("://")) {
            try {
                // Every character must encode to a single byte. For example, "AB12" has length 4
                // and 4 bytes and is accepted, while one CJK character has length 1 but 3 UTF-8
                // bytes and is refused.
                if (content.length() == content.getBytes().length) {//是否全是单字节字符
                    Bitmap bitmap = B1d.create1DImage(content, 400, 200, BarcodeFormat.CODE_128, 0);
                    Bitmap barCodeBitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_4444);//宽高
                    Canvas canvas = new Canvas(barCodeBitmap);
                    // The 400x200 barcode image is scaled into the top half of the new bitmap, the
                    // rectangle from 0,0 to 400,100, leaving the lower half for the text.
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, barCodeBitmap.getWidth(), barCodeBitmap.getHeight() / 2), null);

                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(30);
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    float contentWidth = SimpleTextUtil.getContentWhidth(paint, content);//测量文字长度
                    float contentHeight = fontMetrics.bottom - fontMetrics.top;//测量文字高度
                    // Centres the text horizontally: a measured width of 120 gives ax = (400 -
                    // 120) / 2 = 140. Text wider than 400 gives a negative value, which is clamped
                    // to 0 so the text starts at the left edge.
                    float ax = (barCodeBitmap.getWidth() - contentWidth) / 2;//x轴坐标
                    if (ax < 0) ax = 0;
                    // Puts the baseline one text height below the middle line, e.g. 100 + 35 = 135
                    // when the font's bottom minus top is 35, so the text sits under the barcode.
                    float ay = barCodeBitmap.getHeight() / 2 + contentHeight;//y轴坐标
                    canvas.drawText(content, ax, ay, paint);

                    zxingHintDialog.setBarCodeBitmap(barCodeBitmap);
                    // Set only after the bitmap has been handed to the dialog, so an exception
                    // anywhere above leaves it false.
                    isBarCodeCorrect = true;//生成条形码
                }
            } catch (Exception e) {
                // A failure here is only logged, the barcode stays refused, and the dialog still
                // opens with the QR code.
                LogUtils.e(e.getMessage());
            }
        }
        // The QR code is built for every text, including text with "://" or multi-byte characters.
        // It is encoded as UTF-8 at 500x500 with error correction level M; a failure only prints
        // the stack trace.
        try {
            Bitmap qrCodeBitmap = B2d.create2DImage(content, 500, 500, BarcodeFormat.QR_CODE,
                    "utf-8", 4, ErrorCorrectionLevel.M, false, 0);
            zxingHintDialog.setQrCodeBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        zxingHintDialog.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {
            @Override
            public void generate(int type, View view) {
                zxingDialogClick(type, view, zxingHintDialog);
            }
        });
        zxingHintDialog.show(getFragmentManager(), "ZxingHintDialog");
    }

    /**
     * The last panel chosen in the dialog (1, 2 or 3); saveEditContentType reads it and returns it
     * as Element_Type.
     */
    private int elementType;

    private void zxingDialogClick(int type, View view, ZxingHintDialog zxingHintDialog) {
        switch (type) {
            case 1://编辑内容
                elementType = type;

                view.findViewById(R.id.et_content).setVisibility(View.VISIBLE);
                view.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                break;
            case 2://一维码
                elementType = type;

                view.findViewById(R.id.et_content).setVisibility(View.GONE);
                // When the barcode was refused, the panel shows tv_layout_yi with a toast instead,
                // but elementType is still set to 2, so confirming is blocked later.
                if (isBarCodeCorrect) {//生成条形码
                    view.findViewById(R.id.imag_layout_yi).setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(getString(R.string.cannot_generate_one_dimensional_code));
                    view.findViewById(R.id.tv_layout_yi).setVisibility(View.VISIBLE);
                }
                view.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                break;
            case 3://二维码
                elementType = type;

                view.findViewById(R.id.et_content).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout).setVisibility(View.VISIBLE);
                break;
            case 4://取消
                zxingHintDialog.dismiss();
                break;
            case 5://确定
                saveEditContentType(zxingHintDialog);
                break;
        }
    }


    private void saveEditContentType(ZxingHintDialog zxingHintDialog) {
        // Blocks confirming a barcode choice that could not be made, and the dialog stays open.
        if (elementType == 2 && !isBarCodeCorrect) {
            ToastUtils.show(getString(R.string.cannot_generate_one_dimensional_code));
            return;
        }
        zxingHintDialog.dismiss();

        Intent intent = new Intent();
        this.setResult(Activity.RESULT_OK, intent);

        // Element_Type carries 1, 2 or 3, and EXTRA_CONTENT carries the trimmed text from the
        // activity's field.
        intent.putExtra("Element_Type", elementType);
        intent.putExtra(EXTRA_CONTENT, etContent.getText().toString().trim());

        FinishActivityManager.getManager().finishActivity(this);
    }
}
