/*
 * Shows the text of one log file and lets the user email it. The file path arrives as the "path"
 * intent extra in initViews, and initData then reads the whole file into the details view. The
 * feedback button passes the same path to sendMail, which attaches the file through a
 * FileProvider. path is static, so it is shared by all instances and holds whatever the last
 * initViews stored.
 */
package com.nornenix.app.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * @Description: 记录详情
 */
public class LogDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_log_details;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @BindView(R.id.tv_break_settings)
    TextView tvSettings;
    @BindView(R.id.tv_log_details)
    TextView log_details;
    private static final String TAG = "LogDetailsActivity";
    /**
     * Static and shared across instances; initData and the feedback button both read it, so
     * initViews must run before them or they use an older or empty value.
     */
    private static String path = "";
    private String result = "";

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.title_log_details));
        tvSettings.setText(getString(R.string.title_feedback));
        tvSettings.setVisibility(View.VISIBLE);
        path = getIntent().getStringExtra("path");
    }


    @OnClick({R.id.iv_back, R.id.tv_break_settings})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            FinishActivityManager.getManager().finishActivity(this);
        } else if (id == R.id.tv_break_settings) {
            sendMail(path, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("test",className);
    }

    @Override
    protected void initData() {
        try {
            // Any read failure, including a missing or empty path, is only logged and leaves the
            // details view unchanged.
            String s = readInternal(path);
            log_details.setText(s);
        } catch (Exception e) {
            LogUtils.e(TAG, "e:" + e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2909 is handled, and its result is just logged; nothing else reacts to
        // it.
        switch (requestCode) {
            case 2909:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("Permission", "Granted");
                } else {
                    LogUtils.e("Permission", "Denied");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 阅读文件内容
     *
     * @param fileName filePath
     * @return String
     * @throws IOException
     */
    public static String readInternal(String fileName) throws IOException {
        // Reads the whole file into memory in 1024-byte chunks. The collected bytes are decoded once
        // with the platform default charset.
        ByteArrayOutputStream sb = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(fileName);
        byte[] buf = new byte[1024];
        // read returns -1 at end of file, which ends the loop; a 2500-byte file typically arrives
        // as 1024, 1024 and 452 bytes.
        int len = in.read(buf);
        while (len > 0) {
            sb.write(buf, 0, len);
            len = in.read(buf);
        }
        in.close();
        return sb.toString();
    }

    public static void sendMail(String filePath, Context context) {
        // The subject is the file name, and the attachment URI comes from the FileProvider whose
        // authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        File file = new File(filePath);

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        // 本集合使用数组列出了电子邮件地址To:
        String[] to = { "feedback@support.example" };

        //设置邮件地址
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        //设置邮件标题
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
        // 邮件的内容
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Email from user!");
        //设置附件
        emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));

        // The MIME type is picked from the end of the file name: "app.gz" gives
        // application/x-gzip, "log.txt" gives text/plain and anything else
        // application/octet-stream. The checks are case-sensitive, so "LOG.TXT" falls to
        // octet-stream.
        if (file.getName().endsWith(".gz")) {
            emailIntent.setType("application/x-gzip");
        } else if (file.getName().endsWith(".txt")) {
            emailIntent.setType("text/plain");
        } else {
            emailIntent.setType("application/octet-stream");
        }

        //调用系统的邮件系统
        context.startActivity(emailIntent );
    }
}
