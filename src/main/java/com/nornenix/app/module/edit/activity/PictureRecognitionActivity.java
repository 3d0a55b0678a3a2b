/*
 * Shows the text passed in through the imageContent extra in an editable field, then returns the
 * trimmed text to the caller as the activity result under the same key. Back finishes without a
 * result, and save refuses empty text with a toast, keeping the screen open.
 */
package com.nornenix.app.module.edit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

public class PictureRecognitionActivity extends BaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_image_content)
    EditText etImageContent;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_picture_recognition;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_picture_recognition;
    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.picture_recognition));

        // If the extra is missing, the field starts empty and save shows the toast until text is
        // typed.
        String imgContent = getIntent().getStringExtra("imageContent");
        etImageContent.setText(imgContent);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }
    void save(){
        // Trimming makes text of only spaces count as empty.
        String imageContent = etImageContent.getText().toString().trim();
        if (!TextUtils.isEmpty(imageContent)) {
            Intent resultData = new Intent();
            resultData.putExtra("imageContent", imageContent);
            // RESULT_OK is set only here; leaving through back returns the default cancelled
            // result.
            setResult(RESULT_OK, resultData);
            FinishActivityManager.getManager().finishActivity(PictureRecognitionActivity.this);
        } else {
            ToastUtils.show(getActivity(),getString(R.string.srnfbnwk));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test",className);
    }
}
