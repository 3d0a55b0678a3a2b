/*
 * Lets the user pick entries from a two-level list and print them with a chosen template. initData
 * requests the classifications, and the entries of the first one are then loaded into the second
 * list; tapping another classification reloads that list. The ticked entries are tracked twice, as
 * ids in dataAdapter.hashSet and as names in name, and each click handler updates both along with
 * the print button and the select-all box. Printing opens a template dialog, writes the first
 * ticked name into the template and passes the distinct names on to PrintActivityYY.
 */
package com.nornenix.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivityEntryBinding;
import com.nornenix.app.dialog.DialogUtils;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.SelectEntryTemplateDialog;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;
import com.nornenix.app.module.edit2.activity.PrintActivityYY;
import com.nornenix.app.module.home.adapter.EntryClassifyAdapter;
import com.nornenix.app.module.home.adapter.EntryDataAdapter;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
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
 * @Description: 条目打印
 */
public class EntryActivity extends BaseActivity {

    private ActivityEntryBinding binding;
    private SelectEntryTemplateDialog selectEntryTemplateDialog;
    private NewProgressDialog newProgressDialog;

    /**
     * Holds whichever list was parsed last, classifications or entries, since both responses
     * assign to it.
     */
    List<LogoClassificationGet.DataBean> dataBeanList = new ArrayList<>();
    private EntryClassifyAdapter classifyAdapter;
    private EntryDataAdapter dataAdapter;

    /**
     * Names of ticked entries in tick order. Unlike hashSet it is a list, and its first element is
     * what the template receives.
     */
    public ArrayList<String> name = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate, so binding is already set for any code that runs inside
        // the base onCreate.
        binding = ActivityEntryBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        newProgressDialog = new NewProgressDialog(this);

        binding.title.tvBreakTitle.setText(R.string.entry_print);
        binding.title.ivBack.setOnClickListener(view -> finish());

        initRecyclerView();
        // Select all adds every loaded entry. hashSet ignores ids it already holds, and name only
        // gets the names of entries that were not already ticked.
        binding.cbCheckBox.setOnClickListener(view -> {
            // A CheckBox toggles before its click listener runs, so isChecked here is the state
            // the user just chose.
            if (binding.cbCheckBox.isChecked()) {
                for (int i = 0; i < dataAdapter.getData().size(); i++) {
                    if (dataAdapter.hashSet.add("" + dataAdapter.getData().get(i).id)) {
                        name.add(dataAdapter.getData().get(i).getName());
                    }

                }
                // The label counts the selected ids. For example, 4 loaded entries with 1 already
                // ticked gives Print(4), and the button is usable only while at least one id is
                // held.
                binding.btnPrint.setText(getString(R.string.Print) + "(" + dataAdapter.hashSet.size() + ")");
                binding.btnPrint.setSelected(dataAdapter.hashSet.size() > 0);
                binding.btnPrint.setEnabled(dataAdapter.hashSet.size() > 0);
                binding.cbCheckBox.setText(R.string.unselect_all);
            } else {
                // Unticking select all drops every selection, including entries ticked one by one.
                dataAdapter.hashSet.clear();
                name.clear();
                binding.cbCheckBox.setText(R.string.select_all);
                binding.btnPrint.setText(getString(R.string.Print));
                binding.btnPrint.setSelected(false);
                binding.btnPrint.setEnabled(false);
            }
            // Rebinds every row after the selection changes.
            dataAdapter.notifyDataSetChanged();
        });

        binding.btnPrint.setOnClickListener(view -> {
            // A new dialog is built on every click; onStop dismisses and clears the last one.
            selectEntryTemplateDialog = new SelectEntryTemplateDialog(this, new SelectEntryTemplateDialog.OnSelectTemplate() {
                @Override
                public void OnSelectTemplate(TemplateDetailsDataBean templateDetailsDataBean) {
                    String content = templateDetailsDataBean.getContent();
                    // name.get(0) is the first ticked entry, and the button is enabled only while
                    // hashSet holds ids. If content is not a JSON list of string maps,
                    // processJsonString returns null and that null becomes the content.
                    templateDetailsDataBean.setContent(processJsonString(content, name.get(0)));

                    Intent intent = new Intent(getActivity(), PrintActivityYY.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("templateDetailsDataBean", templateDetailsDataBean);
                    // Duplicate names are collapsed in first-seen order before being handed over.
                    bundle.putStringArrayList("entryName", getEntryName(name));

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Tapping outside or pressing back does not close the dialog.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(selectEntryTemplateDialog)
                    .show();
        });

        binding.TemplateNameOrSize.setOnClickListener(view -> {
            // Selections are reset before opening search, so the list shows no ticks when the user
            // comes back.
            dataAdapter.hashSet.clear();
            name.clear();
            binding.cbCheckBox.setChecked(false);
            binding.cbCheckBox.setText(R.string.select_all);
            binding.btnPrint.setText(R.string.Print);
            binding.btnPrint.setSelected(false);
            binding.btnPrint.setEnabled(false);
            dataAdapter.notifyDataSetChanged();
            startActivity(new Intent(getActivity(), SearchEntryTemplateActivity.class));
        });
    }

    /**
     * Sets up both lists: classifyAdapter.position marks the chosen classification, and
     * dataAdapter shows that classification's entries.
     */
    private void initRecyclerView() {
        classifyAdapter = new EntryClassifyAdapter(R.layout.item_home_entry_class);
        binding.rvEntryOneClass.setLayoutManager(new LinearLayoutManager(this));
        binding.rvEntryOneClass.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the classification already chosen does nothing, so its entries are not
                // reloaded.
                if (position == classifyAdapter.position) {
                    return;
                }
                // A switch throws the selection away, so with ticks pending the user must confirm
                // it. Cancelling leaves the list, the ticks and the button unchanged.
                if (dataAdapter.hashSet.size() > 0) {
                    DialogUtils.showConfirmDialog(getActivity(), R.string.attention,
                            getString(R.string.switchover_content), R.string.cancel, R.string.switchover, new DialogUtils.OnSelectedListener() {
                                @Override
                                public void onConfirm() {
                                    dataAdapter.hashSet.clear();
                                    name.clear();
                                    classifyAdapter.position = position;
                                    dataAdapter.getData().clear();
                                    dataAdapter.notifyDataSetChanged();
                                    classifyAdapter.notifyDataSetChanged();
                                    binding.cbCheckBox.setChecked(false);
                                    binding.cbCheckBox.setText(R.string.select_all);
                                    binding.btnPrint.setText(R.string.Print);
                                    binding.btnPrint.setSelected(false);
                                    binding.btnPrint.setEnabled(false);
                                    // Loads the new classification's entries with an empty name
                                    // field.
                                    getEntryDataList(classifyAdapter.getItem(position).getId(), "");
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else {
                    // With nothing ticked the switch happens at once, and only the old and new
                    // classification rows are redrawn.
                    int lastPosition = classifyAdapter.position;
                    classifyAdapter.position = position;
                    // Halts any fling on the entry list before its data is emptied.
                    binding.rvTemplate.stopScroll();
                    dataAdapter.getData().clear();
                    dataAdapter.notifyDataSetChanged();
                    classifyAdapter.notifyItemChanged(lastPosition);
                    classifyAdapter.notifyItemChanged(position);

                    getEntryDataList(classifyAdapter.getItem(position).getId(), "");
                }
            }
        });

        dataAdapter = new EntryDataAdapter(R.layout.item_entry_data_list);
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTemplate.setAdapter(dataAdapter);
        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogoClassificationGet.DataBean dataBean = dataAdapter.getItem(position);
                // Looks up the row's checkbox; its checked state after the click decides whether
                // the entry is added or removed.
                CheckBox checkBox = view.findViewById(R.id.cbEntry);

                if (checkBox.isChecked()) {
                    // The id goes into hashSet as a string, the same form that select all uses.
                    dataAdapter.hashSet.add(dataBean.id+"");
                    name.add(dataBean.getName());
                    dataAdapter.notifyDataSetChanged();
                } else {
                    dataAdapter.hashSet.remove(dataBean.id+"");
                    // List.remove drops only the first matching name, so two ticked entries that
                    // share a name leave one copy behind.
                    name.remove(dataBean.getName());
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
                // The select-all box follows the selection. With 3 loaded entries it ticks once
                // all 3 ids are held, and it unticks as soon as one is removed.
                if (dataAdapter.hashSet.size() == dataAdapter.getData().size()) {
                    binding.cbCheckBox.setChecked(true);
                    binding.cbCheckBox.setText(R.string.unselect_all);
                } else {
                    binding.cbCheckBox.setChecked(false);
                    binding.cbCheckBox.setText(R.string.select_all);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getEntryClassification();
    }

    /**
     * Clears the classification list and shows the progress dialog, which is dismissed on both
     * success and failure. This method uses classifyAdapter, so initRecyclerView in initViews has
     * to run first.
     */
    private void getEntryClassification() {
        classifyAdapter.getData().clear();
        classifyAdapter.notifyDataSetChanged();
        newProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seriesId", SharePreUtil.getSeriesId());
            jsonObject.put("languageId", SharePreUtil.getLanguageId());
            jsonObject.put("clientType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "logo/app/entry/getEntryClassification4series", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(final String responeString) {
                newProgressDialog.dismiss();
                LogoClassificationGet logoClassificationGet = gson.fromJson(responeString, LogoClassificationGet.class);
                if (!TextUtils.isEmpty(responeString)) {
                    // Only code "200" counts as success; other codes are shown through
                    // ReturnCodeUtils with the server message.
                    if ("200".equals(logoClassificationGet.code)) {
                        dataBeanList = logoClassificationGet.data;
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            classifyAdapter.setNewData(dataBeanList);
                            // Loads the entries of the first classification so the screen is
                            // filled without a tap.
                            getEntryDataList(classifyAdapter.getItem(0).getId(), "");
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), logoClassificationGet.code, logoClassificationGet.msg);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }
            @Override
            public void callBackWhenFail(String info) {
                newProgressDialog.dismiss();
                ToastUtils.show(getActivity(), info);
            }
        });
    }

    /**
     * Requests the entries of one classification, sending input as the name field. No progress
     * dialog is shown for this request.
     */
    private void getEntryDataList(String getId, String input) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classification", getId);
            jsonObject.put("languageId", SharePreUtil.getLanguageId());
            jsonObject.put("name", input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "logo/app/entry/getEntry", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(final String responeString) {
                // Replies for a classification the user has since left are dropped. Tap A and then
                // B, and A's late reply fails the id check against B and is ignored.
                LogoClassificationGet.DataBean current = classifyAdapter.getItem(classifyAdapter.position);
                if (current != null && !TextUtils.equals(getId, current.getId())) {
                    return;
                }
                LogoClassificationGet logoClassificationGet = gson.fromJson(responeString, LogoClassificationGet.class);
                if (!TextUtils.isEmpty(responeString)) {
                    if ("200".equals(logoClassificationGet.code)) {
                        dataBeanList = logoClassificationGet.data;
                        // A null or empty list leaves the entry list untouched, so after a switch
                        // it stays empty.
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            dataAdapter.setNewData(dataBeanList);
                            dataAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), logoClassificationGet.code, logoClassificationGet.msg);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }
            @Override
            public void callBackWhenFail(String info) {
                ToastUtils.show(getActivity(), info);
            }
        });
    }

    /**
     * Parses the template content as a list of string maps and sets _content to entryName on each
     * element whose type is "1". For example, [{"type":"1"},{"type":"2"}] with entryName Tea gives
     * [{"type":"1","_content":"Tea"},{"type":"2"}]. Malformed JSON is logged and null is returned.
     */
    private String processJsonString(String jsonString, String entryName) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Map<String, String>>>() {}.getType();
        try {
            List<Map<String, String>> data = gson.fromJson(jsonString, listType);
            if (data != null && data.size() > 0) {
                for (Map<String, String> map : data) {
                    String type = map.get("type");
                    if ("1".equals(type)) {
                        map.put("_content", entryName);
                    }
                }
            }
            return gson.toJson(data);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    private ArrayList<String> getEntryName(ArrayList<String> name) {
        // LinkedHashSet keeps first-seen order, so [A, B, A] becomes [A, B].
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(name);
        return new ArrayList<>(linkedHashSet);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping, for example when PrintActivityYY comes to the front, closes the template
        // dialog and forgets it.
        if (selectEntryTemplateDialog != null) {
            selectEntryTemplateDialog.dismiss();
            selectEntryTemplateDialog = null;
        }
    }

    /**
     * Layout and status-bar root ids that BaseActivity asks for.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_entry;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.llEntry;
    }
}
