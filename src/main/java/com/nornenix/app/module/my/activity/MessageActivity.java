/*
 * Shows a paged list of feedback entries fetched from "maintain/app/sys/feedbackList", ten per
 * page. initViews builds the adapter and requests page one. Pull-to-refresh clears the list and
 * starts again at page one, and scrolling to the end raises page_no and asks for the next page.
 * getProblemResponse appends each page and uses the server's total to decide whether load-more
 * stays open. page_no is shared by the listeners and the callbacks, which move it back by one when
 * a later page fails.
 */
package com.nornenix.app.module.my.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivityMessageBinding;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.my.adapter.MessageAdapter;
import com.nornenix.app.module.my.bean.FeedbackData;
import com.nornenix.app.module.my.bean.ProblemBean;
import com.nornenix.app.uitls.ReturnCodeUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class MessageActivity extends BaseActivity {
    private ActivityMessageBinding binding;
    private MessageAdapter messageAdapter;
    private View emptyView;
    /**
     * One-based page counter. Load-more raises it before each request, refresh resets it to 1, and
     * a failed request for a page above 1 moves it back so that page is asked for again.
     */
    private int page_no = 1;
    NewProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so it already exists if the base class's
        // setup reaches initViews, which uses it at once.
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.llMessage;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        binding.title.tvBreakTitle.setText(R.string.problem_response);
        progressDialog = new NewProgressDialog(getActivity(), getActivity().getResources().getString(R.string.Tryingtoload));
        // Inflated once without a parent and reused as the empty view whenever a response leaves
        // the list with no rows.
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        progressDialog.show();

        messageAdapter = new MessageAdapter(R.layout.list_message_item);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvMessage.setAdapter(messageAdapter);
        getProblemResponse(page_no);

        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the pull spinner so both indicators are not shown together. When offline,
                // load-more is closed without changing page_no.
                binding.srlRefreshLayout.setRefreshing(false);
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    messageAdapter.loadMoreEnd();
                    return;
                }
                page_no++;
                getProblemResponse(page_no);
            }
        }, binding.rvMessage);
        binding.srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //第一页
                page_no = 1;
                // Clearing the rows and turning off load-more before the request keeps the empty
                // list from also firing a load-more request during the refresh.
                if (messageAdapter != null) {
                    messageAdapter.getData().clear();
                    messageAdapter.notifyDataSetChanged();
                    messageAdapter.setEnableLoadMore(false);
                    binding.srlRefreshLayout.setRefreshing(true);

                    getProblemResponse(page_no);
                }
            }
        });
        binding.title.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * The callbacks roll back from this parameter, not from the field, so after a failure the
     * field is one below the page that was requested.
     */
    private void getProblemResponse(int page_no) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", page_no);
            jsonObject.put("pageSize", "10");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "maintain/app/sys/feedbackList", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                progressDialog.dismiss();
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    messageAdapter.loadMoreEnd();

                }

                if (binding.srlRefreshLayout != null) {
                    binding.srlRefreshLayout.setRefreshing(false);
                }

                if (response != null) {
                    FeedbackData problemResponseData = gson.fromJson(response, FeedbackData.class);
                    if ("200".equals(problemResponseData.code)) {

                        List<ProblemBean> maintainBeanList = problemResponseData.data.getData();
                        if (maintainBeanList != null && maintainBeanList.size() > 0) {
                            messageAdapter.addData(maintainBeanList);
                        }
                        // Load-more stays open only when this page brought rows and the adapter
                        // still holds fewer than the total. With a total of 23, page 3 adds 3 rows
                        // to reach 23, which is not below 23, so loadMoreEnd runs. An empty page
                        // also ends it.
                        if (maintainBeanList != null && maintainBeanList.size() > 0 && messageAdapter.getData().size() < problemResponseData.data.getTotal()) {
                            messageAdapter.loadMoreComplete();
                            messageAdapter.setEnableLoadMore(true);
                        } else {
                            messageAdapter.loadMoreEnd();
                            messageAdapter.setEnableLoadMore(true);
                        }

                    } else {
                        ReturnCodeUtils.show(getActivity());
                        // A non-200 code counts as a failed page. A rejected page 3 leaves page_no
                        // at 2, so the next scroll asks for page 3 again.
                        if (page_no > 1) {
                            MessageActivity.this.page_no = page_no - 1;
                        }
                        messageAdapter.loadMoreComplete();
                        messageAdapter.setEnableLoadMore(true);
                    }
                }
                // Runs after both branches, so the placeholder also appears for a rejected first
                // page or a null response.
                if (messageAdapter.getData().size() == 0) {
                    messageAdapter.setEmptyView(emptyView);
                }


            }

            @Override
            public void callBackWhenFail(String response) {
                progressDialog.dismiss();
                if (binding.srlRefreshLayout != null) {
                    binding.srlRefreshLayout.setRefreshing(false);
                }
                if (page_no > 1) {
                    MessageActivity.this.page_no = page_no - 1;
                }
                // Marks the footer as failed rather than ended, so paging can continue from the
                // same page.
                messageAdapter.loadMoreFail();
                if (messageAdapter.getData().size() == 0) {
                    messageAdapter.setEmptyView(emptyView);
                }
            }
        });


    }

    @Override
    protected void initData() {

    }
}
