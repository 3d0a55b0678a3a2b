/*
 * Activity that edits a height. It starts with the "height" intent extra and returns the accepted
 * text under NEW_HEIGHT. Keystrokes are limited to the characters listed in the filter_vsize
 * string resource. A delayed task focuses the field, selects its text and opens the soft keyboard.
 * On confirm the input must be non-empty, must parse as a float, and must lie above 9 and at most
 * 900, and each failure shows a toast and keeps the screen open.
 */
package com.nornenix.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.uitls.FinishActivityManager;

/**
 * 设置高度
 */
public class NewHeightDialog extends BaseActivity implements View.OnClickListener {

    public static final String NEW_HEIGHT = "new_height";
    private EditText et_height;
    private TextView sure, cancal;

    @Override
    protected void initViews() {
        et_height = findViewById(R.id.height_et);
        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_2 = findViewById(R.id.tv_2);
        tv_1.setText(getString(R.string.new_height));
        tv_2.setText(getString(R.string.new_height_tv));
        et_height.setHint(getString(R.string.new_height_et));
        // The key listener restricts typed characters to the ones in the filter_vsize resource.
        et_height.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.filter_vsize)));
        // Prefills the field from the caller's "height" extra.
        et_height.setText(getIntent().getStringExtra("height"));
        cancal = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);
        setFinishOnTouchOutside(true);
        // The field is focused 300 ms later on the current thread's looper, after initViews has
        // returned and the window has come up. Selecting all makes the first keystroke replace the
        // prefilled value.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setTheme() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.sure:
                String height = et_height.getText().toString().trim();
                if (TextUtils.isEmpty(height)) {
                    Toast.makeText(mContext, getResources().getString(R.string.srnfbnwk), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Commas are not converted here, so text such as "12,5" fails to parse and shows
                // the range toast.
                float value;
                try {
                    value = Float.parseFloat(height);
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, getResources().getString(R.string.srfw), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Accepts values in (9, 900]: 9 is rejected, 9.5 and 900 pass, and 900.1 is
                // rejected.
                if (value <= 9 || value > 900) {
                    Toast.makeText(mContext, getResources().getString(R.string.srfw), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // Returns the trimmed text, not the parsed float, so "010" comes back as "010".
                intent.putExtra(NEW_HEIGHT, height);
                setResult(Activity.RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_height;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }
}
