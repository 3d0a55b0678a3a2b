/*
 * Shows one tab per industry category passed in the intent. Each tab holds an IndustryListFragment
 * built from that category's children, and the screen opens on the tab given by index. The
 * top-right icon opens SearchLabelActivity with search_label_type 2.
 */
package com.nornenix.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivityIndustryTemplateBinding;
import com.nornenix.app.module.home.fragment.IndustryListFragment;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

import java.util.ArrayList;
import java.util.List;

public class IndustryTemplateActivity extends BaseActivity {

    private ActivityIndustryTemplateBinding binding;
    private List<HomeTemplateDetails> homeTemplateDetails;
    /**
     * The tab to open first, taken from the index extra.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityIndustryTemplateBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        binding.title.tvBreakTitle.setText(R.string.industry_template);
        binding.title.ivShareTemplate.setVisibility(View.VISIBLE);
        binding.title.ivShareTemplate.setImageResource(R.mipmap.query_template_icon);

        // Without extras the list stays null and index stays 0, so no tabs are built.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast: the extra has to be a serializable list of HomeTemplateDetails.
            homeTemplateDetails = (List<HomeTemplateDetails>) bundle.getSerializable("homeTemplateDetails");
            index = bundle.getInt("index", 0);
        }
    }

    @Override
    protected void initData() {
        if (homeTemplateDetails != null && homeTemplateDetails.size() > 0) {
            // Titles and fragments are filled at the same index, so tab i shows category i's name
            // over the list of its children.
            String[] strings = new String[homeTemplateDetails.size()];
            ArrayList<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < homeTemplateDetails.size(); i++) {
                strings[i] = homeTemplateDetails.get(i).getName();
                mFragments.add(IndustryListFragment.newInstance(homeTemplateDetails.get(i).getChildren()));
            }

            binding.classifyNames.setViewPager(binding.viewpagerMain, strings, this, mFragments);
        }

        // Runs even when no tabs were built, selecting index on whatever the tab strip holds.
        if (binding != null && binding.viewpagerMain != null) {
            binding.viewpagerMain.setOffscreenPageLimit(0);
            binding.classifyNames.setCurrentTab(index, true);
        }
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(view -> finish());
        binding.title.ivShareTemplate.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SearchLabelActivity.class);
            intent.putExtra("search_label_type", 2);
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_industry_template;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.industryTemplate;
    }
}
