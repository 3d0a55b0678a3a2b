/*
 * Drives the image element's property panel. bindElement loads a LogoElement's print, scale,
 * anti-white and size state into the widgets. The listeners set up in the constructor write the
 * user's changes back to the bound element and redraw DrawArea.dragView. Every listener reads the
 * shared _element, so bindElement must run before any of them fires, and each one ignores input
 * while the element is not selected. A size is shown as the element's width or height divided by a
 * scale and by 8; a typed size is converted back the same way and clamped to the room left on the
 * drawing view.
 */
package com.nornenix.app.module.edit.attribute;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.LogoElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * @ Describe 图片属性页面布局
 */
public class LogoAttr extends BaseAttr implements View.OnClickListener {
    /**
     * Field initializers run after the BaseAttr constructor returns, so contentView is already set
     * when these lookups run.
     */
    LinearLayout ll_attrs = (LinearLayout) contentView
            .findViewById(R.id.ll_attrs);
    /**
     * This uses the same view id as tv_width, so both fields refer to one width text view;
     * heightLogo and tv_height likewise share one.
     */
    TextView widthLogo = (TextView) contentView.findViewById(R.id.text_w_logo);
    TextView heightLogo = (TextView) contentView.findViewById(R.id.text_h_logo);
    TextView imagePath;
    CheckBox isscale,isprint;
    private TextView tv_width;
    private TextView tv_height;
    private final RadioGroup rgAntiWhite;
    private final ImageView jia_w_logo;
    private final ImageView jian_w_logo;
    private final ImageView jia_h_logo;
    private final ImageView jian_h_logo;

    @Override
    public void bindElement(BaseElement element) {
        _context.setAttributeLayoutVisibility(R.id.layoutLogoAttribute);
        // The print, scale and path widgets are reloaded only on the first bind or when an element
        // with a different entityId is bound, so rebinding the same element keeps what they show.
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            isprint.setChecked(element.isPrinter == 1);
            isscale.setChecked(element.isscale);
            // The cast assumes that any element bound to this panel is a LogoElement.
            imagePath.setText(((LogoElement)element).imageUrlString);
        }
        _element = element;

        refreshMirrorSetting();
        //initialize anti white
        int antiWhiteResId = element.isAntiWhite ? R.id.rb_anti_white2 : R.id.rb_anti_white1;
        RadioButton rbAntiWhite = (RadioButton) rgAntiWhite.findViewById(antiWhiteResId);
        rbAntiWhite.setChecked(true);
        // Only this element keeps isLastSelected; every board element with a different entityId
        // has the flag cleared.
        _element.isLastSelected = true;
        int size=DrawArea.dragView.lb.Elements.size();
        for(int i=0;i<size;i++){
            if(!DrawArea.dragView.lb.Elements.get(i).entityId.equals(_element.entityId))
                DrawArea.dragView.lb.Elements.get(i).isLastSelected=false;
        }
        DecimalFormat df = new DecimalFormat("0.0");
        // An element sitting at 0,0 is moved to 10,10.
        if (element.left == 0 && element.top == 0) {
            element.left = 10;
            element.top = 10;
        }
        // The shown value is width / board scale / 8, to one decimal; for example, a width of 160
        // at scale 2 shows 10.0.
        widthLogo.setText(df.format((element.width / DrawArea.dragView.lb.scale / 8)));
        heightLogo.setText(df.format((element.height / DrawArea.dragView.lb.scale / 8)));
        updateListener();
    }

    /**
     * The constructor wires each widget once; the listeners act on whatever element bindElement
     * last stored in _element. The four plus and minus buttons are looked up on the activity
     * rather than on contentView.
     */
    public LogoAttr(NewActivity context) {
        super(context, R.id.logo_layout, false);
        isscale = (CheckBox) contentView.findViewById(R.id.isscale);

        isscale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes are ignored while the bound element is not selected.
                if (!_element.isselected) {
                    return;
                }
                _element.isscale = isscale.isChecked();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });

        rgAntiWhite = (RadioGroup) contentView.findViewById(R.id.rg_anti_white);
        rgAntiWhite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!_element.isselected) {
                    return;
                }
                // Anti-white also re-runs init() before the redraw, which the scale checkbox does
                // not do.
                _element.isAntiWhite = checkedId == R.id.rb_anti_white2;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        imagePath = (TextView) contentView.findViewById(R.id.tv_now);

        isprint = (CheckBox) contentView.findViewById(R.id.isprint);

        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                // A locked element (isLock == 1) keeps its print flag, even though the checkbox
                // itself still toggles.
                if(_element.isLock == 1){
                    return;
                }
                // The flag is stored as 1 or 0, matching the isPrinter == 1 test in bindElement.
                _element.isPrinter =isprint.isChecked()?1:0;
            }


        });

        jia_w_logo = (ImageView) _context.findViewById(R.id.jia_w_logo);
        jian_w_logo = (ImageView) _context.findViewById(R.id.jian_w_logo);
        jia_h_logo = (ImageView) _context.findViewById(R.id.jia_h_logo);
        jian_h_logo = (ImageView) _context.findViewById(R.id.jian_h_logo);
        // All four size buttons and both size text views are handled by this class's onClick.
        jia_w_logo.setOnClickListener(this);
        jian_w_logo.setOnClickListener(this);
        jia_h_logo.setOnClickListener(this);
        jian_h_logo.setOnClickListener(this);
        tv_width = (TextView) contentView.findViewById(R.id.text_w_logo);
        tv_height = (TextView) contentView.findViewById(R.id.text_h_logo);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
    }

    @Override
    public void updateListener() {
        // With no bound element, listeners and clickability are left as they are.
        if (_element == null)
            return;
        // Clears any click listener on the attribute container and makes the editable widgets
        // clickable again.
        ll_attrs.setOnClickListener(null);

        isscale.setClickable(true);

        isprint.setClickable(true);

        jia_w_logo.setClickable(true);
        jian_w_logo.setClickable(true);
        jia_h_logo.setClickable(true);
        jian_h_logo.setClickable(true);
    }
    @Override
    public void onClick(View v) {
        if (!_element.isselected) {
            return;
        }
        // Each plus button shares one branch, as does each minus button, so either button changes
        // both width and height by the element's scale; at scale 2, both sides grow or shrink by
        // 2.
        switch (v.getId()) {
            case R.id.jia_w_logo:
            case R.id.jia_h_logo:
                _element.width += _element.scale * 1;
                _element.height += _element.scale * 1;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_w_logo:
            case R.id.jian_h_logo:
                _element.width -= _element.scale * 1;
                _element.height -= _element.scale * 1;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.text_w_logo:
                showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_h_logo:
                showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
                break;
        }
    }

    /**
     * 弹窗
     *
     * @param textView
     * @param title
     * @param hint
     */
    private void showDialog(final TextView textView, String title, String hint) {
        // Opens a decimal number input prefilled with the field's current text; the 5 is passed to
        // TagAttributeInputDialog unchanged.
        new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                textView.getText().toString(),
                5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                // Empty input does nothing, and text that is not a number is dropped by the catch
                // below, leaving the element unchanged.
                if (!TextUtils.isEmpty(content)) {
                    // Locale.US keeps the decimal separator a period, which
                    // Float.parseFloat(value) below needs to read the formatted text back.
                    DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                    float input;
                    try {
                        input = Float.parseFloat(content);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    String value = df.format(input);
                    switch (textView.getId()) {
                        case R.id.text_w_logo:
                            // The largest width that still fits to the right of the element is
                            // (view width - left - 8) / 8 / element scale. With a view 400 wide,
                            // left 10 and scale 1, that is 47.75, so an input of 50 becomes 47.75
                            // and the width becomes 47.75 * 8 * 1 = 382.
                            float maxWidthMM = (DrawArea.dragView.getWidth() - _element.left - 8) / 8 / _element.scale;
                            if (Float.parseFloat(content) > maxWidthMM) {
                                // The clamped value is written unformatted, so it may show more
                                // than one decimal.
                                value = String.valueOf(maxWidthMM);
                            }
                            tv_width.setText(value);
                            _element.width = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                        case R.id.text_h_logo:
                            // Height gets the same clamp, using the view height and the element's
                            // top.
                            float maxHeightMM = (DrawArea.dragView.getHeight() - _element.top - 8) / 8 / _element.scale;
                            if (Float.parseFloat(content) > maxHeightMM) {
                                value = String.valueOf(maxHeightMM);
                            }
                            tv_height.setText(value);
                            _element.height = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            }


        });
    }

}
