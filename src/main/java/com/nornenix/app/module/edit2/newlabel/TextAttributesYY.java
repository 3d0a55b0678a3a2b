/*
 * Drives the text attribute panel: an edit box for content and three wheels for font, style and
 * size. Each control writes into the bound element and then calls refreshPage. initData builds the
 * item lists: fonts from files in the app's dfonts folder, eight style combinations, and sizes
 * capped by a maximum index. It must run before initView, which hands those lists to the wheel
 * adapters. bindElement loads a text element's content, font, style and size into the controls,
 * rebuilding the size list against the element's fitting font index. Content is limited to three
 * lines, and a change in line count or style can lower the font size.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.InputUtil;
import com.nornenix.sdk.utils.LogUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.app.view.stv2.tool2.GlobalYY;

import java.io.File;
import java.util.ArrayList;

/**
 * 文本属性
 */
public class TextAttributesYY extends BaseAttrYY2 implements View.OnClickListener {
    /***
     * 输入文本
     */
    private EditText etTextContent;

    //字体，样式，大小
    private WheelView wvFont, wvStyle, wvSize;

    /**
     * Display names for the font and style wheels; wvFontItems stays index-aligned with
     * fontArrayList, with entry 0 as the default font.
     */
    private ArrayList<String> wvFontItems, wvStyleItems;
    /**
     * Size wheel entries; each tag is an index into the GlobalYY font tables and is read back when
     * a size is picked.
     */
    private ArrayList<EncodingFormat> wvSizeItems;
    private ArrayWheelAdapter wvSizeAdapter;

    /**
     * Font records parallel to wvFontItems; getLpath gives the file name used to build the
     * typeface path.
     */
    private ArrayList<Font> fontArrayList;

    public TextAttributesYY(Context context, View baseLayout, CallbackUtils callback) {
        super(context, baseLayout, callback);
    }

    @Override
    public void initData() {
        // The default font has an empty file name and sits at index 0, which the font wheel
        // listener treats as no custom typeface.
        fontArrayList = new ArrayList<>();
        fontArrayList.add(new Font(context.getString(R.string.default_font), true, ""));
        wvFontItems = new ArrayList<>();
        wvFontItems.add(context.getString(R.string.default_font));

        String fontPath = context.getFilesDir() + "/dfonts/";
        File fontfile = new File(fontPath);
        // Each file in dfonts becomes one font named by its file name without the last extension;
        // for example "Hei.ttf" becomes "Hei".
        if (fontfile.exists()) {//字体存在
            File[] files = fontfile.listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String fileName = file.getName();
                int index = fileName.lastIndexOf(".");
                Font font = new Font(fileName.substring(0, index), true, fileName);
                fontArrayList.add(font);
                wvFontItems.add(fileName.substring(0, index));
            }
        }


        wvStyleItems = new ArrayList<>();
        wvStyleItems = new ArrayList<>();
        // Order matters: the style listener and getStyleCurrentItem map positions 0 to 7 to
        // exactly these combinations.
        wvStyleItems.add(context.getString(R.string.standard));
        wvStyleItems.add(context.getString(R.string.blod));
        wvStyleItems.add(context.getString(R.string.underLine));
        wvStyleItems.add(context.getString(R.string.italics));
        wvStyleItems.add(context.getString(R.string.blod) + "-" + context.getString(R.string.underLine));
        wvStyleItems.add(context.getString(R.string.blod) + "-" + context.getString(R.string.italics));
        wvStyleItems.add(context.getString(R.string.italics) + "-" + context.getString(R.string.underLine));
        wvStyleItems.add(context.getString(R.string.blod) + "-" + context.getString(R.string.italics) + "-" + context.getString(R.string.underLine));
        wvSizeItems = new ArrayList<>();
        getFontSizeItems(UtilYY.GetMaxIndex());

    }

    /**
     * Rebuilds wvSizeItems in place, keeping each index whose real size does not exceed the size
     * at maxIndex. Labels come from the Chinese or English tip table, chosen by
     * HttpUtil.getLanguage. Example: with an ascending fontRealArr and maxIndex 4, indices 0 to 4
     * are kept with tags 0 to 4.
     */
    private void getFontSizeItems(int maxIndex) {
        LogUtils.i("font", "TextAttributesYY maxIndex:" + maxIndex);
        wvSizeItems.clear();
        String[] yyTip = null;
        if ("cn".equals(HttpUtil.getLanguage())) {
            yyTip = GlobalYY.fontTip;
        } else {
            yyTip = GlobalYY.fontTipUs;
        }
        float maxFontSize = GlobalYY.fontRealArr[maxIndex];
        LogUtils.i("font", "TextAttributesYY maxFontSize:" + maxFontSize);
        // The loop runs over the tip table, so fontRealArr needs at least as many entries as that
        // table.
        for (int i = 0; i < yyTip.length; i++) {
            if (GlobalYY.fontRealArr[i] <= maxFontSize) {
                wvSizeItems.add(new EncodingFormat(i, yyTip[i]));
            }
        }
    }

    @Override
    void initView() {
        final LinearLayout llTextLayoutStyle = baseLayoutYY.findViewById(R.id.ll_text_layout_style);
        etTextContent = baseLayoutYY.findViewById(R.id.et_text_layout_input_content);
        // On each edit, text with more than three lines is rejected by restoring the element's
        // previous content. Otherwise the text is written to the element, and for text elements
        // whose line count changed, the font size is recomputed.
        etTextContent.addTextChangedListener(new TextWatcher() {
            String tmp = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tmp = s != null ? s.toString() : "";
                // A limit of -1 keeps trailing empty parts, so "a\n" counts as two lines; CRLF, CR
                // and LF each count as one break.
                int length = tmp.split("\r\n|\r|\n", -1).length;
                //处理输入多行的判断
                if (length > 3 && element != null) {
                    // setText fires this watcher again with the restored text; the return keeps
                    // the rejected text from reaching the element.
                    etTextContent.setText(element._content);
                    etTextContent.setSelection(element._content.length());
                    return;
                }
                if (element != null) {
                    int oldLen = element._content.split("\r\n|\r|\n", -1).length;
                    // Only a change in line count triggers adjustTextFontSize(0) and moves the
                    // size wheel to the resulting fontIndex; edits within the same lines just
                    // replace content.
                    if (oldLen != length && element instanceof TextElementYY) {
                        element._content = tmp;
                        ((TextElementYY) element).adjustTextFontSize(0);
                        wvSize.setCurrentItem(element.fontIndex);
                    } else {
                        element._content = tmp;
                    }

                    baseLayoutYY.invalidate();
                    refreshPage();
                }
            }
        });

        RadioGroup rgTextLayout = baseLayoutYY.findViewById(R.id.rg_text_layout);
        rgTextLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The text tab shows the edit box and opens the keyboard; the other tab shows the
                // wheels and hides it.
                if (checkedId == R.id.rb_text_layout_text) {
                    etTextContent.setVisibility(View.VISIBLE);
                    llTextLayoutStyle.setVisibility(View.GONE);
                    InputUtil.openKeybord(etTextContent, context);
                } else {
                    etTextContent.setVisibility(View.GONE);
                    llTextLayoutStyle.setVisibility(View.VISIBLE);
                    InputUtil.closeKeybord(etTextContent, context);
                }

            }
        });
        baseLayoutYY.findViewById(R.id.btn_carry_out_text_layout).setOnClickListener(this);


        // All three wheels share one look: text size 18, double line spacing, no wrap-around,
        // seven visible rows.
        wvFont = (WheelView) baseLayoutYY.findViewById(R.id.wv_font);
        wvFont.setTextSize(18);
        wvFont.setLineSpacingMultiplier(2.0F);
        wvFont.setCyclic(false);
        wvFont.setItemsVisibleCount(7);

        wvStyle = (WheelView) baseLayoutYY.findViewById(R.id.wv_style);
        wvStyle.setTextSize(18);
        wvStyle.setLineSpacingMultiplier(2.0F);
        wvStyle.setCyclic(false);
        wvStyle.setItemsVisibleCount(7);

        wvSize = (WheelView) baseLayoutYY.findViewById(R.id.wv_size);
        wvSize.setTextSize(18);
        wvSize.setLineSpacingMultiplier(2.0F);
        wvSize.setCyclic(false);
        wvSize.setItemsVisibleCount(7);

        wvFont.setAdapter(new ArrayWheelAdapter<>(wvFontItems));
        wvFont.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel position indexes fontArrayList directly. Index 0 builds an empty path,
                // so exists() is false and typeface becomes null, meaning the default font. If a
                // font file has disappeared since the list was built, the typeface also falls back
                // to null, while familyName keeps the chosen name.
                if (element instanceof TextElementYY) {
                    Font font = fontArrayList.get(index);
                    TextElementYY textElement = (TextElementYY) element;
                    textElement.familyName = font.getName();
                    String pathFont;
                    if (index == 0) {
                        pathFont = "";
                    } else {
                        pathFont = context.getFilesDir().getPath() + "/dfonts/" + font.getLpath();
                    }

                    File file = new File(pathFont);
                    if (file.exists()) {
                        textElement.typeface = Typeface.createFromFile(pathFont);
                    } else {
                        textElement.typeface = null;
                    }
                    refreshPage();
                }
            }
        });


        wvStyle.setAdapter(new ArrayWheelAdapter<>(wvStyleItems));
        wvStyle.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // All four flags are cleared first, so each position sets only its own
                // combination. Index 0 leaves everything cleared, and fontDelete stays 0 for every
                // choice.
                if (element != null) {
                    element.fontBlod = 0;
                    element.fontItalic = 0;
                    element.fontUnderline = 0;
                    element.fontDelete = 0;

                    if (index == 1) {//blod
                        element.fontBlod = 1;
                    } else if (index == 2) {
                        element.fontUnderline = 1;
                    } else if (index == 3) {
                        element.fontItalic = 1;
                    } else if (index == 4) {
                        element.fontBlod = 1;
                        element.fontUnderline = 1;
                    } else if (index == 5) {
                        element.fontItalic = 1;
                        element.fontBlod = 1;
                    } else if (index == 6) {
                        element.fontItalic = 1;
                        element.fontUnderline = 1;
                    } else if (index == 7) {
                        element.fontBlod = 1;
                        element.fontItalic = 1;
                        element.fontUnderline = 1;
                    }
                    // A style change may need a smaller size. The size at getFitFontIndex, times 8
                    // and element.scale, is compared with the current fontSize, and the element
                    // shrinks only when the fitted size is smaller. Example: fontSize[fit]=3 and
                    // scale 1 give 24; with a current fontSize of 30, fontIndex becomes fit. The
                    // size never grows here.
                    if (element instanceof TextElementYY) {
                        //检查当前字体
                        int fondIndex = ((TextElementYY) element).getFitFontIndex();
                        float fontSize = GlobalYY.fontSize[fondIndex] * 8.0F * element.scale;
                        if (fontSize < element.fontSize) {
                            element.fontIndex = fondIndex;
                            element.setFontSize();
                            wvSize.setCurrentItem(element.fontIndex);
                        }
                    }
                    refreshPage();
                }
            }
        });


        wvSizeAdapter = new ArrayWheelAdapter<>(wvSizeItems);
        wvSize.setAdapter(wvSizeAdapter);
        wvSize.setOnItemSelectedListener(new OnItemSelectedListener() {
            // The chosen size comes from the entry's tag. For text elements, a size larger than
            // the fitting index's size is clamped down to that index. Example: tag 6, fit 4, and
            // fontSize[6] greater than fontSize[4] give fontIndex 4.
            @Override
            public void onItemSelected(int index) {
                if (element != null) {
                    int fontIndex = wvSizeItems.get(index).getTag();
                    if (element instanceof TextElementYY) {
                        int fondIndex = ((TextElementYY) element).getFitFontIndex();
                        if (GlobalYY.fontSize[fontIndex] > GlobalYY.fontSize[fondIndex]) {
                            LogUtils.i("ms","fondIndex:"+fondIndex);
                            // The clamped index is used directly as a wheel position to show the
                            // corrected size.
                            wvSize.setCurrentItem(fondIndex);
                            fontIndex = fondIndex;
                        }
                    }

                    element.fontIndex = fontIndex;
                    LogUtils.i("ms", "element.fontIndex:" + element.fontIndex);
                    element.setFontSize();
                    refreshPage();
                }
            }
        });
    }

    /**
     * Returns the position of the first font whose name equals element.familyName. It falls back
     * to 0, the default font, when there is no element, the name is empty, or nothing matches.
     */
    int getFontCurrentItem() {
        int index = 0;
        if (fontArrayList != null && fontArrayList.size() > 0 && element != null && !TextUtils.isEmpty(element.familyName)) {
            for (int i = 0; i < fontArrayList.size(); i++) {
                String familyName = fontArrayList.get(i).getName();
                if (familyName.equals(element.familyName)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Reverses the style listener's mapping. Combinations are tested from three flags down to one,
     * so a superset wins over its parts: bold plus italic gives 5, not 1. fontDelete is ignored.
     */
    int getStyleCurrentItem() {
        if (wvStyleItems != null && element != null) {
            if (element.fontBlod > 0 && element.fontUnderline > 0 && element.fontItalic > 0) {
                return 7;
            } else if (element.fontUnderline > 0 && element.fontItalic > 0) {
                return 6;
            } else if (element.fontBlod > 0 && element.fontItalic > 0) {
                return 5;
            } else if (element.fontBlod > 0 && element.fontUnderline > 0) {
                return 4;
            } else if (element.fontBlod > 0) {
                return 1;
            } else if (element.fontUnderline > 0) {
                return 2;
            } else if (element.fontItalic > 0) {
                return 3;
            } else {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //完成
            case R.id.btn_carry_out_text_layout:
                // The keyboard and the panel are hidden before the callback is told the editing is
                // finished.
                InputUtil.closeKeybord(etTextContent, context);
                baseLayoutYY.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onCallback(true, v);
                }

                break;
        }
    }

    /**
     * The context must be a NewActivityYY. The keyboard is reopened only if the text tab's edit
     * box is currently showing.
     */
    @Override
    public void bindElement(BaseElement element) {
        this.element = element;
        ((NewActivityYY) context).setVisibility(ElementType.TEXT);
        int visibility = etTextContent.getVisibility();
        if (visibility == View.VISIBLE) {
            InputUtil.openKeybord(etTextContent, context);
        }
        // Only text elements are loaded into the controls; other elements are stored, but the
        // controls keep their earlier values.
        if (element != null && element instanceof TextElementYY) {
            etTextContent.setText(element._content);
            etTextContent.setSelection(etTextContent.getText().length());
            wvFont.setCurrentItem(getFontCurrentItem());
            wvStyle.setCurrentItem(getStyleCurrentItem());
            // The size list is rebuilt up to the element's fitting index, and a fresh adapter is
            // set so the wheel shows the new list before the current size is selected.
            getFontSizeItems(((TextElementYY) element).getFitFontIndex());
            wvSize.setAdapter(new ArrayWheelAdapter<>(wvSizeItems));
            wvSize.setCurrentItem(element.fontIndex);
        }
    }

    /**
     * Only hides the keyboard; the element stays bound.
     */
    public void unBindElement() {
        InputUtil.closeKeybord(etTextContent, context);
    }


}
