/*
 * Drives the label-length settings panel. It wires the panel's mode radio group, length text,
 * plus/minus buttons and three alignment icons, and reports each change through the shared
 * CallbackUtils. The fixed/automatic mode gates the other controls, because setFixedLength enables
 * or dims the length and alignment views. Every length edit, whether from the buttons or the input
 * dialog, goes through updateLength. That method checks the value against the printer model's
 * maximum width and a minimum derived from the current label's blank area before setTemplateLength
 * stores it, shows it and reports it.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;

public class SetTemplateLengthAttrYY implements View.OnClickListener {
    /**
     * Label length in millimetres. It is kept unrounded, while the text view shows it rounded.
     */
    float templateLength = 0;//标签长度
    /**
     * 0 means automatic width and any other value means fixed width; the radio group sets 1 for
     * fixed.
     */
    int fixedLength;//是否 固定长度
    /**
     * 0 is left, 1 is centre, and any other value is right, as mapped by setAlignment.
     */
    int alignment;//对齐方式
    private TextView tvTitleLabelLength;
    private TextView tvSetTemplateWidthLength;
    private ImageView ivLessLength;
    private ImageView ivAddLength;
    private ImageView ivAlignLeft;
    private ImageView ivAlignCenter;
    private ImageView ivAlignRight;

    private RadioGroup rgWidthMode;
    private Context context;
    private View llSetTemplateLength;
    CallbackUtils callback;
    private View llTab;
    private final ModelBase modelBase ;

    public SetTemplateLengthAttrYY(Context context, View llSetTemplateLength, View llTab, CallbackUtils callback) {
        this.context = context;
        this.llSetTemplateLength = llSetTemplateLength;
        this.llTab = llTab;
        this.callback = callback;
        initView();
        // The saved machine id must be a numeric string, otherwise Integer.valueOf throws.
        // modelBase is assigned after initView, so initView must not read it.
        int printId = Integer.valueOf(SharePreUtil.getMachineId());
        modelBase = StaticVariable.getModelBase(printId);
    }

    private void initView() {
        Button btnCarryOutWidth =  llSetTemplateLength.findViewById(R.id.btn_carry_out_set_template_width);
        btnCarryOutWidth.setOnClickListener(this);

        rgWidthMode = llSetTemplateLength.findViewById(R.id.rg_width_mode);
        rgWidthMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The automatic button maps to 0 and every other checked id to 1. The callback
                // then gets true for automatic, together with the current length.
                setFixedLength(i == R.id.rb_set_template_width_automatic ? 0 : 1);
                callback.onCallback(fixedLength == 0, templateLength);
            }
        });
        rgWidthMode.check(R.id.rb_set_template_width_automatic);

        tvSetTemplateWidthLength = llSetTemplateLength.findViewById(R.id.tv_set_template_width_length);
        tvSetTemplateWidthLength.setOnClickListener(this);
        tvTitleLabelLength = llSetTemplateLength.findViewById(R.id.tv_title_label_length);
        ivLessLength = llSetTemplateLength.findViewById(R.id.iv_set_template_width_less_length);
        ivLessLength.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so disabling has to come after it. The
        // plus/minus buttons start inactive until fixed mode is chosen.
        ivLessLength.setClickable(false);
        ivAddLength = llSetTemplateLength.findViewById(R.id.iv_set_template_width_add_length);
        ivAddLength.setOnClickListener(this);
        ivAddLength.setClickable(false);

        ivAlignLeft = llSetTemplateLength.findViewById(R.id.iv_align_left);
        ivAlignCenter = llSetTemplateLength.findViewById(R.id.iv_align_center);
        ivAlignRight = llSetTemplateLength.findViewById(R.id.iv_align_right);
        ivAlignLeft.setOnClickListener(this);
        ivAlignCenter.setOnClickListener(this);
        ivAlignRight.setOnClickListener(this);
    }

    /**
     * 设置固定和 自动模式
     * @param fixedLength
     */
    public void setFixedLength(int fixedLength) {
        this.fixedLength = fixedLength;
        // Automatic mode greys the plus/minus backgrounds and drops the alignment icons, title and
        // length text to half alpha, making them unclickable. Fixed mode restores them. Checking
        // the matching radio button keeps the group in step when this is called from outside the
        // listener.
        if(fixedLength == 0){
            rgWidthMode.check(R.id.rb_set_template_width_automatic);
            ivLessLength.setClickable(false);
            ivLessLength.setBackgroundResource(R.drawable.bg_grey_left_fillet);
            ivAddLength.setClickable(false);
            ivAddLength.setBackgroundResource(R.drawable.bg_grey_rigth_fillet);

            ivAlignLeft.setClickable(false);
            ivAlignLeft.setAlpha(0.5f);
            ivAlignRight.setClickable(false);
            ivAlignRight.setAlpha(0.5f);
            ivAlignCenter.setClickable(false);
            ivAlignCenter.setAlpha(0.5f);
            tvTitleLabelLength.setAlpha(0.5f);
            tvSetTemplateWidthLength.setClickable(false);
            tvSetTemplateWidthLength.setAlpha(0.5f);
        }else{
            rgWidthMode.check(R.id.rb_set_template_width_fixed);
            ivLessLength.setClickable(true);
            ivLessLength.setBackgroundResource(R.drawable.bg_green_left_fillet);
            ivAddLength.setClickable(true);
            ivAddLength.setBackgroundResource(R.drawable.bg_green_rigth_fillet);

            ivAlignLeft.setClickable(true);
            ivAlignLeft.setAlpha(1f);
            ivAlignRight.setClickable(true);
            ivAlignRight.setAlpha(1f);
            ivAlignCenter.setClickable(true);
            ivAlignCenter.setAlpha(1f);
            tvTitleLabelLength.setAlpha(1);
            tvSetTemplateWidthLength.setClickable(true);
            tvSetTemplateWidthLength.setAlpha(1);
        }
    }

    /**
     * 设置对齐方式
     * @param alignment
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
        // All three are cleared first so that exactly one icon ends up selected.
        ivAlignLeft.setSelected(false);
        ivAlignCenter.setSelected(false);
        ivAlignRight.setSelected(false);
        if(alignment == 0){
            ivAlignLeft.setSelected(true);
        }else if(alignment == 1){
            ivAlignCenter.setSelected(true);
        }else{
            ivAlignRight.setSelected(true);
        }
    }

    /**
     * 设置标签长度
     * @param templateLength
     */
    public void setTemplateLength(float templateLength) {
        this.templateLength = templateLength;
        // Only the display is rounded and the float is kept. For example, 12.6 shows "13 mm", and
        // the minus button then gives 11.6.
        tvSetTemplateWidthLength.setText(Math.round(templateLength) + " mm");
        callback.onCallback(templateLength, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_carry_out_set_template_width://执行
                // Only a NewActivityYY host is told to switch visibility, using the tab view's id.
                if(context instanceof NewActivityYY){
                    ((NewActivityYY) context).setVisibility(llTab.getId());
                }
                break;
            case R.id.tv_set_template_width_length:
                String minWidth = context.getString(R.string.new_width_tv);
                int minDisplayLenght = (int) getMinDisplayLenght();
                // The literal "10" in the hint resource text is replaced by the computed minimum,
                // and "999" by the model's maximum width. String.replace changes every occurrence.
                String sMinWidth = minWidth.replace("10", "" + minDisplayLenght);//最小宽度
                sMinWidth = sMinWidth.replace("999", "" + modelBase.getMaxWidth());//最大宽度
                showDialog(tvSetTemplateWidthLength,
                        context.getResources().getString(R.string.please_enter_the_length), sMinWidth);
                break;
            case R.id.iv_set_template_width_less_length:
                // Steps are 1 mm each, and updateLength rejects a step that would leave the
                // allowed range.
                updateLength(templateLength - 1);
                break;
            case R.id.iv_set_template_width_add_length:
                updateLength(templateLength + 1);
                break;
            case R.id.iv_align_left://左对齐
                setAlignment(0);
                // The alignment is reported through the overload that takes this object, unlike
                // the length and mode callbacks.
                callback.onCallback(alignment, this);
                break;
            case R.id.iv_align_center://居中对齐
                setAlignment(1);
                callback.onCallback(alignment, this);
                break;
            case R.id.iv_align_right://右对齐
                setAlignment(2);
                callback.onCallback(alignment, this);
                break;
        }
    }

    /* 获取最小可显示长度: 最小宽度减去左右空白区, 再加 2 毫米, 且不小于 6 */
    private float getMinDisplayLenght() {
       // The blank area is read from the currently dragged view through DrawAreaYY's static field,
       // so that field must be set before the length is edited. Example: a minimum width of 20
       // with a blank area of 3 gives 20 - 6 + 2 = 16. A minimum of 8 with the same blank area
       // gives 4, so 6 is returned.
       return Math.max(6, modelBase.getMinWidth()
                - UtilYY.getBlankAreaF(DrawAreaYY.dragView.lb.printInfo.blankArea) * 2 + 2);
    }

    private void updateLength(float length) {
        float minDisplayLenght = getMinDisplayLenght();
        // Both bounds are inclusive. With a minimum of 6 and a maximum of 100, 6 and 100 are
        // accepted, while 5 or 101 only shows the range hint as a toast and leaves the stored
        // length unchanged.
        if (modelBase != null && (length > modelBase.getMaxWidth() || length < minDisplayLenght)) {
            String minWidth = context.getString(R.string.new_width_tv);
            String sMinWidth = minWidth.replace("10", "" + (int) minDisplayLenght);
            sMinWidth = sMinWidth.replace("999", "" + modelBase.getMaxWidth());//最大宽度
            ToastUtils.show(context, sMinWidth);
        } else {
            setTemplateLength(length);
        }
    }

    private void showDialog(TextView tvText, String title, String hint) {
        // The dialog is prefilled with the current length text, minus its " mm" suffix.
        TagAttributeInputDialog input = new TagAttributeInputDialog(context,
                title,
                hint,
                80,
                tvText.getText().toString().replace(" mm", ""),
                3,
                new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String text) {
                        // Empty input is ignored. Unparsable input leaves length at 0, which is
                        // below the minimum of at least 6, so it ends in the range toast.
                        if (!TextUtils.isEmpty(text)) {
                            float length = 0;
                            try {
                                length = Float.parseFloat(text);
                            } catch (NumberFormatException e) {
                            }
                            updateLength(length);
                        }
                    }
                });
    }

}
