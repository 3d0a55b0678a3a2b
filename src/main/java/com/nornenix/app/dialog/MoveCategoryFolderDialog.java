/*
 * Shows a bottom popup listing folder names, lets the user highlight one row, and passes the
 * highlighted name to a callback when the right-hand button is pressed. The constructor supplies
 * the list and the callback, and the popup owns no copy of the list. initView reads
 * currentSelectedFolder once to set the adapter's starting highlight, so setOriginalFolder must be
 * called before the popup is created to affect what is shown. Taps only move the highlight, and
 * the left-hand button closes the popup without calling back.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.nornenix.app.R;
import com.nornenix.app.databinding.DialogMoveCategoryFolderBinding;
import com.nornenix.app.module.history.adapter.MoveFolderAdapter;

import java.util.List;

public class MoveCategoryFolderDialog extends BottomPopupView {
    /**
     * Index into folderNameList of the highlighted row; taps and setOriginalFolder write it, and
     * the confirm button reads it.
     */
    private int currentSelectedFolder = 0;
    private List<String> folderNameList;
    private DialogMoveCategoryFolderBinding binding;
    private OnSelectCategoryFolder selectedCategoryFolderCallback;
    private Context mContext;

    public MoveCategoryFolderDialog(@NonNull Context context, List<String> folderNameList,
                                    OnSelectCategoryFolder selectedCategoryFolderCallback) {
        super(context);
        this.mContext = context;
        this.folderNameList = folderNameList;
        this.selectedCategoryFolderCallback = selectedCategoryFolderCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_move_category_folder;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding wraps the view inflated from getImplLayoutId, which exists only after
        // super.onCreate has run.
        binding = DialogMoveCategoryFolderBinding.bind(getPopupImplView());
        initView();
    }

    private void initView() {
        binding.recyclerViewFolder.setLayoutManager(new LinearLayoutManager(mContext));
        MoveFolderAdapter moveFolderAdapter = new MoveFolderAdapter(R.layout.item_move_folder, folderNameList);
        // Applies the highlight chosen before creation, which is 0 unless setOriginalFolder
        // changed it.
        moveFolderAdapter.setSelectedPosition(currentSelectedFolder);
        binding.recyclerViewFolder.setAdapter(moveFolderAdapter);

        binding.tvLeft.setOnClickListener(v -> dismiss());
        moveFolderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field and the adapter are kept in step, so confirm returns the row the user
                // last saw highlighted.
                currentSelectedFolder = position;
                moveFolderAdapter.setSelectedPosition(currentSelectedFolder);
            }
        });

        binding.tvRight.setOnClickListener(v -> {
            // The callback fires only when it is set and the index is not -1, and the popup closes
            // in every case.
            if (selectedCategoryFolderCallback != null && currentSelectedFolder != -1) {
                selectedCategoryFolderCallback.onSelect(folderNameList.get(currentSelectedFolder));
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOriginalFolder(int originalFolder) {
        // A call after onCreate updates only this field, so confirm uses the new index while the
        // list keeps its old highlight.
        this.currentSelectedFolder = originalFolder == -1 ? 0 : originalFolder;
    }

    public interface OnSelectCategoryFolder {
        void onSelect(String folderName);
    }
}
