/*
 * Shows every country or region of the country.json asset as a row with its name and "+" dialling
 * code, and hands the tapped row's index back to the caller. onCreate inflates the view binding
 * before super.onCreate runs, so any override the base class calls from there already has it.
 * initViews parses the asset with the inherited Gson, binds the rows through a BaseQuickAdapter,
 * and ends the screen from the click listener. The result carries only the index, so the caller's
 * own list must be in the same order as the asset.
 */
package com.nornenix.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivityNationalRegionBinding;
import com.nornenix.app.module.login.bean.NationalRegion;
import com.nornenix.app.uitls.AssetsReader;
import com.nornenix.app.uitls.FinishActivityManager;

import java.util.ArrayList;

/**
 * 选择国家或地区: the list of country.json. The chosen row's index goes back under "position" with
 * result code 333; the callers read the code from their own copy of the list.
 */
public class NationalRegionActivity extends BaseActivity {
    private ActivityNationalRegionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityNationalRegionBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_national_region;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initViews() {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<NationalRegion>, which
        // a plain class literal would lose to erasure.
        ArrayList<NationalRegion> list = gson.fromJson(AssetsReader.getFromAssets(this, "country.json"),
                new TypeToken<ArrayList<NationalRegion>>() {
                }.getType());
        // Names follow the app language as on the login screen: Chinese for "cn", English otherwise.
        final boolean chinese = "cn".equals(HttpUtil.getLanguage());
        BaseQuickAdapter<NationalRegion, BaseViewHolder> adapter = new BaseQuickAdapter<NationalRegion, BaseViewHolder>(R.layout.listview_item_national_region, list) {
            @Override
            protected void convert(BaseViewHolder helper, NationalRegion item) {
                // The language is read once, before the adapter is built, so every row uses the
                // same choice.
                helper.setText(R.id.tv_national_region_name, chinese ? item.getZh() : item.getEn());
                // A code of "86" is shown as "+86"; the stored code carries no plus sign.
                helper.setText(R.id.tv_national_region_number, "+" + item.getCode());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // No header is added to this adapter, so the click position is also the index into
                // the parsed list.
                intent.putExtra("position", position);
                setResult(333, intent);
                // The result is set first, so it is already in place when the manager finishes
                // this screen.
                FinishActivityManager.getManager().finishActivity(NationalRegionActivity.this);
            }
        });
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }
}
