/*
 * Shows a refreshable list of spreadsheet files; tapping one uploads it to the server for parsing,
 * copies the parsed rows into an editor's data source, and returns the file's name and path as the
 * activity result. The mType extra picks the target: 2 selects DrawArea's drag view and any other
 * value selects DrawAreaYY's, while a type of 1 selects TemplateAttributeActivity's list instead.
 * Those targets are static fields reached directly, so the calling screen must still hold them
 * when the response arrives. One progress dialog, built in initViews, is shown for each upload and
 * dismissed in both callbacks.
 */
package com.nornenix.app.module.edit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.adapter.LocalExcelFileAdapterFamily;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.edit.bean.AnalysisExcel;
import com.nornenix.app.module.edit.bean.FileBean;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;

public class LocalExcelFileActivity extends BaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    private LocalExcelFileAdapterFamily localExcelFileAdapter;
    private View emptyView;
    private NewProgressDialog newProgressDialog;
    private int type;
    /**
     * Editor selector read from the launching intent, defaulting to 1; analysisExcel treats only
     * the value 2 differently.
     */
    private int mType;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_local_excel_file;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_local_excel_file;
    }

    @Override
    protected void initViews() {
        // getExtras() is dereferenced directly, so the launching intent must carry at least one
        // extra even when mType itself is left to its default.
        mType = getIntent().getExtras().getInt("mType", 1);
        tvBreakTitle.setText(R.string.local_excel_file);
        initRecyclerView();
        getFiles();
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_local_excel, null);
        // The dialog must exist before any list tap reaches analysisExcel, which calls show on it
        // without a null check.
        newProgressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1), 0xffe5e5e5));
        localExcelFileAdapter = new LocalExcelFileAdapterFamily();
        rvRecyclerView.setAdapter(localExcelFileAdapter);
        // Load-more is switched off, so pull-to-refresh is the only gesture, and each refresh
        // reloads the list through getFiles.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets load-more and no-more-data state before reloading so a refresh starts
                // from a clean footer state.
                refreshlayout.finishLoadMore();
                refreshlayout.resetNoMoreData();
                getFiles();
            }
        });
        localExcelFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item supplies both the file that is uploaded and the name and path
                // handed back to the caller.
                FileBean fileBean = localExcelFileAdapter.getItem(position);
                String path = fileBean.getPath();
                String name = fileBean.getName();
                analysisExcel(name, path);
            }
        });
    }

    /**
     * Posts the file at path to maintain/appExcel/excelAnalysis and parses the reply with gson
     * into AnalysisExcel. A reply with non-null data fills the chosen source and finishes with
     * RESULT_OK. Otherwise ReturnCodeUtils shows the server's code and msg when the reply parsed,
     * or a generic message when the body was empty or parsed to null.
     */
    void analysisExcel(final String name, final String path) {
        newProgressDialog.show();
        HttpUtil.okGoHttpsUtils(new File(path), "post", "maintain/appExcel/excelAnalysis", 0, 0, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String message) {
                // Dismissed before the reply is inspected, so the dialog closes on every outcome
                // of the request.
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(message)) {
                    AnalysisExcel analysisExcel = gson.fromJson(message, AnalysisExcel.class);
                    if (analysisExcel != null) {
                        if (analysisExcel.getData() != null) {
                            if (type == 1) {
                                // Clear followed by addAll replaces earlier rows instead of
                                // appending, so after a second pick only that file's rows remain.
                                TemplateAttributeActivity.excelDataSource.clear();
                                TemplateAttributeActivity.excelDataSource.addAll(analysisExcel.getData());
                            } else {
                                if (mType==2){
                                    DrawArea.dragView.lb.excelDataSource.clear();
                                    DrawArea.dragView.lb.excelDataSource.addAll(analysisExcel.getData());
                                }else {
                                    DrawAreaYY.dragView.lb.excelDataSource.clear();
                                    DrawAreaYY.dragView.lb.excelDataSource.addAll(analysisExcel.getData());
                                }

                            }
                            // The caller reads the file's name and path from these extras; like
                            // the other exits, this one finishes through FinishActivityManager.
                            Intent intent = new Intent();
                            intent.putExtra("name", name);
                            intent.putExtra("path", path);
                            setResult(RESULT_OK, intent);
                            FinishActivityManager.getManager().finishActivity(LocalExcelFileActivity.this);
                        } else {
                            // The reply parsed but carried no data, so the server's own code and
                            // message are shown and the activity stays open for another pick.
                            ReturnCodeUtils.show(getActivity(), analysisExcel.getCode(), analysisExcel.getMsg());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                // A failed request shows only the generic message and leaves the activity open.
                ReturnCodeUtils.show(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        LogUtils.i("test", className);
    }

    private void getFiles() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            FinishActivityManager.getManager().finishActivity(this);
        }

    }
}
