/*
 * Attribute panel that edits whichever canvas element is bound to it: print flag, line style, line
 * spacing, line thickness and, for logos, an anti-white switch. bindElement fills the controls
 * from the element and picks which rows to show by element type, then stores it in _element. Each
 * listener first checks that _element is selected, writes the new value into it, calls init(), and
 * redraws the shared drag view. Most edits then call addOperateRecord; the spacing seekbar records
 * only when its listener reports an input change.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.BigDecimalUtils;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.SeekbarWarpper;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.LineElementYY;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class LineAttrYY extends BaseAttrYY implements View.OnClickListener {

    CheckBox isprint;
    LinearLayout ll_attrs;
    private RadioGroup radioGroupLineType;
    private View line;
    private ImageView ivLineSolid;
    private ImageView jianLine;
    private ImageView jiaLine;
    private ImageView ivLineDashed;
    private TextView lineThickness;
    private SeekbarWarpper seekbarLineSpace;
    private View llLineSpace;
    private View llAntWhite;
    private Switch switchAntWhite;
    /**
     * True only while bindElement pushes element values into the widgets, so the anti-white
     * listener ignores the setChecked call made there instead of writing back and recording an
     * operation.
     */
    private boolean bindingFlag = false;
    /**
     * Formats the spacing label with one decimal, e.g. 5.5f shows as "5.5".
     */
    private NumberFormat decimalFormat = new java.text.DecimalFormat("0.0");

    /**
     * Only the context is used here; the super call inflates the line_layout panel and initViews
     * wires every control, so nothing else needs to run before bindElement.
     */
    public LineAttrYY(NewActivityYY context, LinearLayout container, CallbackUtils _callback) {
        super(context, R.id.line_layout, false);
        initViews();

    }

    private void initViews() {
        switchAntWhite = contentView.findViewById(R.id.switch_ant_white);
        llAntWhite = contentView.findViewById(R.id.ll_antwhite);
        switchAntWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (bindingFlag) {
                    return;
                }

                _element.isAntiWhite = b;
                _element.init();

                addOperateRecord();
                DrawAreaYY.dragView.invalidate();

                DrawAreaYY.dragView.refreshImage();
            }
        });
        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        isprint = contentView.findViewById(R.id.isprint);
        line = contentView.findViewById(R.id.line);
        lineThickness = contentView.findViewById(R.id.text_j);
        llLineSpace = contentView.findViewById(R.id.ll_line_space);
        seekbarLineSpace = contentView.findViewById(R.id.seekbar_line_size);

        isprint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks while no element is selected are ignored; otherwise the print flag is
                // stored as 1 or 0.
                if (!_element.isselected) {
                    return;
                }
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });

        radioGroupLineType = (RadioGroup) contentView.findViewById(R.id.radio3);
        int childCount = radioGroupLineType.getChildCount();
        // Each radio child's tag holds its line type as an integer string. bindElement selects the
        // child at index lineType, so child order must match the tag values.
        for (int i = 0; i < childCount; i++) {
            View child = radioGroupLineType.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!_element.isselected) {
                        return;
                    }

                    LineElementYY lineelement = (LineElementYY) _element;
                    lineelement.lineType = Integer.parseInt(view.getTag().toString());
                    // Line type 1 is the only type that shows the spacing seekbar and the line
                    // view; other types hide both.
                    if (lineelement.lineType == 1) {
                        seekbarLineSpace.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                    } else {
                        seekbarLineSpace.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }

                    lineThickness.setText(String.valueOf(lineelement.lineHeight));
                    _element.init();

                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();

                    DrawAreaYY.dragView.refreshImage();
                }
            });
        }

        // The seekbar range of 0..290 maps onto a spacing of 1.0..30.0 in steps of 0.1 (see
        // resetLineSpace).
        seekbarLineSpace.initParameters(_context.getString(R.string.Line_space), 290, 0, "0");
        seekbarLineSpace.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int current, boolean inPutChange) {
                resetLineSpace(current, inPutChange);
            }
        });

        jianLine = contentView.findViewById(R.id.jian_line);
        jiaLine = contentView.findViewById(R.id.jia_line);

        jianLine.setOnClickListener(this);
        jiaLine.setOnClickListener(this);
        lineThickness.setOnClickListener(this);

        // The activity keeps references to these two width and height labels from this panel.
        _context.widthLine = (TextView) contentView.findViewById(R.id.text_w_line);
        _context.heightLine = (TextView) contentView.findViewById(R.id.text_h_line);
    }

    /**
     * Turns a seekbar event into a new lineSpace, clamps it, and writes the clamped value back to
     * the seekbar so the bar and its label always match the element.
     */
    private void resetLineSpace(int current, boolean inPutChange) {
        if (!_element.isselected) {
            return;
        }

        LineElementYY lineelement = (LineElementYY) _element;

        // -101 / -100 are step buttons, anything else is a seekbar position
        if (current == SeekbarWarpper.STEP_DOWN) {
            lineelement.lineSpace = lineelement.lineSpace - 0.1f;
        } else if (current == SeekbarWarpper.STEP_UP) {

            lineelement.lineSpace = lineelement.lineSpace + 0.1f;

        } else {
            // Maps a seekbar position to spacing, e.g. position 45 gives 45/10 + 1 = 5.5.
            lineelement.lineSpace = current / 10f + 1f;
        }
        // Clamping to 1..30 also stops the 0.1 steps from leaving the range, e.g. stepping down
        // from 1.0 stays at 1.0.
        lineelement.lineSpace = Math.max(1f, lineelement.lineSpace);
        lineelement.lineSpace = Math.min(30f, lineelement.lineSpace);

        // The reverse mapping gives the progress for the clamped value, e.g. 5.5 gives (5.5 - 1) *
        // 10 = 45.
        int progress = (int) ((lineelement.lineSpace - 1f) * 10.0f);
        seekbarLineSpace.resetCurrentValue(progress, decimalFormat.format(lineelement.lineSpace));

        _element.init();

        // Only changes flagged as input by the seekbar are added to the operation record; the
        // value and the redraw apply either way.
        if (inPutChange) {
            addOperateRecord();
        }

        DrawAreaYY.dragView.invalidate();

        DrawAreaYY.dragView.refreshImage();
    }

    @Override
    public void bindElement(BaseElement element) {
        bindingFlag = true;

        // The controls are filled while bindingFlag is set; _element still refers to the previous
        // element until the switch below ends.
        isprint.setChecked(element.isPrinter == 1);

        switch (element.type) {
            case ElementType.IMAGE:
                contentView.findViewById(R.id.line_type).setVisibility(View.GONE);
                llAntWhite.setVisibility(View.GONE);
                seekbarLineSpace.setVisibility(View.GONE);
                llLineSpace.setVisibility(View.GONE);
                break;
            case ElementType.LINE:
                LineElementYY lineElement = (LineElementYY) element;
                // The radio child is chosen by its index, using lineType as that index.
                radioGroupLineType.check(radioGroupLineType.getChildAt(lineElement.lineType).getId());
                contentView.findViewById(R.id.line_type).setVisibility(View.VISIBLE);
                llLineSpace.setVisibility(View.VISIBLE);
                if (lineElement.lineType == 1) {
                    seekbarLineSpace.setVisibility(View.VISIBLE);
                } else {
                    seekbarLineSpace.setVisibility(View.GONE);
                }

                lineThickness.setText(String.valueOf(lineElement.lineHeight));
                llAntWhite.setVisibility(View.GONE);

                seekbarLineSpace.resetCurrentValue((int) ((lineElement.lineSpace - 1f) * 10.0f), decimalFormat.format(lineElement.lineSpace));
                break;
            case ElementType.LOGO:
                contentView.findViewById(R.id.line_type).setVisibility(View.GONE);
                llAntWhite.setVisibility(View.VISIBLE);
                seekbarLineSpace.setVisibility(View.GONE);
                llLineSpace.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                // Setting this checked state would fire the anti-white listener, which bindingFlag
                // suppresses.
                switchAntWhite.setChecked(element.isAntiWhite);
                break;
        }

        _element = element;
        // ElementType.LINE is passed for every bound type, image and logo included.
        _context.setVisibility(ElementType.LINE);
        _element.isLastSelected = true;
        //初始位置
        if (element.left == 0.0f && element.top == 0.0f) {
            element.left = 10f;
            element.top = 10f;
        }
        updateListener();

        bindingFlag = false;

    }

    /**
     * Does nothing until an element has been bound. It then removes the row's click listener and
     * keeps the print checkbox clickable.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        if (!_element.isselected) {
            return;
        }

        // Both buttons step the thickness by 0.1 through BigDecimalUtils, and the text field opens
        // an input dialog.
        LineElementYY lineelement = (LineElementYY) _element;
        switch (view.getId()) {
            case R.id.jia_line:

                float jia = BigDecimalUtils.add(lineelement.lineHeight, 0.1f);
                // A step that would go above 3.0 is dropped, so 3.0 is the highest value the
                // button can reach.
                if (jia > 3.0f) {
                    break;
                }
                lineThickness.setText(String.valueOf(jia));

                lineelement.lineHeight = jia;
                lineelement.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.jian_line:

                float jian = BigDecimalUtils.sub(lineelement.lineHeight, 0.1f);
                // A step that would reach 0 or below is dropped, so the smallest value the button
                // leaves is 0.1 when starting from 0.1.
                if (jian <= 0.0f) {
                    break;
                }
                lineThickness.setText(String.valueOf(jian));

                lineelement.lineHeight = jian;
                lineelement.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.text_j:
                new TagAttributeInputDialog(_context, _context.getResources().getString(R.string.line_thickness),
                        "",
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        lineThickness.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // Empty input or a lone decimal point is ignored and the thickness stays
                        // as it was.
                        if (TextUtils.isEmpty(content) || ".".equals(content)) {
                            return;
                        }

                        float temp = Float.parseFloat(content);
                        // Values outside 0.1..3 are clamped and a toast shows the limit, e.g. 5
                        // becomes 3 and 0.05 becomes 0.1.
                        if (temp > 3) {
                            temp = 3;
                            ToastUtils.show(_context.getString(R.string.not_exceed_maximum) + 3.0f);
                        }
                        if (temp < 0.1f) {

                            temp = 0.1f;
                            ToastUtils.show(_context.getString(R.string.not_minimum_value) + 0.1f);
                        }

                        DecimalFormat df = new DecimalFormat("0.0");
                        // The label truncates to one decimal, while lineHeight keeps the full
                        // parsed value, e.g. 1.27 shows "1.2" but stores 1.27.
                        df.setRoundingMode(RoundingMode.DOWN);

                        lineThickness.setText(df.format(temp));
                        lineelement.lineHeight = temp;
                        lineelement.init();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                        addOperateRecord();
                    }
                });

                break;
        }
    }
}
