/*
 * Loads the label paper types for the stored series and language and shows each type as a tab
 * holding a LabelPaperFragment. The request is sent from initViews. On code "200" with a non-empty
 * list, initTabLayout builds one fragment per type, passing its id, the series id and its
 * children. Tab titles come from the server names, translated through LanguageConversion when
 * MultiLanguageUtils.isChinese is false.
 */
package com.nornenix.app.module.home.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.action.ClickAction;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivityLabelPaperBinding;
import com.nornenix.app.module.home.fragment.LabelPaperFragment;
import com.nornenix.app.module.template.adapter.LabelTemplateFragmentAdapter;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Description: 标签纸
 */
public class LabelPaperActivity extends BaseActivity implements ClickAction {

    private ActivityLabelPaperBinding binding;
    private ArrayList<LabelPaperFragment> fragments;
    /**
     * The type id sent as the last URL segment; it stays 1 here.
     */
    private int typeId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityLabelPaperBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        binding.title.tvBreakTitle.setText(R.string.label_paper);
        // The request starts here, and initData is left empty.
        getTemplateClassification();
        binding.title.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    private void getTemplateClassification() {
        JSONArray jsonArray = new JSONArray();
        try {
            // The series id goes both into this array and into the URL path of the get request.
            jsonArray.put(0, SharePreUtil.getSeriesId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonArray,"get", "template/app/template/getTemplateTypeBySeriesId/" + SharePreUtil.getSeriesId() + "/" + SharePreUtil.getLanguageId() + "/" + typeId,new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(final String responeString) {
                // An empty body is ignored, a non-200 code is reported, and a 200 reply with no
                // types leaves the tabs unbuilt.
                if (!TextUtils.isEmpty(responeString)) {
                    TemplateClassificationGet get = gson.fromJson(responeString, TemplateClassificationGet.class);
                    if (get != null) {
                        if ("200".equals(get.code)) {
                            List<HomeTemplateDetails> list = get.data;
                            if (list != null && list.size() > 0) {
                                initTabLayout(list);
                            }
                        } else {
                            ReturnCodeUtils.show(LabelPaperActivity.this, get.code, get.msg);
                        }
                    }
                }
            }
            @Override
            public void callBackWhenFail(String info) {
                // Failures are reported only when the device has no network; other failures show
                // nothing.
                if (!HttpUtil.isNetworkConnected(LabelPaperActivity.this)) {
                    ToastUtils.show(getString(R.string.please_check_the_network_and_try_again));
                }
            }
        });
    }

    private void initTabLayout(List<HomeTemplateDetails> list) {
        if (list == null) {
            return;
        }
        // Each call builds a fresh fragment list and adapter from the given types.
        fragments = new ArrayList<>();
        ArrayList<String> titleNames = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HomeTemplateDetails mDatas = list.get(i);
                // A translated title falls back to an empty string for any name LanguageConversion
                // does not know.
                if (!MultiLanguageUtils.isChinese(getActivity())) {
                    titleNames.add(LanguageConversion(list.get(i).name));
                } else {
                    titleNames.add(list.get(i).name);
                }
                LabelPaperFragment fragment = new LabelPaperFragment();
                Bundle bundle = new Bundle();
                // The type id is passed as a string under the data key.
                bundle.putString("data", "" + mDatas.id);
                bundle.putInt("seriesId", SharePreUtil.getSeriesId());
                // children is cast to Serializable, so its list type has to implement it.
                bundle.putSerializable("TemplateCatChildren", (Serializable) mDatas.children);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        LabelTemplateFragmentAdapter adapter = new LabelTemplateFragmentAdapter(getActivity(),
                getSupportFragmentManager(), fragments, titleNames);
        binding.vpViewPager.setAdapter(adapter);
        binding.stTabLayout.setViewPager(binding.vpViewPager);
        binding.vpViewPager.setCurrentItem(0);
        // A layout pass is requested again 100 ms after the adapter and tab strip are attached.
        binding.vpViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.vpViewPager.requestLayout();
            }
        }, 100);
    }

    /**
     * Maps four fixed Chinese paper type names to the localized LabelPageGap strings. Any other
     * name, or an empty or null one, gives an empty string.
     */
    private String LanguageConversion(String name) {
        if (!TextUtils.isEmpty(name)) {
            if ("间隙纸".equals(name)) {
                return getActivity().getString(R.string.LabelPageGap);
            } else if ("连续纸".equals(name)) {
                return getActivity().getString(R.string.LabelPageGap2);
            } else if ("定位孔".equals(name)) {
                return getActivity().getString(R.string.LabelPageGap3);
            } else if ("黑标纸".equals(name)) {
                return getActivity().getString(R.string.LabelPageGap4);
            }
        }
        return "";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_label_paper;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.llLabelPaper;
    }
}
