/*
 * Connects a selected text element on the label canvas to the text attribute panel. The panel
 * shows the element's content, font, size, spacing, alignment and style flags, and each control
 * writes back to that element. The constructor looks up the views and attaches every listener
 * once. bindElement runs for each new selection: it copies the element's state into the views and
 * then calls updateListener to make the controls clickable again. Most handlers return early
 * unless the bound element is selected, write one field of the TextElement, then call init()
 * followed by invalidate and refreshImage on DrawArea.dragView so the canvas redraws.
 */
package com.nornenix.app.module.edit.attribute;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.RadioFontSizeUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog.OnInputDialogComfirm;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.FormatUtil;
import com.nornenix.app.uitls.Ocr;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.Speech;
import com.nornenix.app.view.DialogFontSelect;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.TextElement;
import com.nornenix.app.view.stv.tool.Global;
import com.nornenix.sdk.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Attribute panel for text elements; it is also the click listener for the width and height
 * buttons and the width field, which are handled in onClick at the bottom.
 */
public class TextAttributes extends BaseAttr implements OnClickListener {

    /**
     * Copies the static NewActivity.sys into the content view only; unlike Currency, the element's
     * _content is left as it was.
     */
    public void setTxt() {
        textContent.setText(NewActivity.sys);
    }

    TextView textViewfont;
    RadioGroup radioGroupRowSpace;
    CheckBox isprint;
    CheckBox autoBreak;
    TextView textViewfontSize;
    TextView textViewCellSpace;
    private DialogFontSelect fontSelect;
    CheckBox boldCheck;
    /**
     * Its choice is written to TextElement.foreground.
     */
    private final RadioGroup texTAntiWhite;
    RadioGroup radioGroupH;
    CheckBox italicCheck;
    CheckBox underlineCheck;
    CheckBox strikeCheck;
    /**
     * Its choice is written to TextElement.isAntiWhite.
     */
    private final RadioGroup rgAntiWhite;
    private final TextView tvLinespacing;
    /**
     * Holds one entry per Global.fontTip position, tagged with that position and labelled from the
     * table for the current locale; setFontSize turns a list position back into a font index
     * through its tag.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    /**
     * fontIndex to restore if the size dialog is cancelled; it is set when the dialog opens and
     * again on confirm.
     */
    private int index = 7;
    /**
     * Looked up in a field initializer, which Java runs right after the super constructor call, so
     * _context must already be set by BaseAttr at that point.
     */
    private LinearLayout ll_attrs = (LinearLayout) _context.findViewById(R.id.ll_attrs);
    private ImageView jia_w_text, jian_w_text, jia_h_text, jian_h_text;
    private TextView tv_width;

    @Override
    public void bindElement(BaseElement element) {
        // Shows the text attribute layout before the base class binds the element.
        _context.setAttributeLayoutVisibility(R.id.layoutTextAttribute);
        super.bindElement(element);
        TextElement te = (TextElement) element;
        // Fills the font, spacing, alignment and size views from the element passed in, before
        // _element is assigned below.
        initAttrs(te);
        textContent.setText(element._content);
        isprint.setChecked(element.isPrinter == 1);
        textViewfont.setText(element.familyName);
        _element = element;
        // Marks this element as the last selected and clears the flag on every other element in
        // the label whose entityId differs.
        _element.isLastSelected = true;
        for (BaseElement e : DrawArea.dragView.lb.Elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        // RadioGroup.check fires the listeners set in the constructor when the checked button
        // changes, so syncing here also writes the same value back and redraws the element.
        rgAntiWhite.check(((TextElement) _element).isAntiWhite ? R.id.rb_anti_white2 : R.id.rb_anti_white1);
        texTAntiWhite.check(((TextElement) _element).foreground ? R.id.rb_anti_white4 : R.id.rb_anti_white3);

        DecimalFormat df = new DecimalFormat("0.0");
        LogUtils.e("element.left: " + element.left + "========DrawArea.dragView.lb.scale: " + DrawArea.dragView.lb.scale);
        LogUtils.e("total===============: " + element.left / DrawArea.dragView.lb.scale / 8f);
        // An element sitting exactly at 0,0 is moved to 10,10; this happens before the size fields
        // are filled.
        if (element.left == 0f && element.top == 0f) {
            element.left = 10;
            element.top = 10;
        }
        // The shown size is pixels divided by the label scale and by 8, e.g. width 160 at scale 2
        // gives 160 / 2 / 8 = 10.0.
        _context.widthText.setText(df.format(element.width / DrawArea.dragView.lb.scale / 8f));
        _context.heightText.setText(df.format(element.height / DrawArea.dragView.lb.scale / 8f));

        // Makes the controls clickable again now that an element is bound.
        updateListener();

        // The style flags are ints; any positive value shows as checked, while the toggles below
        // treat only 1 as on.
        boldCheck.setChecked(element.fontBlod > 0);
        italicCheck.setChecked(element.fontItalic > 0);
        underlineCheck.setChecked(element.fontUnderline > 0);
        strikeCheck.setChecked(element.fontDelete > 0);

        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String rowSpaceText = decimalFormat.format(((TextElement) _element).textRowSpace);// 格式化设置
        tvLinespacing.setText(rowSpaceText);
        DecimalFormat decimalFormat2 = new DecimalFormat("0.0");
        String cellSpaceText = decimalFormat2.format(((TextElement) _element).textCellSpace);// 格式化设置
        textViewCellSpace.setText(cellSpaceText);

    }

    /**
     * Runs once per panel: it finds every view and attaches listeners that act on whichever
     * element is bound at click time.
     */
    TextAttributes(final NewActivity context) {
        super(context, R.id.text_layout, true);
        // Stores the size views on the activity so that bindElement can update them.
        _context.widthText = (TextView) _context.findViewById(R.id.text_w_text);
        _context.heightText = (TextView) _context.findViewById(R.id.text_h_text);
        rgAntiWhite = (RadioGroup) _context.findViewById(R.id.rg_anti_white);
        texTAntiWhite = (RadioGroup) _context.findViewById(R.id.rg_anti_white_text);
        // rb_anti_white1 turns isAntiWhite off and any other checked id turns it on; the element
        // is then re-initialised and the canvas redrawn.
        rgAntiWhite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int chId) {
                if (chId == R.id.rb_anti_white1) {
                    LogUtils.i("d", "aaa( .... ");
                    ((TextElement) _element).isAntiWhite = false;
                } else {
                    LogUtils.i("d", "bbb( .... ");
                    ((TextElement) _element).isAntiWhite = true;
                }
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        // rb_anti_white3 turns foreground off and any other checked id turns it on, with the same
        // redraw sequence.
        texTAntiWhite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int chId) {
                if (chId == R.id.rb_anti_white3) {
                    LogUtils.i("d", "aaa( .... ");
                    ((TextElement) _element).foreground = false;
                } else {
                    LogUtils.i("d", "bbb( .... ");
                    ((TextElement) _element).foreground = true;
                }
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        isprint = (CheckBox) contentView.findViewById(R.id.isprint);
        // Only stores the print flag as 1 or 0; the canvas is not redrawn because nothing drawn
        // changes.
        isprint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the click unless the bound element is selected; the same guard appears
                // in most handlers below.
                if (!_element.isselected)
                    return;
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });

        autoBreak = (CheckBox) contentView.findViewById(R.id.textAutoWarp);
        // Stores auto wrap as 1 or 0 and re-initialises the element so the text layout is rebuilt.
        autoBreak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                ((TextElement) _element).autoBreak = autoBreak.isChecked() ? 1 : 0;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });

        tvLinespacing = (TextView) contentView.findViewById(R.id.tv_line_spacing);
        // Forces custom row mode 3 and lowers the spacing by 0.1, clamped to 0..99; e.g. 0.05
        // becomes -0.05 and is clamped to 0. Repeated float steps can drift, so the label rounds
        // to one decimal.
        contentView.findViewById(R.id.iv_line_spacing_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                ((TextElement) _element).textRowMode = 3;

                float rowSpace = ((TextElement) _element).textRowSpace - 0.1f;

                if (rowSpace < 0) {
                    rowSpace = 0;
                } else if (rowSpace > 99) {
                    rowSpace = 99;
                }

                ((TextElement) _element).textRowSpace = rowSpace;

                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String rowSpaceText = decimalFormat.format(rowSpace);// 格式化设置
                tvLinespacing.setText(rowSpaceText);
            }
        });
        // Same as the minus button but adds 0.1, with the same 0..99 clamp and custom mode 3.
        contentView.findViewById(R.id.iv_line_spacing_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                ((TextElement) _element).textRowMode = 3;
                float rowSpace = ((TextElement) _element).textRowSpace + 0.1f;

                if (rowSpace < 0) {
                    rowSpace = 0;
                } else if (rowSpace > 99) {
                    rowSpace = 99;
                }
                ((TextElement) _element).textRowSpace = rowSpace;

                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String rowSpaceText = decimalFormat.format(rowSpace);// 格式化设置
                tvLinespacing.setText(rowSpaceText);

            }
        });

        // Opens a numeric input dialog prefilled with the current row spacing to one decimal; a
        // confirmed value switches the element to custom mode 3.
        tvLinespacing.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                float floatValue = ((TextElement) _element).textRowSpace;

                new TagAttributeInputDialog(_context,
                        _context.getString(R.string.text_set4),
                        _context.getString(R.string.please_enter_the_word_spacing),
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        new DecimalFormat("0.0").format(floatValue), 4,
                        new OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String string) {
                                if (!_element.isselected)
                                    return;
                                // Empty input is treated as 0 rather than left unchanged.
                                if (TextUtils.isEmpty(string)) {
                                    string = "0";
                                }
                                ((TextElement) _element).textRowMode = 3;
                                float rowSpace = Float.valueOf(string);
                                // Typed values are clamped the same way as the plus and minus
                                // buttons, so e.g. 150 is stored as 99.
                                if (rowSpace < 0) {
                                    rowSpace = 0;
                                } else if (rowSpace > 99) {
                                    rowSpace = 99;
                                }
                                ((TextElement) _element).textRowSpace = rowSpace;
                                _element.init();
                                DrawArea.dragView.invalidate();
                                DrawArea.dragView.refreshImage();
                                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                String rowSpaceText = decimalFormat.format(rowSpace);// 格式化设置
                                tvLinespacing.setText(rowSpaceText);
                            }
                        });
            }
        });

        // Each row-space radio button carries its mode number as its tag.
        radioGroupRowSpace = (RadioGroup) contentView.findViewById(R.id.radio1);
        int childCount = radioGroupRowSpace.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroupRowSpace.getChildAt(i).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!_element.isselected)
                        return;
                    // The tag is stored as textRowMode before any dialog opens, so cancelling the
                    // custom dialog keeps the new mode with the old spacing.
                    int index = Integer.parseInt(v.getTag().toString());
                    ((TextElement) _element).textRowMode = index;//自定义行距进行了高度判断需要刷新
                    // Modes 0 to 2 are presets: they reset the fourth button's label, which
                    // otherwise shows the custom value in mm, and redraw right away.
                    if (index == 0 || index == 1 || index == 2) {
                        ((RadioButton) radioGroupRowSpace.getChildAt(3)).setText("自定义");
                        _element.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();
                    } else {
                        // Any other tag opens a dialog to enter a custom spacing value; the
                        // clicked button shows the result.
                        final TextView textview = (TextView) v;
                        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                        View view = View.inflate(_context, R.layout.dialog_height, null);
                        builder.setView(view);
                        builder.setCancelable(true);
                        final AlertDialog dialog = builder.create();
                        TextView titleView = view.findViewById(R.id.tv_1);
                        titleView.setText(_context.getResources().getString(R.string.text_set4));
                        TextView tv1 = view.findViewById(R.id.tv_2);
                        tv1.setText(_context.getResources().getString(R.string.qsrszlx));

                        final EditText et_height = view.findViewById(R.id.height_et);
                        et_height.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        et_height.setSingleLine(false);
                        et_height.setGravity(Gravity.TOP);
                        // Prefills the field with DecimalFormat ".00" applied to zero; selectAll
                        // below lets the first keystroke replace it.
                        et_height.setText(new DecimalFormat(".00").format(0L));
                        // The 300 ms delay lets the dialog window appear before focus is requested
                        // and the soft keyboard is shown.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                et_height.setFocusable(true);
                                et_height.setFocusableInTouchMode(true);
                                et_height.requestFocus();
                                et_height.selectAll();
                                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(et_height, 0);
                            }
                        }, 300);
                        TextView cancleButton = (TextView) view.findViewById(R.id.cancel);
                        cancleButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView okButton = (TextView) view.findViewById(R.id.sure);
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!_element.isselected)
                                    return;
                                String input = et_height.getText().toString();
                                // Non-numeric input shows a toast and keeps the dialog open.
                                if (!FormatUtil.isNum(input)) {
                                    Toast.makeText(_context, _context.getResources().getString(R.string.qsrszlx), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                float rowSpace = Float.parseFloat(input);
                                if (rowSpace < 0) {
                                    rowSpace = 0;
                                } else if (rowSpace > 99) {
                                    rowSpace = 99;
                                }
                                ((TextElement) _element).textRowSpace = rowSpace;

                                _element.init();
                                DrawArea.dragView.invalidate();
                                // The button label gets the value to one decimal plus "mm", the
                                // same form initAttrs uses for mode 3.
                                textview.setText(new DecimalFormat("0.0").format(rowSpace) + "mm");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }

                }
            });
        }

        // Tapping the character-spacing value opens a numeric dialog prefilled to one decimal.
        textViewCellSpace = (TextView) contentView.findViewById(R.id.text_j);
        textViewCellSpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                float cellSpace = ((TextElement) _element).textCellSpace;
                new TagAttributeInputDialog(_context,
                        _context.getString(R.string.text_set3),
                        _context.getString(R.string.qsrzfjj), InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL, new DecimalFormat("0.0").format(cellSpace), 4,
                        new OnInputDialogComfirm() {

                            @Override
                            public void onInputDialogComfirm(String string) {
                                if (!_element.isselected)
                                    return;
                                // Empty input counts as 0; values at or below 0 become 0 and
                                // values above 99 become 99.
                                if (TextUtils.isEmpty(string)) {
                                    string = "0";
                                }
                                TextElement te = (TextElement) _element;
                                float value = Float.parseFloat(string);
                                if (value <= 0) {
                                    value = 0;
                                } else if (value > 99) {
                                    value = 99;
                                }
                                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                String cellSpaceText = decimalFormat.format(value);// 格式化设置
                                te.textCellSpace = value;
                                textViewCellSpace.setText(cellSpaceText);
                                te.init();
                                DrawArea.dragView.invalidate();
                                DrawArea.dragView.refreshImage();
                            }
                        });

            }
        });
        // Lowers character spacing by 0.1 and clamps the stored value to 0..99 before showing and
        // redrawing it.
        contentView.findViewById(R.id.jian_j).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                TextElement te = (TextElement) _element;
                te.textCellSpace -= 0.1f;
                if (te.textCellSpace < 0) {
                    te.textCellSpace = 0;
                } else if (te.textCellSpace > 99) {
                    te.textCellSpace = 99;
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String cellSpaceText = decimalFormat.format(te.textCellSpace);// 格式化设置
                textViewCellSpace.setText(cellSpaceText);
                te.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();

            }
        });
        // Raises character spacing by 0.1 with the same clamp, e.g. 98.95 becomes 99.05 and is
        // stored as 99.
        contentView.findViewById(R.id.jia_j).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                TextElement te = (TextElement) _element;
                te.textCellSpace += 0.1f;
                if (te.textCellSpace < 0) {
                    te.textCellSpace = 0;
                } else if (te.textCellSpace > 99) {
                    te.textCellSpace = 99;
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String cellSpaceText = decimalFormat.format(te.textCellSpace);// 格式化设置
                textViewCellSpace.setText(cellSpaceText);
                te.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });

        // Offers three input sources in list order: scan, speech recognition and picture
        // recognition. The positions in the switch below follow that order.
        scanGetContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                new DialogUtils4(_context, list, new DialogUtils4.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                // Double taps are ignored so that only one scan is started.
                                if (CheckDoubleClick.isDoubleClick(view)) return;
                                // 9633 is passed through unchanged as the scan request code.
                                ScanCodeUtils.startScan(_context, 9633);
                                break;
                            case 1:
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String text) {
                                        _element._content = text;
                                        _element.init();
                                        DrawArea.dragView.invalidate();
                                    }

                                });

                                break;
                            case 2:
                                // 7533 is passed through unchanged as the recognition request
                                // code.
                                new Ocr().takePhoto(_context, 7533);
                                break;
                        }
                    }
                });
            }
        });
        textContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other handlers, this one also checks for no bound element.
                if (_element == null || !_element.isselected)
                    return;
                final TextView textview = (TextView) v;
                // Elements of type 2 get a numeric keyboard; every other type gets multi-line
                // text.
                new TagAttributeInputDialog(_context, "", "",
                        _element.type == 2 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                        _element._content,
                        -1, new OnInputDialogComfirm() {

                    @Override
                    public void onInputDialogComfirm(String string) {
                        if (!_element.isselected)
                            return;
                        // When inputMode is 0, the typed text is also mirrored into tv_datapages.
                        if (_element.inputMode == 0) {
                            tv_datapages.setText(string);
                        }

                        String def = _context.getString(R.string.text);
                        // Empty input stores the R.string.text default instead, so this path never
                        // leaves the element with empty content.
                        if (string.equals("")) {
                            _element._content = def;
                            textview.setText(def);
                        } else {
                            _element._content = string;
                            textview.setText(string);
                        }

                        _element.init();
                        DrawArea.dragView.invalidate();
                    }
                });
            }
        });

        textViewfont = (TextView) contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The font dialog is built once and reused; later opens only move its selection to
                // the current element's family.
                if (fontSelect == null) {
                    fontSelect = new DialogFontSelect(_context, _element.familyName, new DialogFontSelect.OnSelectListener() {
                        @Override
                        public void onSelect(Font font) {
                            // A typeface is built from the chosen font name and applied through
                            // refreshFonts, which checks the selection again.
                            Typeface tf = FontUtil.createTypeface(font.getName());
                            refreshFonts(font.getName(), tf);
                        }
                    });
                } else {
                    fontSelect.resetSelectFont(_element.familyName);
                }
                fontSelect.show();
            }
        });
        fontSizeList = new ArrayList<EncodingFormat>();
        // The label table is picked by country code: CN or ZH use Global.fontTip, TW uses
        // Global.fontTipTw, and everything else uses Global.fontTipUs.
        String[] fontSize = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN") ? Global.fontTip :
                (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH") ? Global.fontTip : contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW") ? Global.fontTipTw : Global.fontTipUs);
        // The loop bound is Global.fontTip.length, so the TW and US tables must have at least as
        // many entries.
        for (int i = 0; i < Global.fontTip.length; i++) {
            EncodingFormat format = new EncodingFormat(i, fontSize[i]);
            fontSizeList.add(format);
        }

        textViewfontSize = (TextView) contentView.findViewById(R.id.text_s);
        contentView.findViewById(R.id.rl_text_s).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                initFontSize();
            }
        });
        // Steps the font index down by one, with 0 as the floor.
        contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                BaseElement te = _element;
                te.fontIndex--;
                if (te.fontIndex < 0) {
                    te.fontIndex = 0;
                }
                setFontSize(te.fontIndex, fontSizeList);
            }
        });
        contentView.findViewById(R.id.iv_font_size_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                BaseElement te = _element;
                te.fontIndex++;
                // Steps the font index up by one, capped at the last fontTip entry; e.g. with 10
                // sizes, index 9 + 1 = 10 falls back to 9.
                if (te.fontIndex >= Global.fontTip.length) {
                    te.fontIndex = Global.fontTip.length - 1;
                }
                setFontSize(te.fontIndex, fontSizeList);
            }
        });

        // Each alignment button carries its textMode number as its tag.
        radioGroupH = (RadioGroup) contentView.findViewById(R.id.radio2);
        int count22 = radioGroupH.getChildCount();
        for (int i = 0; i < count22; i++) {
            radioGroupH.getChildAt(i).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!_element.isselected)
                        return;
                    int tag = Integer.parseInt(v.getTag().toString());
                    ((TextElement) _element).textMode = tag;
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            });
        }
        boldCheck = (CheckBox) contentView.findViewById(R.id.iv_bloder);
        italicCheck = (CheckBox) contentView.findViewById(R.id.iv_italics);
        underlineCheck = (CheckBox) contentView.findViewById(R.id.iv_underline);
        strikeCheck = (CheckBox) contentView.findViewById(R.id.iv_delet_line);
        boldCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                TextElement te = (TextElement) _element;
                // Each toggle sets a flag to 0 if it was 1 and to 1 otherwise.
                te.fontBlod = te.fontBlod == 1 ? 0 : 1;
                te.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        italicCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                TextElement te = (TextElement) _element;
                te.fontItalic = te.fontItalic == 1 ? 0 : 1;
                te.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        underlineCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                TextElement te = (TextElement) _element;
                te.fontUnderline = te.fontUnderline == 1 ? 0 : 1;
                te.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        strikeCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                TextElement te = (TextElement) _element;
                te.fontDelete = te.fontDelete == 1 ? 0 : 1;
                te.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        // These buttons and the width field all go to this class's onClick.
        jia_w_text = (ImageView) contentView.findViewById(R.id.jia_w_text);
        jian_w_text = (ImageView) contentView.findViewById(R.id.jian_w_text);
        jia_h_text = (ImageView) contentView.findViewById(R.id.jia_h_text);
        jian_h_text = (ImageView) contentView.findViewById(R.id.jian_h_text);
        jia_w_text.setOnClickListener(this);
        jian_w_text.setOnClickListener(this);
        jia_h_text.setOnClickListener(this);
        jian_h_text.setOnClickListener(this);
        tv_width = (TextView) contentView.findViewById(R.id.text_w_text);
        tv_width.setOnClickListener(this);
    }

    /**
     * Saves the current index so cancelling restores it. Scrolling previews each size live, and
     * confirming makes the chosen size the new restore point.
     */
    public void initFontSize() {
        index = ((TextElement) _element).fontIndex;
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((TextElement) _element).fontIndex, fontSizeList,
                new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int item) {
                        setFontSize(item, fontSizeList);
                        index = item;
                    }

                    @Override
                    public void onOptionsSelectChanged(int item) {
                        setFontSize(item, fontSizeList);
                    }

                    @Override
                    public void onCanceled(View v) {
                        setFontSize(index, fontSizeList);
                    }
                }).show();
    }

    /**
     * Turns a list position into a font index through the entry's tag. e.setFontSize then derives
     * the actual size before init, and the label is taken from the locale's table at that index.
     * The guards let calls made before any binding, or after deselection, do nothing.
     */
    void setFontSize(int index, ArrayList<EncodingFormat> strs) {
        if (_element == null)
            return;
        if (!_element.isselected)
            return;
        TextElement e = (TextElement) _element;
        e.fontIndex = (strs.get(index).getTag());
        e.setFontSize();
        e.init();
        DrawArea.dragView.invalidate();
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[e.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[e.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[e.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[e.fontIndex]);
        }
    }

    /**
     * Sets the content view and the element content to the given string, then redraws.
     */
    public void Currency(String string) {
        textContent.setText(string);
        _element._content = string;
        _element.init();
        DrawArea.dragView.invalidate();
    }

    /**
     * Copies one element's attributes into the panel. textRowMode and textMode are used directly
     * as child positions in their radio groups, so they must be within the child counts.
     */
    private void initAttrs(TextElement e) {
        textViewfont.setText(e.familyName);
        radio(e);
        RadioButton rb = (RadioButton) radioGroupRowSpace.getChildAt(e.textRowMode);
        radioGroupRowSpace.check(rb.getId());
        // Overwritten further down with the formatted character spacing.
        textViewCellSpace.setText(String.valueOf(e.textRowSpace));
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Only custom mode 3 shows its value on the button, e.g. 1.25 shown as "1.2mm" or "1.3mm"
        // depending on DecimalFormat's half-even rounding of the float.
        if (e.textRowMode == 3) {
            rb.setText(decimalFormat.format(e.textRowSpace) + "mm");
        }
        autoBreak.setChecked(e.autoBreak == 1);

        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[e.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[e.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[e.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[e.fontIndex]);
        }

        radioGroupH.check(radioGroupH.getChildAt(e.textMode).getId());

        textViewCellSpace.setText(decimalFormat.format(e.textCellSpace));
        // Sets each row-space button's checked state so only the button at textRowMode stays
        // checked.
        for (int i = 0; i < radioGroupRowSpace.getChildCount(); i++) {
            RadioButton childAt = (RadioButton) radioGroupRowSpace.getChildAt(i);
            childAt.setChecked(i == e.textRowMode);

        }
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[e.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[e.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[e.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[e.fontIndex]);
        }
    }

    @Override
    public void updateListener() {
        // Returns before the base class runs if no element is bound.
        if (_element == null) {
            return;
        }
        super.updateListener();
        // Removes any click handler on the shared attribute container before the controls are
        // re-enabled.
        ll_attrs.setOnClickListener(null);

        // Makes each control that a handler here depends on clickable again.
        isprint.setClickable(true);
        autoBreak.setClickable(true);
        int chirdCount = radioGroupRowSpace.getChildCount();
        for (int i = 0; i < chirdCount; i++) {
            radioGroupRowSpace.getChildAt(i).setClickable(true);
        }
        textViewCellSpace.setClickable(true);
        contentView.findViewById(R.id.jian_j).setClickable(true);
        contentView.findViewById(R.id.jia_j).setClickable(true);
        textContent.setClickable(true);
        textViewfont.setClickable(true);
        int chirdCount2 = radioGroupH.getChildCount();
        for (int i = 0; i < chirdCount2; i++) {
            radioGroupH.getChildAt(i).setClickable(true);
        }
        boldCheck.setClickable(true);
        italicCheck.setClickable(true);
        underlineCheck.setClickable(true);
        strikeCheck.setClickable(true);

        jia_w_text.setClickable(true);
        jian_w_text.setClickable(true);
        jia_h_text.setClickable(true);
        jian_h_text.setClickable(true);
    }

    /**
     * Stores both the family name and the typeface on the element, so that init draws with the new
     * font.
     */
    public void refreshFonts(String name, Typeface typeface) {
        if (_element == null)
            return;
        if (!_element.isselected)
            return;
        _element.familyName = name;
        _element.typeface = typeface;
        textViewfont.setText(name);
        _element.init();
        DrawArea.dragView.invalidate();
    }

    /**
     * The plus and minus buttons change width and height together by 1 times the element scale,
     * e.g. scale 2 adds 2 pixels to each. sendNoitcs then hands the resized element to the drag
     * view.
     */
    @Override
    public void onClick(View v) {
        if (!_element.isselected)
            return;
        switch (v.getId()) {

            case R.id.jia_w_text:
                _element.width += 1 * _element.scale;
                _element.height += 1 * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_w_text:
                _element.width -= 1 * _element.scale;
                _element.height -= 1 * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            // The width field opens a numeric dialog prefilled with its shown text.
            case R.id.text_w_text:
                showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
                break;
        }
    }

    /**
     * Turns a typed width into pixels: value * 8 * scale. The value is first capped so the element
     * fits inside the drag view with an 8 pixel margin: max = (viewWidth - left - 8) / 8 / scale.
     * E.g. view 800, left 10, scale 2 gives 48.875; typing 60 stores 48.875 * 8 * 2 = 782 pixels.
     */
    private void showDialog(final TextView textView, String title, String hint) {
        new TagAttributeInputDialog(_context,
                title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5,
                new OnInputDialogComfirm() {

                    @Override
                    public void onInputDialogComfirm(String string) {
                        // Empty input closes the dialog without changing anything.
                        if (TextUtils.isEmpty(string))
                            return;
                        DecimalFormat df = new DecimalFormat("0.0");
                        String total = df.format(Float.parseFloat(string));

                        if (textView.getId() == R.id.text_w_text) {
                            float v = (DrawArea.dragView.getWidth() - _element.left - 8) / 8 / _element.scale;
                            if (Float.parseFloat(string) > v) {
                                // The capped value is shown unformatted, so it can have more than
                                // one decimal.
                                total = v + "";
                            }
                            tv_width.setText(total);
                            _element.width = Float.parseFloat(total) * 8 * _element.scale;

                        }
                        _element.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.sendNoitcs(_element);
                    }
                });
    }
}
