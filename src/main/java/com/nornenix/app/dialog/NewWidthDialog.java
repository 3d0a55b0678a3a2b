/*
 * Activity that edits a width. It starts with the "width" intent extra and returns the accepted
 * text under NEW_WIDTH. Typing is limited to the characters in the filter_vsize resource, and the
 * field is focused with the keyboard raised after 500 ms. On confirm, commas are turned into dots,
 * and the text must then be non-empty, parse as a float and lie above 9 and at most 900. Each
 * failure shows a toast and keeps the screen open.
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
 * 设置宽度
 */
public class NewWidthDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Result extra key, spelled in capitals, which the caller has to match exactly.
     */
    public static final String NEW_WIDTH = "NEW_WIDTH";
    private EditText et_height;
    private TextView sure, cancal;

    @Override
    protected void initViews() {
        et_height = findViewById(R.id.height_et);
        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_2 = findViewById(R.id.tv_2);
        tv_1.setText(getString(R.string.new_width));
        tv_2.setText(getString(R.string.new_width_tv));
        et_height.setHint(getString(R.string.new_width_et));
        et_height.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.filter_vsize)));
        // Prefills the field from the caller's "width" extra.
        et_height.setText(getIntent().getStringExtra("width"));
        cancal = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);
        setFinishOnTouchOutside(true);
        // The delayed run focuses the field and selects its text, so the keyboard opens over a
        // field ready to be overwritten.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 500);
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
                String h = et_height.getText().toString().trim();
                String width;
                // Accepts a comma as the decimal mark: "12,5" becomes "12.5". Every comma is
                // replaced, so "1,2,3" becomes "1.2.3", which then fails to parse.
                if (h.contains(",")) {
                    width = h.replace(",", ".");
                } else {
                    // Without a comma this reads the same trimmed text as h.
                    width = et_height.getText().toString().trim();
                }
                if (TextUtils.isEmpty(width)) {
                    Toast.makeText(mContext, getResources().getString(R.string.srnfbnwk), Toast.LENGTH_SHORT).show();
                    return;
                }
                float value;
                try {
                    value = Float.parseFloat(width);
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, getResources().getString(R.string.srfw), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same range as the height screen: 9 is rejected, 9.5 and 900 pass, and 900.1 is
                // rejected.
                if (value <= 9 || value > 900) {
                    Toast.makeText(mContext, getResources().getString(R.string.srfw), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The normalised text is returned, so the caller receives "12.5" even when the
                // user typed "12,5".
                intent.putExtra(NEW_WIDTH, width);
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
