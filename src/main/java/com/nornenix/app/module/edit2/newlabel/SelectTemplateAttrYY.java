/*
 * Drives a template-picker panel that shows either the user's own templates or the platform's
 * templates in a paged, pull-to-refresh list, and hands a tapped template to the supplied
 * callback. The radio group picks the source. Each source has an online path that posts a paged
 * request and appends the results, and an offline path that fills the list from local storage in
 * one go. The shared fields page_no and templateType hold the current page and source, and every
 * reload resets page_no to 1 and clears the adapter before fetching. Non-empty online pages are
 * also saved through SqliteHelper on a background thread.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit2.adapter.SelectTemplateAdapter;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the finish button wired in initView.
 */
public class SelectTemplateAttrYY implements View.OnClickListener {

    private Context context;
    private View llSelectTemplate;
    private View llTab;
    private SwipeRefreshLayout srlRefreshLayoutSelectTemplate;
    RecyclerView rvRecyclerViewSelectTemplate;
    RadioGroup rgSelectTemplate;
    ViewPager vpViewPager;
    /**
     * One-based page of the current source. Load-more increments it, a refresh or tab switch
     * resets it to 1, and a failed platform request can step it back.
     */
    int page_no = 1;
    private SelectTemplateAdapter selectTemplateAdapter;
    Gson gson = new Gson();
    CallbackUtils callbackUtils;
    /**
     * Besides choosing the loader, it is checked by the private-list success callback to drop
     * responses that arrive after a switch to the platform tab, and it is passed to the callback
     * with a tapped item.
     */
    public int templateType = 1;//1、我的模板 2、平台模板

    /**
     * Read once, when the object is built. It is sent as a string in the private-list request and
     * parsed to an int when pages are cached.
     */
    String seriesId=""+SharePreUtil.getSeriesId();

    public SelectTemplateAttrYY(Context context, View llSelectTemplate,View llTab, CallbackUtils callbackUtils) {
        this.context = context;
        this.llSelectTemplate = llSelectTemplate;
        this.llTab = llTab;
        this.callbackUtils = callbackUtils;

        ButterKnife.bind(llSelectTemplate);
        // The order matters: initView finds the views used by the next two calls, and
        // initRecyclerView creates the adapter that the first load below clears and fills.
        initView();
        initRadioGroup();
        initRecyclerView();

        srlRefreshLayoutSelectTemplate.setRefreshing(true);
        // The first load follows whichever radio button the layout has checked. "My templates"
        // goes through refreshData; otherwise platform page 1 is fetched.
        if(rgSelectTemplate.getCheckedRadioButtonId()==R.id.rb_my_template){
            templateType = 1;
            refreshData();
        } else {
            templateType = 2;
            page_no=1;
            selectTemplateAdapter.getData().clear();
            selectTemplateAdapter.notifyDataSetChanged();
            srlRefreshLayoutSelectTemplate.setRefreshing(true);
            getPublicTemplateList(page_no);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        // A successful local upload reloads the user's list so the new template shows. In the
        // online case the response is ignored if the platform tab is active by then.
        if (eventMessage.type == "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED") {
            refreshData();
        }
    }

    /**
     * Re-enables load-more before fetching, because a short final page turns it off and the list
     * would otherwise never page again after a refresh.
     */
    void refreshData() {
        page_no = 1;
        selectTemplateAdapter.getData().clear();
        selectTemplateAdapter.setEnableLoadMore(true);
        selectTemplateAdapter.notifyDataSetChanged();
        srlRefreshLayoutSelectTemplate.setRefreshing(true);
        getMyTemplateData(page_no);
    }

    /**
     * Without a network it shows locally saved templates once. With a network it posts one page
     * request and appends the page in the callback.
     */
    void getMyTemplateData(int pageNo) {

        if (!HttpUtil.isNetworkConnected(context)) {
            // Offline source: templates saved under CacheKey.PRINT_SAVE_TYPE, ignoring pageNo.
            ArrayList<TemplateDetailsDataBean> listTemplateGetDataBean = HistoryDataUtils.getListTemplateGetDataBean(CacheKey.PRINT_SAVE_TYPE);
            Collections.sort(listTemplateGetDataBean, new Comparator<TemplateDetailsDataBean>() {
                // 按 id 的字符串形式倒序排列
                @Override
                public int compare(TemplateDetailsDataBean o1, TemplateDetailsDataBean o2) {

                    // Orders by id as a number, largest first; for example, ids 7, 12 and 3 become
                    // 12, 7, 3.
                    return Long.compare(o2.id, o1.id);
                }

            });

            // The cache is only added to an empty list, so repeated offline calls do not duplicate
            // entries.
            if (selectTemplateAdapter.getData().size() == 0) {
                selectTemplateAdapter.addData(listTemplateGetDataBean);
            }

            // The spinner is stopped and paging ended here, as the whole cache is shown at once.
            selectTemplateAdapter.notifyDataSetChanged();
            selectTemplateAdapter.loadMoreEnd();
            srlRefreshLayoutSelectTemplate.setRefreshing(false);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("pageNum", pageNo);
                // A page size of 10 matches the size < 10 test below that decides whether more
                // pages exist.
                jsonObject.put("pageSize", 10);
                jsonObject.put("seriesId",seriesId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpUtil.okGoHttpsUtils(jsonObject, "post", "template/app/template/getPrivateListBySeriesId", new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String response) {
                    // The user switched to the platform list while this request was in flight, so
                    // the result is discarded and the platform list is left untouched.
                    if (templateType != 1) {
                        return;
                    }
                    if (srlRefreshLayoutSelectTemplate != null) {
                        srlRefreshLayoutSelectTemplate.setRefreshing(false);
                    }

                    if (!TextUtils.isEmpty(response)) {
                        TemplateGet templateGet = gson.fromJson(response, TemplateGet.class);
                        if (templateGet != null) {
                            if ("200".equals( templateGet.code)) {
                                if (templateGet.data != null && templateGet.data.data != null) {
                                    if (templateGet.data.data.size() > 0) {
                                        selectTemplateAdapter.addData(templateGet.data.data);
                                    }
                                }
                                // A full page may be followed by more. For example, 10 items keep
                                // load-more on, while 7 items, or no data, end paging.
                                if (templateGet.data == null || templateGet.data.data == null || templateGet.data.data.size() < 10) {
                                    selectTemplateAdapter.setEnableLoadMore(false);
                                    selectTemplateAdapter.loadMoreEnd();
                                } else {
                                    selectTemplateAdapter.loadMoreComplete();
                                    selectTemplateAdapter.setEnableLoadMore(true);
                                }
                                // Caching runs off the main thread and only for a non-empty page.
                                // Private pages are stored with the tag "2", and platform pages
                                // with "1".
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (templateGet.data!=null && templateGet.data.data != null && templateGet.data.data.size()>0) {
                                                    SqliteHelper.saveTemplateGetDataBeanx(templateGet.data, "", Integer.parseInt(seriesId), "2");

                                                }

                                            }
                                        }).start();

                                    }
                                }).start();
                            } else {

                                // A code other than "200" marks the load as failed and disables
                                // further paging until the next refresh.
                                selectTemplateAdapter.loadMoreFail();
                                selectTemplateAdapter.setEnableLoadMore(false);
                            }
                        } else {
                            selectTemplateAdapter.loadMoreFail();
                            selectTemplateAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        selectTemplateAdapter.loadMoreFail();
                        selectTemplateAdapter.setEnableLoadMore(false);
                    }
                }

                @Override
                public void callBackWhenFail(String errorMessage) {
                    // The spinner and load-more are stopped on failure. page_no is not stepped
                    // back here, unlike in the platform-list failure handler.
                    if (srlRefreshLayoutSelectTemplate != null) {
                        srlRefreshLayoutSelectTemplate.setRefreshing(false);
                    }
                    if(selectTemplateAdapter!=null) {
                        selectTemplateAdapter.setEnableLoadMore(false);
                        selectTemplateAdapter.loadMoreFail();
                    }
                }
            });
        }

    }

    /**
     * Looks up the views inside the picker layout. The finish button is the only view given this
     * object as its click listener.
     */
    private void initView() {
        rvRecyclerViewSelectTemplate = llSelectTemplate.findViewById(R.id.rv_recycler_view_select_template);
        srlRefreshLayoutSelectTemplate = llSelectTemplate.findViewById(R.id.srl_refresh_layout_select_template);
        rgSelectTemplate = llSelectTemplate.findViewById(R.id.rg_select_template);
        Button btnCarryOutSelectTemplate = llSelectTemplate.findViewById(R.id.btn_carry_out_select_template);
        btnCarryOutSelectTemplate.setOnClickListener(this);
    }

    private void initRadioGroup() {
        // Any tab change clears the list and reloads page 1 of the newly checked source, keeping
        // templateType in step with the radio group.
        rgSelectTemplate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //清空数据
                selectTemplateAdapter.getData().clear();
                selectTemplateAdapter.notifyDataSetChanged();
                srlRefreshLayoutSelectTemplate.setRefreshing(true);
                if(rgSelectTemplate.getCheckedRadioButtonId() == R.id.rb_my_template){
                    templateType = 1;
                    refreshData();
                } else {
                    srlRefreshLayoutSelectTemplate.setRefreshing(true);
                    page_no = 1;
                    templateType = 2;
                    selectTemplateAdapter.getData().clear();
                    selectTemplateAdapter.notifyDataSetChanged();
                    getPublicTemplateList(page_no);
                }
            }
        });
    }


    private void initRecyclerView() {
        // Sets the two colours of the refresh spinner.
        srlRefreshLayoutSelectTemplate.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        rvRecyclerViewSelectTemplate.setLayoutManager(new LinearLayoutManager(context));
        // Draws a 1 dp light-grey divider between rows.
        rvRecyclerViewSelectTemplate.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(context, 1), 0xffe5e5e5));

        selectTemplateAdapter = new SelectTemplateAdapter(context);
        rvRecyclerViewSelectTemplate.setAdapter(selectTemplateAdapter);
        selectTemplateAdapter.setEnableLoadMore(true);

        selectTemplateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, both loaders have already shown everything they can, so paging simply
                // ends.
                if (!HttpUtil.isNetworkConnected(context)) {
                    selectTemplateAdapter.loadMoreEnd();
                    return;
                }
                // The source is read from the radio group and the page is advanced before
                // fetching. If neither known button is checked, nothing is requested.
                if(rgSelectTemplate.getCheckedRadioButtonId()==R.id.rb_my_template){
                    templateType = 1;
                    page_no++;
                    getMyTemplateData(page_no);
                } else if (rgSelectTemplate.getCheckedRadioButtonId() == R.id.rb_all_template) {
                    templateType = 2;
                    page_no++;
                    getPublicTemplateList(page_no);
                }
            }
        }, rvRecyclerViewSelectTemplate);

        // Pull-to-refresh does the same reset and reload as a tab switch.
        srlRefreshLayoutSelectTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(rgSelectTemplate.getCheckedRadioButtonId()==R.id.rb_my_template){
                    templateType = 1;
                    refreshData();
                } else {
                    page_no=1;
                    templateType = 2;
                    selectTemplateAdapter.getData().clear();
                    selectTemplateAdapter.notifyDataSetChanged();
                    srlRefreshLayoutSelectTemplate.setRefreshing(true);
                    getPublicTemplateList(page_no);
                }

            }
        });

        selectTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped template goes to the callback with templateType, so the receiver can
                // tell a private template from a platform one.
                TemplateDetailsDataBean item = selectTemplateAdapter.getItem(position);
                if (callbackUtils != null) {
                    callbackUtils.onCallback(true, item, templateType);
                }

            }
        });
    }

    /**
     * Offline, it shows cached platform templates for the current series and language. Online, it
     * defers to getPublicTemplateData.
     */
    void getPublicTemplateList(int pageNo) {
        if (!HttpUtil.isNetworkConnected(context)) {
            // Reads the platform templates cached with the tag "1", the same tag the online path
            // saves them with.
            List<TemplateDetailsDataBean> templateDetailsDataBean = SqliteHelper.getTemplateDetailsDataBean("", seriesId, "1", false);

            List<TemplateDetailsDataBean> tempList = new ArrayList<>();
            String languageId = SharePreUtil.getLanguageId();
            for (TemplateDetailsDataBean temp : templateDetailsDataBean
            ) {
                // Keeps a template only when the id of its first language equals the saved
                // language id; for example, a language id of "3" keeps entries whose language list
                // starts with id 3.
                if (temp.getLanguages().get(0).id == Integer.valueOf(languageId)) {
                    tempList.add(temp);
                }
            }
            if (tempList.size() > 0) {
                if (selectTemplateAdapter.getData().size() == 0) {
                    selectTemplateAdapter.addData(tempList);
                }
                // Refreshes from the first newly added row; for example, 5 cached items added to
                // an empty list refresh positions 0 to 4.
                selectTemplateAdapter.notifyItemRangeChanged(selectTemplateAdapter.getData().size()-tempList.size(),selectTemplateAdapter.getData().size());
            }
            LogUtils.i("label", "public templateGet.getData():" + tempList);

            if (srlRefreshLayoutSelectTemplate != null) {
                srlRefreshLayoutSelectTemplate.setRefreshing(false);
            }
            selectTemplateAdapter.loadMoreComplete();
            // loadMoreEnd follows loadMoreComplete so the footer shows that no more pages exist.
            selectTemplateAdapter.loadMoreEnd();
            return;
        }
        // Halts any scroll in progress before the page request starts.
        rvRecyclerViewSelectTemplate.stopScroll();
        getPublicTemplateData(pageNo);
    }

    private void getPublicTemplateData(final int pageNo) {
        JSONArray array = new JSONArray();
        try {
            array.put(0, SharePreUtil.getSeriesId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Requests pages of 30, matching the size < 30 test used to decide whether paging
        // continues.
        HttpUtil.requestTemplates(pageNo, 30, "", 2, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    TemplateGet templateGet = null;
                    if (!TextUtils.isEmpty(response)) {
                        templateGet = gson.fromJson(response, TemplateGet.class);
                        if (templateGet != null) {
                            if ("200".equals(templateGet.code)) {
                                if (templateGet.data != null && templateGet.data.data != null) {
                                    if (templateGet != null && templateGet.data != null && templateGet.data.data != null && templateGet.data.data.size() > 0) {
                                        selectTemplateAdapter.addData(templateGet.data.data);

                                        //数据解析完毕后判断是否加载更多
                                        if (templateGet.data.data.size() < 30) {
                                            // A short page is the last one. For example, 30 items
                                            // keep load-more on and 12 items end it.
                                            selectTemplateAdapter.loadMoreEnd();
                                            selectTemplateAdapter.setEnableLoadMore(false);
                                        } else {
                                            selectTemplateAdapter.loadMoreComplete();
                                            selectTemplateAdapter.setEnableLoadMore(true);
                                        }
                                    }
                                }
                                // Covers a missing or empty page, which the block above skips, so
                                // paging still ends.
                                if (templateGet.data == null || templateGet.data.data == null || templateGet.data.data.size() == 0) {
                                    selectTemplateAdapter.loadMoreEnd();
                                    selectTemplateAdapter.setEnableLoadMore(false);
                                }
                                // Copied into a final local so the background thread can read it.
                                final TemplateGet.DataBeanX data = templateGet.data;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                                            SqliteHelper.saveTemplateGetDataBeanx(data, "", Integer.parseInt(seriesId), "1");
                                        }
                                    }
                                }).start();
                            } else {
                                // Shows the server's code and message, then marks the load as
                                // failed.
                                ReturnCodeUtils.show(context, templateGet.code, templateGet.msg);
                                selectTemplateAdapter.loadMoreFail();
                            }
                        } else {
                            ReturnCodeUtils.show(context);
                            selectTemplateAdapter.loadMoreFail();
                        }
                    } else {
                        ReturnCodeUtils.show(context);
                        selectTemplateAdapter.loadMoreFail();
                    }

                    // This is reached only for a non-empty response. An empty body leaves the
                    // spinner and the load-more state as they were.
                    if (srlRefreshLayoutSelectTemplate != null) {
                        srlRefreshLayoutSelectTemplate.setRefreshing(false);
                    }

                }
            }

            @Override
            public void callBackWhenFail(String errorMessage) {
                if (srlRefreshLayoutSelectTemplate != null) {
                    srlRefreshLayoutSelectTemplate.setRefreshing(false);
                }
                // The page number is stepped back only when page_no still points at the failed
                // page beyond the first, so the next load-more asks for the same page again. For
                // example, if page 3 fails while page_no is 3, page_no becomes 2 and the retry
                // requests page 3.
                if (pageNo > 1 && page_no == pageNo) {
                    page_no--;
                }
                selectTemplateAdapter.loadMoreFail();
                ToastUtils.show(context, errorMessage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The finish button hides the picker and shows the tab bar again.
        if (v.getId() == R.id.btn_carry_out_select_template) {//执行
            llSelectTemplate.setVisibility(View.GONE);
            llTab.setVisibility(View.VISIBLE);
        }
    }

}
