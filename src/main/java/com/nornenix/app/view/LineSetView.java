/*
 * A size stepper for one row or column, with plus and minus buttons and a tappable number that
 * opens an input dialog. currentNum holds the raw value, and the number shown is currentNum / 8 /
 * DrawArea.dragView.lb.scale. Each change is passed to OnNumberChangedListener.crease as the raw
 * value. setCurrentNum updates the value and the shown number from outside without notifying the
 * listener. The index label is visible only for rows.
 */
package com.nornenix.app.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.attribute.DrawArea;

import java.text.DecimalFormat;

public class LineSetView extends RelativeLayout implements View.OnClickListener {
    public static final int TYPE_ROW = 1;
    public static final int TYPE_COLUM = 2;

    /**
     * Raw value, not the number shown. For example, with scale 1 the starting value 1 shows as 1/8
     * = 0.125, which rounds to "0".
     */
    private float currentNum = 1;
    private TextView tv_number;
    private ImageView iv_jia;
    private ImageView iv_jian;
    private TextView tv_row_colum;
    private Context context;
    private OnNumberChangedListener mListener;
    /**
     * Either TYPE_ROW or TYPE_COLUM. It decides whether the label is visible, which dialog texts
     * are used, and whether typed input is clamped to the label height or width.
     */
    private int rowOrColum;

    public void setOnNumberChangedListener(OnNumberChangedListener mListener) {
        this.mListener = mListener;
    }

    public LineSetView(Context context, int rowOrColum) {
        this(context, null, rowOrColum);
    }

    public LineSetView(Context context, AttributeSet attrs, int rowOrColum) {
        this(context, attrs, 0, rowOrColum);
    }

    public LineSetView(Context context, AttributeSet attrs, int defStyleAttr, int rowOrColum) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.rowOrColum = rowOrColum;
        View view = LayoutInflater.from(context).inflate(R.layout.line_set_view, this, true);
        tv_number = view.findViewById(R.id.tv_number);
        iv_jia = view.findViewById(R.id.iv_jia);
        iv_jian = view.findViewById(R.id.iv_jian);
        tv_row_colum= view.findViewById(R.id.tv_row_colum);

        if (this.rowOrColum==TYPE_ROW) {
            tv_row_colum.setVisibility(VISIBLE);
        }else{
            tv_row_colum.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(index)) {

            tv_row_colum.setText(context.getText(R.string.di) + index + context.getText(R.string.rank));
        }
        // "0" formats to a whole number using half-even rounding. For example, currentNum 24 at
        // scale 1.5 shows 24/8/1.5 = 2 as "2", and 2.5 would also show as "2".
        DecimalFormat df = new DecimalFormat("0");
        tv_number.setText(df.format(currentNum / 8 / DrawArea.dragView.lb.scale));
        tv_number.setOnClickListener(this);
        iv_jia.setOnClickListener(this);
        iv_jian.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jia:
                // One step of 8 times the scale is one shown unit.
                currentNum += 8 * DrawArea.dragView.lb.scale;
                // The shown number is not refreshed here; it changes only through setCurrentNum.
                if (mListener != null) {
                    mListener.crease(currentNum);
                }
                break;
            case R.id.iv_jian:
                // 减小后仍需大于 0 才生效
                if (currentNum - 8 * DrawArea.dragView.lb.scale > 0) {
                    currentNum -= 8 * DrawArea.dragView.lb.scale;
                }
                // The listener is called even when the step was refused, and then receives the
                // unchanged value.
                if (mListener != null) {
                    mListener.crease(currentNum);
                }
                break;
            case R.id.tv_number:
                String t1=context.getString(R.string.set_column_width);
                String t2=context.getString(R.string.please_enter_the_column_width);
                // Rows use the line-height texts; every other type uses the column-width texts.
                if (rowOrColum==TYPE_ROW){
                     t1=context.getString(R.string.set_line_height);
                     t2=context.getString(R.string.please_enter_the_line_height);
                }
                 // The dialog is prefilled with the number currently shown, not with the raw
                 // value.
                 new TagAttributeInputDialog(context,t1,t2, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tv_number.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                     @Override
                     public void onInputDialogComfirm(String str) {
                         // Empty input counts as 0, which the lower bound below then raises to 1.
                         if (TextUtils.isEmpty(str)) {
                             str="0";
                         }
                         Float input = Float.valueOf(str);

                         if (rowOrColum==TYPE_ROW) {
                             // Rows are clamped to the label height and columns to its width. The
                             // value is then raised to at least 1. For example, 50 entered for a
                             // row with lb.Height 40 becomes 40.
                             input=input>DrawArea.dragView.lb.Height?DrawArea.dragView.lb.Height:input;
                         }else{
                             input=input>DrawArea.dragView.lb.Width?DrawArea.dragView.lb.Width:input;
                         }

                         input=Math.max(1,input);

                         // Converts the shown value back to a raw value, the inverse of the
                         // display formula. For example, 40 at scale 2 becomes 640.
                         currentNum = input * 8 * DrawArea.dragView.lb.scale;
                         if (mListener != null) {
                             mListener.crease(currentNum);
                         }
                     }
                 });
                 break;
        }
    }

    /**
     * Updates the label text even for columns, where the label is hidden.
     */
    public void setIndex(String index) {
        this.index = index;
        tv_row_colum.setText(context.getText(R.string.di) + index + context.getText(R.string.rank));
    }

    private String index;

    /**
     * Integer.parseInt throws NumberFormatException if setIndex has not run or the index is not
     * numeric.
     */
    public int getIndex() {
        return Integer.parseInt(index);
    }

    /**
     * The text update is posted to the UI thread so this method can be called from any thread.
     * This needs the context to be an Activity.
     */
    public void setCurrentNum(float currentNum) {
        this.currentNum = currentNum;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat df = new DecimalFormat("0");
                tv_number.setText(df.format(currentNum / 8 / DrawArea.dragView.lb.scale));
            }
        });
    }

    public interface OnNumberChangedListener {
        void crease(float num);
    }
}
