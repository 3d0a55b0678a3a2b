/*
 * Binds a shape element (RectElementYY) to an editing panel and turns the panel's clicks,
 * switches, radio buttons and slider moves into changes on that element. bindElement copies the
 * element's line width, edge count, fill, shape type, corner radius and line style into the
 * widgets. The listeners set up once in initViews write back into the same shared _element. Most
 * edits follow one order: change the field, call init() on the element, invalidate and refresh
 * DrawAreaYY.dragView, then call addOperateRecord(). The print checkbox is the exception and only
 * sets isPrinter. Handlers return early when the bound element is not selected.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.SeekbarWarpper;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.RectElementYY;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Acts as its own click listener for the shape buttons, the line-width and edge-count buttons and
 * the width label, dispatching on the view id in onClick.
 */
public class RectAttrYY extends BaseAttrYY implements View.OnClickListener {

    private ImageView ivShapeRect;//矩形
    private ImageView ivShapeRound;//圆角矩形
    private ImageView ivShapeSquare;//正多边形
    private Button ivLineSolid;//实线
    private Button ivLineDashed;//虚线
    private ImageView ivRoundCircular;//正圆形
    private ImageView ivRoundEllipse;//椭圆
    /**
     * Its click listener is cleared in updateListener whenever an element is bound.
     */
    LinearLayout ll_attrs;
    private RadioGroup rgLineStyle;//线样式
    CheckBox isprint;//是否打印功能
    private Switch fillrectSwitch;//是否填充

    private TextView lineThickness;//线粗细
    private TextView EdgeNumber;//正多边形边数
    private LinearLayout llRoundStyle;

    /**
     * Pattern "0" shows the radius slider value as a whole number, e.g. 9.875 is shown as "10".
     */
    private DecimalFormat decimalFormatInt = new DecimalFormat("0");//创建格式化对象
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");//创建格式化对象
    private LinearLayout seekbarLineSize;
    private LinearLayout seekbarNumberEdges;
    private ImageView jianLine;
    private ImageView jiaLine;
    private SeekbarWarpper seekbarRadius;
    private ImageView jianEdgeNumber;
    private ImageView jiaEdgeNumber;

    /**
     * initViews runs here so every widget and listener exists before the first bindElement call.
     */
    public RectAttrYY(NewActivityYY context) {
        super(context, R.id.rectanger_layout_yy,false);
        initViews();
    }

    /**
     * 当前的标签元素
     * param element
     */
    @Override
    public void bindElement(BaseElement element) {
        // A new binding (none yet, or a different entityId) runs the base binding and syncs the
        // print checkbox; rebinding the same entity skips both and only re-syncs the shape widgets
        // below.
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            _context.setVisibility(ElementType.SHAPE);
            isprint.setChecked(element.isPrinter == 1 ? true : false);
        }
        // _element is replaced even for the same entityId, so later edits go to the object passed
        // in now.
        _element = element;
        RectElementYY rectElement = (RectElementYY) element;

        // The label shows the raw float text, e.g. a width of 1.5 shows "1.5".
        lineThickness.setText(String.valueOf(rectElement.lineStrokeWidth));
        EdgeNumber.setText(String.valueOf(rectElement.numberEdges));
        // If this changes the switch, its listener finds fillRect already equal to the new state
        // and returns, so syncing from the model records no operation.
        fillrectSwitch.setChecked(rectElement.fillRect == 1 ? true : false);
        //形状
        changeRectElementYYShape(rectElement);
        //半径
        seekbarRadius.resetCurrentValue((int) (rectElement.rectRound / 0.8), decimalFormatInt.format(rectElement.rectRound / 0.8));
        // For shape types 0 and 1 this re-syncs the radius slider from rectRound once more; it
        // also calls init() and invalidates the drawing view.
        changeFinalUI(rectElement);
        //虚线实线
        rgLineStyle.check(rectElement.lineStyle == 0 ? R.id.solid : R.id.dashed);
        _context.setVisibility(ElementType.SHAPE);
        _element.isLastSelected = true;
        // An element still at the origin is moved to (10, 10), away from the corner of the canvas.
        if (element.left == 0 && element.top == 0) {
            element.left = 10;
            element.top = 10;
        }
        // Clears the click listener on ll_attrs and re-enables the print checkbox and fill switch
        // for the bound element.
        updateListener();
    }

    /**
     * Looks up every widget in contentView and wires its listener; each listener acts on whatever
     * _element is bound when it fires, not when it was created.
     */
    private void initViews() {
        seekbarRadius = (SeekbarWarpper) contentView.findViewById(R.id.seekbar_radius);
        seekbarLineSize = (LinearLayout) contentView.findViewById(R.id.seekbar_line_size);
        lineThickness = (TextView) contentView.findViewById(R.id.text_j);
        EdgeNumber = (TextView) contentView.findViewById(R.id.tv_number_edges);
        seekbarNumberEdges = (LinearLayout) contentView.findViewById(R.id.ll_number_edges);
        seekbarRadius.initParameters(_context.getString(R.string.rectangle_set2), 99, 0, "0");
        // Slider changes go to resetRadius, which uses isOperatorChange to decide whether an
        // operation is recorded.
        seekbarRadius.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int value, boolean isOperatorChange) {

                resetRadius(value, isOperatorChange);

            }
        });

        ll_attrs = contentView.findViewById(R.id.ll_attrs);

        // These two labels are handed to the activity as shared fields, so the activity's own code
        // reaches the width and height labels of this panel.
        _context.widthRecy = (TextView) contentView.findViewById(R.id.text_w_recy);
        _context.heightRecy = (TextView) contentView.findViewById(R.id.text_h_recy);

        isprint = (CheckBox) contentView.findViewById(R.id.isprint);
        // Writes only isPrinter as 1 or 0; it does not redraw or record an operation.
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }

                // Toggling while the element is not selected changes only the checkbox, not
                // isPrinter.
                if (!_element.isselected) {
                    return;
                }
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });

        fillrectSwitch = (Switch) contentView.findViewById(R.id.rg_fillrect);
        fillrectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectElementYY rectElement = (RectElementYY) _element;
                // Returns when the model already holds the new state, so a programmatic setChecked
                // from bindElement adds no operation record.
                if (rectElement.fillRect == 1 && isChecked || rectElement.fillRect == 0 && !isChecked) {
                    return;
                }
                rectElement.fillRect = isChecked ? 1 : 0;
                addOperateRecord();
                rectElement.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });


        rgLineStyle = (RadioGroup) contentView.findViewById(R.id.rg_line_style); // 线样式
        rgLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectElementYY rectElement = (RectElementYY) _element;
                // Any id other than R.id.solid counts as dashed (1).
                int newLineStyle = checkedId == R.id.solid ? 0 : 1;
                // Same guard as the fill switch: the check() call in bindElement lands here with
                // an unchanged style and returns.
                if (rectElement.lineStyle == newLineStyle) {
                    return;
                }
                if (checkedId == R.id.solid) {
                    rectElement.lineStyle = 0;
                } else {
                    rectElement.lineStyle = 1;
                }
                rectElement.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });

        //矩形
        ivShapeRect = (ImageView) contentView.findViewById(R.id.bt1);
        //圆角矩形
        ivShapeRound = (ImageView) contentView.findViewById(R.id.bt4);
        //正多边形
        ivShapeSquare = (ImageView) contentView.findViewById(R.id.bt3);

        ivShapeRect.setOnClickListener(this);//矩形
        ivShapeRound.setOnClickListener(this);//圆角矩形
        ivShapeSquare.setOnClickListener(this);//正多边形

        // Tapping the width label opens the numeric input dialog handled in onClick.
        lineThickness.setOnClickListener(this);

        llRoundStyle = (LinearLayout) contentView.findViewById(R.id.ll_round_style);
        ivLineSolid = (Button) contentView.findViewById(R.id.solid);
        ivLineDashed = (Button) contentView.findViewById(R.id.dashed);
        ivRoundCircular = (ImageView) contentView.findViewById(R.id.circular);
        ivRoundEllipse = (ImageView) contentView.findViewById(R.id.ellipse);

        jianLine = (ImageView) contentView.findViewById(R.id.jian_line);
        jiaLine = (ImageView) contentView.findViewById(R.id.jia_line);
        jianEdgeNumber = (ImageView) contentView.findViewById(R.id.jian_number_edges);
        jiaEdgeNumber = (ImageView) contentView.findViewById(R.id.jia_number_edges);

        ivRoundCircular.setOnClickListener(this);
        ivRoundEllipse.setOnClickListener(this);

        jianLine.setOnClickListener(this);
        jiaLine.setOnClickListener(this);

        jianEdgeNumber.setOnClickListener(this);
        jiaEdgeNumber.setOnClickListener(this);

    }

    // 调整线条宽度，-101 减一档，-100 加一档，限制在 0 到 3 之间
    private void resetLineSize(int value, boolean isOperatorChange) {
        // A plain value maps to value / 10 + 0.3, e.g. 7 gives 1.0; the step cases move by 0.1,
        // and the result is then clamped. init() is called before the redraw, and only operator
        // changes are recorded.
        RectElementYY rectElement = (RectElementYY) _element;
        if (!_element.isselected) {
            return;
        }
        if (value == SeekbarWarpper.STEP_DOWN) {
            rectElement.lineStrokeWidth -= 0.1f;
        } else if (value == SeekbarWarpper.STEP_UP) {
            rectElement.lineStrokeWidth += 0.1f;
        } else {
            rectElement.lineStrokeWidth = value / 10f + 0.3f;
        }
        rectElement.lineStrokeWidth = Math.max(0, rectElement.lineStrokeWidth);
        rectElement.lineStrokeWidth = Math.min(3, rectElement.lineStrokeWidth);
        rectElement.init();
        if (isOperatorChange) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    // 调整圆角半径，-101 减一档，-100 加一档
    private void resetRadius(int value, boolean isOperatorChange) {
        // Slider positions are steps of 0.8: value 10 gives rectRound 8.0, and a step down from
        // 0.4 gives -0.4, which is clamped to 0. The upper clamp, 79.200005f, is 99 × 0.8 as a
        // float.
        RectElementYY rectElement = (RectElementYY) _element;
        if (!_element.isselected) {
            return;
        }
        if (value == SeekbarWarpper.STEP_DOWN) {
            rectElement.rectRound -= 0.8f;
        } else if (value == SeekbarWarpper.STEP_UP) {
            rectElement.rectRound += 0.8f;
        } else {
            rectElement.rectRound = value * 0.8f;
        }
        rectElement.rectRound = Math.max(0, rectElement.rectRound);
        rectElement.rectRound = Math.min(79.200005f, rectElement.rectRound);
        // The cast truncates while the "0" label rounds, e.g. rectRound 7.9 gives progress 9 but
        // the label "10".
        int progress = (int) (rectElement.rectRound / 0.8f);
        // Writing back keeps the slider position and label on the clamped value, e.g. 0 after a
        // step down below zero.
        seekbarRadius.resetCurrentValue(progress, decimalFormatInt.format(rectElement.rectRound / 0.8f));
        rectElement.init();
        if (isOperatorChange) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    @Override
    public void updateListener() {
        // Nothing is changed while no element is bound.
        if (_element == null) {
            return;
        }

        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        fillrectSwitch.setClickable(true);
    }

    /**
     * Every button here needs the bound element to be selected. Shape buttons set lineType and
     * refresh the panel through changeRectElementYYShape and changeFinalUI, and the width and edge
     * buttons step their value within fixed bounds.
     */
    @Override
    public void onClick(View v) {
        if (!_element.isselected) {
            return;
        }
        switch (v.getId()) {

            case R.id.text_j: // 粗细

                if (_element == null) {
                    return;
                }
                final RectElementYY rectElement = (RectElementYY) _element;
                new TagAttributeInputDialog(_context, _context.getResources().getString(R.string.line_thickness), "", InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL, lineThickness.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String value) {
                        // Empty input and a lone "." are ignored. Otherwise the value is clamped
                        // to 0.3–3 with a toast, e.g. 5 becomes 3 and 0.1 becomes 0.3.
                        if (!TextUtils.isEmpty(value) && !".".equals(value)) {
                            float fl = Float.parseFloat(value);
                            if (fl > 3) {
                                fl = 3;
                                ToastUtils.show(_context.getString(R.string.not_exceed_maximum) + 3.0f);
                            }
                            if (fl < 0.3f) {
                                fl = 0.3f;
                                ToastUtils.show(_context.getString(R.string.not_minimum_value) + 0.3f);
                            }
                            // The label truncates to one decimal while the model keeps the full
                            // value, e.g. 1.26 shows "1.2" but lineStrokeWidth stays 1.26.
                            DecimalFormat decimalFormatInt = new DecimalFormat("0.0");//创建格式化对象
                            decimalFormatInt.setRoundingMode(RoundingMode.DOWN);
                            lineThickness.setText(decimalFormatInt.format(fl));

                            rectElement.lineStrokeWidth = fl;
                            rectElement.init();
                            DrawAreaYY.dragView.invalidate();
                            DrawAreaYY.dragView.refreshImage();
                            addOperateRecord();
                        }
                    }
                });
                break;


            //矩形
            case R.id.bt1:
                RectElementYY rectElement1 = (RectElementYY) _element;
                // Plain rectangle: lineType 1, with the corner radius reset to 0, so the radius
                // slider shown by changeFinalUI starts at 0.
                rectElement1.lineType = 1;
                rectElement1.rectRound = 0;
                changeRectElementYYShape(rectElement1);
                changeFinalUI(rectElement1);
                addOperateRecord();
                break;
            //圆角矩形
            case R.id.bt4:
                RectElementYY rectElement4 = (RectElementYY) _element;
                // Type 3 is the same value the circular button sets, so this button also
                // highlights the circle option in the round-style row.
                rectElement4.lineType = 3;

                changeRectElementYYShape(rectElement4);
                changeFinalUI(rectElement4);
                addOperateRecord();
                break;

            case R.id.bt3:
                RectElementYY rectElement3 = (RectElementYY) _element;
                // Type 4 shows the edge-count row instead of the radius slider.
                rectElement3.lineType = 4;
                changeRectElementYYShape(rectElement3);
                changeFinalUI(rectElement3);
                addOperateRecord();
                break;
            case R.id.ellipse:
                RectElementYY rectElement5 = (RectElementYY) _element;
                // Type 2 highlights the ellipse option in the round-style row.
                rectElement5.lineType = 2;
                changeRectElementYYShape(rectElement5);
                changeFinalUI(rectElement5);
                addOperateRecord();
                break;

            case R.id.circular:
                RectElementYY rectElement2 = (RectElementYY) _element;
                rectElement2.lineType = 3;
                changeRectElementYYShape(rectElement2);
                changeFinalUI(rectElement2);
                addOperateRecord();
                break;

            case R.id.jian_line://减线条宽度
                // Repeats the selection check made at the top of onClick.
                if (!_element.isselected) {
                    return;
                }


                RectElementYY rectElement222 = (RectElementYY) _element;
                // The label is updated after the bound check. A result below 0.3 is never
                // stored, so the model keeps its previous width.
                float lineStrokeWidth222 = BigDecimalUtils.sub(rectElement222.lineStrokeWidth, 0.1f);
                if (lineStrokeWidth222 < 0.3f) {
                    return;
                }
                lineThickness.setText(String.valueOf(lineStrokeWidth222));
                rectElement222.lineStrokeWidth = lineStrokeWidth222;

                rectElement222.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.jia_line://加线条宽度
                if (!_element.isselected) {
                    return;
                }

                RectElementYY rectElement333 = (RectElementYY) _element;
                // A result above 3 is never stored, so the model keeps its previous width.
                float lineStrokeWidth333 = BigDecimalUtils.add(rectElement333.lineStrokeWidth, 0.1f);
                if (lineStrokeWidth333 > 3) {
                    return;
                }
                lineThickness.setText(String.valueOf(lineStrokeWidth333));
                rectElement333.lineStrokeWidth = lineStrokeWidth333;

                rectElement333.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;
            case R.id.jian_number_edges:
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }

                RectElementYY rectEdges = (RectElementYY) _element;
                // Values of 3 or less become 3, and 5 becomes 4.
                if (rectEdges.numberEdges > 3) {
                    rectEdges.numberEdges--;///正多边形边数
                } else {
                    rectEdges.numberEdges = 3;
                }
                EdgeNumber.setText(String.valueOf(rectEdges.numberEdges));

                rectEdges.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;

            case R.id.jia_number_edges:
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectElementYY rectEdgese = (RectElementYY) _element;
                // Increments first, then caps, so 9 becomes 10 and 10 stays at 10.
                rectEdgese.numberEdges++;//正多边形边数
                if (rectEdgese.numberEdges > 10) {
                    rectEdgese.numberEdges = 10;
                }

                EdgeNumber.setText(String.valueOf(rectEdgese.numberEdges));

                rectEdgese.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
                break;

            default:
                break;
        }
    }


    //设置选中矩形的形状
    private void changeRectElementYYShape(RectElementYY rectElement) {
        // Only the selection highlight changes. Types 0 and 1 pick the rectangle button, 2 and 3
        // pick the rounded button plus the ellipse or circle option, and 4 picks the polygon
        // button. For 0, 1 and 4 the ellipse and circle buttons keep their earlier state, and any
        // other value changes nothing.
        switch (rectElement.lineType) {
            case 0:
            case 1://                    矩形
                ivShapeRect.setSelected(true);
                ivShapeRound.setSelected(false);
                ivShapeSquare.setSelected(false);
                break;
            case 2:
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(true);
                ivShapeSquare.setSelected(false);
                ivRoundCircular.setSelected(false);
                ivRoundEllipse.setSelected(true);

                break;
            case 3:
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(true);
                ivShapeSquare.setSelected(false);
                ivRoundCircular.setSelected(true);
                ivRoundEllipse.setSelected(false);
                break;
            case 4:
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(false);
                ivShapeSquare.setSelected(true);

                break;
        }
    }

    //根据选中矩形形状修改UI
    private void changeFinalUI(RectElementYY rectElement) {

        // init() and invalidate run before the visibility switch, so the view is invalidated even
        // for an unknown lineType; refreshImage is not called here.
        rectElement.init();//已经有的对象初始化一下
        DrawAreaYY.dragView.invalidate();
        switch (rectElement.lineType) {
            case 1:// 矩形
            case 0:
                // Only the rectangle types show the radius slider, re-synced from rectRound in
                // steps of 0.8.
                seekbarRadius.setVisibility(View.VISIBLE);
                llRoundStyle.setVisibility(View.GONE);
                seekbarNumberEdges.setVisibility(View.GONE);
                int progress = (int) (rectElement.rectRound / 0.8f);
                seekbarRadius.resetCurrentValue(progress, decimalFormatInt.format(rectElement.rectRound / 0.8f));
                break;
            case 2: // 椭圆---圆角矩形
            case 3: // 正圆---圆角矩形

                // Both round types show the circle/ellipse row instead of the radius slider.
                seekbarRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.VISIBLE);
                seekbarNumberEdges.setVisibility(View.GONE);

                break;
            case 4:// 正多边形
                seekbarRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.GONE);
                seekbarNumberEdges.setVisibility(View.VISIBLE);

                break;
            default:
                // Any other lineType hides all three rows.
                seekbarRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.GONE);
                seekbarNumberEdges.setVisibility(View.GONE);

                break;
        }
    }
}
