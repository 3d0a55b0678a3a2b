/*
 * Shows the locally stored print history as a list that reloads on every resume and on
 * pull-to-refresh, and lets the user reopen, reprint or delete entries. getTemplateData reads two
 * lists on an IO thread, sorts each newest first, and hands one of them to the adapter on the main
 * thread. The other, listTemplateParticulars, is kept and indexed by adapter position when a row
 * or its print button is tapped. Depending on the theme stored in SharePreUtil, a tap opens
 * TemplateDetailsActivity or PrintActivity, or returns the entry through updateTemplate. In edit
 * mode, toggled from outside through editList, taps instead add or remove string ids in the
 * adapter's hashSet, which the delete button turns into database deletions.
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
import com.nornenix.app.module.edit.bean.TempLateParticulars;
import com.nornenix.app.module.edit2.activity.HistoricalRecordsActivityYY;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.history.adapter.PrintAndSaveAdater;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.RecycleViewDivider;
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
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class PrintHistoryFragmentYY extends BaseFragment {

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_print_history;
    }

    /**
     * These views are looked up with findViewById in initViews, so they are null until initViews
     * has run; only btn_delete's click goes through the ButterKnife binding.
     */
    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefreshLayout;
    CheckBox cbCheckBox;
    Button btnDelete;
    RelativeLayout rlEditList;

    private PrintAndSaveAdater printAndSaveAdater;
    /**
     * Replaced on the IO thread in getTemplateData, sorted by updateTime newest first, and read by
     * adapter position in the row and print click handlers.
     */
    ArrayList<TempLateParticulars> listTemplateParticulars;

    /**
     * Holds the rows shown by the adapter; getTemplateData clears it, the background step replaces
     * it with the sorted query result, and onNext replaces it again with a copy.
     */
    ArrayList<TemplateDetailsDataBean> dataList;

    private View emptyView;

    /**
     * Kept from onSubscribe so onDestroy can dispose the load; each call to getTemplateData
     * overwrites it with the newest subscription.
     */
    private Disposable loadDisposable;

    private HistoryRecordingFragment fatherFragment;
    private HistoricalRecordsActivityYY fatherActivityYY;
    //编辑状态
    public boolean isAdministration = false;

    public void setFatherFragment(HistoryRecordingFragment fatherRecordingList) {
        this.fatherFragment = fatherRecordingList;
    }
    public void setFatherActivity(HistoricalRecordsActivityYY fatherActivityYY) {
        this.fatherActivityYY = fatherActivityYY;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onGetResult receives EventMessage
        // posts between those two calls.
        EventBus.getDefault().register(this);
        rvRecyclerView = getRootView().findViewById(R.id.rv_recycler_view);
        srlRefreshLayout = getRootView().findViewById(R.id.srl_refresh_layout);
        cbCheckBox = getRootView().findViewById(R.id.cb_check_box);
        btnDelete = getRootView().findViewById(R.id.btn_delete);
        rlEditList = getRootView().findViewById(R.id.rl_edit_list);

        // Must run after the views above are found, because it configures the RecyclerView and
        // refresh layout, and its listeners touch cbCheckBox and btnDelete.
        initRecyclerView();

        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box's new state decides the action: checked adds every loaded row's id to
                // hashSet as "" + id, matching the strings compared elsewhere; unchecked empties
                // the set.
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
                // The delete button turns blue only while at least one id is selected; the same
                // rule is applied after single taps and after resets.
                if (printAndSaveAdater.hashSet.size() > 0) {
                    btnDelete.setBackgroundResource(R.drawable.bg_light_blue_left_round);
                } else {
                    btnDelete.setBackgroundResource(R.drawable.bg_light_gray_left_round);
                }
                printAndSaveAdater.notifyDataSetChanged();
            }
        });
        // Inflated without a parent and attached to the adapter only when a load or a deletion
        // leaves no rows.
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view,
                null);
    }

    private void initRecyclerView() {

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecyclerView.addItemDecoration(
                new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                        DpUtil.dip2px(getActivity(), 1), 0xffe5e5e5));

        // Edit mode is switched later through the adapter's isDelete flag in editList.
        printAndSaveAdater = new PrintAndSaveAdater(getActivity(), false);
        rvRecyclerView.setAdapter(printAndSaveAdater);
        // All rows come from one local query, so paging is off and loadMoreEnd is called after
        // each load.
        printAndSaveAdater.setEnableLoadMore(false);

        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh first drops the selection and the select-all state, so no stale ids
                // carry over into the reloaded list.
                printAndSaveAdater.getData().clear();
                printAndSaveAdater.hashSet.clear();
                cbCheckBox.setChecked(false);
                cbCheckBox.setText(R.string.select_all);
                btnDelete.setBackgroundResource(R.drawable.bg_light_gray_left_round);
                printAndSaveAdater.notifyDataSetChanged();

                printAndSaveAdater.loadMoreEnd();
                getTemplateData();
            }
        });

        printAndSaveAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateDetailsDataBean item = printAndSaveAdater.getItem(position);
                // In edit mode a tap toggles the row's id in hashSet. Afterwards the select-all
                // box is checked only when the selection count equals the row count: 3 of 3
                // selected checks it, 2 of 3 clears it.
                if (isAdministration) {
                    if (printAndSaveAdater.hashSet.contains("" + item.id)) {
                        printAndSaveAdater.hashSet.remove("" + item.id);
                        printAndSaveAdater.notifyDataSetChanged();
                    } else {
                        printAndSaveAdater.hashSet.add("" + item.id);
                        printAndSaveAdater.notifyDataSetChanged();
                    }
                    //用来判断全选按钮状态
                    if (printAndSaveAdater.hashSet.size() == printAndSaveAdater.getData().size()) {
                        cbCheckBox.setChecked(true);
                        cbCheckBox.setText(R.string.unselect_all);
                    } else {
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                    }
                    if (printAndSaveAdater.hashSet.size() > 0) {
                        btnDelete.setBackgroundResource(R.drawable.bg_light_blue_left_round);
                    } else {
                        btnDelete.setBackgroundResource(R.drawable.bg_light_gray_left_round);
                    }
                } else {
                    // Outside edit mode the stored theme picks the path: AppTheme opens the detail
                    // editor, and any other theme sends the entry back through updateTemplate with
                    // isShowPrintPage false.
                    if (SharePreUtil.getTheme() == R.style.AppTheme) {
                        pushToTemplateDetailsActivity(item, position);

                    }else {
                        updateTemplate(listTemplateParticulars.get(position).getData(), false);

                    }
                }
            }
        });

        //打印按钮点击事件
        printAndSaveAdater.setOnPrintItemClickListener(new PrintAndSaveAdater.OnPrintItemClickListener() {
            @Override
            public void onPrintItemClickListener(int position) {
                // Uses the same theme switch as a row tap, but AppTheme prints directly through
                // printLabel and other themes pass isShowPrintPage true.
                if (SharePreUtil.getTheme() == R.style.AppTheme) {
                    printLabel(listTemplateParticulars.get(position).getData());
                }else {
                    updateTemplate(listTemplateParticulars.get(position).getData(), true);
                }
            }
        });
    }

    /**
     * Builds the static PrintActivity.printLabelInfo from the entry, then starts PrintActivity
     * with request code 9876. The static must be set before the start because nothing is put into
     * the Intent. Values that fail isInteger keep their defaults: paper type 1, direction 0,
     * density 6 and speed 6.
     */
    void printLabel(TemplateDetailsDataBean receiverDataBean) {
        if (receiverDataBean == null) return;
        int currentWidth = 0;
        if (!TextUtils.isEmpty("" + receiverDataBean.width)) {
            // Converts through Double and truncates, so a width of 40.5 becomes 40.
            currentWidth = Double.valueOf(receiverDataBean.width).intValue();
        }
        int currentHeight = 0;
        if (!TextUtils.isEmpty("" + receiverDataBean.height)) {
            currentHeight = Double.valueOf(receiverDataBean.height).intValue();
        }
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth()
                - DpUtil.dip2px(getActivity(), 39);
        // Fits the label to the screen width minus 39dp, divided by the width times 8. For a 1080
        // px screen where 39dp is 117 px, and a width of 40, scale is 963 / 320 ≈ 3.01. Because
        // the division is in float, a width of 0 gives infinity.
        float scale = (float) screenWidth / (currentWidth * 8);
        PrintActivity.printLabelInfo = new Label(receiverDataBean.tableName, currentWidth, currentHeight);
        PrintActivity.printLabelInfo.LabelId = receiverDataBean.id + "";
        int pageTypeInt = 1;
        if (!TextUtils.isEmpty("" + receiverDataBean.paperType) && isInteger("" + receiverDataBean.paperType)) {
            pageTypeInt = Double.valueOf(receiverDataBean.paperType).intValue();
        }
        int printDirectInt = 0;
        if (!TextUtils.isEmpty("" + receiverDataBean.printDirection) && isInteger(receiverDataBean.printDirection + "")) {
            printDirectInt = Double.valueOf(receiverDataBean.printDirection).intValue();
        }
        int printDestiny = 6;
        if (!TextUtils.isEmpty("" + receiverDataBean.printConcentration) && isInteger(receiverDataBean.printConcentration + "")) {
            printDestiny = Integer.valueOf(receiverDataBean.printConcentration);
        }
        int printSpeed = 6;
        if (!TextUtils.isEmpty(receiverDataBean.printSpeed) && isInteger(receiverDataBean.printSpeed)) {
            printSpeed = Double.valueOf(receiverDataBean.printSpeed).intValue();
        }
        PrintActivity.printLabelInfo.offsetX = receiverDataBean.offsetX;
        PrintActivity.printLabelInfo.offsetY = receiverDataBean.offsetY;
        PrintActivity.printLabelInfo.printInfo.PageType = pageTypeInt;
        PrintActivity.printLabelInfo.printInfo.PrintDirect = printDirectInt;
        PrintActivity.printLabelInfo.printInfo.PrintDestiny = printDestiny;
        PrintActivity.printLabelInfo.printInfo.PrintSpeed = printSpeed;
        PrintActivity.printLabelInfo.printInfo.moveX = receiverDataBean.moveX;
        PrintActivity.printLabelInfo.printInfo.moveY = receiverDataBean.moveY;
        int[] language = new int[receiverDataBean.languages.size()];
        PrintActivity.printLabelInfo.isCableLabelInt = receiverDataBean.cableLabel;
        // Tail direction and tail length are set only when numeric; otherwise the Label keeps the
        // values its constructor gave them.
        if (isInteger(receiverDataBean.tailDirection)) {
            PrintActivity.printLabelInfo.tailDirectionInt = Double.valueOf(receiverDataBean.tailDirection).intValue();
        }
        if (isInteger(receiverDataBean.tailLength)) {
            PrintActivity.printLabelInfo.tailLengthDouble = Double.valueOf(receiverDataBean.tailLength);
        }
        PrintActivity.printLabelInfo.backGroundImageUrl = receiverDataBean.backgroundImage;

        PrintActivity.printLabelInfo.scale = scale;

        PrintActivity.printLabelInfo.mirrorLabelType = Integer.valueOf(receiverDataBean.mirrorLabelType);
        // The Label itself is passed to the converter, so its size, print settings and scale are
        // already filled in at this point.
        PrintActivity.printLabelInfo.Elements = Util.convertJson2Elements(getActivity(), PrintActivity.printLabelInfo,
                receiverDataBean.content);
        PrintActivity.printLabelInfo.rfidMode = receiverDataBean.rfid;
        startActivityForResult(new Intent(getActivity(),
                PrintActivity.class), 9876);
    }

    //跳转到模板编辑界面
    private void pushToTemplateDetailsActivity(TemplateDetailsDataBean data, int id) {
        // The detail screen gets the entry as Gson JSON through the static templateData field,
        // taken from listTemplateParticulars at the tapped position rather than from the Intent.
        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
        //历史记录模板跳转编辑界面，传值2
        intent.putExtra("history", 2);
        intent.putExtra("actionType", 2);
        TemplateDetailsActivity.templateData = gson.toJson(listTemplateParticulars.get(id));
        startActivity(intent);
    }

    /**
     * This does not start an activity. It puts the template into a result Intent on the host
     * activity and then finishes HistoricalRecordsActivityYY, so whoever launched that activity
     * receives it. isShowPrintPage goes into the result under the same key.
     */
    void updateTemplate(TemplateDetailsDataBean data, boolean isShowPrintPage) {
        // The content string travels through the static NewActivityYY.templateData, while every
        // other field goes into the Bundle.
        Intent intent = new Intent(getActivity(), NewActivityYY.class);
        Bundle bundle = new Bundle();
        NewActivityYY.templateData = data.content;
        bundle.putSerializable("TempLateParticulars.DataBean", data);
        bundle.putString("background_image", data.backgroundImage);
        bundle.putInt("type", 0);
        bundle.putString("templateNameString", data.tableName);
        bundle.putString("lid", data.id + "");

        String templateWidthInt = "" + data.width;
        // An empty string becomes "0" before parsing, so a missing value maps to 0; direction,
        // paper type, tail direction and tail length below follow the same rule.
        templateWidthInt = TextUtils.isEmpty(templateWidthInt) ? "0" : templateWidthInt;
        String templateHeightInt = "" + data.height;
        templateHeightInt = TextUtils.isEmpty(templateHeightInt) ? "0" : templateHeightInt;
        bundle.putFloat("templateWidthInt", Float.valueOf(templateWidthInt));
        bundle.putFloat("templateHeightInt", Float.valueOf(templateHeightInt));
        bundle.putInt("alignment", data.additional.alignment);
        bundle.putInt("blankArea", data.additional.blankArea);
        bundle.putInt("cutterflag", Integer.valueOf(data.additional.cutterflag));
        String printDirectInt = data.printDirection;
        printDirectInt = TextUtils.isEmpty(printDirectInt) ? "0" : printDirectInt;
        bundle.putInt("printDirectInt", Integer.valueOf(printDirectInt));

        String pageTypeInt = data.paperType;
        pageTypeInt = TextUtils.isEmpty(pageTypeInt) ? "0" : pageTypeInt;
        bundle.putInt("pageTypeInt", Integer.valueOf(pageTypeInt));

        ArrayList listSeries = (ArrayList) data.getLanguages();
        bundle.putParcelableArrayList("listSeries", listSeries);
        bundle.putInt("isCableLabelInt", data.cableLabel);

        String tailDirectionInt = data.tailDirection;
        tailDirectionInt = TextUtils.isEmpty(tailDirectionInt) ? "0" : tailDirectionInt;
        bundle.putInt("tailDirectionInt", Integer.valueOf(tailDirectionInt));
        String tailLengthDouble = data.tailLength;
        tailLengthDouble = TextUtils.isEmpty(tailLengthDouble) ? "0" : tailLengthDouble;
        bundle.putDouble("tailLengthDouble", Double.valueOf(tailLengthDouble));
        bundle.putInt("mirrorLabelType", data.mirrorLabelType);
        bundle.putDouble("offsetX", data.offsetX);
        bundle.putDouble("offsetY", data.offsetY);
        //浓度
        bundle.putInt("printDestiny", data.printConcentration);
        //速度
        bundle.putString("printSpeed", data.printSpeed);
        bundle.putBoolean("isShowPrintPage", isShowPrintPage);

        bundle.putString("background_image", data.backgroundImage);
        bundle.putParcelable("dataBean_additional", data.additional);
        bundle.putSerializable("dataBean_templateRfid", data.templateRfid);

        intent.putExtras(bundle);
        // The result is set on the host activity before that activity is finished, so the order of
        // this line and the next matters.
        getActivity().setResult(getActivity().RESULT_OK, intent);
        FinishActivityManager.getManager().finishActivity(HistoricalRecordsActivityYY.class);
    }

    /**
     * Accepts an optional minus sign, digits and an optional fractional part: "12", "-3" and "6.5"
     * pass, while "", "abc" and "1e3" fail. Callers therefore still parse through Double and
     * truncate. The pattern is compiled again on every call.
     */
    boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) return false;
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        return pattern.matcher(str).matches();
    }

    @Override
    protected void initData() {
        LogUtils.i("test", "PrintHistoryFragment");
    }

    //外部调用，编辑切换
    public boolean editList() {
        // Flips edit mode and mirrors it into the edit bar's visibility and the adapter's isDelete
        // flag; the new state is returned to the caller.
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
        // Reloads on every resume, so returning from the detail or print screen shows current
        // data.
        refreshData();
    }

    //重新加载本地数据
    void refreshData() {
        printAndSaveAdater.getData().clear();
        printAndSaveAdater.notifyDataSetChanged();
        // Shows the spinner here because no swipe started it; onNext, onError and onComplete all
        // stop it.
        srlRefreshLayout.setRefreshing(true);
        getTemplateData();
    }

    //初始化本地模板列表数据
    void getTemplateData() {
        // Created lazily so the clear below works on the first call.
        if (listTemplateParticulars == null) {
            listTemplateParticulars = new ArrayList<>();
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Clears the adapter before the asynchronous load; rows appear again only when onNext
        // appends the new list.
        printAndSaveAdater.getData().clear();
        dataList.clear();
        Observable.create(new ObservableOnSubscribe<List<TemplateDetailsDataBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TemplateDetailsDataBean>> emitter) throws Exception {
                Log.d("TAG", "Observable subscribe() 所在线程为 :" + Thread.currentThread().getName());
                //从本地查询历史记录
                listTemplateParticulars = HistoryDataUtils.getListTemplateParticulars(CacheKey.PRINT_HISTORY_TYPE);
                List<TemplateDetailsDataBean> listTemplateGetDataBean = HistoryDataUtils.getListTemplateGetDataBean(CacheKey.PRINT_HISTORY_TYPE);
                dataList = (ArrayList<TemplateDetailsDataBean>) listTemplateGetDataBean;
                // Sorts newest first by createTime: compareTo with the arguments swapped gives
                // descending order, so a row created later sorts ahead.
                Collections.sort(dataList, new Comparator<TemplateDetailsDataBean>() {
                    @Override
                    public int compare(TemplateDetailsDataBean o1, TemplateDetailsDataBean o2) {
                        return o2.getCreateTime().compareTo(o1.getCreateTime());
                    }
                });
                Collections.sort(listTemplateParticulars, new Comparator<TempLateParticulars>() {
                    @Override
                    public int compare(TempLateParticulars o1, TempLateParticulars o2) {
                        // Same key (the row's updateTime) and order as dataList, so row positions line up.
                        return o2.getData().getUpdateTime().compareTo(o1.getData().getUpdateTime());
                    }
                });
                // Emits once and then completes; an exception thrown above goes to onError, which
                // only stops the spinner.
                emitter.onNext(dataList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TemplateDetailsDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.d("TAG", "Observer onSubscribe() 所在线程为 :" + Thread.currentThread().getName());
                        loadDisposable = disposable;

                    }

                    @Override
                    public void onNext(List<TemplateDetailsDataBean> listGetTemplateDetails) {

                        // Copies the list before adding it, then shows the empty view only if the
                        // adapter still has no rows.
                        dataList = new ArrayList<>(listGetTemplateDetails);
                        printAndSaveAdater.addData(dataList);
                        printAndSaveAdater.notifyDataSetChanged();
                        srlRefreshLayout.setRefreshing(false);
                        printAndSaveAdater.loadMoreEnd();

                        if (printAndSaveAdater.getData().size() <= 0) {
                            printAndSaveAdater.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        srlRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onComplete() {
                        srlRefreshLayout.setRefreshing(false);

                    }
                });
    }

    /**
     * Wired through the ButterKnife binding class, not in initViews.
     */
    @OnClick(R.id.btn_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Copies the selected ids so the dialog callback works on a fixed snapshot; with
                // nothing selected, no dialog is shown.
                final List<String> list = new ArrayList<>();
                for (String s : printAndSaveAdater.hashSet) {
                    list.add(s);
                }
                if (list.size() <= 0) {
                    return;
                }
                new DialogUtils2(getActivity(), "", "",
                        getString(R.string.do_you_want_to_delete), new DialogUtils2.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        // Deletion happens only when the dialog is confirmed; afterwards the
                        // select-all box and the delete button are reset.
                        deleteTemplate(list);
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                        btnDelete.setBackgroundResource(R.drawable.bg_light_gray_left_round);
                    }
                });
                break;
        }
    }

    /**
     * For each selected id, deletes the LabelModel row with that primary key through LitePal, then
     * removes adapter rows whose id string matches. The ids come from hashSet as decimal strings,
     * which Long.valueOf parses.
     */
    void deleteTemplate(List<String> list) {
        List<TemplateDetailsDataBean> data = printAndSaveAdater.getData();
        for (int i = 0; i < list.size(); i++) {
            LitePal.delete(LabelModel.class, Long.valueOf(list.get(i)));
            for (int j = 0; j < data.size(); j++) {
                if (list.get(i).equals("" + data.get(j).getId())) {
                    printAndSaveAdater.getData().remove(data.get(j));
                }
            }
        }
        printAndSaveAdater.notifyDataSetChanged();

        if (printAndSaveAdater.getData().size() <= 0) {
            printAndSaveAdater.setEmptyView(emptyView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage event) {
        // A CLEAR_CHECK_STATE_ACTION message resets the selection and the select-all box without
        // leaving edit mode.
        if (event.type == "CLEAR_CHECK_STATE_ACTION") {
            cbCheckBox.setChecked(false);
            cbCheckBox.setText(R.string.select_all);
            printAndSaveAdater.hashSet.clear();
            printAndSaveAdater.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销eventbus
        EventBus.getDefault().unregister(this);
        // Disposing stops delivery of a load that is still running when the fragment is destroyed.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

}
