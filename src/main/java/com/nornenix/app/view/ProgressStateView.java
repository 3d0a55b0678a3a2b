/*
 * A frame that inflates a progress bar with a text view and exposes a setter for each. The two are
 * independent: setting the progress never changes the text, so callers keep them in step.
 */
package com.nornenix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.nornenix.app.databinding.ViewProgressBinding;

/**
 * A download's progress bar with its state text (such as "40%") over it.
 */
public class ProgressStateView extends FrameLayout {
    private final ViewProgressBinding binding;

    public ProgressStateView(Context context) {
        this(context, null);
    }

    public ProgressStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attach true adds the layout as a child of this frame.
        binding = ViewProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setProgress(int progress) {
        // The value is interpreted against the bar's own maximum as set in the layout.
        binding.pbPsv.setProgress(progress);
    }

    public void setTvPro(String text) {
        binding.pro.setText(text);
    }
}
