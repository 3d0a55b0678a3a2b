/*
 * Shows a drop-down of fixed label sizes, headed by an "all sizes" row, and passes the chosen size
 * text to a callback. onCreate binds the view, then builds the rows and adapter in initViews. It
 * then wires the tap handler in initListener, which needs the adapter to exist already. After
 * reporting, the popup dismisses itself.
 */
package com.nornenix.app.dialog;

import android.content.Context;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.nornenix.app.R;
import com.nornenix.app.databinding.AllSizeDialogBinding;
import com.nornenix.app.module.home.adapter.TemplateSizeAdapter;
import com.nornenix.app.module.home.bean.SizeItemData;
import com.nornenix.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class AllSizeDialog extends PartShadowPopupView {
    private AllSizeDialogBinding binding;
    private TemplateSizeAdapter sizeAdapter;
    /**
     * Item of the last tapped row, set inside the tap handler.
     */
    private SizeItemData itemData;
    private List<SizeItemData> sizeItemData = new ArrayList<>();
    private OnSelectSizeTemplate onSelectSizeTemplate;

    public AllSizeDialog(Context context, OnSelectSizeTemplate onSelectSizeTemplate) {
        super(context);
        this.onSelectSizeTemplate = onSelectSizeTemplate;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.all_size_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = AllSizeDialogBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    private void initViews() {
        initSizeData();
        sizeAdapter = new TemplateSizeAdapter(R.layout.item_size_attribute, sizeItemData);
        binding.rvSizeAttribute.setAdapter(sizeAdapter);
    }

    private void initListener() {
        // Fires for clicks on a row's child views rather than on the row itself; which child views
        // count is set in the adapter.
        sizeAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            sizeAdapter.setSelectedPosition(position);
            itemData = (SizeItemData) sizeAdapter.getItem(position);
            sizeAdapter.notifyDataSetChanged();
            // Row 0 reports an empty string meaning no size filter; row 3, for example, reports
            // "40*12mm".
            if (position == 0) {
                onSelectSizeTemplate.OnSelectSizeTemplate("");
            } else {
                onSelectSizeTemplate.OnSelectSizeTemplate(itemData.getName());
            }
            dismiss();
        });
    }

    private void initSizeData() {
        // Rows are added only when the saved theme is Q1Theme or YYTheme. For any other theme the
        // list stays empty and nothing can be picked.
        int theme = SharePreUtil.getTheme();
        if (theme == R.style.Q1Theme || theme == R.style.YYTheme) {
            sizeItemData.add(new SizeItemData(0, getActivity().getString(R.string.all_size)));
            sizeItemData.add(new SizeItemData(1, "30*12mm"));
            sizeItemData.add(new SizeItemData(2, "30*14mm"));
            sizeItemData.add(new SizeItemData(3, "40*12mm"));
            sizeItemData.add(new SizeItemData(4, "40*14mm"));
            sizeItemData.add(new SizeItemData(5, "50*14mm"));
        }
    }

    public interface OnSelectSizeTemplate {
        void OnSelectSizeTemplate(String size);
    }
}
