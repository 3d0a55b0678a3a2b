/*
 * Searches entries by name and lets the user tick rows to send to printing. The keyboard's search
 * action resets the list, the adapter's id set (hashSet), the name list, the print button and the
 * select-all box, then posts the term to the entry endpoint and shows the returned rows. Row
 * checkbox clicks and select-all keep hashSet (ids) and name (display names) in step, and the size
 * of hashSet sets the print button's count and enabled state. Printing opens a dialog to pick a
 * template. The chosen template's content gets the first selected name written into its type "1"
 * elements, and the template is then passed with the deduplicated names to PrintActivityYY.
 */
package com.nornenix.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivitySearchEntryTemplateBinding;
import com.nornenix.app.dialog.SelectEntryTemplateDialog;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;
import com.nornenix.app.module.edit2.activity.PrintActivityYY;
import com.nornenix.app.module.home.adapter.EntryDataAdapter;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.InputUtil;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索词条模板
 */
public class SearchEntryTemplateActivity extends BaseActivity {
    private ActivitySearchEntryTemplateBinding binding;
    private EntryDataAdapter dataAdapter;

    /**
     * Display names of ticked rows in the order they were ticked, kept beside the adapter's id
     * set. Rows with different ids but equal names each add an entry, so repeats are possible. The
     * print flow uses name.get(0) as the text written into the template.
     */
    public ArrayList<String> name = new ArrayList();//保存选中的标签名字

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_entry_template;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.llSearchEntry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews reads binding fields directly, so binding must be assigned before anything can
        // call it.
        binding = ActivitySearchEntryTemplateBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        initRecyclerView();

        //监听输入法的搜索动作
        binding.TemplateNameOrSize.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The network check comes before the action check, so while offline every editor
                // action is consumed (returns true) and shows the toast, not only search.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    ToastUtils.show(getString(R.string.please_check_the_network_and_try_again));
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String city = binding.TemplateNameOrSize.getText().toString().trim();
                    // Input that trims to empty, such as "   ", leaves the current list and
                    // selection untouched.
                    if (!TextUtils.isEmpty(city)) {
                        //清除之前的数据
                        dataAdapter.getData().clear();
                        dataAdapter.hashSet.clear();
                        name.clear();
                        binding.btnPrint.setText(getString(R.string.Print));
                        binding.btnPrint.setSelected(false);
                        binding.btnPrint.setEnabled(false);
                        binding.cbCheckBox.setChecked(false);
                        binding.cbCheckBox.setText(R.string.select_all);
                        dataAdapter.notifyDataSetChanged();
                        dataAdapter.loadMoreEnd();
                        getEntryDataList(city);
                        InputUtil.hideKeyboard(binding.TemplateNameOrSize);
                    }
                }
                // Returning false after a search leaves the rest of the action handling to the
                // framework.
                return false;
            }
        });

        //点击打印按钮
        binding.btnPrint.setOnClickListener(view -> {
            //通过自定义弹窗来进行筛选
            SelectEntryTemplateDialog inputSizeDialog = new SelectEntryTemplateDialog(this,
                    new SelectEntryTemplateDialog.OnSelectTemplate() {
                        @Override
                        public void OnSelectTemplate(TemplateDetailsDataBean templateDetailsDataBean) {
                            String content = templateDetailsDataBean.getContent();
                            // The content is rewritten before the bean is put into the bundle, so
                            // PrintActivityYY receives the template already filled with the first
                            // selected name.
                            templateDetailsDataBean.setContent(processJsonString(content, name.get(0)));
                            Intent intent = new Intent(getActivity(), PrintActivityYY.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("templateDetailsDataBean", templateDetailsDataBean);
                            bundle.putStringArrayList("entryName", getEntryName(name));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

            // Outside touches and the back key are both disabled, so only the dialog's own
            // handling can close it.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(inputSizeDialog)
                    .show();
        });
        // Select all adds every row. hashSet keeps ids unique, and name gains a row's name only
        // when its id is newly added; getEntryName removes any remaining duplicates later.
        binding.cbCheckBox.setOnClickListener(v -> {
            //全选按钮被选中
            if (binding.cbCheckBox.isChecked()) {
                for (int i = 0; i < dataAdapter.getData().size(); i++) {
                    // Set.add returns false for an id that is already present, so a name is
                    // appended only for a newly selected row. For example, with rows 1 and 2
                    // already ticked, ticking select-all over rows 1–4 adds only the names of rows
                    // 3 and 4.
                    if (dataAdapter.hashSet.add(dataAdapter.getData().get(i).id + "")) {
                        name.add(dataAdapter.getData().get(i).getName());
                    }
                }
                // The label is the Print text followed by the id count, e.g. "(4)" after four
                // distinct rows are selected.
                binding.btnPrint.setText(getString(R.string.Print) + "(" + dataAdapter.hashSet.size() + ")");
                binding.btnPrint.setSelected(dataAdapter.hashSet.size() > 0);
                binding.btnPrint.setEnabled(dataAdapter.hashSet.size() > 0);
                binding.cbCheckBox.setText(R.string.unselect_all);
            } else {
                // Unticking select-all drops every selection, including rows that were ticked one
                // by one.
                dataAdapter.hashSet.clear();
                name.clear();
                binding.cbCheckBox.setText(R.string.select_all);
                binding.btnPrint.setText(getString(R.string.Print));
                binding.btnPrint.setSelected(false);
                binding.btnPrint.setEnabled(false);
            }
            dataAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 获取词条列表
     *
     * @param tableName 搜索的词条名字
     */
    private void getEntryDataList(String tableName) {
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("languageId", SharePreUtil.getLanguageId());
            jsonObject.put("name", tableName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "logo/app/entry/getEntry", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String s) {
                // The parse runs before the emptiness check. The result code is compared as the
                // string "200".
                LogoClassificationGet logoClassificationGet = gson.fromJson(s, LogoClassificationGet.class);
                if (!TextUtils.isEmpty(s)) {
                    if ("200".equals(logoClassificationGet.code)) {
                        List<LogoClassificationGet.DataBean> data = logoClassificationGet.data;
                        // A null or empty data list leaves the list as the search cleared it, so
                        // no rows are shown.
                        if (data != null && data.size() > 0) {
                            dataAdapter.setNewData(data);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), logoClassificationGet.code, logoClassificationGet.msg);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String s) {
                ToastUtils.show(getActivity(), s);
            }
        });
    }

    private void initRecyclerView() {
        dataAdapter = new EntryDataAdapter(R.layout.item_entry_data_list);
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTemplate.setAdapter(dataAdapter);
        // The handler reads the child checkbox after the tap, so a checked box means the row was
        // just selected.
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LogoClassificationGet.DataBean bean = dataAdapter.getItem(position);
            CheckBox cbEntry = view.findViewById(R.id.cbEntry);
            if (cbEntry.isChecked()) {
                dataAdapter.hashSet.add(bean.id + "");
                name.add(bean.getName());
                dataAdapter.notifyDataSetChanged();
            } else {
                dataAdapter.hashSet.remove(bean.id + "");
                // List.remove drops only the first equal string, so with two rows both named "A",
                // unticking one leaves one "A" in the list.
                name.remove(bean.getName());
                dataAdapter.notifyDataSetChanged();
            }

            if (dataAdapter.hashSet.size() > 0) {
                binding.btnPrint.setText(getString(R.string.Print) + "(" + dataAdapter.hashSet.size() + ")");
                binding.btnPrint.setSelected(true);
                binding.btnPrint.setEnabled(true);
            } else {
                binding.btnPrint.setText(getString(R.string.Print));
                binding.btnPrint.setSelected(false);
                binding.btnPrint.setEnabled(false);
            }
            // The select-all box mirrors whether every row is selected. For example, 3 ids for 3
            // rows ticks it. An empty list with no selection also gives 0 == 0 and ticks it.
            if (dataAdapter.hashSet.size() == dataAdapter.getData().size()) {
                binding.cbCheckBox.setChecked(true);
                binding.cbCheckBox.setText(R.string.unselect_all);
            } else {
                binding.cbCheckBox.setChecked(false);
                binding.cbCheckBox.setText(R.string.select_all);
            }

        });
    }

    /**
     * Parses the template content as a list of string maps and sets "_content" to text in each
     * element whose "type" is "1". For input whose elements have types "1" and "2", only the first
     * gains the text. Null parsed input is serialised back as "null", and malformed JSON returns
     * null.
     */
    private String processJsonString(String jsonString, String text) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Map<String, String>>>() {
        }.getType();

        try {
            List<Map<String, String>> elements = gson.fromJson(jsonString, type);

            if (elements != null && elements.size() > 0) {
                for (Map<String, String> element : elements) {
                    if ("1".equals(element.get("type"))) {
                        element.put("_content", text);
                    }
                }
            }
            return gson.toJson(elements);
        } catch (JsonSyntaxException e) {
            // 处理 JSON 解析异常
            e.printStackTrace();
            return null;
        }
    }

    //用于集合去重
    private ArrayList<String> getEntryName(ArrayList name) {
        // LinkedHashSet keeps first-occurrence order, so ["A","B","A"] becomes ["A","B"].
        LinkedHashSet<String> uniqueStrings = new LinkedHashSet<>(name);
        return new ArrayList<>(uniqueStrings);
    }
}
