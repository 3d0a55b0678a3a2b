/*
 * Activity for entering a name. It starts with the "name" intent extra and returns the trimmed
 * text under NEW_NAME. The field allows up to 100 characters over several lines. About 500 ms
 * after setup it is focused, its text is selected and the keyboard is opened. Confirm rejects only
 * empty input, showing a toast, and cancel finishes without setting a result.
 */
package com.nornenix.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.uitls.FinishActivityManager;

/**
 * 模板保存名字
 */
public class NewNameDialog extends BaseActivity implements View.OnClickListener {

    public static final String NEW_NAME = "new_name";
    private EditText et_height;
    private TextView sure, cancal;

    @Override
    protected void initViews() {
        et_height = findViewById(R.id.height_et);
        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_2 = findViewById(R.id.tv_2);
        tv_1.setText(getString(R.string.new_name));
        tv_2.setText(getString(R.string.new_name_tv));
        et_height.setHint(getString(R.string.new_name_et));
        // setFilters replaces any input filters the layout gave the field, leaving only the
        // 100-character cap.
        et_height.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        et_height.setText(getIntent().getStringExtra("name"));
        // Multi-line input lets the text wrap and hold line breaks, and trim later removes only
        // those at the ends.
        et_height.setSingleLine(false);
        cancal = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);
        setFinishOnTouchOutside(true);
        // The delay gives the window time to appear before focus and the keyboard are requested,
        // and selecting all lets typing replace the prefilled name.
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
                // Any non-blank text is accepted, so "  a b  " is returned as "a b".
                String width = et_height.getText().toString().trim();
                if (TextUtils.isEmpty(width)) {
                    Toast.makeText(mContext, getResources().getString(R.string.srnfbnwk), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cancel never reaches this point, so the caller sees RESULT_OK only together with
                // a non-empty name.
                Intent intent = new Intent();
                intent.putExtra(NEW_NAME, width);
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
