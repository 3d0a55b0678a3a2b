/*
 * Shows one row height or column width as a whole number with minus and plus buttons, and opens an
 * input dialog when the number is tapped. Every change goes through notifyChanged to the listener
 * as the scaled value. The scaling reads DrawAreaYY.dragView.lb.scale at each use, so that label
 * must exist before this view is built or clicked. setCurrentNum casts the context to Activity, so
 * the view must be created with an Activity context.
 */
package com.nornenix.app.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nornenix.app.R;
import com.nornenix.app.databinding.LineSetViewYyBinding;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;

import java.text.DecimalFormat;

/**
 * The family editor's stepper for one table row height or column width, as LineSetView is the
 * industrial editor's: currentNum holds the value times 8 times the label scale.
 */
public class LineSetViewYY extends RelativeLayout implements View.OnClickListener {
    public static final int TYPE_ROW = 1;

    private final LineSetViewYyBinding binding;
    private final Context context;
    private final int rowOrColum;
    /**
     * Starts at 1, so before setCurrentNum the number shown is 1 / 8 / scale, which rounds to 0
     * for any scale above 1/4.
     */
    private float currentNum = 1;
    private String index;
    private OnNumberChangedListener mListener;

    public LineSetViewYY(Context context, int rowOrColum) {
        super(context);
        this.context = context;
        this.rowOrColum = rowOrColum;
        binding = LineSetViewYyBinding.inflate(LayoutInflater.from(context), this, true);
        // Only the row stepper shows its index caption; column steppers hide it.
        binding.tvRowColum.setVisibility(rowOrColum == TYPE_ROW ? VISIBLE : GONE);
        showNumber();
        binding.tvNumber.setOnClickListener(this);
        binding.ivJia.setOnClickListener(this);
        binding.ivJian.setOnClickListener(this);
    }

    public void setOnNumberChangedListener(OnNumberChangedListener mListener) {
        this.mListener = mListener;
    }

    public void setIndex(String index) {
        this.index = index;
        binding.tvRowColum.setText(context.getText(R.string.di) + index + context.getText(R.string.rank));
    }

    /**
     * setIndex must have been called with a decimal integer string first, or parseInt throws.
     */
    public int getIndex() {
        return Integer.parseInt(index);
    }

    public void setCurrentNum(float currentNum) {
        this.currentNum = currentNum;
        ((Activity) context).runOnUiThread(this::showNumber);
    }

    private void showNumber() {
        // Undoes the scaling for display, rounding half-even to a whole number: with scale 2,
        // currentNum 48 shows "3" and 40 shows "2".
        binding.tvNumber.setText(new DecimalFormat("0").format(currentNum / 8 / DrawAreaYY.dragView.lb.scale));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivJia) {
            // One step is one displayed unit: with scale 2, each press adds 16.
            currentNum += 8 * DrawAreaYY.dragView.lb.scale;
            notifyChanged();
        } else if (v == binding.ivJian) {
            // The value stays above 0: with scale 2 and currentNum 16, minus is refused, though
            // the listener is still told.
            if (currentNum - 8 * DrawAreaYY.dragView.lb.scale > 0) {
                currentNum -= 8 * DrawAreaYY.dragView.lb.scale;
            }
            notifyChanged();
        } else if (v == binding.tvNumber) {
            boolean row = rowOrColum == TYPE_ROW;
            String title = context.getString(row ? R.string.set_line_height : R.string.set_column_width);
            String hint = context.getString(row ? R.string.please_enter_the_line_height : R.string.please_enter_the_column_width);
            // Input is limited to 3 characters of decimal number, starting from the text shown.
            new TagAttributeInputDialog(context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    binding.tvNumber.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                @Override
                public void onInputDialogComfirm(String str) {
                    // Empty input is 0; the value is capped at the label's height (rows) or
                    // width (columns) and is at least 1.
                    float input = Float.parseFloat(TextUtils.isEmpty(str) ? "0" : str);
                    input = Math.min(input, row ? DrawAreaYY.dragView.lb.Height : DrawAreaYY.dragView.lb.Width);
                    input = Math.max(1, input);
                    // Empty input becomes 0, then is raised to 1, so with scale 2 the value
                    // becomes 16.
                    currentNum = input * 8 * DrawAreaYY.dragView.lb.scale;
                    notifyChanged();
                }
            });
        }
    }

    /**
     * Nothing is reported while no listener is set; the new value is still kept in currentNum.
     */
    private void notifyChanged() {
        if (mListener != null) {
            mListener.crease(currentNum);
        }
    }

    public interface OnNumberChangedListener {
        void crease(float num);
    }
}
