/*
 * Bottom popup for choosing an entry template: a left list of template categories and a right,
 * paged list of the templates in the chosen category. onCreate sets up both lists and requests the
 * categories; when they arrive, the first category becomes current and its first page is
 * requested. Picking a category or pulling to refresh resets the right list through refresh(),
 * scrolling to the end asks for the next page, and tapping a template passes it to
 * OnSelectTemplate. Each list request records listGeneration when it is sent, and replies from an
 * older generation are dropped.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.databinding.DialogBottomEntryTemplateBinding;
import com.nornenix.app.module.home.adapter.EntryTemplateAdapter;
import com.nornenix.app.module.home.adapter.NavigationAdapter3;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @bref 选择录入模板的弹框
 */
public class SelectEntryTemplateDialog extends BottomPopupView {

    private DialogBottomEntryTemplateBinding binding;
    Gson gson = new Gson();
    //模板的左侧导航栏
    private NavigationAdapter3 navigationAdapter;
    private EntryTemplateAdapter entryTemplateAdapter;
    //当前左侧导航栏的选中id
    private String leftClassificationId;
    //分页
    private int page = 1;
    /**
     * A page with fewer than pageSize items is taken as the last one; the same value is sent as
     * the request size.
     */
    private int pageSize = 20;
    //列表请求批次，切换分类或刷新时递增
    private int listGeneration = 0;
    private OnSelectTemplate onSelectTemplate;

    public SelectEntryTemplateDialog(Context context, OnSelectTemplate onSelectTemplate) {
        super(context);
        this.onSelectTemplate = onSelectTemplate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initViews and initListener both use binding, so it is bound first.
        binding = DialogBottomEntryTemplateBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    private void initListener() {
        binding.ivCloseWindow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void initViews() {
        initRecyclerView();
        // The template list is not requested here; it starts from the categories reply.
        getEntryTemplateClassification();
    }

    private void initRecyclerView() {
        //左侧导航栏
        navigationAdapter = new NavigationAdapter3();
        binding.rvTemplateOneClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTemplateOneClass.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current category again does nothing, so its loaded pages are kept.
                if (position == navigationAdapter.position) {
                    return;
                }
                //点击的时候先把加载更多都清空，防止切换的时候其他类目下也会触发加载更多
                entryTemplateAdapter.setEnableLoadMore(true);
                entryTemplateAdapter.loadMoreComplete();
                entryTemplateAdapter.getData().clear();
                entryTemplateAdapter.notifyDataSetChanged();
                navigationAdapter.position = position;
                navigationAdapter.notifyDataSetChanged();
                // The clicked item's id, turned into a String, becomes the current category for
                // every later list request.
                HomeTemplateDetails homeTemplateDetails = (HomeTemplateDetails) navigationAdapter.getItem(position);
                leftClassificationId = homeTemplateDetails.getId() + "";
                refresh();
            }
        });

        //右侧录入模板
        entryTemplateAdapter = new EntryTemplateAdapter(R.layout.item_entry_template);
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTemplate.setAdapter(entryTemplateAdapter);
        entryTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateDetailsDataBean templateDetailsDataBean = (TemplateDetailsDataBean) entryTemplateAdapter.getItem(position);
                // Selecting a template does not dismiss the popup.
                if (onSelectTemplate != null) {
                    onSelectTemplate.OnSelectTemplate(templateDetailsDataBean);
                }
            }
        });
        //上拉加载更多
        entryTemplateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //结束下拉刷新状态
                binding.srlRefreshLayout.setRefreshing(false);
                // When offline, the footer shows the end state instead of sending a request, and
                // page stays unchanged.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    //列表滑动到底，没有网的情况
                    entryTemplateAdapter.loadMoreEnd();
                    return;
                }
                // page is raised before the request; callBackWhenFail lowers it again so the next
                // attempt asks for the same page.
                page = page + 1;
                getTemplateDataList(leftClassificationId);
            }
        }, binding.rvTemplate);
        binding.srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Bumping listGeneration before the new request makes replies to any earlier list request,
     * including a pending load-more, be ignored.
     */
    private void refresh() {
        //从第一页重新加载列表
        page = 1;
        listGeneration++;
        entryTemplateAdapter.getData().clear();
        entryTemplateAdapter.notifyDataSetChanged();
        entryTemplateAdapter.setEnableLoadMore(true);
        getTemplateDataList(leftClassificationId);
    }

    //获得模板分类
    private void getEntryTemplateClassification() {
        JSONArray array = new JSONArray();
        try {
            // The series id goes in index 0 of the request array and is also part of the URL path
            // below.
            array.put(0, SharePreUtil.getSeriesId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The path carries the series id, the language id and a trailing 3, the same 3 that
        // requestTemplates receives.
        HttpUtil.okGoHttpsUtils(array, "get", "template/app/template/getTemplateTypeBySeriesId/" + SharePreUtil.getSeriesId() + "/" + SharePreUtil.getLanguageId() + "/3", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    TemplateClassificationGet templateClassificationGet = gson.fromJson(response, TemplateClassificationGet.class);
                    if (templateClassificationGet != null) {
                        if ("200".equals(templateClassificationGet.code)) {
                            List<HomeTemplateDetails> dataList = templateClassificationGet.data;
                            // A missing or empty category list leaves both panes empty and sends
                            // no list request.
                            if (dataList != null && dataList.size() > 0) {
                                navigationAdapter.setNewData(dataList);
                                //获得列表数据
                                leftClassificationId = ((HomeTemplateDetails) navigationAdapter.getItem(0)).getId() + "";
                                getTemplateDataList(leftClassificationId);
                            }
                        } else {
                            // A non-200 code is shown through ReturnCodeUtils, and the template
                            // list is not requested.
                            ReturnCodeUtils.show(getActivity(), templateClassificationGet.code, templateClassificationGet.msg);
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String data) {

            }
        });


    }

    //获得模板分类下的列表数据
    private void getTemplateDataList(String classficationId) {
        // Snapshot of the batch this request belongs to; for example, page 3 of the old category
        // arriving after a switch (generation 1 against a current 2) is discarded instead of
        // appended to the new list.
        final int generation = listGeneration;
        HttpUtil.requestTemplates(page, pageSize, classficationId, 3, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (generation != listGeneration) {
                    return;
                }
                // Checked after the reply arrives; when offline at that moment, the footer is set
                // to the end state before the reply is processed.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    //列表滑动到底，没有网的情况
                    entryTemplateAdapter.loadMoreEnd();
                }
                if (binding.srlRefreshLayout != null) {
                    //结束下拉刷新状态
                    binding.srlRefreshLayout.setRefreshing(false);
                }
                if (!TextUtils.isEmpty(response)) {
                    TemplateGet templateGet = gson.fromJson(response, TemplateGet.class);
                    if (templateGet != null) {
                        if ("200".equals(templateGet.code)) {
                            // Either level of the nested data may be null; both cases count as an
                            // empty page.
                            List<TemplateDetailsDataBean> templateDetailsDataBeans = templateGet.data == null ? null : templateGet.data.data;
                            if (templateDetailsDataBeans != null && templateDetailsDataBeans.size() > 0) {
                                entryTemplateAdapter.addData(templateDetailsDataBeans);
                            }
                            // With pageSize 20, a page of 13 items, or none, ends paging, while
                            // exactly 20 keeps it open; when the total is a multiple of 20, one
                            // more request returns an empty page before paging ends.
                            if (templateDetailsDataBeans == null || templateDetailsDataBeans.size() < pageSize) {
                                //没有更多数据
                                entryTemplateAdapter.loadMoreEnd();
                                //保持加载更多可用
                                entryTemplateAdapter.setEnableLoadMore(true);
                            } else {
                                // load complete
                                entryTemplateAdapter.loadMoreComplete();
                                //保持加载更多可用
                                entryTemplateAdapter.setEnableLoadMore(true);
                            }
                        } else {
                            // Error codes are shown to the user, and load-more stays enabled so
                            // scrolling can request again.
                            ReturnCodeUtils.show(getActivity(), templateGet.code, templateGet.msg);
                            // load complete
                            entryTemplateAdapter.loadMoreComplete();
                            //保持加载更多可用
                            entryTemplateAdapter.setEnableLoadMore(true);
                        }
                    } else {
                        // A reply that parses to null gets the generic message form.
                        ReturnCodeUtils.show(getActivity());
                        // load complete
                        entryTemplateAdapter.loadMoreComplete();
                        //保持加载更多可用
                        entryTemplateAdapter.setEnableLoadMore(true);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                    // load complete
                    entryTemplateAdapter.loadMoreComplete();
                    //保持加载更多可用
                    entryTemplateAdapter.setEnableLoadMore(true);
                }
                if (binding.srlRefreshLayout != null) {
                    //结束下拉刷新状态
                    binding.srlRefreshLayout.setRefreshing(false);
                }


            }

            @Override
            public void callBackWhenFail(String data) {
                if (generation != listGeneration) {
                    return;
                }
                if (binding.srlRefreshLayout != null) {
                    //结束下拉刷新状态
                    binding.srlRefreshLayout.setRefreshing(false);
                }
                // Undoes the increment from onLoadMoreRequested: if page 3 fails, page returns to
                // 2 and the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
                // Puts the load-more footer into its failed state.
                entryTemplateAdapter.loadMoreFail();

            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_entry_template;
    }

    /**
     * Receives the tapped template; the popup stays open, so the implementation decides whether to
     * dismiss it.
     */
    public interface OnSelectTemplate {
        void OnSelectTemplate(TemplateDetailsDataBean templateDetailsDataBean);
    }
}
