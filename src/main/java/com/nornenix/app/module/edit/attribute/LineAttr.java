/*
 * Drives the line-element attribute panel. bindElement loads a LineElement's print flag, line type
 * and lineSpace into the controls, and the constructor's listeners write edits back to _element,
 * call init() and redraw DrawArea.dragView. The line type selects a child of the line-type radio
 * group, and the spacing row is shown only for type 1. Width and height texts are stored on the
 * activity as widthLine and heightLine and show pixel size divided by scale and by 8. The step
 * buttons change sizes by _element.scale pixels, and the input dialog converts typed values back
 * and clamps them to the view.
 */
package com.nornenix.app.module.edit.attribute;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.LineElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LineAttr extends BaseAttr implements View.OnClickListener {
    /**
     * Static, so all LineAttr instances share it. It starts at -1 and after each height decrease
     * holds the resulting height.
     */
    private static float lastHeight = -1;
    View view;
    LinearLayout ll_attrs, rlXline;
    CheckBox isprint;
    TextView rlXlineSpaceWidth;
    private ImageView jian_6;
    private ImageView jia_6;
    RadioGroup radioGroupLineType;
    private final ImageView jia_w_line;
    private final ImageView jian_w_line;
    private final ImageView jia_h_line;
    private final ImageView jian_h_line;
    private TextView tv_width;
    private TextView tv_height;

    @Override
    public void bindElement(BaseElement baseElement) {
        _context.setAttributeLayoutVisibility(R.id.layoutLineAttribute);
        // Controls are reloaded only for a newly bound element, meaning no element yet or a
        // different entityId. Rebinding the same element keeps the controls as they are.
        if(_element == null || !_element.entityId.equals(baseElement.entityId)){
            isprint.setChecked(baseElement.isPrinter == 1);
            LineElement lineElement = (LineElement) baseElement;

            rlXline.setVisibility(View.GONE);
            // The spacing row is shown, and its text refreshed, only for lineType 1.
            if (lineElement.lineType == 1) {
                rlXline.setVisibility(View.VISIBLE);
                DecimalFormat df = new DecimalFormat("0.0");
                rlXlineSpaceWidth.setText(df.format(lineElement.lineSpace));
            }
            // lineType is used as a child index, so it must lie between 0 and the child count
            // minus 1. Because the type listeners store each child's tag, each tag must equal the
            // child's position for this to reselect the same button.
            radioGroupLineType.check(radioGroupLineType.getChildAt((lineElement.lineType)).getId());
        }
        this._element = baseElement;
        refreshMirrorSetting();

        // After this loop only the bound element keeps isLastSelected among the label's Elements.
        _element.isLastSelected = true;
        for (BaseElement e : DrawArea.dragView.lb.Elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        DecimalFormat df = new DecimalFormat("0.0");
        // An element at the origin is moved to (10, 10) first.
        if (baseElement.left == 0 && baseElement.top == 0) {
            baseElement.left = 10; baseElement.top = 10;
        }

        // Height 16 with lb.scale 2 shows as 16 / 2 / 8 = 1.0. The texts are the activity's
        // widthLine and heightLine fields.
        float widthLine = baseElement.width / DrawArea.dragView.lb.scale / 8.0F;
        _context.widthLine.setText(df.format(widthLine));
        float heightLine = baseElement.height / DrawArea.dragView.lb.scale / 8.0F;
        _context.heightLine.setText(df.format(heightLine));
        updateListener();
    }

    /**
     * Builds on line_layout and registers every listener. It also assigns the activity's widthLine
     * and heightLine fields, which bindElement later writes into.
     */
    public LineAttr(NewActivity context){
        super(context, R.id.line_layout, false);

        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        isprint = contentView.findViewById(R.id.isprint);
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                // The selected element takes the checkbox state directly as 1 or 0.
                _element.isPrinter = isprint.isChecked() ? 1:0;

            }
        });

        rlXline = contentView.findViewById(R.id.rlXline);
        rlXlineSpaceWidth = contentView.findViewById(R.id.text_6);
        jian_6 = contentView.findViewById(R.id.jian_6);
        jia_6 = contentView.findViewById(R.id.jia_6);
        jian_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                LineElement lineElement = (LineElement)_element;
                // The minus step lowers spacing by 1 and floors it at 0, so 0.5 becomes 0. init()
                // then rebuilds the element before the redraw.
                lineElement.lineSpace = lineElement.lineSpace - 1;
                if (lineElement.lineSpace <= 0) {
                    lineElement.lineSpace = 0;
                }
                DecimalFormat df = new DecimalFormat("0.0");
                rlXlineSpaceWidth.setText(df.format(lineElement.lineSpace));
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        jia_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                LineElement lineElement = (LineElement)_element;
                // The plus step raises spacing by 1 and caps it at 99, so 98.5 becomes 99.
                lineElement.lineSpace = lineElement.lineSpace + 1;
                if (lineElement.lineSpace >= 99) {
                    lineElement.lineSpace = 99;
                }
                DecimalFormat df = new DecimalFormat(".0");
                rlXlineSpaceWidth.setText(df.format(lineElement.lineSpace));
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        rlXlineSpaceWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the dialog with the raw float text, such as 3.0. The selection check
                // runs only when the dialog is confirmed, not when it opens.
                new TagAttributeInputDialog(_context,
                        _context.getString(R.string.Line_space2),
                        _context.getString(R.string.please_enter_line_spacing), InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL, ""+((LineElement)_element).lineSpace, 2,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String content) {
                                if (!_element.isselected) {
                                    return;
                                }
                                if (TextUtils.isEmpty(content)) {
                                    return;
                                }
                                LineElement lineElement = (LineElement)_element;
                                float lineSpace;
                                try {
                                    // Text Float.valueOf cannot read is dropped and the spacing
                                    // stays as it was.
                                    lineSpace = Float.valueOf(content);
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // Spacing stays within 0 to 99, as with the step buttons.
                                lineElement.lineSpace = Math.max(0, Math.min(99, lineSpace));
                                DecimalFormat df = new DecimalFormat("0.0");
                                rlXlineSpaceWidth.setText(df.format(lineElement.lineSpace));
                                _element.init();
                                DrawArea.dragView.invalidate();
                                DrawArea.dragView.refreshImage();
                            }
                        });
            }
        });

        //线段类型  开始
        radioGroupLineType = contentView.findViewById(R.id.radio3);
        int rgChildCount = radioGroupLineType.getChildCount();
        for (int i = 0; i < rgChildCount; i++) {
            radioGroupLineType.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) {
                        return;
                    }
                    LineElement lineElement = (LineElement)_element;
                    // The tapped child's tag must parse as an integer, and it becomes lineType.
                    lineElement.lineType = Integer.parseInt(v.getTag().toString());
                    // The row is hidden first and shown only for type 1, so switching away from
                    // type 1 hides the spacing row.
                    rlXline.setVisibility(View.GONE);
                    if (lineElement.lineType == 1) {
                        rlXline.setVisibility(View.VISIBLE);
                    }
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            });
        }
        //线段类型  结束

        _context.widthLine = contentView.findViewById(R.id.text_w_line);
        _context.heightLine = contentView.findViewById(R.id.text_h_line);
        jia_w_line = contentView.findViewById(R.id.jia_w_line);
        jian_w_line = contentView.findViewById(R.id.jian_w_line);
        jia_h_line = contentView.findViewById(R.id.jia_h_line);
        jian_h_line = contentView.findViewById(R.id.jian_h_line);

        jia_w_line.setOnClickListener(this);
        jian_w_line.setOnClickListener(this);
        jia_h_line.setOnClickListener(this);
        jian_h_line.setOnClickListener(this);

        // Same views as the activity's widthLine and heightLine. Tapping them routes through
        // onClick to the size dialog.
        tv_width = contentView.findViewById(R.id.text_w_line);
        tv_height = contentView.findViewById(R.id.text_h_line);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
    }


    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }

        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        jian_6.setClickable(true);
        jia_6.setClickable(true);

        int childCount = radioGroupLineType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroupLineType.getChildAt(i).setClickable(true);
        }

        jia_w_line.setClickable(true);
        jian_w_line.setClickable(true);
        jia_h_line.setClickable(true);
        jian_h_line.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the four step buttons and the two size texts, chosen by view id.
        if (!_element.isselected) {
            return;
        }
        switch (v.getId()){
            case R.id.jia_h_line:
                // Each step is _element.scale pixels. init() runs before the redraw so the element
                // is rebuilt at its new size.
                _element.height += 1 * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_h_line:
                // Heights below 2 pixels snap to 0 instead of stepping, and otherwise scale is
                // subtracted. For example, height 1.5 becomes 0 and height 10 with scale 2 becomes
                // 8.
                if (_element.height < 2) {
                    _element.height = 0;
                } else {
                    _element.height -= 1 * _element.scale;
                }
                // lastHeight takes the new height on the first decrease and on any later one that
                // changed it. In every branch it ends equal to the current height.
                if (lastHeight == -1) {
                    lastHeight = _element.height;
                } else {
                    if (_element.height != lastHeight) {
                        lastHeight = _element.height;
                    }
                }
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jia_w_line:
                _element.width += 1 * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_w_line:
                // Width steps down by scale and is floored at 0, so width 1 with scale 2 becomes
                // 0.
                _element.width -= 1 * _element.scale;
                if (_element.width < 0) {
                    _element.width = 0;
                }
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.text_h_line:
                showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
                break;
            case R.id.text_w_line:
                showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
                break;
        }
    }

    /**
     * Opens a numeric dialog prefilled with the tapped text. On confirm it clamps the entry to the
     * room left in the view, stores the pixel size, rebuilds the element and redraws.
     */
    private void showDialog(TextView tv, String tital, String hintText) {
        new TagAttributeInputDialog(_context,
                tital, hintText, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tv.getText()
                .toString(),
                5,
                new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // Empty or unparseable input leaves the element unchanged.
                        if (!TextUtils.isEmpty(content)) {
                            float temp;
                            try {
                                temp = Float.parseFloat(content);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // US symbols keep a dot as the decimal separator so the text parses
                            // back with Float.parseFloat.
                            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                            String resultValue = df.format(temp);
                            switch (tv.getId()){
                                case R.id.text_h_line:
                                    // The limit is the room below the element's top, less 8
                                    // pixels, in shown units: view height 800, top 40 and scale 2
                                    // give (800 - 40 - 8) / 8 / 2 = 47.0. An entry of 60 is stored
                                    // as 47.0. The clamped value is written unformatted by
                                    // String.valueOf.
                                    float maxHeightMM = ((DrawArea.dragView.getHeight() - _element.top - (8 * 1)) / 8.0F / _element.scale);
                                    if (Float.parseFloat(content) > maxHeightMM) {
                                        resultValue = String.valueOf(maxHeightMM);
                                    }
                                    tv_height.setText(resultValue);
                                    // Reverses the display conversion: 47.0 * 8 * 2 = 752 pixels.
                                    _element.height = Float.parseFloat(resultValue) * 8.0F * _element.scale;
                                    break;
                                case R.id.text_w_line:
                                    // Same limit across the width: view width 400, left 40 and
                                    // scale 1 give 44.0.
                                    float maxWidthMM = ((DrawArea.dragView.getWidth() - _element.left - (8 * 1)) / 8.0F / _element.scale);
                                    if (Float.parseFloat(content) > maxWidthMM) {
                                        resultValue = String.valueOf(maxWidthMM);
                                    }
                                    tv_width.setText(resultValue);
                                    _element.width = Float.parseFloat(resultValue) * 8.0F * _element.scale;
                                    break;
                            }
                            // init() rebuilds the element at the entered size before the redraw.
                            _element.init();
                            DrawArea.dragView.invalidate();
                            DrawArea.dragView.refreshImage();
                            DrawArea.dragView.sendNoitcs(_element);
                        }
                    }
                });
    }
}
