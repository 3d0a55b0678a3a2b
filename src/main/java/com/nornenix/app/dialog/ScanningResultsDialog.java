/*
 * Shows an editable text dialog with a title, a prompt and a multi-line field pre-filled with a
 * given string, then hands the confirmed text to OnInputDialogComfirm. The constructor builds,
 * configures and shows the AlertDialog: input type, allowed characters and a length cap come from
 * the arguments, and a delayed task fills the field, focuses it and raises the keyboard. For
 * numeric input types, a bare leading or trailing decimal point in the confirmed text is completed
 * into a number.
 */
package com.nornenix.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.view.XEditText;

/**
 * 扫码结果弹窗
 */
public class ScanningResultsDialog {
    public ScanningResultsDialog(Context context, String title, String content, int inputType, String text, int lines, OnInputDialogComfirm confirm) {
        // Passes null for digits, which the main constructor treats as no character restriction.
        this(context, title, content, inputType, null, text, lines, confirm);
    }

    public ScanningResultsDialog(Context context, String title, String content, int inputType, String digits, String text, int lines, final OnInputDialogComfirm inputDialogComfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = View.inflate(context, R.layout.dialog_height_scanning_results, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        TextView tv_1 = view.findViewById(R.id.tv_1);
        // A blank title or content falls back to default string resources.
        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = view.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(content)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(content);
        }
        final XEditText et_height2 = view.findViewById(R.id.height_et_yy);
        StringUtils.etFilter2(et_height2, context);
        // A negative inputType keeps the layout's own input type; zero or above replaces it.
        if (inputType >= 0) {
            et_height2.setInputType(inputType);
        }
        if (!TextUtils.isEmpty(digits)) {
            // DigitsKeyListener limits typed characters to those in digits and replaces the
            // field's key listener.
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        // The field is four lines tall and wraps text instead of scrolling sideways.
        et_height2.setSingleLine(false);
        et_height2.setLines(4);
        et_height2.setMinLines(1);

        // lines caps characters, not lines: lines = 50 allows at most 50 characters. setFilters
        // replaces the whole filter array, so any filter already on the field is dropped when this
        // branch runs.
        if (lines > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(lines)};
            et_height2.setFilters(filters);
        }
        et_height2.setGravity(Gravity.TOP);
        // Runs 100 ms later, by which time dialog.show() at the end of the constructor has already
        // been called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示软键盘
                InputMethodManager inputManager = (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height2, 0);
                //显示传入的文本
                et_height2.setText(text);
                //设置可获得焦点
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                //请求获得焦点
                et_height2.requestFocus();
                //将光标移动到最后
                et_height2.setSelection(et_height2.length());
                // selectAll runs after setSelection, so the whole text ends up selected and typing
                // replaces it.
                et_height2.selectAll();
            }
        }, 100);

        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel, like the back key allowed by setCancelable(true), closes without calling
                // the callback.
                dialog.dismiss();
            }
        });
        TextView sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (inputDialogComfirm != null) {
                    //如果输入的是小数，则智能补全
                    if (inputType == (InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        String string = et_height2.getText().toString();
                        // Examples: "." gives "0", ".5" gives "0.5", "3." gives "3.0"; an empty
                        // string is passed on unchanged.
                        if (".".equals(string)) {
                            inputDialogComfirm.onInputDialogComfirm("0");
                        } else if (string.startsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm("0" + string);
                        } else if (string.endsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm(string + "0");
                        } else {
                            inputDialogComfirm.onInputDialogComfirm(string);
                        }
                    } else {
                        inputDialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                    }
                }
            }
        });
        dialog.show();
    }

    public interface OnInputDialogComfirm {
        void onInputDialogComfirm(String inputText);
    }
}
