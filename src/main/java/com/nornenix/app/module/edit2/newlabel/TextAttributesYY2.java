/*
 * Runs the text-attribute panel for the selected label element: writing direction, bold, italic,
 * underline and strike toggles, font family, line and letter spacing, size index, text mode,
 * anti-white flag, content and the text/style section switch. bindElement copies the bound
 * element's values into the widgets. The listeners write widget changes back into the shared
 * element field, call the element's recalculation methods, add an operate record and redraw
 * DrawAreaYY.dragView. initView formats fontSizeIndex with decimalFormat, so initData has to run
 * before it. Most handlers do nothing unless element.isselected is true.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.dialog.AntiWhiteBottomDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.view.DialogFontSelect;
import com.nornenix.app.view.SeekbarWarpper;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.app.view.stv2.tool2.GlobalYY;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Acts as its own click listener for the finish button, the direction and style icons and the font
 * row, and onClick dispatches on the view id.
 */
public class TextAttributesYY2 extends BaseAttTextrYY implements View.OnClickListener {

    private DialogFontSelect fontSelect;
    /**
     * The three direction icons act as a single-choice group that changeTextDirection and
     * initTextDirection keep in step with element.textDirection.
     */
    private ImageView ivTextDirectionLtr, ivTextDirectionHor, ivTextDirectionVer, ivTextWhy;
    //文字样式
    private ImageView ivStyleBold, ivStyleItalics, ivStyleUnderline, ivStyleDeletLine;
    //选择字体
    private TextView tvFont;
    //行距 字间距 字体大小
    private SeekbarWarpper seekLineSpace, seekWordSpace, seekFontSize;
    //文字模式
    private RadioGroup radioTextMode;
    //抗白
    private Switch switchAntWhite;


    /**
     * Index into GlobalYY.FONT_FAMILY_SIZE and FONT_FAMILY_SIZE_REAL_ARR. It starts at 7, is
     * replaced by element.fontIndex on bind, and resetFontSize keeps it within 0 to length - 1.
     */
    private int fontSizeIndex;
    /**
     * Default-locale NumberFormat for the real font size; it prints no zero fraction, so 12.0
     * shows as 12 while 10.5 stays 10.5.
     */
    private NumberFormat nonZeroNumberFormat;
    /**
     * Fixed one-decimal pattern for spacing labels, so 2 prints as 2.0 and 0.3 as 0.3.
     */
    private NumberFormat decimalFormat;

    public TextAttributesYY2(NewActivityYY activity, Context context, View baseLayout, CallbackUtils callback, boolean isDrak) {
        super(activity, context, baseLayout, callback, isDrak);
    }


    public void initData() {
        decimalFormat = new DecimalFormat("0.0");
        nonZeroNumberFormat = NumberFormat.getInstance();
        // Default size index shown on the font size bar before any element is bound.
        fontSizeIndex = 7;
    }

    //初始化控件
    void initView() {


        textContent = baseLayoutYY.findViewById(R.id.tv_now);

        Button btnCarryOutTextLayout = baseLayoutYY.findViewById(R.id.btn_carry_out_text_layout);

        btnCarryOutTextLayout.setOnClickListener(this);

        ivTextDirectionLtr = baseLayoutYY.findViewById(R.id.iv_text_direction_ltr);
        ivTextDirectionHor = baseLayoutYY.findViewById(R.id.iv_text_direction_hor);

        ivTextDirectionVer = baseLayoutYY.findViewById(R.id.iv_text_direction_ver);
        ivStyleBold = baseLayoutYY.findViewById(R.id.iv_style_bold);
        ivStyleItalics = baseLayoutYY.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = baseLayoutYY.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = baseLayoutYY.findViewById(R.id.iv_style_delet_line);
        tvFont = baseLayoutYY.findViewById(R.id.tv_font);
        seekLineSpace = baseLayoutYY.findViewById(R.id.sw_line_space);
        seekWordSpace = baseLayoutYY.findViewById(R.id.sw_word_space);
        seekFontSize = baseLayoutYY.findViewById(R.id.sw_fond_size);
        radioTextMode = baseLayoutYY.findViewById(R.id.radio_text_mode);

        tvFont.setText(_context.getString(R.string.default_font));

        // The 50 matches the 0 to 5 clamp applied later, since a seek position p is stored as p /
        // 10 (50 gives 5.0).
        seekLineSpace.initParameters(context.getString(R.string.text_set4), 50, 0, "0.0");
        seekWordSpace.initParameters(context.getString(R.string.text_set5), 50, 0, "0.0");
        // The size bar spans every index of FONT_FAMILY_SIZE; bindElement later replaces this
        // label through resetFontSizeText.
        seekFontSize.initParameters(context.getString(R.string.fint_size_lable), (GlobalYY.FONT_FAMILY_SIZE.length - 1), (fontSizeIndex), decimalFormat.format(fontSizeIndex));
        switchAntWhite = baseLayoutYY.findViewById(R.id.switch_ant_white);
        switchAntWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // bindElement calls setChecked with the element's own value; returning when they
                // already match avoids a re-init and a spurious history record.
                if (b == element.isAntiWhite) return;
                element.isAntiWhite = b;
                element.init();
                addOperateRecord();
                // Redraws the drag view and then calls refreshImage on it after the element has
                // been re-initialised with the new flag.
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });

        ivTextWhy = baseLayoutYY.findViewById(R.id.ivTextWhy);
        ivTextWhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AntiWhiteBottomDialog dialog = new AntiWhiteBottomDialog(_context);
                XPopup.Builder builder = new XPopup.Builder(_context)
                        .dismissOnTouchOutside(true);
                builder.asCustom(dialog).show();
            }
        });
        // Listeners are wired only after every view field above is looked up, because
        // initViewListener dereferences them.
        this.initViewListener();


    }


    private void initViewListener() {
        ivTextDirectionLtr.setOnClickListener(this);
        ivTextDirectionHor.setOnClickListener(this);
        ivTextDirectionVer.setOnClickListener(this);
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_parent_text_font).setOnClickListener(this);

        // bindElement checks the child at index textMode, so each child's position must agree with
        // the number stored in its tag.
        for (int i = 0; i < radioTextMode.getChildCount(); i++) {
            radioTextMode.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the text mode is stored in each child's tag
                    element.textMode = Integer.parseInt(view.getTag().toString());
                    addOperateRecord();
                    // A mode change only redraws; unlike the spacing handlers it does not call
                    // refreshPage.
                    DrawAreaYY.dragView.invalidate();
                }
            });
        }

        seekLineSpace.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int change, boolean isSeekEnd) {
                resetLineSpace(change, isSeekEnd);
            }
        });

        seekFontSize.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int change, boolean isSeekEnd) {
                resetFontSize(change, isSeekEnd);
            }
        });

        seekWordSpace.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int change, boolean isSeekEnd) {
                resetWordSpace(change, isSeekEnd);
            }
        });

        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Also guards against no element being bound, which onClick does not check.
                if (element == null || !element.isselected) return;
                final TextView textView = (TextView) view;
                // A barcode gets number input. Every other element type gets multi-line text
                // input.
                int type = element.type == ElementType.BAR_CODE ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                // The dialog is prefilled with the element's current content and the input type
                // chosen above.
                TagAttributeInputDialog dialog = new TagAttributeInputDialog(context, "", "", type, element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String _content) {
                        // Selection is checked again because the element can be deselected while
                        // the dialog is open.
                        if (!element.isselected) return;
                        // Only when inputMode is 0 is the new content mirrored into tv_datapages.
                        if (element.inputMode == 0) {
                            tv_datapages.setText(_content);
                        }
                        // The cast assumes the bound element is a TextElementYY and throws
                        // ClassCastException otherwise.
                        TextElementYY textElementYY = (TextElementYY) element;
                        element._content = _content;
                        textElementYY.contentChanged();
                        resetTextByRecord(_content, textView);
                        DrawAreaYY.dragView.invalidate();
                    }
                });


            }
        });


        // Locals captured by the listener below; the two sections are shown one at a time.
        LinearLayout ll_content = baseLayoutYY.findViewById(R.id.ll_content);
        View tv_style=baseLayoutYY.findViewById(R.id.ll_parent_style);

        RadioGroup rg_text_layout =baseLayoutYY.findViewById(R.id.rg_text_layout);
        rg_text_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Only these two ids are handled; any other checked id leaves both sections as
                // they are.
                if(i==R.id.rb_text_layout_text){
                    ll_content.setVisibility(View.VISIBLE);
                    tv_style.setVisibility(View.GONE);
                }else if(i==R.id.rb_text_layout_style){
                    ll_content.setVisibility(View.GONE);
                    tv_style.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Moves the bar to fontSizeIndex but labels it with the real size at that index, e.g. index 7
     * shows FONT_FAMILY_SIZE_REAL_ARR[7].
     */
    private void resetFontSizeText() {
        seekFontSize.resetCurrentValue(fontSizeIndex, nonZeroNumberFormat.format(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[fontSizeIndex]));
    }

    @Override
    public void onClick(View v) {
        // Every button here, the finish button included, is ignored while the element is not
        // selected; element must be non-null.
        if (!element.isselected) return;
        switch (v.getId()) {
            case R.id.btn_carry_out_text_layout:
                // The finish button hides the panel and reports true with the clicked view to the
                // callback.
                baseLayoutYY.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onCallback(true, v);
                }
                break;
            case R.id.iv_text_direction_ltr:
            case R.id.iv_text_direction_hor:
            case R.id.iv_text_direction_ver:
                changeTextDirection(v);
                break;
            case R.id.iv_style_bold:
                // Flags are ints; the toggle maps 1 to 0 and any other value to 1, and the icon's
                // selected state mirrors the result.
                element.fontBlod = element.fontBlod == 1 ? 0 : 1;
                v.setSelected(element.fontBlod == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_italics:
                element.fontItalic = element.fontItalic == 1 ? 0 : 1;
                v.setSelected(element.fontItalic == 1);
                ((TextElementYY) element).fontItalicChanged();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_underline:
                element.fontUnderline = element.fontUnderline == 1 ? 0 : 1;
                v.setSelected(element.fontUnderline == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_delet_line:
                element.fontDelete = element.fontDelete == 1 ? 0 : 1;
                v.setSelected(element.fontDelete == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.rl_parent_text_font:
                setectFont();
                break;
        }
    }


    // -101 / -100 step down / up by 0.1, any other value is the seek position
    private void resetWordSpace(int change, boolean isSeekEnd) {
        // Starts from the element's current spacing so the step buttons move relative to it.
        float wordSpace = element.textCellSpace;
        if (change == SeekbarWarpper.STEP_DOWN) {
            wordSpace = wordSpace - 0.1f;
        } else if (change == SeekbarWarpper.STEP_UP) {
            wordSpace = wordSpace + 0.1f;
        } else {
            // A seek position becomes tenths, e.g. 23 gives 2.3.
            wordSpace = change / 10f;
        }
        // Clamped to 0 to 5, e.g. 4.95 + 0.1 gives 5.0 and 0.05 - 0.1 gives 0.
        wordSpace = Math.max(0, wordSpace);
        wordSpace = Math.min(5, wordSpace);
        ((TextElementYY) element).changeWordSpace(wordSpace);

        // Reads the value back from the element after changeWordSpace; the cast truncates, so 2.37
        // maps to position 23.
        int wordSpace_int = (int) (element.textCellSpace * 10);
        seekWordSpace.resetCurrentValue(wordSpace_int, decimalFormat.format(element.textCellSpace));
        // A history record is added only when isSeekEnd is true, while every change still
        // refreshes the page.
        if (isSeekEnd) {
            addOperateRecord();
        }
        refreshPage();
    }

    /**
     * Uses the same step, position and 0 to 5 clamp as resetWordSpace, but writes textRowSpace
     * directly and recalculates the height.
     */
    private void resetLineSpace(int change, boolean isSeekEnd) {
        if (change == SeekbarWarpper.STEP_DOWN) {
            element.textRowSpace -= 0.1f;
        } else if (change == SeekbarWarpper.STEP_UP) {
            element.textRowSpace += 0.1f;
        } else {
            element.textRowSpace = change / 10f;
        }

        element.textRowSpace = Math.max(0, element.textRowSpace);
        element.textRowSpace = Math.min(5, element.textRowSpace);

        // Truncating cast, so 1.26 maps to position 12 with label 1.3.
        int lineRejust_int = (int) (element.textRowSpace * 10);
        seekLineSpace.resetCurrentValue(lineRejust_int, decimalFormat.format(element.textRowSpace));
        ((TextElementYY) element).resetHeight();
        if (isSeekEnd) {
            addOperateRecord();
        }
        refreshPage();
    }

    /**
     * fontSizeIndex is clamped to the bar's range because resetFontSizeText indexes the size
     * array with it.
     */
    private void resetFontSize(int change, boolean isSeekEnd) {
        if (change == SeekbarWarpper.STEP_DOWN) {
            fontSizeIndex--;
        } else if (change == SeekbarWarpper.STEP_UP) {
            fontSizeIndex++;
        } else {
            fontSizeIndex = change;
        }
        // The step buttons cannot go past the array: with 20 sizes, stepping up from 19 stays at
        // 19 and stepping down from 0 stays at 0.
        fontSizeIndex = Math.max(0, Math.min(GlobalYY.FONT_FAMILY_SIZE.length - 1, fontSizeIndex));
        resetFontSizeText();


        // The comparison must happen before fontIndex is overwritten; an equal index, such as
        // releasing on the same position, takes the biggerTextSize branch.
        if (fontSizeIndex < element.fontIndex) {
            element.fontIndex = fontSizeIndex;
            ((TextElementYY) element).reduceTextSize();
        } else {
            element.fontIndex = fontSizeIndex;
            ((TextElementYY) element).biggerTextSize();
        }
        if (isSeekEnd) {
            addOperateRecord();
        }
        // Only the drag view is invalidated here, not refreshPage as in the spacing handlers.
        DrawAreaYY.dragView.invalidate();
    }

    private void setectFont() {
        // The dialog is built once and then reused. Its listener reads the element field at
        // selection time, so it applies to whichever element is bound then.
        if (fontSelect == null) {
            fontSelect = new DialogFontSelect(_context, element.familyName, new DialogFontSelect.OnSelectListener() {
                @Override
                public void onSelect(Font font) {
                    element.familyName = font.getName();
                    // The typeface is rebuilt from the new family name before the style, height
                    // and width are recomputed in that order.
                    element.typeface = FontUtil.createTypeface(element.familyName);

                    TextElementYY textElement = (TextElementYY) element;
                    textElement.reflashTextStyle();
                    textElement.resetHeight();
                    textElement.tryResetWidth();

                    addOperateRecord();
                    tvFont.setText(element.familyName);
                    refreshPage();
                }
            });
        } else {
            fontSelect.resetSelectFont(element.familyName);
        }
        fontSelect.show();
    }


    private void changeTextDirection(View view) {
        // Tapping the direction that is already selected does nothing and adds no record.
        if (view.isSelected()) return;
        ivTextDirectionLtr.setSelected(view == ivTextDirectionLtr);
        ivTextDirectionHor.setSelected(view == ivTextDirectionHor);
        ivTextDirectionVer.setSelected(view == ivTextDirectionVer);

        // Maps ltr to 0, hor to 1 and ver to 2, the same mapping initTextDirection reads back.
        if (ivTextDirectionLtr.isSelected()) {
            element.textDirection = 0;
        } else if (ivTextDirectionVer.isSelected()) {
            element.textDirection = 2;
        } else if (ivTextDirectionHor.isSelected()) {
            element.textDirection = 1;
        }

        ((TextElementYY) element).resetHeight();
        ((TextElementYY) element).tryResetWidth(element.textMode != 3);
        // The record and redraw follow the height and width recalculation, so both capture the
        // resized element.
        addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }

    @Override
    public void bindElement(BaseElement baseElement) {
        // The base class binds first; the field is then set here as well.
        super.bindElement(baseElement);
        this.element = baseElement;

        ((NewActivityYY)context).setVisibility(ElementType.TEXT);

        // Widgets are refreshed only for text elements; for any other element they keep their
        // previous values.
        if (element instanceof TextElementYY) {

            // textMode must be a valid child index, otherwise getChildAt returns null and this
            // throws.
            radioTextMode.check(radioTextMode.getChildAt(element.textMode).getId());

            textContent.setText(element._content);
            // Syncing the index means the next step button moves from the element's own size
            // rather than the last one shown.
            fontSizeIndex = element.fontIndex;
            resetFontSizeText();
            initTextDirection();
            ivStyleBold.setSelected(element.fontBlod == 1);
            ivStyleItalics.setSelected(element.fontItalic == 1);
            ivStyleUnderline.setSelected(element.fontUnderline == 1);
            ivStyleDeletLine.setSelected(element.fontDelete == 1);

            int lineProgress = (int) (element.textRowSpace * 10);
            seekLineSpace.resetCurrentValue(lineProgress, decimalFormat.format(element.textRowSpace));

            int wordProgress = (int) (element.textCellSpace * 10);
            seekWordSpace.resetCurrentValue(wordProgress, decimalFormat.format(element.textCellSpace));
            // The typeface is recreated from familyName on every bind.
            element.typeface = FontUtil.createTypeface(element.familyName);
            tvFont.setText(element.familyName);
            // If the state changes this fires the switch listener, whose guard returns because the
            // values already match.
            switchAntWhite.setChecked(element.isAntiWhite);
        }
    }

    /**
     * A textDirection other than 0, 1 or 2 leaves selected null, so all three icons end up
     * unselected.
     */
    private void initTextDirection() {
        ImageView selected = null;
        switch (element.textDirection) {
            case 0:
                selected = ivTextDirectionLtr;
                break;
            case 1:
                selected = ivTextDirectionHor;
                break;
            case 2:
                selected = ivTextDirectionVer;
                break;

        }
        ivTextDirectionHor.setSelected(ivTextDirectionHor == selected);
        ivTextDirectionLtr.setSelected(ivTextDirectionLtr == selected);
        ivTextDirectionVer.setSelected(ivTextDirectionVer == selected);
    }
}
