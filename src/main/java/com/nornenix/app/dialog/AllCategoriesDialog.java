/*
 * Shows a drop-down list of one template category's sub-categories, headed by an "all categories"
 * row, and reports the pick to a callback. The constructor only stores the child list and the
 * callback. The rows and the adapter are built in onCreate, once the popup view exists. Row
 * indexes sit one past child indexes because of the heading row. Each tap marks the row selected,
 * calls back and closes the popup.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.nornenix.app.R;
import com.nornenix.app.databinding.AllCategoriesDialogBinding;
import com.nornenix.app.module.home.adapter.SecondLevelTemplateAdapter;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

import java.util.ArrayList;
import java.util.List;

public class AllCategoriesDialog extends PartShadowPopupView {
    private AllCategoriesDialogBinding binding;
    /**
     * Row labels for the adapter: index 0 is the heading, and index i holds the name of children[i
     * - 1].
     */
    private List<String> templateClassList = new ArrayList<>();
    private SecondLevelTemplateAdapter secondLevelTemplateAdapter;
    private List<HomeTemplateDetails.ChildrenBean> children;
    private OnSelectTwoTemplate onSelectTwoTemplate;

    public AllCategoriesDialog(Context context, List<HomeTemplateDetails.ChildrenBean> children,
                               OnSelectTwoTemplate onSelectTwoTemplate) {
        super(context);
        this.children = children;
        this.onSelectTwoTemplate = onSelectTwoTemplate;


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.all_categories_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to happen after super.onCreate has set up the popup view, since initViews
        // reads binding.
        binding = AllCategoriesDialogBinding.bind(getPopupImplView());
        initViews();
    }

    private void initViews() {
        // Inserted first, so row 0 is the heading even when there are no children.
        templateClassList.add(0, getActivity().getString(R.string.all_categories));
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                templateClassList.add(children.get(i).getName());
            }
        }
        secondLevelTemplateAdapter = new SecondLevelTemplateAdapter(templateClassList);
        binding.rvTemplateTwoClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTemplateTwoClass.setAdapter(secondLevelTemplateAdapter);
        secondLevelTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                secondLevelTemplateAdapter.setSelectedPosition(position);
                secondLevelTemplateAdapter.notifyDataSetChanged();
                // Row 0 reports the parent id of the first child with an empty name. With no
                // children nothing is reported, but the popup still closes. For row 2, the else
                // branch reports children.get(1).getId() and the label at row 2.
                if (position == 0) {
                    if (children != null && !children.isEmpty()) {
                        onSelectTwoTemplate.OnSelectTwoTemplate(children.get(0).getParentId(), "");
                    }
                } else {
                    onSelectTwoTemplate.OnSelectTwoTemplate(children.get(position - 1).getId(), secondLevelTemplateAdapter.getItem(position));
                }
                dismiss();
            }
        });


        secondLevelTemplateAdapter.isFirstOnly(false);
    }

    public interface OnSelectTwoTemplate {
        void OnSelectTwoTemplate(String id, String template);
    }
}
