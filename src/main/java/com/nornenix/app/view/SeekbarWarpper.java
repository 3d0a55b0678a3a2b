package com.nornenix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.nornenix.app.databinding.ViewSeekbarWrapBinding;

/**
 * A titled seek bar of the family editor's panels, with minus and plus buttons and the value's
 * text. The listener gets the bar's position while it is dragged (and once more, as final, when
 * it is let go), or STEP_DOWN / STEP_UP for the buttons.
 */
public class SeekbarWarpper extends FrameLayout {
    public static final int STEP_DOWN = -101;
    public static final int STEP_UP = -100;

    private final ViewSeekbarWrapBinding binding;
    private OnSimpleChangeListener listener;

    public interface OnSimpleChangeListener {
        /**
         * @param current the bar's position, or STEP_DOWN / STEP_UP
         * @param isSeekEnd true for a finished change (button or let go), false while dragging
         */
        void onChange(int current, boolean isSeekEnd);
    }

    public SeekbarWarpper(Context context) {
        this(context, null);
    }

    public SeekbarWarpper(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSeekbarWrapBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivSubtract.setOnClickListener(v -> notifyChange(STEP_DOWN, true));
        binding.ivAdd.setOnClickListener(v -> notifyChange(STEP_UP, true));
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    notifyChange(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                notifyChange(seekBar.getProgress(), true);
            }
        });
    }

    public void initParameters(String title, int max, int current, String value) {
        binding.tvTitle.setText(title);
        binding.seekbar.setMax(max);
        resetCurrentValue(current, value);
    }

    /**
     * Moves the bar and shows the value's text, without telling the listener.
     */
    public void resetCurrentValue(int current, String value) {
        binding.seekbar.setProgress(current);
        binding.tvValue.setText(value);
    }

    public void setSimpleChangeListener(OnSimpleChangeListener listener) {
        this.listener = listener;
    }

    private void notifyChange(int current, boolean isSeekEnd) {
        if (listener != null) {
            listener.onChange(current, isSeekEnd);
        }
    }
}
