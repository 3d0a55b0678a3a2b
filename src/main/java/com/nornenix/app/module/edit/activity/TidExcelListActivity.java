/*
 * Lists the .xls files in ExcelUtil's TID directory in a recycler view, sorted by name in
 * descending order. initViews builds the adapter with a delete callback and a tap callback.
 * initData then fills the adapter's list, and both callbacks index that list by row position. A
 * tap shares the file through a FileProvider content URI; delete removes the file on disk first
 * and the row afterwards.
 */
package com.nornenix.app.module.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivityTidExcelListBinding;
import com.nornenix.app.module.edit.adapter.TidExcelListAdapter;
import com.nornenix.app.uitls.ExcelUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The RFID TID files that PrintActivity writes, newest first: a tap sends one to another app, the
 * delete button removes it.
 */
public class TidExcelListActivity extends BaseActivity {
    private ActivityTidExcelListBinding binding;
    private TidExcelListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so it already exists if the base class's
        // onCreate runs initViews, which uses binding.rvRecyclerView.
        binding = ActivityTidExcelListBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tid_excel_list;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initViews() {
        adapter = new TidExcelListAdapter(this, new TidExcelListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickListener(int pos) {
                // The row is removed only when File.delete returned true, so a file that could not
                // be deleted stays in the list.
                if (adapter.getDataList().get(pos).delete()) {
                    adapter.getDataList().remove(pos);
                    // notifyItemRemoved shifts the later rows up by one, so later taps still index
                    // the list at the right position.
                    adapter.notifyItemRemoved(pos);
                }
            }
        });
        adapter.setItemClikListener(new TidExcelListAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int pos) {
                File file = adapter.getDataList().get(pos);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/vnd.ms-excel");
                // The authority is the package name plus ".fileprovider"; getUriForFile throws
                // unless a provider with that authority is declared for the app.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getPackageName() + ".fileprovider", file));
                // Lets the receiving app read the content URI without any storage permission of
                // its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, file.getName()));
            }

            @Override
            public void onItemLongClik(View view, int pos) {
            }
        });
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // listFiles returns null when the directory is missing or cannot be read; the next line
        // turns that case into an empty list.
        File[] files = ExcelUtil.getTidExcelDir(this).listFiles((dir, name) -> name.endsWith(".xls"));
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // the names are the export times, "yyyy-MM-dd HH:mm:ss.xls"
        Collections.sort(list, (a, b) -> b.getName().compareTo(a.getName()));
        // The list reaches the adapter already sorted by b.compareTo(a), so the largest name comes
        // first.
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }
}
