/*
 * Binds a vertical list of folder tabs in which the selected row has a white background. Its
 * neighbours get grey variants, a bottom one for the row above and a top one for the row below.
 * Dot icons and divider lines are switched per row. Row taps go through this class's own
 * position-based listener, and dot taps go through the library's child-click mechanism.
 */
package com.nornenix.app.module.history.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;

public class NewFolderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is selected. Even then row 0 equals selectedPosition + 1 and gets the grey
     * top background.
     */
    private int selectedPosition = -1;
    private OnItemClickListener onItemClickListener;
    /**
     * When true, the dot icon is hidden on every row.
     */
    private boolean isOpenManager = false;

    public NewFolderAdapter() {
        super(R.layout.item_new_folder);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.itemView.findViewById(R.id.iv_folder_dot).setVisibility(isOpenManager ? View.GONE : View.VISIBLE);
        ImageView imageView = helper.itemView.findViewById(R.id.iv_folder);
        // Dot taps reach the library's child-click listener, not the OnItemClickListener declared
        // below.
        helper.addOnClickListener(R.id.iv_folder_dot);
        helper.setText(R.id.tv_folder_name, item);
        int adapterPosition = helper.getAdapterPosition();
        // Row 0 never shows the dot, whatever the manager mode.
        if (adapterPosition == 0) {
            helper.itemView.findViewById(R.id.iv_folder_dot).setVisibility(View.GONE);
        }
        helper.itemView.findViewById(R.id.folder_divider_line).setVisibility(View.VISIBLE);
        if (selectedPosition == -1) {
            imageView.setImageResource(R.mipmap.category_folder);
        }
        // Example with selectedPosition 3: row 3 is white with no divider, row 2 gets the grey
        // bottom background with no divider, row 4 gets the grey top one and all other rows plain
        // grey.
        if (adapterPosition == selectedPosition) {
            helper.itemView.setBackgroundResource(R.drawable.category_folder_white_background);
            helper.itemView.findViewById(R.id.folder_divider_line).setVisibility(View.GONE);
        } else if (adapterPosition == selectedPosition - 1) {
            helper.itemView.setBackgroundResource(R.drawable.category_folder_grey_bottom_background);
            helper.itemView.findViewById(R.id.folder_divider_line).setVisibility(View.GONE);
        } else if (adapterPosition == selectedPosition + 1) {
            helper.itemView.setBackgroundResource(R.drawable.category_folder_grey_top_background);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.category_folder_grey_background);
        }
        // This runs after the branches above, so the last row never shows a divider.
        if (adapterPosition == mData.size() - 1) {
            helper.itemView.findViewById(R.id.folder_divider_line).setVisibility(View.GONE);
        }
        imageView.setImageResource(adapterPosition == selectedPosition ? R.mipmap.default_folder : R.mipmap.category_folder);
        // 添加点击事件处理
        helper.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapterPosition);
            }
        });
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOpenManager(boolean openManager) {
        isOpenManager = openManager;
        notifyDataSetChanged();
    }

    /**
     * This takes this class's own interface, so it overloads the library's setOnItemClickListener
     * rather than replacing it, and the two listeners are kept separately.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
