/*
 * Shows the stored print history as a list of label templates, newest first, and lets the user
 * reopen, print or bulk-delete entries. Every onResume and pull-to-refresh clears the adapter and
 * calls getTemplateData, which reads the history on an io thread, sorts it and appends it on the
 * main thread. Taps depend on isAdministration: in edit mode they toggle id strings in the
 * adapter's hashSet, which the select-all checkbox, the delete button and the EventBus clear event
 * also change; otherwise the theme from SharePreUtil picks between the detail or print screens and
 * the NewActivityYY editor. Data reaches PrintActivity, TemplateDetailsActivity and NewActivityYY
 * partly through their static fields, set just before each activity is started. initViews
 * registers on EventBus and onDestroy unregisters and disposes the running load.
 */
package com.nornenix.app.module.history.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.dialog.DialogUtils2;
import com.nornenix.app.module.edit.activity.PrintActivity;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.history.adapter.PrintAndSaveAdater;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.sdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class PrintHistoryFragment extends BaseFragment {


    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefreshLayout;
    CheckBox cbCheckBox;
    Button btnDelete;
    RelativeLayout rlEditList;
    private PrintAndSaveAdater printAndSaveAdater;
    private View emptyView;

    /**
     * Holds the subscription of the most recent history load so onDestroy can cancel it; each new
     * load overwrites it.
     */
    private Disposable loadDisposable;
    /**
     * Edit-mode flag flipped by editList; while true, item taps select rows instead of opening
     * them.
     */
    public boolean isAdministration = false;

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister in onDestroy; without it onGetResult
        // never receives events.
        EventBus.getDefault().register(this);
        rvRecyclerView = getRootView().findViewById(R.id.rv_recycler_view);
        srlRefreshLayout = getRootView().findViewById(R.id.srl_refresh_layout);
        cbCheckBox = getRootView().findViewById(R.id.cb_check_box);
        btnDelete = getRootView().findViewById(R.id.btn_delete);
        rlEditList = getRootView().findViewById(R.id.rl_edit_list);
        initRecyclerView();

        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select all adds every loaded item's id as a string; the same "" + id form is
                // used by item taps and deleteTemplate, so set lookups and removals match.
                if (cbCheckBox.isChecked()) {
                    printAndSaveAdater.getData();
                    for (int i = 0; i < printAndSaveAdater.getData().size(); i++) {
                        printAndSaveAdater.hashSet.add("" + printAndSaveAdater.getData().get(i).id);
                    }
                    cbCheckBox.setText(R.string.unselect_all);
                } else {
                    printAndSaveAdater.hashSet.clear();
                    cbCheckBox.setText(R.string.select_all);
                }
                // Redraws every row so each checkbox reflects the new selection set.
                printAndSaveAdater.notifyDataSetChanged();
            }
        });
        // Inflated without a parent; the adapter only shows it when a load or delete leaves the
        // list empty.
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        printAndSaveAdater = new PrintAndSaveAdater(getActivity(), false);
        rvRecyclerView.setAdapter(printAndSaveAdater);
        // Load-more is off because getTemplateData delivers the whole history in one list.
        printAndSaveAdater.setEnableLoadMore(false);
        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh drops both rows and selection, so ids of rows that may no
                // longer exist are not kept selected, then resets the checkbox before reloading.
                printAndSaveAdater.getData().clear();
                printAndSaveAdater.hashSet.clear();
                cbCheckBox.setChecked(false);
                cbCheckBox.setText(R.string.select_all);
                printAndSaveAdater.notifyDataSetChanged();
                printAndSaveAdater.loadMoreEnd();
                getTemplateData();
            }
        });

        printAndSaveAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateDetailsDataBean item = printAndSaveAdater.getItem(position);
                // In edit mode a tap toggles the item's id, then the checkbox is synced by
                // comparing counts: with 3 rows loaded and 3 ids selected it becomes checked and
                // reads "unselect all", otherwise it is unchecked.
                if (isAdministration) {
                    if (printAndSaveAdater.hashSet.contains("" + item.id)) {
                        printAndSaveAdater.hashSet.remove("" + item.id);
                        printAndSaveAdater.notifyDataSetChanged();
                    } else {
                        printAndSaveAdater.hashSet.add("" + item.id);
                        printAndSaveAdater.notifyDataSetChanged();
                    }
                    if (printAndSaveAdater.hashSet.size() == printAndSaveAdater.getData().size()) {
                        cbCheckBox.setChecked(true);
                        cbCheckBox.setText(R.string.unselect_all);
                    } else {
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                    }
                } else {
                    // Outside edit mode, AppTheme opens the detail screen; any other theme opens
                    // the editor without its print page.
                    if (SharePreUtil.getTheme() == R.style.AppTheme) {
                        pushToTemplateDetailsActivity(item, position);
                    } else {
                        updateTemplate(item, false);
                    }
                }
            }
        });

        printAndSaveAdater.setOnPrintItemClickListener(new PrintAndSaveAdater.OnPrintItemClickListener() {
            @Override
            public void onPrintItemClickListener(int position) {
                // The row's print button prints directly under AppTheme; other themes open the
                // editor with isShowPrintPage set to true.
                if (SharePreUtil.getTheme() == R.style.AppTheme) {
                    printLabel(printAndSaveAdater.getItem(position));
                } else {
                    updateTemplate(printAndSaveAdater.getItem(position), true);
                }
            }
        });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_print_history;
    }

    /**
     * Fills the static PrintActivity.printLabelInfo from the bean and starts PrintActivity with
     * request code 9876; a null bean returns before anything is changed.
     */
    void printLabel(TemplateDetailsDataBean dataBean){
        if (dataBean == null) return;
        int labelW = 0;
        int labelH = 0;
        // Width and height are truncated to whole units by intValue, for example 40.8 becomes 40.
        if (!TextUtils.isEmpty(dataBean.width + "")) {
            labelW = Double.valueOf(dataBean.width).intValue();
        }
        if (!TextUtils.isEmpty(dataBean.height + "")) {
            labelH = Double.valueOf(dataBean.height).intValue();
        }
        // The scale is usable screen width over eight times the label width: a 1080 px screen with
        // 39 dp at density 3 (117 px) and a 40-wide label gives (1080 - 117) / 320, about 3.01.
        int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // scale of the label preview to the usable screen width
        float mScale =((float) w - DpUtil.dip2px(getActivity(), 39F)) / (labelW * 8);
        PrintActivity.printLabelInfo = new Label(dataBean.tableName, labelW, labelH);
        PrintActivity.printLabelInfo.LabelId = dataBean.id + "";
        // Each print setting keeps a default when its text is not numeric: page type 1, direction
        // 0, density 6, speed 3; numeric text such as "2.0" goes through Double and becomes 2.
        int pageType = 1;
        if ((!TextUtils.isEmpty(dataBean.paperType + ""))&&isInteger(dataBean.paperType + "")) {
            pageType = Double.valueOf(dataBean.paperType).intValue();
        }
        int printDirect = 0;
        if ((!TextUtils.isEmpty(dataBean.printDirection + ""))&&(isInteger(dataBean.printDirection)&&dataBean.printDirection!=null)) {
            printDirect = Double.valueOf(dataBean.printDirection).intValue();
        }
        int printDestiny = 6;
        if ((!TextUtils.isEmpty(dataBean.printConcentration + ""))&&isInteger(dataBean.printConcentration + "")) {
            printDestiny = Integer.valueOf(dataBean.printConcentration);
        }
        Integer printSpeed = 3;
        if (!TextUtils.isEmpty(dataBean.printSpeed)&& isInteger(dataBean.printSpeed)) {
            printSpeed = Double.valueOf(dataBean.printSpeed).intValue();
        }
        PrintActivity.printLabelInfo.offsetX = dataBean.offsetX;
        PrintActivity.printLabelInfo.offsetY = dataBean.offsetY;
        PrintActivity.printLabelInfo.printInfo.PageType = pageType;
        PrintActivity.printLabelInfo.printInfo.PrintDirect = printDirect;
        PrintActivity.printLabelInfo.printInfo.PrintDestiny = printDestiny;
        PrintActivity.printLabelInfo.printInfo.PrintSpeed = printSpeed;
        PrintActivity.printLabelInfo.printInfo.moveX = dataBean.moveX;
        PrintActivity.printLabelInfo.printInfo.moveY = dataBean.moveY;
        PrintActivity.printLabelInfo.isCableLabelInt = dataBean.cableLabel;
        // Tail direction and length are only assigned when numeric, otherwise the Label keeps
        // whatever values it was constructed with.
        if (isInteger(dataBean.tailDirection)) {
            PrintActivity.printLabelInfo.tailDirectionInt = Double.valueOf(dataBean.tailDirection).intValue();
        }
        if (isInteger(dataBean.tailLength)) {
            PrintActivity.printLabelInfo.tailLengthDouble = Double.valueOf(dataBean.tailLength);
        }

        PrintActivity.printLabelInfo.backGroundImageUrl = dataBean.backgroundImage;
        PrintActivity.printLabelInfo.scale = mScale;
        PrintActivity.printLabelInfo.mirrorLabelType = Integer.valueOf(dataBean.mirrorLabelType);
        // Elements are built from the bean's content JSON after the label's size and scale are
        // set, since the label itself is passed to the converter.
        PrintActivity.printLabelInfo.Elements = Util.convertJson2Elements(getActivity(), PrintActivity.printLabelInfo, dataBean.content);
        PrintActivity.printLabelInfo.rfidMode = dataBean.rfid;
        startActivityForResult(new Intent(getActivity(), PrintActivity.class),9876);
    }


    /**
     * Serializes the whole item to JSON with the inherited gson into a static field the detail
     * screen reads, and marks the launch with history=1 and actionType=1.
     */
    private void pushToTemplateDetailsActivity(TemplateDetailsDataBean item, int position) {
        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
        intent.putExtra("history", 1);
        intent.putExtra("actionType", 1);
        TemplateDetailsActivity.templateData = gson.toJson(item);
        startActivity(intent);

    }

    /**
     * Opens the editor: template content and the base64 background go through NewActivityYY static
     * fields, everything else through the Bundle; additional must be non-null because its fields
     * are read directly.
     */
    void updateTemplate(TemplateDetailsDataBean templateDetailsDataBean, boolean isShowPrintPage){
        Intent intent = new Intent(getActivity(), NewActivityYY.class);
        Bundle bundle = new Bundle();
        NewActivityYY.templateData = templateDetailsDataBean.content;
        NewActivityYY.backGroundImageBase64 = templateDetailsDataBean.additional.backgroundImageBase64;
        bundle.putString("background_image", templateDetailsDataBean.backgroundImage);
        bundle.putInt("type", 0);
        bundle.putInt("ddStep", templateDetailsDataBean.ddStep);
        bundle.putString("templateNameString", templateDetailsDataBean.tableName);
        bundle.putString("lid", "");
        String sWidth = templateDetailsDataBean.width+"";
        String sHeight = templateDetailsDataBean.height+"";
        // Empty numeric fields become "0" before parsing, so a blank printDirection yields 0
        // rather than an exception.
        if (TextUtils.isEmpty(sWidth)) {
            sWidth = "0";
        }
        if (TextUtils.isEmpty(sHeight)) {
            sHeight = "0";
        }
        float templateWidth = Float.valueOf(sWidth);
        float templateHeight =Float.valueOf(sHeight);
        bundle.putFloat("templateWidthInt", templateWidth);
        bundle.putFloat("templateHeightInt", templateHeight);
        bundle.putInt("alignment",templateDetailsDataBean.additional.alignment);
        bundle.putInt("blankArea",templateDetailsDataBean.additional.blankArea);
        // cutterflag is parsed with Integer.valueOf, so it must hold plain integer text.
        bundle.putInt("cutterflag",Integer.valueOf(templateDetailsDataBean.additional.cutterflag));
        String printDirection = templateDetailsDataBean.printDirection;
        if (TextUtils.isEmpty(printDirection)) {
            printDirection = "0";
        }
        bundle.putInt("printDirectInt",Integer.valueOf(printDirection));
        String paperType = templateDetailsDataBean.paperType;
        if (TextUtils.isEmpty(paperType)) {
            paperType = "0";
        }
        bundle.putInt("pageTypeInt",Integer.valueOf(paperType));
        // The languages list is cast to ArrayList because putParcelableArrayList only accepts that
        // type.
        bundle.putParcelableArrayList("listSeries",(ArrayList)templateDetailsDataBean.getLanguages());
        bundle.putInt("isCableLabelInt",templateDetailsDataBean.cableLabel);
        String tailDirection = templateDetailsDataBean.tailDirection;
        if (TextUtils.isEmpty(tailDirection)) {
            tailDirection = "0";
        }
        bundle.putInt("tailDirectionInt",Integer.valueOf(tailDirection));
        String tailLength = templateDetailsDataBean.tailLength;
        if (TextUtils.isEmpty(tailLength)) {
            tailLength = "0";
        }
        bundle.putDouble("tailLengthDouble",Double.valueOf(tailLength));
        bundle.putInt("mirrorLabelType",templateDetailsDataBean.mirrorLabelType);
        bundle.putDouble("offsetX",templateDetailsDataBean.offsetX);
        bundle.putDouble("offsetY",templateDetailsDataBean.offsetY);
        bundle.putInt("printDestiny",templateDetailsDataBean.printConcentration);
        bundle.putString("printSpeed",templateDetailsDataBean.printSpeed);
        bundle.putBoolean("isShowPrintPage",isShowPrintPage);
        bundle.putString("background_image",templateDetailsDataBean.backgroundImage);
        bundle.putParcelable("dataBean_additional", templateDetailsDataBean.additional);
        bundle.putSerializable("dataBean_templateRfid", templateDetailsDataBean.templateRfid);
        bundle.putString("folderId",templateDetailsDataBean.getFolderId());
        bundle.putString("consumableIdentification",templateDetailsDataBean.getConsumableIdentification());
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Accepts an optional minus sign, digits and an optional fractional part: "-3" and "12.5"
     * pass, while "1.", ".5", "1e3", " 2", null and empty text fail.
     */
    boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String regex = "^-?[0-9]+(\\.[0-9]+)?$";
        return str.matches(regex);
    }

    /**
     * Loading is not started here; onResume does it each time the fragment becomes visible.
     */
    @Override
    protected void initData() {
        LogUtils.i("test", "PrintHistoryFragment");
    }

    /**
     * Toggles edit mode, shows or hides the bottom edit bar and the adapter's isDelete rows, and
     * returns the new state to the caller; the current selection is left as it is.
     */
    public boolean editList() {
        isAdministration = !isAdministration;
        if (isAdministration) {
            rlEditList.setVisibility(View.VISIBLE);
            printAndSaveAdater.isDelete = true;
        } else {
            rlEditList.setVisibility(View.GONE);
            printAndSaveAdater.isDelete = false;
        }
        printAndSaveAdater.notifyDataSetChanged();
        return isAdministration;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the list reflect prints or edits made in activities
        // opened from here.
        refreshData();
    }

    /**
     * Clears the list and shows the refresh spinner before loading, so the user sees the reload
     * while the io work runs.
     */
    void refreshData() {
        printAndSaveAdater.getData().clear();
        printAndSaveAdater.notifyDataSetChanged();
        srlRefreshLayout.setRefreshing(true);
        getTemplateData();
    }

    void getTemplateData() {
        // Clearing again means a load always replaces the rows instead of appending to earlier
        // results.
        printAndSaveAdater.getData().clear();
        Observable.create(new ObservableOnSubscribe<List<TemplateDetailsDataBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TemplateDetailsDataBean>> emitter) throws Exception {
                try {
                    // Runs on an io thread; createTime strings are compared lexicographically in
                    // reverse, so newest-first order holds when all timestamps share one
                    // fixed-width format. Any exception here, including a null createTime, is
                    // logged and passed to onError.
                    List<TemplateDetailsDataBean> listTemplateGetDataBean = HistoryDataUtils.getListTemplateGetDataBean(CacheKey.PRINT_HISTORY_TYPE);
                    Collections.sort(listTemplateGetDataBean, new Comparator<TemplateDetailsDataBean>() {
                        @Override
                        public int compare(TemplateDetailsDataBean o1, TemplateDetailsDataBean o2) {
                            String t1 = o1.getCreateTime();
                            String t2 = o2.getCreateTime();
                            return t2.compareTo(t1);
                        }
                    });
                    emitter.onNext(listTemplateGetDataBean);
                    emitter.onComplete();
                } catch (Exception e) {
                    LogUtils.e(e);
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TemplateDetailsDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("TAG", "Observer onSubscribe() 所在线程为 :" + Thread.currentThread().getName());
                        // Only the latest subscription is kept, so when two loads overlap only the
                        // later one can be disposed.
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(List<TemplateDetailsDataBean> templateGetDataBeans) {
                        // Runs on the main thread, so adapter and spinner changes are allowed; the
                        // empty view is attached only when the result has no rows.
                        printAndSaveAdater.addData(templateGetDataBeans);
                        printAndSaveAdater.notifyDataSetChanged();
                        srlRefreshLayout.setRefreshing(false);
                        printAndSaveAdater.loadMoreEnd();

                        if (printAndSaveAdater.getData().size() <= 0) {
                            printAndSaveAdater.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only stops the spinner; the list stays empty and no
                        // message is shown.
                        srlRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshLayout.setRefreshing(false);

                    }
                });
    }


    @OnClick(R.id.btn_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete: {
                // The selected ids are copied into a separate list first because deleteTemplate
                // later removes them from the same hashSet.
                List<String> list = new ArrayList<>();
                Iterator<String> iterator = printAndSaveAdater.hashSet.iterator();
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                // With nothing selected the button does nothing and no dialog is shown.
                if (list.size() <= 0) {
                    return;
                }
                DialogUtils2 dialog = new DialogUtils2(getActivity(), "", "", getString(R.string.do_you_want_to_delete), new DialogUtils2.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        // Only a confirmed dialog deletes; afterwards the checkbox is reset since
                        // the selection is emptied.
                        deleteTemplate(list);
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                    }
                });
                dialog.getDialog().setCanceledOnTouchOutside(true);
                break;
            }
        }
    }

    /**
     * For each selected id, deletes the LabelModel row with that numeric id via LitePal, then
     * removes matching adapter rows by comparing ids as strings; an id that is not a number makes
     * Long.parseLong throw.
     */
    void deleteTemplate(List<String> list) {
        List<TemplateDetailsDataBean> data = printAndSaveAdater.getData();
        for (int i = 0; i < list.size(); i++) {
            LitePal.delete(LabelModel.class, Long.parseLong(list.get(i)));
            for (int j = 0; j < data.size(); j++) {
                if (list.get(i).equals("" + data.get(j).getId())) {
                    printAndSaveAdater.getData().remove(data.get(j));
                }
            }
        }
        // Deleted ids leave the selection so later counts against getData stay consistent.
        printAndSaveAdater.hashSet.removeAll(list);
        printAndSaveAdater.notifyDataSetChanged();
        if (printAndSaveAdater.getData().size() <= 0) {
            printAndSaveAdater.setEmptyView(emptyView);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage event) {
        // Delivered on the main thread; this event clears the whole selection and resets the
        // checkbox without changing the rows.
        if (event.type == "CLEAR_CHECK_STATE_ACTION") {
            cbCheckBox.setChecked(false);
            cbCheckBox.setText(R.string.select_all);
            printAndSaveAdater.hashSet.clear();
            printAndSaveAdater.notifyDataSetChanged();
        }
    }

    /**
     * Unregistering matches the register in initViews, and disposing stops a pending load from
     * touching views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

}
