/*
 * Loads the help-center list for the machine id kept in preferences and shows it in a vertical
 * RecyclerView, or an empty-state layout when there is nothing to show. initViews must run before
 * initData, because it creates the adapter that refreshData's callbacks fill. refreshData sends a
 * get request to the help-center endpoint with 2 as the type argument. The success callback parses
 * the JSON with gson into GetVideo and swaps between the list and the empty view. The failure
 * callback shows a toast and the empty view.
 */
package com.nornenix.app.module.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.module.my.adapter.CommonProblemAdapter;
import com.nornenix.app.module.my.bean.GetVideo;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.util.List;

public class CommonProblemFragment extends BaseFragment {

    private int machineId;
    private String tenant;
    private String language;

    @BindView(R.id.rv_common_problem_item)
    RecyclerView recyclerView;


    @BindView(R.id.ll_empty)
    LinearLayout viewEmpty;


    /**
     * Created once in initViews and reused by every refresh, so its list must exist before any
     * response arrives.
     */
    CommonProblemAdapter adapter;


    @Override
    protected int getLayoutResID() {
        return R.layout.common_problem_instructions;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CommonProblemAdapter(getContext());
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A missing or non-numeric stored id makes parseInt throw NumberFormatException, which is
        // only logged, so no request is sent and the views keep their layout defaults.
        String machineId = SharePreUtil.getMachineId();
        try {
            refreshData(Integer.parseInt(machineId));
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }

    }

    public void refreshData(int machineId) {
        String urls = "maintain/putyAppVideo/selectHelpCenterList";
        File file = new File("");
        HttpUtil.okGoHttpsUtils(file, "get", urls, machineId, 2, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (response != null) {
                    GetVideo video = gson.fromJson(response, GetVideo.class);
                    // A null parse result is handled like a success with no data, so the empty
                    // view appears. Any other code besides "200" is passed with its message to
                    // ReturnCodeUtils, and the views are left as they are.
                    if (null == video || "200".equals(video.code)) {
                        List<GetVideo.DataBean> data = null == video ? null : video.data;
                        if (data != null && data.size() > 0) {
                            viewEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The old rows are cleared before the new ones are added, so a
                            // repeated refresh replaces the list rather than appending duplicates.
                            adapter.getDataList().clear();
                            adapter.addDataList(data);
                            adapter.notifyDataSetChanged();
                        } else {
                            viewEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), video.code + "", video.msg);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), message);
                }
                // Unlike the empty-data branch, this leaves the RecyclerView's visibility
                // unchanged.
                viewEmpty.setVisibility(View.VISIBLE);
            }

        });
        initRecyclerView();
    }

    private void initRecyclerView() {


    }
}
