/*
 * Lists the .txt log files from a fixed folder at the root of external storage, opens one in
 * LogDetailsActivity on tap, and deletes the folder's files on a confirmed clean. GetData scans
 * the folder into data, a list of maps holding a running count and a file name, which initAdapter
 * hands to LogsAdapter. The folder kept in file is reused to rebuild each tapped entry's absolute
 * path. The clean button needs two taps, counted in ClickCount, before anything is deleted.
 */
package com.nornenix.app.module.my.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.module.my.adapter.LogsAdapter;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 日志
 */
public class LogsActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_logs;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @BindView(R.id.logs_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_break_settings)
    TextView tvSettings;
    private String path = "";
    private File file = null;
    /**
     * Counts taps on the clean button and is reset to 0 only after a deletion, so the first tap of
     * each pair only arms it.
     */
    private int ClickCount = 0;
    private List<Map<String, Object>> data = null;
    private LogsAdapter adapter = null;
    private File[] files = null;

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.title_logs));
        tvSettings.setText(getString(R.string.title_clean));
        tvSettings.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.tv_break_settings})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            FinishActivityManager.getManager().finishActivity(this);
        } else if (id == R.id.tv_break_settings) {
            clean();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("test",className);
    }

    @Override
    protected void initData() {
        GetData();
        initAdapter();
    }


    private void GetData() {
        if (data != null) {
            data.clear();
        }

        String sdPath = Environment.getExternalStorageDirectory() + "/";
        file = new File(sdPath + "Puty");
        if (file.exists()) {
        }
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // data empty; the order of the returned files is not defined.
        files = file.listFiles();
        data = new ArrayList<>();
        int count = 0;

        if (files != null && files.length > 0) {
            for (File f : files) {
                // Only names ending in ".txt" are listed, and count numbers them from 1 among
                // those: listed as a.txt, b.gz, c.txt, a.txt gets 1, c.txt gets 2 and b.gz is
                // skipped.
                if (f.getName().endsWith(".txt")) {
                    count++;
                    Map<String, Object> map = new HashMap<>();
                    map.put("count", count);
                    map.put("name", f.getName());
                    data.add(map);
                }
            }
        }
    }

    private void initAdapter() {
        adapter = new LogsAdapter(data);
        recyclerView.addItemDecoration(new RecycleViewDivider(LogsActivity.this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(LogsActivity.this, 1.0F), 0xffe5e5e5));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new LogsAdapter.OnItemClickListener() {
            @Override
            public void onItemClik(View v, int position) {
                // 列表只含 .txt 文件, 按显示的文件名取路径
                if (data != null && position >= 0 && position < data.size()) {
                    String fileAbsPath = new File(file, String.valueOf(data.get(position).get("name"))).getAbsolutePath();
                    Intent intent = new Intent(LogsActivity.this, LogDetailsActivity.class);
                    intent.putExtra("path", fileAbsPath);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClik(View v, int position) {
                // A long press only shows the row's position as a toast.
                ToastUtils.show(LogsActivity.this,String.valueOf(position));
            }
        });
    }

    /**
     * 清除功能
     */
    private void clean() {
        // First tap sets ClickCount to 1 and does nothing; the second reaches 2, deletes, and
        // resets it to 0.
        ClickCount++;
        if (ClickCount > 1) { //避免误删
            if (file != null) {
                files = file.listFiles();
                if (files != null) {
                    for (File ff : files) {
                        // Every plain file in the folder is deleted, not just the listed .txt
                        // ones; subfolders are left alone and delete failures are ignored.
                        if (!ff.isDirectory()) {
                            ff.delete();
                        }
                    }
                }
            }
            ToastUtils.show(LogsActivity.this,getString(R.string.title_clean));
            ClickCount = 0;
            // The list is rebuilt and the adapter refreshed only if initAdapter has already run.
            if (adapter != null) {
                GetData();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
