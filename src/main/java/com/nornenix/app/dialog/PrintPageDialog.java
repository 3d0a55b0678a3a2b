/*
 * Activity that asks for a print page entry and returns the trimmed text under PRINT_NAME with
 * RESULT_OK. Confirm rejects only empty input, showing a toast, and cancel or a tap outside
 * finishes with no result set.
 */
package com.nornenix.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.uitls.FinishActivityManager;

/**
 * 打印页数
 */
public class PrintPageDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key the caller reads for the entered text.
     */
    public static final String PRINT_NAME = "print_name";
    private EditText et_height;
    private TextView sure, cancal;

    @Override
    protected void initViews() {
        et_height = findViewById(R.id.height_et);
        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_2 = findViewById(R.id.tv_2);
        tv_1.setText(getString(R.string.print));
        tv_2.setText(getString(R.string.print_page_tv));
        et_height.setHint(getString(R.string.print_page_ed));
        cancal = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);
        // A tap outside the window finishes the activity like cancel, so no result is set.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.sure:
                // No numeric or range check is made, so any non-blank text, such as "1-3", is
                // returned as typed, minus surrounding whitespace.
                String ident = et_height.getText().toString().trim();
                if (TextUtils.isEmpty(ident)) {
                    Toast.makeText(mContext, getResources().getString(R.string.srnfbnwk), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // Passed back as a string, so any parsing into pages is left to whoever receives
                // the result.
                intent.putExtra(PRINT_NAME, ident);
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
