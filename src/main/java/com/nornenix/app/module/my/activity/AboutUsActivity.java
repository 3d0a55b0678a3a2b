package com.nornenix.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nornenix.app.BuildConfig;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivityAboutUsBinding;
import com.nornenix.app.module.login.activity.ServiceAgreementActivity;

/**
 * 关于我们: the app's name and version, and its two agreements.
 */
public class AboutUsActivity extends BaseActivity {
    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initViews() {
        binding.tvVersion.setText(getString(R.string.app_name) + " V" + BuildConfig.VERSION_NAME);
        // 1 the user agreement, 2 the privacy policy
        binding.rlLicense1.setOnClickListener(v -> startActivity(new Intent(this, ServiceAgreementActivity.class).putExtra("type", 1)));
        binding.rlLicense2.setOnClickListener(v -> startActivity(new Intent(this, ServiceAgreementActivity.class).putExtra("type", 2)));
    }

    @Override
    protected void initData() {
    }
}
