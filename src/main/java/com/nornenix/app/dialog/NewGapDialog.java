/*
 * Activity that asks for a gap value and returns it to its caller as text. On confirm, the trimmed
 * input is checked for emptiness and then with FormatUtil.isNum, and each failure shows a toast
 * and keeps the screen open. Valid input is set as a RESULT_OK extra under NEW_GAP before the
 * activity finishes through FinishActivityManager. Cancel finishes without calling setResult, so
 * the caller gets the default cancelled result.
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
import com.nornenix.app.uitls.FormatUtil;

/**
 * 新建间隙
 */
public class NewGapDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the caller reads the entered gap.
     */
    public static final String NEW_GAP = "new_gap";
    private EditText et_height;
    private TextView sure, cancal;

    @Override
    protected void initViews() {
        et_height = findViewById(R.id.height_et);
        // The layout is shared with other input screens, so the title, label and hint are set
        // here.
        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_2 = findViewById(R.id.tv_2);
        tv_1.setText(getResources().getString(R.string.text_set3));
        tv_2.setText(getString(R.string.new_height_tv));
        et_height.setHint(getResources().getString(R.string.qsrzfjj));
        cancal = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        cancal.setOnClickListener(this);
        sure.setOnClickListener(this);
        // Tapping outside the window finishes the activity the same way cancel does.
        setFinishOnTouchOutside(true);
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
                // Surrounding whitespace is dropped, so " 5 " is both checked and returned as "5".
                String gap = et_height.getText().toString().trim();
                if (TextUtils.isEmpty(gap)) {
                    Toast.makeText(mContext, getResources().getString(R.string.srnfbnwk), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only FormatUtil.isNum decides validity here, and no range is applied.
                if (!FormatUtil.isNum(gap)) {
                    Toast.makeText(mContext, getResources().getString(R.string.srfw), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The value is passed back as the trimmed string rather than as a number.
                intent.putExtra(NEW_GAP, gap);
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
