/*
 * Runs a fuzzy search over label templates, either private or system depending on
 * search_label_type. Each text change resets paging to page 1, increments searchGeneration, clears
 * the list and, when the text is non-empty, shows the progress dialog and posts page 1. Load-more
 * posts the next page with the stored searchData. Responses from an older generation are dropped,
 * and failed pages roll page_no back. An EventBus message only sets isRefreshList, and the reload
 * then runs in the next onResume. Tapping an item stores its id and JSON and opens
 * TemplateDetailsActivity.
 */
package com.nornenix.app.module.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.bean.TempLateParticulars;
import com.nornenix.app.module.home.adapter.SearchLabelAdapter2;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StaggeredDividerItemDecoration;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchLabelActivity extends BaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.ll_search_hint)
    LinearLayout llSearchHint;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    ArrayList<TempLateParticulars> listTemplateParticulars;

    private SearchLabelAdapter2 mAdapter;

    /**
     * The last page requested. It is raised before a load-more request and lowered again on every
     * failure path, so a retry asks for the same page.
     */
    int page_no = 1;

    /**
     * Read from the intent with default 0. Values other than 0 and 2 build a request body but send
     * nothing.
     */
    int search_label_type; //0 个人模板   2 系统模板

    NewProgressDialog progressDialog; //加载弹窗
    /**
     * Captured in refreshData, so load-more pages use the same term as page 1 even if the box is
     * being edited.
     */
    String searchData = ""; //用户想要模糊搜索的数据
    /**
     * Filled from history only when no session id is stored.
     */
    private List<LabelModel> labelModels = new ArrayList<>();

    boolean isRefreshList = false; //是否需要刷新列表数据

    private int searchGeneration = 0; //每次重新搜索递增，用于忽略旧搜索的返回

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_label;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_search_label;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        progressDialog = new NewProgressDialog(getActivity(), getActivity().getResources().getString(R.string.Tryingtoload));

        // The history list is copied only when there is no session id.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            for (LabelModel labelModel : HistoryDataUtils.getListSeriesIdLabelModel()) {
                labelModels.add(labelModel);
            }
        }

        search_label_type = getIntent().getIntExtra("search_label_type", 0);
        tvBreakTitle.setText(R.string.tabelTile2);
        initSearchEditText();
        initRecyclerView();
    }

    //用于eventbus的回调刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetResult(EventMessage eventMessage) {
        // Only a flag is set here. The reload waits for onResume so it runs once the screen is
        // visible again.
        if ("REFRESH_PERSONAL_TEMPLATE_LIST".equals(eventMessage.type)) {
            isRefreshList = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
        if (isRefreshList) {
            isRefreshList = false;
            // A fresh list replaces the old one so reloading history does not append duplicates.
            labelModels = new ArrayList<>();
            if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                for (LabelModel labelModel : HistoryDataUtils.getListSeriesIdLabelModel()) {
                    labelModels.add(labelModel);
                }
            }
            refreshData();
        }
    }

    void refreshData() {
        page_no = 1;
        // Incrementing the generation makes any reply still in flight for the previous term
        // compare unequal and be ignored.
        searchGeneration++;
        searchData = etSearchContent.getText().toString();

        // The list is cleared even for empty text. An empty search box therefore shows nothing and
        // sends no request.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreEnd();
        if (!TextUtils.isEmpty(searchData)) {
            progressDialog.show();
            getTemplateData(page_no, searchData);
        }

    }

    //输入框的监听
    private void initSearchEditText() {

        // The hint hides while the field has focus and returns on focus loss only if the field is
        // empty.
        etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    llSearchHint.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(etSearchContent.getText().toString())) {
                        llSearchHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new search from page 1. Earlier in-flight replies are
                // invalidated by the generation bump.
                refreshData();
            }
        });
    }

    //排列数据 首先排列两列 其次离顶部的间距和item的间距
    private void initRecyclerView() {
        // Two vertical columns. GAP_HANDLING_NONE stops the layout from moving items between
        // columns by itself.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(layoutManager);
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(
                DpUtil.dip2px(this, 17),
                DpUtil.dip2px(this, 10),
                DpUtil.dip2px(this, 11)));
        rvRecyclerView.setItemAnimator(null); // 取消item的所有动画
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // One slot per column, matching the two spans.
                int[] lastItems = new int[2];
                // 通过layoutManager找到每一列第一个完全可见的Item的位置，并存入int数组
                layoutManager.findFirstCompletelyVisibleItemPositions(lastItems);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops with either column's first fully visible item at
                    // position 1, i.e. near the top, column assignment is recomputed to close
                    // gaps.
                    if (lastItems[0] == 1 || lastItems[1] == 1)
                    {
                        // 重新计算各列的item分配
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });

        mAdapter = new SearchLabelAdapter2(this);
        mAdapter.setEnableLoadMore(true);
        rvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, load-more ends without changing page_no.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                page_no = page_no + 1;
                getTemplateData(page_no, searchData);
            }
        }, rvRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateDetailsDataBean templateDetailsDataBean = mAdapter.getItem(position);
                Intent intent = new Intent(SearchLabelActivity.this, TemplateDetailsActivity.class);
                intent.putExtra("actionType", "1");
                // The template id is saved in preferences and the item's JSON is put in a static
                // field before the activity starts, which is how the details screen gets the data.
                SharePreUtil.setTemplateId(templateDetailsDataBean.id + "");
                TemplateDetailsActivity.templateData = gson.toJson(templateDetailsDataBean);
                startActivity(intent);
            }
        });
    }


    /**
     * 搜索标签接口调用
     *
     * @param page_no
     */
    void getTemplateData(int page_no, String tableName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", page_no);
            // The page size of 15 matches the size check in getTemplateDataList that decides
            // whether more pages exist.
            jsonObject.put("pageSize", "15");
            jsonObject.put("language", SharePreUtil.getLanguageId());
            jsonObject.put("seriesId", SharePreUtil.getSeriesId());
            jsonObject.put("tableName", tableName);
            // Only system searches send classificationType 2. Type 0 uses the private endpoint
            // instead.
            if (search_label_type == 2) {
                jsonObject.put("classificationType", 2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (search_label_type == 0) {
            getTemplateDataList(jsonObject, "template/app/template/getPrivateListBySeriesId");
        } else if (search_label_type == 2) {
            getTemplateDataList(jsonObject, "template/app/template/listByBySeriesId");
        }

    }

    private void getTemplateDataList(JSONObject jsonObject, String Api) {
        // A snapshot of the generation at send time. The callbacks compare it with the current
        // value to detect a newer search.
        final int generation = searchGeneration;
        HttpUtil.okGoHttpsUtils(jsonObject, "post", Api, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String s) {
                LogUtils.e("用户搜索的内容  " + searchData + "  搜索的类型     服务器返回来的内容   " + s);
                // The dialog is dismissed before the generation check, so a stale reply still
                // closes it.
                progressDialog.dismiss();
                if (generation != searchGeneration) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    TemplateGet temp = gson.fromJson(s, TemplateGet.class);
                    if (temp != null) {
                        if ("200".equals(temp.code)) {
                            if (temp.data != null && temp.data.data != null) {
                                //输入框不为空时才添加数据
                                if (!TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                                    mAdapter.addData(temp.data.data);
                                }
                                if (mAdapter.getData().size() != 0) {
                                    //每15条一页 后面不够15条也显示到底部
                                    if (temp.data.data.size() < 15) {
                                        mAdapter.loadMoreEnd();
                                    } else {
                                        mAdapter.loadMoreComplete();
                                    }
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            } else {
                                ReturnCodeUtils.show(getActivity());
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // For a non-200 code, page_no is rolled back so the next load-more
                            // retries the same page.
                            page_no--;
                            mAdapter.loadMoreFail();
                        }
                    } else {
                        page_no--;
                        ReturnCodeUtils.show(getActivity());
                        mAdapter.loadMoreFail();
                    }
                } else {
                    page_no--;
                    ReturnCodeUtils.show(getActivity());
                    mAdapter.loadMoreFail();
                }
                // After any outcome, an empty list shows the no-more-data toast.
                if (mAdapter != null && mAdapter.getData().size() <= 0) {
                    ToastUtils.show(getActivity(), getString(R.string.no_more_data_yet));
                }
            }

            @Override
            public void callBackWhenFail(String s) {
                // A stale failure only closes the dialog. page_no already belongs to the newer
                // search, so it is left alone.
                if (generation != searchGeneration) {
                    progressDialog.dismiss();
                    return;
                }
                // The page is rolled back and the footer is set to failed, which lets the user
                // retry.
                page_no--;
                if (mAdapter != null) {
                    mAdapter.loadMoreComplete();
                    mAdapter.loadMoreFail();
                    progressDialog.dismiss();
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closing goes through FinishActivityManager rather than a direct finish call.
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }
}
