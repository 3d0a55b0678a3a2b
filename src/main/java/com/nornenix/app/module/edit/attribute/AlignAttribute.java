/*
 * Wires the alignment panel's buttons to the shared DrawArea.dragView. Eight align buttons and
 * four move buttons each pass the integer in their view tag to alignViews or moveViews.
 * bindElement only makes this panel the visible one in the activity.
 */
package com.nornenix.app.module.edit.attribute;

import android.view.View;

import com.nornenix.app.R;
import com.nornenix.app.databinding.LayoutAttrAlignBinding;
import com.nornenix.app.module.edit.activity.NewActivity;

/**
 * 对齐属性配置
 */
public class AlignAttribute{
    protected LayoutAttrAlignBinding binding;
    protected NewActivity activity;

    public AlignAttribute(NewActivity activity, View root){
        this.activity = activity;
        binding = LayoutAttrAlignBinding.bind(root);
        initViews();
        initListener();

    }

    private void initViews(){

    }
    private void initListener(){
        setOnClickListener(v -> {
            // All eight align buttons share one listener, and the tag alone picks the alignment.
            // Each tag must hold an integer string, or parseInt throws.
            int tag = Integer.parseInt(v.getTag().toString());
            DrawArea.dragView.alignViews(tag);
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        },binding.imgAlignRight,binding.imgAlignHorizontalCenter,binding.imgAlignLeft,
                binding.imgAlignHorizontalAverage,binding.imgAlignTop,binding.imgAlignVerticalCenter,
                binding.imgAlignBottom,binding.imgAlignVerticalAverage);

        setOnClickListener(v -> {
            int tag = Integer.parseInt(v.getTag().toString());
            // Move buttons redraw with invalidate only, without the refreshImage call that the
            // align buttons make.
            DrawArea.dragView.moveViews(tag);
            DrawArea.dragView.invalidate();
        },binding.imgMoveLeft,binding.imgMoveTop,binding.imgMoveRight,binding.imgMoveBottom);
    }
    public void bindElement(){
        activity.setAttributeLayoutVisibility(R.id.layoutAlignAttribute);
    }
    /**
     * Gives the same listener instance to every view passed in. With no views it does nothing.
     */
    private void setOnClickListener(View.OnClickListener listener, View... views){
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(listener);
        }
    }

}
