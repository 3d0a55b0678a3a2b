/*
 * Lets the user choose an Excel file and have the server parse it into rows of cells, either from
 * the user's history list on the server or from a local file. initData loads the history into the
 * adapter; tapping a row fetches that file's parsed rows by id, while the local-files button opens
 * a picker, and a picked document is copied into the cache directory and uploaded for parsing.
 * Each path writes the rows into a shared list chosen by the type extra, returns the file name
 * with RESULT_OK and finishes. newProgressDialog covers parsing; newProgressDialog1 covers listing
 * and deleting.
 */
package com.nornenix.app.module.edit.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.bean.NoDataBean;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.adapter.ExcelListAdapter;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.edit.bean.AnalysisExcel;
import com.nornenix.app.module.edit.bean.GetExcelList;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * excel 列表
 */
public class ExcelListActivity extends BaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    /**
     * Carries the parsing message; shown while a file is fetched or uploaded for parsing and
     * dismissed in both callbacks and in onDestroy.
     */
    private NewProgressDialog newProgressDialog;
    /**
     * Untitled dialog shown during the history-list request and during deletes.
     */
    private NewProgressDialog newProgressDialog1;

    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    private ExcelListAdapter excelListAdapter;
    /**
     * Taken from the "type" intent extra, 0 when absent; 1 sends parsed rows to
     * TemplateAttributeActivity.excelDataSource, any other value to excelDataSource().
     */
    private int type;
    /**
     * Selects which picker the local-files button opens: true gives the system document picker
     * with request code 112, false gives LocalExcelFileActivity with request code 111.
     */
    private boolean isGoogle=true;

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_excel_list;
    }


    @Override
    protected void initViews() {
        tvBreakTitle.setText(R.string.excel_file);
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        newProgressDialog1 = new NewProgressDialog(this);
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Where the rows of the chosen sheet go when type is not 1: the label of the editor.
     */
    protected List<List<String>> excelDataSource() {
        // Reached through the static DrawArea.dragView, so a drag view with its lb must exist
        // before a parse result arrives; callers clear and refill this list in place instead of
        // replacing it.
        return DrawArea.dragView.lb.excelDataSource;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 1 dp converted to pixels, in a light gray.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1), 0xffe5e5e5));//添加分割线
        excelListAdapter = new ExcelListAdapter(getActivity(), new ExcelListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickListener(int position) {
                // The excelId goes to the server, and the position is kept so that the same row
                // can be removed locally once the delete succeeds.
                deleteExcel(position, excelListAdapter.getDataList().get(position).getExcelId());
            }
        });
        rvRecyclerView.setAdapter(excelListAdapter);
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        // Only pull-to-refresh is enabled, with no paging, because a successful getExcelList
        // replaces the whole list.
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getExcelList is asynchronous and stops the refresh animation in its own
                // callbacks, or at once when there is no session; the load-more state is reset
                // here straight away.
                getExcelList();
                refreshLayout.resetNoMoreData();
                refreshLayout.finishLoadMore();
            }
        });
        excelListAdapter.setItemClikListener(new ExcelListAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int position) {
                // A tap fetches that entry's parsed rows by id; the name is carried along only so
                // it can be returned as the result.
                getExcelItem(excelListAdapter.getDataList().get(position).getExcelName(), excelListAdapter.getDataList().get(position).getExcelId());
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClik(View v, int postion) {
            }
        });
    }


    /**
     * 删除
     */
    void deleteExcel(final int position, int excelId) {
        // The body is an empty JSON object and the id travels in the path, e.g. excelId 42 posts
        // to maintain/appExcel/delExcelById/42.
        newProgressDialog1.show();
        JSONObject jsonObject = new JSONObject();
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "maintain/appExcel/delExcelById/" + excelId, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String json) {
                if (newProgressDialog1 != null)
                    newProgressDialog1.dismiss();
                if (!TextUtils.isEmpty(json)) {
                    NoDataBean datas = gson.fromJson(json, NoDataBean.class);
                    if (datas != null) {
                        // Only code "200" removes the row; other codes show the server's message,
                        // and an empty body or a null parse shows a generic error.
                        if ("200".equals(datas.getCode())) {
                            // Removes by the position captured when the delete was tapped, then
                            // redraws the whole list.
                            excelListAdapter.getDataList().remove(position);
                            excelListAdapter.notifyDataSetChanged();
                        } else {
                            ReturnCodeUtils.show(getActivity(), datas.getCode(), datas.getMsg());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                // A network failure only hides the dialog and logs the error; the row stays and
                // the user sees no message.
                if (newProgressDialog1 != null)
                    newProgressDialog1.dismiss();
                LogUtils.i("xxxxxx", "  "+error);
            }
        });
    }

    /**
     * 解析excel
     */
    void getExcelItem(String excelName, int excelId) {
        // Fetches the rows the server has already parsed for a history entry with a GET, e.g.
        // excelId 7 requests maintain/appExcel/getExcelAnalysisById/7.
        newProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        HttpUtil.okGoHttpsUtils(jsonObject, "get", "maintain/appExcel/getExcelAnalysisById/" + excelId, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String json) {
                if (newProgressDialog != null)
                    newProgressDialog.dismiss();
                if (!TextUtils.isEmpty(json)) {
                    AnalysisExcel datas = gson.fromJson(json, AnalysisExcel.class);
                    if (datas != null) {
                        // Success is judged by data being present, not by the code field; with
                        // null data the server's code and message are shown.
                        if (datas.getData() != null) {
                            // Both target lists are cleared and refilled in place, so anything
                            // already holding the list reference sees the new rows.
                            if (type == 1) {
                                TemplateAttributeActivity.excelDataSource.clear();
                                TemplateAttributeActivity.excelDataSource.addAll(datas.getData());
                            } else {
                                excelDataSource().clear();
                                excelDataSource().addAll(datas.getData());
                            }
                            // The caller gets only the file name under "name"; the rows reach it
                            // solely through the shared list filled above, so that list must be
                            // written before finishing.
                            Intent intent = new Intent();
                            intent.putExtra("name", excelName);
                            setResult(RESULT_OK, intent);
                            FinishActivityManager.getManager().finishActivity(ExcelListActivity.this);
                        } else {
                            ReturnCodeUtils.show(getActivity(), datas.getCode(), datas.getMsg());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                // Unlike a failed upload in analysisExcel, a failed fetch shows the user nothing
                // and only logs.
                if (newProgressDialog != null)
                    newProgressDialog.dismiss();
                LogUtils.i("xxxxxx", error);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the history once at start; pull-to-refresh repeats the same call.
        getExcelList();
    }

    /**
     * 获取列表
     */
    void getExcelList() {
        // With no session id no request is sent, but the refresh animation is still stopped so
        // that a pull does not spin forever.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            srlSmartRefreshLayout.finishRefresh();
            return;
        }
        newProgressDialog1.show();
        // This request goes through OkGo directly: the user id is appended to the path, headers
        // come from HttpUtil, and CacheMode.NO_CACHE makes each refresh hit the network.
        OkGo.<String>get(HttpUtil.httpsUrl + "maintain/appExcel/selectExcelHistoryList/" + SharePreUtil.getUserId())
                .tag(PrintApplication.getInstance())
                .headers(HttpUtil.getHttpHeaders())
                .cacheKey("cachekey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("请求失败返回来的数据  " + response.body());
                        // The refresh and the dialog end before the body is examined, so they stop
                        // even when the body is empty or the code is not 200.
                        srlSmartRefreshLayout.finishRefresh();
                        if (newProgressDialog1 != null)
                            newProgressDialog1.dismiss();
                        if (!TextUtils.isEmpty(response.body())) {
                            GetExcelList datas = gson.fromJson(response.body(), GetExcelList.class);
                            if (datas != null) {
                                // Only code "200" with non-null data replaces the rows; any other
                                // reply keeps the old list and shows nothing.
                                if ("200".equals(datas.getCode())) {
                                    if (datas.getData() != null) {
                                        excelListAdapter.getDataList().clear();
                                        excelListAdapter.addDataList(datas.getData());
                                        excelListAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e("请求失败返回来的数据  " + response.body());

                        // Errors only stop the refresh and the dialog; the list keeps its previous
                        // rows.
                        srlSmartRefreshLayout.finishRefresh();
                        if (newProgressDialog1 != null)
                            newProgressDialog1.dismiss();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_search_local_files})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_search_local_files:
                //选择本地excel文件
                if(isGoogle){
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    String[] mimeTypes = {"application/vnd.ms-excel","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    startActivityForResult(intent, 112);

                }else {
                    Intent intent1 = new Intent(this, LocalExcelFileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("mType", 2);
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, 111);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK and is ignored; with RESULT_OK,
        // data is expected to be non-null.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // The local file screen returns a display name and a readable file path, and that
                // path is uploaded directly.
                String name = data.getStringExtra("name");
                String path = data.getStringExtra("path");
                analysisExcel(name, path);
            }

            if (requestCode == 112 ) {
                // The document picker returns only a content URI, so the name is queried and the
                // bytes are copied into a real file before upload.
                Uri uri=data.getData();
                String fileName = getFileNameFromUri(uri);
                // Without a display name the pick is dropped silently.
                if (fileName == null) {
                    return;
                }
                // The check ignores case, so "Book.XLSX" is accepted.
                String lowerName = fileName.toLowerCase(Locale.ROOT);
                if (!lowerName.endsWith(".xls") && !lowerName.endsWith(".xlsx")) {
                    ToastUtils.show(this,getString(R.string.please_select_excel));
                    return;
                }
                // new File(fileName).getName() keeps only the last path segment, so "a/b.xls"
                // becomes b.xls in the cache directory; a later pick with the same name overwrites
                // the earlier copy.
                File cacheFile = new File(getCacheDir(), new File(fileName).getName());
                if (copyFileFromUri(uri, cacheFile)) {
                    String path = cacheFile.getAbsolutePath();

                    // The caller later receives the display name, not the cache path.
                    analysisExcel(fileName, path);
                } else {
                    // A failed copy is only logged; the screen stays open.
                    LogUtils.e("SAF", "文件复制失败");
                }

            }
        }
    }
    /**
     * Reads OpenableColumns.DISPLAY_NAME from the first row of a content-resolver query and closes
     * the cursor before returning; the result is null when there is no cursor, no such column or
     * no rows.
     */
    private String getFileNameFromUri(Uri uri) {
        String result = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex != -1 && cursor.moveToFirst()) {
                result = cursor.getString(nameIndex);
            }
            cursor.close();
        }
        return result;
    }
    /**
     * Streams the URI's bytes into destFile in 1024-byte chunks, creating or truncating the file;
     * try-with-resources closes both streams, and an IOException yields false.
     */
    private boolean copyFileFromUri(Uri uri, File destFile) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uploads the file at path for server-side parsing and handles the reply like getExcelItem,
     * returning name as the result.
     */
    void analysisExcel(String name, String path) {
        newProgressDialog.show();
        File file = new File(path);
        HttpUtil.okGoHttpsUtils(file, "post", "maintain/appExcel/excelAnalysis", 0, 0, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String json) {
                if (newProgressDialog != null)
                    newProgressDialog.dismiss();
                if (!TextUtils.isEmpty(json)) {
                    AnalysisExcel datas = gson.fromJson(json, AnalysisExcel.class);
                    if (datas != null) {
                        // As in getExcelItem, non-null data counts as success whatever the code
                        // says.
                        if (datas.getData() != null) {
                            if (type == 1) {
                                TemplateAttributeActivity.excelDataSource.clear();
                                TemplateAttributeActivity.excelDataSource.addAll(datas.getData());
                            } else {
                                excelDataSource().clear();
                                excelDataSource().addAll(datas.getData());
                            }
                            Intent intent = new Intent();
                            intent.putExtra("name", name);
                            setResult(RESULT_OK, intent);
                            FinishActivityManager.getManager().finishActivity(ExcelListActivity.this);
                        } else {
                            ReturnCodeUtils.show(getActivity(), datas.getCode(), datas.getMsg());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                if (newProgressDialog != null)
                    newProgressDialog.dismiss();
                // Unlike the other requests, a failed upload shows a generic error to the user.
                ReturnCodeUtils.show(getActivity());
            }
        });

    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_excel_list;
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter from the view before destruction.
        if(rvRecyclerView!=null){
            rvRecyclerView.setAdapter(null);
        }
        // Dismissing and nulling the dialogs lets network replies that arrive after destruction
        // skip them through their null checks.
        if (newProgressDialog != null) {
            newProgressDialog.dismiss();
            newProgressDialog = null;
        }
        if (newProgressDialog1 != null) {
            newProgressDialog1.dismiss();
            newProgressDialog1 = null;
        }

        super.onDestroy();
    }
}
