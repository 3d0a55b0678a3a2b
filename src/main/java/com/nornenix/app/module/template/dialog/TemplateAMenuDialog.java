/*
 * Shows a bottom-anchored, full-screen multi-select list of template categories
 * (HomeTemplateDetails) held in the adapter's data list. A tap on a row toggles its index in the
 * adapter's positionSet, which is the only selection state. Confirming gathers the children of
 * every selected category, saves the category ids through SharePreUtil and hands the children to
 * the listener. Closing or tapping the background instead rebuilds positionSet from the saved ids,
 * so unconfirmed changes are dropped. setData may be called right after construction, because the
 * adapter is created in the constructor.
 */
package com.nornenix.app.module.template.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.module.template.adapter.TemplateAMenuAdapter;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.bean.HomeTemplateDetails.ChildrenBean;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TemplateAMenuDialog extends AlertDialog implements View.OnClickListener {


    private View rootview;
    RecyclerView rvRecyclerView;
    public TemplateAMenuAdapter templateAMenuAdapter;
    public TemplateAMenuDialogInterface mListener;

    /**
     * Appends to the adapter's existing list rather than replacing it, so calling this twice shows
     * each category twice; a null list leaves the data as is but still refreshes.
     */
    public void setData(List<HomeTemplateDetails> list) {
        if (list != null) {
            templateAMenuAdapter.getDataList().addAll(list);
        }
        templateAMenuAdapter.notifyDataSetChanged();
    }

    public TemplateAMenuDialog(Context context, TemplateAMenuDialogInterface mListener) {
        super(context, R.style.myDialog);

        this.mListener = mListener;

        // Inflated with no parent; the window size comes from showDialog instead.
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_template_a_menu, null, false);
        rvRecyclerView = (RecyclerView) rootview.findViewById(R.id.rv_recycler_view);
        rootview.findViewById(R.id.tv_shut_down).setOnClickListener(this);
        rootview.findViewById(R.id.tv_sure).setOnClickListener(this);
        rootview.findViewById(R.id.rl_template).setOnClickListener(this);
        // Creates the adapter here, not in onCreate, so setData works before the dialog is first
        // shown.
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                DpUtil.dip2px(getContext(), 1.0F), 0xffdddddd));
        templateAMenuAdapter = new TemplateAMenuAdapter(getContext());
        rvRecyclerView.setAdapter(templateAMenuAdapter);
        templateAMenuAdapter.setItemClikListener(new TemplateAMenuAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // Toggles the row: tapping row 2 once adds 2 to positionSet, and tapping it again
                // removes it.
                if (templateAMenuAdapter.positionSet.contains(position)) {
                    templateAMenuAdapter.positionSet.remove(position);
                } else {
                    templateAMenuAdapter.positionSet.add(position);
                }
                templateAMenuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        setCancelable(true);
        // Back still cancels, but an outside touch does not; closing through the rl_template
        // background goes through onClick so the selection is reverted.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the background and the close button fall through to the same
            // revert-then-dismiss path.
            case R.id.rl_template:
            case R.id.tv_shut_down:
                fallbackStatus();
                dismiss();
                break;
            case R.id.tv_sure:
                // Without a listener, nothing is saved and the dialog just closes, keeping the
                // current positionSet.
                if (mListener != null) {
                    ArrayList<ChildrenBean> a_menu = new ArrayList<>();
                    HashSet<String> a_menu_id = new HashSet<>();
                    // Children are appended in positionSet's iteration order, category by
                    // category.
                    for (Integer index : templateAMenuAdapter.positionSet) {
                        a_menu.addAll(templateAMenuAdapter.getDataList().get(index).children);

                        // Concatenating onto an empty string turns the id into its string form,
                        // whatever type id has.
                        String s = "";
                        s += templateAMenuAdapter.getDataList().get(index).id;
                        a_menu_id.add(s);
                    }
                    // Replaces the whole saved classification with exactly the confirmed
                    // categories before notifying the listener.
                    SharePreUtil.setPersonalClassification(a_menu_id);
                    mListener.onItemClick(a_menu);
                }
                dismiss();
                break;
        }
    }

    /**
     * Clears the selection and reselects each row whose id is in the saved set; with no saved set,
     * nothing ends up selected. The loop relies on getItemCount matching the data list size.
     */
    void fallbackStatus() {
        // 获取个人默认分类
        Set<String> personalClassification = SharePreUtil.getPersonalClassification();
        templateAMenuAdapter.positionSet.clear();
        // 与个人默认分类匹配
        for (int i = 0; i < templateAMenuAdapter.getItemCount(); i++) {
            if (personalClassification != null && personalClassification.contains(templateAMenuAdapter.getDataList().get(i).id)) {
                templateAMenuAdapter.positionSet.add(i);
            }
        }
        templateAMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early if already visible, so repeated calls do not stack.
     */
    public void showDialog() {
        if (isShowing())
            return;
        Window window = getWindow();
        // Gravity is set before show, but width and height are set after show, once the window
        // exists, so the dialog fills the screen.
        window.setGravity(Gravity.BOTTOM);
        show();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Removes the decor view's default padding so the content reaches the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    public interface TemplateAMenuDialogInterface {
        void onItemClick(ArrayList<ChildrenBean> children);
    }
}
