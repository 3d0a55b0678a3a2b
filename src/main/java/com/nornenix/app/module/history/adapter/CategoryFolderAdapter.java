/*
 * Binds the rows of a folder popup menu, showing an icon and a label for each entry. A label that
 * equals the localized delete text is drawn in red and all others in black3. The divider under the
 * last row is hidden.
 */
package com.nornenix.app.module.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.history.bean.CategoryFolderItemData;

import java.util.List;

public class CategoryFolderAdapter extends BaseQuickAdapter<CategoryFolderItemData, BaseViewHolder> {

    public CategoryFolderAdapter(List<CategoryFolderItemData> data) {
        super(R.layout.item_folder_popup_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryFolderItemData item) {

        TextView textView = helper.getView(R.id.tv_folder_pot_window);
        // Compares against the delete string from the application context, so the match follows
        // the current language. A null label would throw here.
        textView.setTextColor(item.getText().equals(PrintApplication.getContext().getString(R.string.delete_font)) ?
                ContextCompat.getColor(textView.getContext(), R.color.EB0404) :
                ContextCompat.getColor(textView.getContext(), R.color.black3));

        ImageView imageView = helper.getView(R.id.iv_folder_pot_window);
        // This is the same view as textView, because both are looked up by the same id.
        TextView desc = helper.getView(R.id.tv_folder_pot_window);
        View view = helper.getView(R.id.divider_folder_pot_window);
        imageView.setImageDrawable(item.getDrawable());
        desc.setText(item.getText());
        // The last position is measured against the data size at bind time, so the divider hides
        // under whichever row is currently last.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }
}
