/*
 * Binds one RectElement to the shape panel. bindElement copies the element's fields into the
 * controls. Each control's listener writes its value back into the element and then calls refresh,
 * which re-initialises the element, reshows the values and redraws the canvas. Sizes are entered
 * in mm through a dialog and stored as pixels. The print, shape-type and fill listeners read
 * _element without a null check, so bindElement must run before they fire; the other handlers
 * simply return while nothing is bound.
 */
package com.nornenix.app.module.edit.attribute;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.RectElement;

import java.text.DecimalFormat;

/**
 * Property panel for a shape element: print flag, shape type (the buttons' tags are lineType:
 * 0 rectangle, 1 rounded, 2 oval, 3 circle, 4 polygon), fill, solid or dashed line, line width in
 * mm, corner radius, polygon edges and width/height. Every control acts only while the bound
 * element is selected.
 */
public class RectAttr extends BaseAttr implements View.OnClickListener {
    private final CheckBox isprint;
    private final RadioGroup radioGroupLineType;
    private final CompoundButton fillRect;
    private final RadioGroup rgLineStyle;
    private final TextView lineWidth;
    private final TextView rectRound;
    private final TextView numberEdges;
    /**
     * One decimal place for every mm value shown, so a line width of 2 reads "2.0".
     */
    private final DecimalFormat df = new DecimalFormat("0.0");

    public RectAttr(NewActivity context) {
        super(context, R.id.rectanger_layout, false);
        isprint = contentView.findViewById(R.id.isprint);
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element.isselected) {
                    // The flag is kept as 1 or 0, the same form bindElement tests with isPrinter
                    // == 1.
                    _element.isPrinter = isprint.isChecked() ? 1 : 0;
                }
            }
        });
        radioGroupLineType = contentView.findViewById(R.id.radio1);
        // Each shape button gets its own listener, and its tag is parsed as an int, so every child
        // of the group needs a numeric tag or parseInt throws.
        for (int i = 0; i < radioGroupLineType.getChildCount(); i++) {
            radioGroupLineType.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) {
                        return;
                    }
                    ((RectElement) _element).lineType = Integer.parseInt(v.getTag().toString());
                    refresh();
                }
            });
        }
        fillRect = contentView.findViewById(R.id.rg_fillrect);
        fillRect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                ((RectElement) _element).fillRect = fillRect.isChecked() ? 1 : 0;
                refresh();
            }
        });
        rgLineStyle = contentView.findViewById(R.id.rg_line_style);
        // bindElement sets _element before it calls check(), so a change of the checked button
        // during binding also runs this listener; for a selected element it writes back the same
        // style and refreshes.
        rgLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null || !_element.isselected) {
                    return;
                }
                ((RectElement) _element).lineStyle = checkedId == R.id.dashed ? 1 : 0;
                refresh();
            }
        });
        lineWidth = contentView.findViewById(R.id.text_j);
        rectRound = contentView.findViewById(R.id.text_round);
        numberEdges = contentView.findViewById(R.id.tv_number_edges);
        // These size views are stored on the activity, so code holding the activity reaches this
        // panel's width and height fields.
        _context.widthRecy = contentView.findViewById(R.id.text_w_recy);
        _context.heightRecy = contentView.findViewById(R.id.text_h_recy);
        // One shared onClick serves the stepper buttons and both size fields, switching on the
        // view id.
        for (int id : new int[]{R.id.jian_line, R.id.jia_line, R.id.jian_round, R.id.jia_round,
                R.id.jian_number_edges, R.id.jia_number_edges, R.id.text_w_recy, R.id.text_h_recy}) {
            contentView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void bindElement(BaseElement baseElement) {
        _context.setAttributeLayoutVisibility(R.id.layoutShapeAttribute);
        _element = baseElement;
        RectElement rect = (RectElement) baseElement;
        isprint.setChecked(rect.isPrinter == 1);
        for (int i = 0; i < radioGroupLineType.getChildCount(); i++) {
            View button = radioGroupLineType.getChildAt(i);
            // Tag and lineType are compared as strings; if no tag matches, the group keeps
            // whatever was checked before.
            if (String.valueOf(rect.lineType).equals(String.valueOf(button.getTag()))) {
                radioGroupLineType.check(button.getId());
            }
        }
        fillRect.setChecked(rect.fillRect == 1);
        rgLineStyle.check(rect.lineStyle == 1 ? R.id.dashed : R.id.solid);
        showValues(rect);
        // Marks this element as the last selected and clears the flag on each other element in the
        // label; an element sharing this entityId keeps its flag.
        _element.isLastSelected = true;
        for (BaseElement e : DrawArea.dragView.lb.Elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        // An element sitting at the origin is moved to (10, 10); this runs after showValues, which
        // shows sizes only, so the panel is unaffected.
        if (baseElement.left == 0 && baseElement.top == 0) {
            baseElement.left = 10;
            baseElement.top = 10;
        }
        updateListener();
    }

    /** Shown sizes are pixels / label scale / 8, in mm. */
    private void showValues(RectElement rect) {
        lineWidth.setText(df.format(rect.lineStrokeWidth));
        rectRound.setText(df.format(rect.rectRound));
        numberEdges.setText(String.valueOf(rect.numberEdges));
        // For example, a width of 160 px on a label with scale 2 shows 160 / 2 / 8 = "10.0".
        _context.widthRecy.setText(df.format(rect.width / DrawArea.dragView.lb.scale / 8.0F));
        _context.heightRecy.setText(df.format(rect.height / DrawArea.dragView.lb.scale / 8.0F));
    }

    private void refresh() {
        // init must run first so the element is rebuilt from its changed fields before showValues
        // reads them and the canvas redraws it; sendNoitcs then passes on the updated element.
        _element.init();
        showValues((RectElement) _element);
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
        DrawArea.dragView.sendNoitcs(_element);
    }

    @Override
    public void updateListener() {
        // _element is null before the first binding and after clearElement.
        if (_element == null) {
            return;
        }
        isprint.setClickable(true);
        fillRect.setClickable(true);
        for (int i = 0; i < radioGroupLineType.getChildCount(); i++) {
            radioGroupLineType.getChildAt(i).setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (_element == null || !_element.isselected) {
            return;
        }
        RectElement rect = (RectElement) _element;
        switch (v.getId()) {
            case R.id.jian_line:
                // Line width steps by 0.1 mm within 0.1 to 3.
                rect.lineStrokeWidth = Math.max(0.1f, Math.round((rect.lineStrokeWidth - 0.1f) * 10) / 10f);
                break;
            case R.id.jia_line:
                // At 3.0 a press gives 3.1, which min brings back to 3.
                rect.lineStrokeWidth = Math.min(3f, Math.round((rect.lineStrokeWidth + 0.1f) * 10) / 10f);
                break;
            case R.id.jian_round:
                // Corner radius moves in whole steps within 0 to 99.
                rect.rectRound = Math.max(0, rect.rectRound - 1);
                break;
            case R.id.jia_round:
                rect.rectRound = Math.min(99, rect.rectRound + 1);
                break;
            case R.id.jian_number_edges:
                // A polygon has 3 to 10 edges.
                rect.numberEdges = Math.max(3, rect.numberEdges - 1);
                break;
            case R.id.jia_number_edges:
                rect.numberEdges = Math.min(10, rect.numberEdges + 1);
                break;
            case R.id.text_w_recy:
                // The size fields return here instead of breaking, because refresh runs in the
                // dialog's callback once a value is confirmed.
                showDialog((TextView) v, _context.getString(R.string.Plasew));
                return;
            case R.id.text_h_recy:
                showDialog((TextView) v, _context.getString(R.string.Plaseh));
                return;
        }
        refresh();
    }

    /**
     * Size entry in mm. A size that would pass the canvas edge (less 8 px) is cut to fit, as in
     * LineAttr.
     */
    private void showDialog(final TextView tv, String hintText) {
        // The dialog opens with the field's current mm text filled in.
        new TagAttributeInputDialog(_context, _context.getString(R.string.Locationandsize), hintText,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tv.getText().toString(), 5,
                new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // Empty input, or an element deselected while the dialog was open, changes
                        // nothing.
                        if (TextUtils.isEmpty(content) || !_element.isselected) {
                            return;
                        }
                        float mm;
                        try {
                            mm = Float.parseFloat(content);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (tv.getId() == R.id.text_w_recy) {
                            // For example, a canvas 800 px wide, left 40 and scale 2 give max =
                            // (800 - 40 - 8) / 8 / 2 = 47 mm. Entering 50 sets the width to 47 * 8
                            // * 2 = 752 px, so the right edge lands at 792.
                            float max = (DrawArea.dragView.getWidth() - _element.left - 8) / 8.0F / _element.scale;
                            _element.width = Math.min(mm, max) * 8.0F * _element.scale;
                        } else {
                            // Same bound for height, measured from the element's top to the
                            // canvas's bottom edge.
                            float max = (DrawArea.dragView.getHeight() - _element.top - 8) / 8.0F / _element.scale;
                            _element.height = Math.min(mm, max) * 8.0F * _element.scale;
                        }
                        refresh();
                    }
                });
    }
}
