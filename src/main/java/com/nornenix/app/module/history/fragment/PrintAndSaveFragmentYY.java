/*
 * Lists the user's private label templates, merging locally cached rows with pages fetched from
 * the server, and opens a chosen template for viewing, editing or printing. initViews registers
 * with EventBus and wires the list, and initData starts the first load through getTemplateData. On
 * page 1, getTemplateData rebuilds the rows from the local cache and then appends each server
 * page. editList switches a management mode in which taps toggle template ids in the adapter's
 * hashSet. That selection drives the select-all box, the delete button's background and
 * deleteTemplate. Template data reaches other screens through static fields on PrintActivity,
 * TemplateDetailsActivity and NewActivityYY, or through a result Intent set on the hosting
 * activity.
 */
package com.nornenix.app.module.history.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.bean.NoDataBean;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.dialog.DialogUtils2;
import com.nornenix.app.module.edit.activity.PrintActivity;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit2.activity.HistoricalRecordsActivityYY;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.history.adapter.PrintAndSaveAdater;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.sdk.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class PrintAndSaveFragmentYY extends BaseFragment {
    @BindView(R.id.cb_check_box)
    CheckBox cbCheckBox;
    @BindView(R.id.rv_recycler_view) RecyclerView rvRecyclerView;
    @BindView(R.id.btn_delete) Button btnDelete;
    @BindView(R.id.srl_refresh_layout) SwipeRefreshLayout srlRefreshLayout;
    @BindView(R.id.rl_edit_list) RelativeLayout rlEditList;
    /**
     * Inflated once in initViews and handed to the adapter again each time the row list becomes
     * empty after a load or delete.
     */
    private View emptyView;
    private PrintAndSaveAdater printAndSaveAdater;

    private static final String TAG = "PrintAndSaveFragment";
    /**
     * Page number sent to the server, starting at 1. Pull-to-refresh and refreshData reset it to
     * 1, and each load-more request raises it by one.
     */
    int page_no = 1;
    /**
     * Set only by the REFRESH_PERSONAL_TEMPLATE_LIST event, so that reload waits until onResume
     * instead of running while the fragment is hidden.
     */
    boolean isRefreshList = false; //是否需要更新历史记录列表
    /**
     * Toggled by editList. While true, tapping a row adds or removes its id in the adapter's
     * hashSet instead of opening the template.
     */
    public boolean isAdministration = false;//是否是管理

    @Override
    protected int getLayoutResID(){
        return R.layout.fragment_print_and_save_yy;
    }

    @Override protected void initViews(){
        // Paired with the unregister in onDestroy; events arrive on the main thread in
        // onGetResult.
        EventBus.getDefault().register(this);
        initRecyclerView();
        cbCheckBox.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v){
                // Checking the box adds the id text of every loaded row to the selection, and
                // unchecking empties the selection. Rows loaded later are not added.
                if(cbCheckBox.isChecked()){
                    List<TemplateDetailsDataBean> templateDetailsDataBean = printAndSaveAdater.getData();
                    for(int i = 0;i < printAndSaveAdater.getData().size();i++){
                        printAndSaveAdater.hashSet.add(printAndSaveAdater.getData().get(i).id+"");
                    }
                    cbCheckBox.setText(R.string.unselect_all);
                }else{
                    printAndSaveAdater.hashSet.clear();
                    cbCheckBox.setText(R.string.select_all);
                }
                printAndSaveAdater.notifyDataSetChanged();
                // The delete button turns blue while at least one id is selected and gray
                // otherwise; item taps and refreshes apply the same rule.
                if(printAndSaveAdater.hashSet.size() > 0){
                    btnDelete.setBackgroundResource(R.drawable.bg_light_blue_left_round);
                }else{
                    btnDelete.setBackgroundResource(R.drawable.bg_light_gray_left_round);
                }
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
    }

    private void initRecyclerView(){
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xffe5e5e5));
        printAndSaveAdater = new PrintAndSaveAdater(getActivity(),true);
        rvRecyclerView.setAdapter(printAndSaveAdater);
        // Paging is driven by the listener registered below, which requests the page after the
        // current page_no.
        printAndSaveAdater.setEnableLoadMore(false);
        // 刷新颜色
        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"),Color.parseColor("#ffe1e1e1"));
        // A pull-down refresh resets everything that describes the old list (page, rows,
        // selection, select-all text and delete button) before page 1 is reloaded. Otherwise, ids
        // of rows no longer shown could stay selected.
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override public void onRefresh(){
                page_no = 1;
                printAndSaveAdater.getData().clear();
                printAndSaveAdater.hashSet.clear();
                cbCheckBox.setChecked(false);
                cbCheckBox.setText(R.string.select_all);
                btnDelete.setBackgroundResource(R.drawable.bg_light_gray_left_round);
                printAndSaveAdater.notifyDataSetChanged();
                // Ends the load-more footer while the list is empty; the page-1 response sets it
                // again with loadMoreComplete or loadMoreEnd.
                printAndSaveAdater.loadMoreEnd();
                getTemplateData(page_no);
            }
        });

        printAndSaveAdater.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){
            @Override public void onLoadMoreRequested(){
                // When offline, paging stops without advancing page_no, so a later attempt asks
                // for the same page.
                if(!HttpUtil.isNetworkConnected(getActivity())){
                    printAndSaveAdater.loadMoreEnd();
                    return;
                }

                // The counter advances before the request. This path never reaches page 1, so the
                // merge with the local cache in getTemplateData happens only on a refresh or
                // reload.
                page_no++;
                getTemplateData(page_no);
                printAndSaveAdater.loadMoreEnd();
            }
        },rvRecyclerView);

        printAndSaveAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override public void onItemClick(BaseQuickAdapter adapter,View view,int position){
                TemplateDetailsDataBean dataSBean = printAndSaveAdater.getItem(position);
                // The tapped template's id is stored in preferences in both modes, before the
                // branch on isAdministration.
                SharePreUtil.setTemplateId(dataSBean.id + "");
                LogUtils.i(TAG, "00");

                // Management mode: the tapped id is toggled, and select-all is checked only when
                // the selection size equals the loaded row count. Example: with 3 rows and 2
                // selected, selecting the third gives 3 == 3, so the box shows the unselect-all
                // text.
                if(isAdministration){
                    if(printAndSaveAdater.hashSet.contains(dataSBean.id + "")){
                        printAndSaveAdater.hashSet.remove(dataSBean.id + "");
                        printAndSaveAdater.notifyDataSetChanged();
                    }else{
                        printAndSaveAdater.hashSet.add(dataSBean.id + "");
                        printAndSaveAdater.notifyDataSetChanged();
                    }
                    if(printAndSaveAdater.hashSet.size() == printAndSaveAdater.getData().size()){
                        cbCheckBox.setChecked(true);
                        cbCheckBox.setText(R.string.unselect_all);
                    }else{
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                    }
                    if(printAndSaveAdater.hashSet.size() > 0){
                        btnDelete.setBackgroundResource(R.drawable.bg_light_blue_left_round);
                    }else{
                        btnDelete.setBackgroundResource(R.drawable.bg_light_gray_left_round);
                    }
                }else{
                    // Opening depends on theme and login. On AppTheme, a signed-out user (no
                    // session and no user id) gets TemplateDetailsActivity with actionType 1; a
                    // signed-in user goes through getIntentData with "1", which opens it with
                    // actionType 0. On other themes, both paths end in updateTemplate(item,
                    // false), directly or through getIntentData with "2".
                    if(SharePreUtil.getTheme() == R.style.AppTheme){
                        if(TextUtils.isEmpty(SharePreUtil.getSessionId()) && TextUtils.isEmpty(SharePreUtil.getUserId())){
                            Intent intent = new Intent(getContext(),TemplateDetailsActivity.class);
                            intent.putExtra("actionType",1);
                            String labelData = gson.toJson(dataSBean);
                            // The template travels as JSON in a static field, which must be set
                            // before startActivity so the new screen can read it.
                            TemplateDetailsActivity.templateData = labelData;
                            startActivity(intent);
                        }else{
                            getIntentData(dataSBean,false,"1","");
                        }
                    }else{
                        if(TextUtils.isEmpty(SharePreUtil.getSessionId()) && TextUtils.isEmpty(SharePreUtil.getUserId())){
                            updateTemplate(dataSBean, false);
                        }else{
                            getIntentData(dataSBean, false, "2", "");
                        }
                    }
                }
            }
        });

        printAndSaveAdater.setOnPrintItemClickListener(new PrintAndSaveAdater.OnPrintItemClickListener(){
            @Override public void onPrintItemClickListener(int position){
                // The print button checks only the session id, not the user id. Signed in,
                // actionType "3" is not "1", so getIntentData prints on AppTheme and hands the
                // template to updateTemplate with printing requested on other themes.
                if(TextUtils.isEmpty(SharePreUtil.getSessionId())){
                    getNotLoggedInData(printAndSaveAdater.getItem(position));
                }else{
                    getIntentData(printAndSaveAdater.getItem(position), true, "3", "3");
                }
            }
        });
    }

    private void getNotLoggedInData(TemplateDetailsDataBean item){
        // Same theme split as getIntentData's non-"1" branch, with printing always requested.
        if(SharePreUtil.getTheme() == R.style.AppTheme){
            printLabel(item);
        }else{
            updateTemplate(item, true);
        }
    }

    /**
     * 打印
     */
    void printLabel(TemplateDetailsDataBean item){
        // A missing item opens nothing.
        if(item == null)
            return;
        int templateWidthInt = 0;
        if(!TextUtils.isEmpty(item.width + "")){
            // Double.valueOf(...).intValue() drops any fraction, so a width of 40.5 becomes 40;
            // height is handled the same way.
            templateWidthInt = Double.valueOf(item.width).intValue();
        }
        int templateHeightInt = 0;
        if(!TextUtils.isEmpty(item.height + "")){
            templateHeightInt = Double.valueOf(item.height).intValue();
        }
        // Preview scale is the screen width minus 39dp, divided by the template width times 8.
        // Example: a 1080px screen where 39dp is 117px, with width 40, gives 963 / 320 ≈ 3.01.
        float scale = (float) (getActivity().getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dip2px(getActivity(), 39)) / (templateWidthInt * 8);
        // PrintActivity reads this static label after it starts, so every field below must be
        // filled in before startActivityForResult.
        PrintActivity.printLabelInfo = new Label(item.tableName, templateWidthInt, templateHeightInt);
        PrintActivity.printLabelInfo.LabelId = item.id + "";
        int printDirectInt = 0;
        int printDestiny = 6;
        Integer printSpeed = 6;
        // Each print setting falls back when its text fails isInteger: paper type 1, direction 0,
        // density 6, speed 6. Example: paperType "2.0" gives 2, and "abc" gives 1.
        int pageTypeInt = !TextUtils.isEmpty(item.paperType + "") && isInteger(item.paperType + "") ? Double.valueOf(item.paperType).intValue() : 1;
        printDirectInt = !TextUtils.isEmpty(item.printDirection + "") && isInteger(item.printDirection) ? Double.valueOf(item.printDirection).intValue() : 0;
        printDestiny = isInteger(item.printConcentration + "") ? Integer.valueOf(item.printConcentration) : 6;
        printSpeed = !TextUtils.isEmpty(item.printSpeed) && isInteger(item.printSpeed) ? Double.valueOf(item.printSpeed).intValue() : 6;
        PrintActivity.printLabelInfo.offsetX = item.offsetX;
        PrintActivity.printLabelInfo.offsetY = item.offsetY;
        PrintActivity.printLabelInfo.printInfo.PageType = pageTypeInt;
        PrintActivity.printLabelInfo.printInfo.PrintDirect = printDirectInt;
        PrintActivity.printLabelInfo.printInfo.PrintDestiny = printDestiny;
        PrintActivity.printLabelInfo.printInfo.PrintSpeed = printSpeed;
        PrintActivity.printLabelInfo.printInfo.moveX = item.moveX;
        PrintActivity.printLabelInfo.printInfo.moveY = item.moveY;
        // 设置Excel数据集
        if(item.getAdditional() != null){
            String excelContent = item.getAdditional().getExcelContent();
            // The Excel data source is skipped when the content is empty or "0"; otherwise it is
            // parsed as a list of rows, each a list of strings.
            if(!TextUtils.isEmpty(excelContent) && !"0".equals(excelContent)){
                Type type = new TypeToken<List<List<String>>>(){}.getType();
                List<List<String>> list = gson.fromJson(excelContent, type);
                PrintActivity.printLabelInfo.excelDataSource = list;
            }
        }

        int isCableLabelInt = 0;
        isCableLabelInt = item.cableLabel;
        PrintActivity.printLabelInfo.isCableLabelInt = isCableLabelInt;
        // Tail direction and length are copied only when numeric; otherwise the values the Label
        // already holds stay.
        if(isInteger(item.tailDirection)){
            PrintActivity.printLabelInfo.tailDirectionInt = Double.valueOf(item.tailDirection).intValue();
        }
        if(isInteger(item.tailLength)){
            PrintActivity.printLabelInfo.tailLengthDouble = Double.valueOf(item.tailLength);
        }
        PrintActivity.printLabelInfo.backGroundImageUrl = item.backgroundImage;
        PrintActivity.printLabelInfo.scale = scale;
        PrintActivity.printLabelInfo.mirrorLabelType = Integer.valueOf(item.mirrorLabelType);
        // Elements are built from the template's content JSON, with the label passed in only after
        // its size, scale and print settings are set.
        PrintActivity.printLabelInfo.Elements = Util.convertJson2Elements(getActivity(), PrintActivity.printLabelInfo, item.content);
        PrintActivity.printLabelInfo.rfidMode = item.rfid;
        startActivityForResult(new Intent(getActivity(), PrintActivity.class), 9876);
    }

    /**
     * With actionType "1", the id is stored and the detail screen opens with actionType 0. For any
     * other actionType, AppTheme prints only when isShowPrintPage is true and otherwise does
     * nothing, while other themes always go to updateTemplate.
     */
    private void getIntentData(TemplateDetailsDataBean historicalRecords,boolean isShowPrintPage,String actionType,String itemType){
        if("1".equals(actionType)){
            SharePreUtil.setTemplateId(historicalRecords.getId() + "");
            Intent intent = new Intent(getContext(),TemplateDetailsActivity.class);
            String labelData = gson.toJson(historicalRecords);
            TemplateDetailsActivity.templateData = labelData;
            intent.putExtra("actionType",0);
            startActivity(intent);
        }else{
            if(SharePreUtil.getTheme() == R.style.AppTheme){
                if(isShowPrintPage){
                    printLabel(historicalRecords);
                }
            }else{
                updateTemplate(historicalRecords, isShowPrintPage);
            }
        }
    }

    /**
     * The NewActivityYY intent is not started here. It is filled with the template's settings, set
     * as the hosting activity's result, and then FinishActivityManager finishes
     * HistoricalRecordsActivityYY. The content itself goes through the static
     * NewActivityYY.templateData instead of the bundle.
     */
    void updateTemplate(TemplateDetailsDataBean item, boolean isShowPrint){
        Intent intent = new Intent(getActivity(), NewActivityYY.class);
        Bundle bundle = new Bundle();
        NewActivityYY.templateData = item.content;
        bundle.putSerializable("TemplateDetailsDataBean", item);
        bundle.putString("background_image", item.backgroundImage);
        bundle.putInt("type", 0);
        bundle.putString("templateNameString", item.tableName);
        bundle.putString("lid", item.id + "");
        String width = item.width + "";
        // Width and height text that is empty becomes "0", so Float.valueOf receives a number.
        if(TextUtils.isEmpty(width)){
            width = "0";
        }
        String height = item.height + "";
        if(TextUtils.isEmpty(height)){
            height = "0";
        }
        bundle.putFloat("templateWidthInt", Float.valueOf(width));
        bundle.putFloat("templateHeightInt", Float.valueOf(height));
        bundle.putInt("alignment", item.additional.alignment);
        bundle.putInt("blankArea", item.additional.blankArea);
        // Integer.valueOf accepts only whole-number text; a value such as "1.5" or an empty string
        // throws NumberFormatException.
        bundle.putInt("cutterflag", Integer.valueOf(item.additional.cutterflag));
        String printDirectInt = item.printDirection;
        // flag is reused for print direction, paper type and tail direction, and each becomes 0
        // when its text is empty. Here an empty paper type gives 0, whereas printLabel falls back
        // to 1.
        Integer flag;
        if(TextUtils.isEmpty(printDirectInt)){
            flag = 0;
        }else{
            flag = Integer.valueOf(printDirectInt);
        }
        bundle.putInt("printDirectInt", flag);
        String pageTypeInt = item.paperType;
        if(TextUtils.isEmpty(pageTypeInt)){
            flag = 0;
        }else{
            flag = Integer.valueOf(pageTypeInt);
        }
        bundle.putInt("pageTypeInt", flag);
        // The cast succeeds only if getLanguages returns an ArrayList at runtime; any other List
        // type throws ClassCastException.
        bundle.putParcelableArrayList("listSeries", (ArrayList) item.getLanguages());
        bundle.putInt("isCableLabelInt", item.cableLabel);
        if(TextUtils.isEmpty(item.tailDirection)){
            flag = 0;
        }else{
            flag = Integer.valueOf(item.tailDirection);
        }
        bundle.putInt("tailDirectionInt", flag);
        String tailLength = item.tailLength;
        Double aDouble;
        // An empty tail length is read as 0.0.
        if(TextUtils.isEmpty(tailLength)){
            tailLength = "0";
        }
        aDouble = Double.valueOf(tailLength);
        bundle.putDouble("tailLengthDouble", aDouble);
        bundle.putInt("mirrorLabelType", item.mirrorLabelType);
        bundle.putDouble("offsetX", item.offsetX);
        bundle.putDouble("offsetY", item.offsetY);
        bundle.putInt("printDestiny", item.printConcentration);
        bundle.putString("printSpeed", item.printSpeed);
        bundle.putBoolean("isShowPrintPage", isShowPrint);
        bundle.putString("background_image", item.backgroundImage);
        bundle.putParcelable("dataBean_additional", item.additional);
        bundle.putSerializable("dataBean_templateRfid", item.templateRfid);
        intent.putExtras(bundle);
        // The whole bundle must be in the intent before setResult, because nothing is added once
        // the history screen is finished.
        getActivity().setResult(Activity.RESULT_OK, intent);
        FinishActivityManager.getManager().finishActivity(HistoricalRecordsActivityYY.class);
    }

    /**
     * Despite its name, this accepts an optional minus sign, digits and an optional fraction:
     * "12", "-3" and "4.50" match, while "1.", ".5", "1e3" and " 7" do not. Null or empty input
     * returns false.
     */
    boolean isInteger(String input){
        if(TextUtils.isEmpty(input))
            return false;
        // matches() requires the whole string to fit the pattern, not just a prefix.
        Matcher matcher = Pattern.compile("-?[0-9]+(\\.[0-9]+)?").matcher(input);
        return matcher.matches();
    }

    @Override protected void initData(){
        LogUtils.i("test", "PrintAndSaveFragment");
        // Posting defers the work until the refresh layout is attached, then shows its spinner and
        // loads the current page_no, which is 1 on first use.
        srlRefreshLayout.post(new Runnable(){
            @Override
            public void run() {
                srlRefreshLayout.setRefreshing(true);
                getTemplateData(page_no);
            }
        });
    }

    /**编辑*/
    public boolean editList(){

        // The assignment inside the condition flips the mode first and then tests the new value.
        // Leaving the mode hides the edit bar and turns off the adapter's delete state; entering
        // it does the reverse. The selection itself is not cleared here.
        if(!(isAdministration = !isAdministration)){
            if(rlEditList != null){
                rlEditList.setVisibility(View.GONE);
            }
            printAndSaveAdater.isDelete = false;
        }else{
            if(rlEditList != null){
                rlEditList.setVisibility(View.VISIBLE);
            }
            printAndSaveAdater.isDelete = true;
        }
        printAndSaveAdater.notifyDataSetChanged();

        return isAdministration;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage msg){
        // A template-list change only marks the list for reload on resume. Login changes and
        // finished uploads reload at once, and a clear-check request empties the selection and
        // unchecks select-all.
        if(msg.type == "REFRESH_PERSONAL_TEMPLATE_LIST"){
            isRefreshList = true;
        }else if(msg.type == "REFRESH_LOGIN_STATUS"){
            refreshData();
        }else if(msg.type == "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED"){
            refreshData();
        }else if(msg.type == "CLEAR_CHECK_STATE_ACTION"){
            cbCheckBox.setChecked(false);
            cbCheckBox.setText(R.string.select_all);
            printAndSaveAdater.hashSet.clear();
            printAndSaveAdater.notifyDataSetChanged();
        }
    }

    @Override public void onResume(){
        super.onResume();
        // The flag is cleared before reloading, so one event causes one reload.
        if(isRefreshList){
            isRefreshList = false;
            refreshData();
        }
    }

    void refreshData(){
        // The adapter check covers events or resumes that arrive before initRecyclerView has run.
        // Unlike pull-to-refresh, the selection and select-all state are left as they are.
        if(printAndSaveAdater != null){
            page_no = 1;
            printAndSaveAdater.getData().clear();
            printAndSaveAdater.notifyDataSetChanged();
            srlRefreshLayout.setRefreshing(true);
            getTemplateData(page_no);
        }
    }

    void getTemplateData(final int pageNum){
        // Page 1 first rebuilds the list from locally cached templates, sorted by the comparator
        // below. The server rows are appended after them when the response arrives.
        if(pageNum == 1){
            printAndSaveAdater.getData().clear();
            List<TemplateDetailsDataBean> templateGetDataBeans = HistoryDataUtils.getListTemplateGetDataBean(CacheKey.PRINT_SAVE_TYPE);
            Collections.sort(templateGetDataBeans,new Comparator<TemplateDetailsDataBean>(){
                @Override
                public int compare(TemplateDetailsDataBean o1,TemplateDetailsDataBean o2){
                    // Ids compare by length and then as text, in descending order, so "10" sorts before "9".
                    String a = "" + o2.id;
                    String b = o1.id + "";
                    return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
                }
            });
            printAndSaveAdater.addData(templateGetDataBeans);
            // Without a session, the list is finished from the cache alone (spinner off, paging
            // ended), yet the server request below is still sent.
            if(TextUtils.isEmpty(SharePreUtil.getSessionId())){
                printAndSaveAdater.notifyDataSetChanged();
                srlRefreshLayout.setRefreshing(false);
                printAndSaveAdater.loadMoreComplete();
                printAndSaveAdater.loadMoreEnd();
            }

            if(printAndSaveAdater.getData().size() <= 0){
                printAndSaveAdater.setEmptyView(emptyView);
            }
        }
        JSONObject requestBody = new JSONObject();
        try{
            requestBody.put("pageNum",pageNum);
            // The page size of 10 must match the 10 used in the paging check in the success
            // callback.
            requestBody.put("pageSize","10");
            requestBody.put("seriesId",SharePreUtil.getSeriesId());
        }catch(JSONException e){
            e.printStackTrace();
        }

        HttpUtil.okGoHttpsUtils(requestBody,"post","template/app/template/getPrivateListBySeriesId",new HttpUtil.HttpPostCallBack(){
            @Override public void callBackWhenSuccess(String result){
                // Guards against the layout field being null when a late response arrives.
                if(srlRefreshLayout != null){
                    srlRefreshLayout.setRefreshing(false);
                }
                if(!TextUtils.isEmpty(result)){
                    TemplateGet dataBeans = gson.fromJson(result,TemplateGet.class);
                    if(dataBeans != null){
                        List<TemplateDetailsDataBean> dataBeanList = printAndSaveAdater.getData();
                        // Only the code "200" counts as success. Any other code shows
                        // ReturnCodeUtils and leaves rows and footer unchanged.
                        if("200".equals(dataBeans.code)){
                            if(dataBeans != null && dataBeans.data != null && dataBeans.data.data != null){
                                if(dataBeans.data.data.size() > 0){
                                    //保存
                                    printAndSaveAdater.addData(dataBeans.data.data);
                                    // The range starts at the size before appending. Example: 13
                                    // rows after adding 10 start at position 3.
                                    printAndSaveAdater.notifyItemRangeChanged(printAndSaveAdater.getData().size() - dataBeans.data.data.size(),printAndSaveAdater.getData().size());
                                }
                                // More pages are offered only while the last page was non-empty
                                // and the server rows loaded so far, counted from the page number
                                // and page size, are below the server total. Cached local rows do
                                // not count. Example: with total 25, page 3 brings 25 rows and
                                // ends paging.
                                if(dataBeans.data.data.size() > 0 && (pageNum - 1) * 10 + dataBeans.data.data.size() < dataBeans.data.total){
                                    printAndSaveAdater.loadMoreComplete();
                                    // Select-all is unchecked after each page, because newly added
                                    // rows are not in the selection.
                                    cbCheckBox.setChecked(false);
                                }else{
                                    printAndSaveAdater.loadMoreEnd();
                                    cbCheckBox.setChecked(false);
                                }
                            }else{
                                // A success response without a data list ends paging.
                                printAndSaveAdater.loadMoreEnd();
                            }
                            if(printAndSaveAdater.getData().size() <= 0){
                                printAndSaveAdater.setEmptyView(emptyView);
                            }
                        }else{
                            ReturnCodeUtils.show(getActivity(),dataBeans.code,dataBeans.code);
                        }
                    }else{
                        // An unparseable or empty body shows a generic message and marks load-more
                        // as failed.
                        ReturnCodeUtils.show(getActivity());
                        printAndSaveAdater.loadMoreFail();
                    }
                }else{
                    ReturnCodeUtils.show(getActivity());
                    printAndSaveAdater.loadMoreFail();
                }
            }

            @Override public void callBackWhenFail(String error){
                ToastUtils.show(getActivity(),error);
                if(srlRefreshLayout != null)
                    srlRefreshLayout.setRefreshing(false);
                if(printAndSaveAdater != null){
                    // On transport failure, the spinner stops and the footer is completed and then
                    // set to its failed state.
                    printAndSaveAdater.loadMoreComplete();
                    printAndSaveAdater.loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.btn_delete}) public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.btn_delete:
                List<String> templateId1 = new ArrayList<>();
                // The selection is copied into a list so the confirm callback deletes the ids
                // chosen at click time, even if hashSet changes afterwards. With nothing selected,
                // the click does nothing.
                Iterator it = printAndSaveAdater.hashSet.iterator();
                while(it.hasNext()){
                    templateId1.add((String) it.next());
                }
                if(templateId1.size() <= 0){
                    return;
                }
                DialogUtils2 dialogUtils2 = new DialogUtils2(getActivity(),"","",getString(R.string.do_you_want_to_delete),new DialogUtils2.OnClickListener(){
                    // On confirmation, deleteTemplate runs and the select-all box and delete
                    // button go back to their empty-selection state.
                    @Override public void onClickListener(){
                        deleteTemplate(templateId1);
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                        btnDelete.setBackgroundResource(R.drawable.bg_light_gray_left_round);
                    }
                });
        }
    }

    void deleteTemplate(final List<String> ids){
        // Without a session, only the local LitePal rows are deleted. Offline, only the selected
        // rows cached locally are; server ids are not local keys.
        if(TextUtils.isEmpty(SharePreUtil.getSessionId())){
            deleteThisLocalityData(ids);
            return;
        }
        if(!NetUtils.isNetworkConnected(getContext())){
            // Keeps selected rows whose print_history_type is set. Example: with "5" and "9"
            // selected and only row 5 marked, only 5 is deleted from the local database, but
            // deleteThisLocalityData still clears the whole selection.
            List<String> localIds = new ArrayList<>();
            for(TemplateDetailsDataBean item : printAndSaveAdater.getData()){
                if(!TextUtils.isEmpty(item.print_history_type) && ids.contains(item.id + "")){
                    localIds.add(item.id + "");
                }
            }
            deleteThisLocalityData(localIds);
            return;
        }
        JSONObject requestBody = new JSONObject();
        // Ids are joined with commas, so ["3","7","12"] becomes "3,7,12".
        String joinedIds= "";
        for(int i = 0;i < ids.size();i++){
            if(i == 0){
                joinedIds = ids.get(i);
            }else{
                joinedIds += ("," + ids.get(i));
            }
        }
        try{
            requestBody.put("ids",joinedIds);
        }catch(Exception e){
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(requestBody,"post","template/app/template/deleteByIds",new HttpUtil.HttpPostCallBack(){
            @Override public void callBackWhenSuccess(String result){
                if(!TextUtils.isEmpty(result)){
                    NoDataBean dataBean = gson.fromJson(result,NoDataBean.class);
                    if(dataBean != null){
                        if("200".equals(dataBean.getCode())){
                            // On success, rows whose id text matches a deleted id are removed from
                            // the adapter only; the local database is not touched on this path.
                            List<TemplateDetailsDataBean> recordsList = printAndSaveAdater.getData();
                            for(int i = 0;i < ids.size();i++){
                                String id = ids.get(i);
                                for(int j = 0;j < recordsList.size();j++){
                                    if(id.equals(recordsList.get(j).id + "")){
                                        printAndSaveAdater.getData().remove(recordsList.get(j));
                                    }
                                }
                            }
                            printAndSaveAdater.notifyDataSetChanged();
                            // The selection is cleared only after a successful delete. Error codes
                            // and failures keep it so the user can retry.
                            printAndSaveAdater.hashSet.clear();
                            if(printAndSaveAdater.getData().size() <= 0){
                                printAndSaveAdater.setEmptyView(emptyView);
                            }
                        }else{
                            ReturnCodeUtils.show(getActivity(),dataBean.getCode(),dataBean.getMsg());
                        }
                    }else{
                        ReturnCodeUtils.show(getActivity());
                    }
                }else{
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override public void callBackWhenFail(String error){
                // Transport failure only shows the error; rows and selection stay unchanged.
                ToastUtils.show(getActivity(),error);
            }
        });
    }

    private boolean deleteThisLocalityData(final List<String> ids){
        for(int k = 0;k < ids.size();k++){
            String id = ids.get(k);
            // Each id is parsed with Long.valueOf and used as a LabelModel primary key; text that
            // is not a whole number throws NumberFormatException. A row leaves the adapter only
            // when the database reports at least one deleted record.
            int deletedCount = LitePal.delete(LabelModel.class,Long.valueOf(id));
            if(deletedCount > 0){
                List<TemplateDetailsDataBean> recordsList = printAndSaveAdater.getData();
                for(int i = 0;i < recordsList.size();i++){
                    if((recordsList.get(i).getId() + "").equals(id)){
                        printAndSaveAdater.getData().remove(recordsList.get(i));
                    }
                }
            }
        }
        printAndSaveAdater.notifyDataSetChanged();
        printAndSaveAdater.hashSet.clear();
        if(printAndSaveAdater.getData().size() <= 0){
            printAndSaveAdater.setEmptyView(emptyView);
        }
        // Reloading page 1 rebuilds the list from the cache and server, so the shown rows match
        // what remains stored. The method returns false whatever was deleted.
        getTemplateData(1);
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so EventBus stops holding and calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        }
}
