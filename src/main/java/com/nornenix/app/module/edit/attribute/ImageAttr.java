/*
 * Drives the image-element attribute panel. bindElement copies a selected ImageElement's print,
 * scale, black-white and gray-threshold settings into the controls, and the listeners set up in
 * the constructor write user edits back to _element and then redraw DrawArea.dragView. The
 * listeners dereference _element, so bindElement must have run before any control is touched, and
 * each listener does nothing unless _element.isselected. Width and height are shown as pixel size
 * divided by scale and by 8, and the step buttons and input dialog work in the same units.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.ImageElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ImageAttr extends BaseAttr implements View.OnClickListener{
    LinearLayout ll_attrs, ll_seekbar;
    TextView widthBitmap, heightBitmap;
    TextView imagePath;
    CheckBox isprint;
    RadioButton rb_black_white1;
    SeekBar seekBar;
    /**
     * Each child's tag is parsed as the new isblack value. Zero hides the gray-threshold row and
     * any other value shows it.
     */
    private final RadioGroup rgBlackWhite;
    CheckBox isscale;
    private final ImageView jia_w_bitmap;
    private final ImageView jian_w_bitmap;
    private final ImageView jia_h_bitmap;
    private final ImageView jian_h_bitmap;
    private TextView tv_width;
    private TextView tv_height;

    @Override
    public void bindElement(BaseElement baseElement) {
        _context.setAttributeLayoutVisibility(R.id.layoutImageAttribute);
        // Controls are reloaded only when no element was bound yet or the entityId differs.
        // Rebinding the same element keeps whatever the controls currently show.
        if(_element == null || !_element.entityId.equals(baseElement.entityId)){
            isprint.setChecked(baseElement.isPrinter == 1);
            ImageElement imageElement = (ImageElement) baseElement;
            isscale.setChecked(imageElement.isscale == 1);
            // The gray-threshold seek bar is usable and visible only in black-white mode (isblack
            // == 1).
            seekBar.setEnabled(imageElement.isblack == 1);
            ll_seekbar.setVisibility(imageElement.isblack == 1 ? View.VISIBLE : View.GONE);
            seekBar.setProgress(imageElement.grayYZ);
            rgBlackWhite.check(imageElement.isblack == 1 ? R.id.rb_black_white2  : R.id.rb_black_white1);
            // An element with no image path takes the activity's static picturepath. The path is
            // written into the element itself, not just shown.
            if (TextUtils.isEmpty(imageElement.imageUrlString)) {
                imageElement.imageUrlString = NewActivity.picturepath;
            }
            imagePath.setText(imageElement.imageUrlString);
        }
        this._element = baseElement;
        refreshMirrorSetting();
        // After this loop only the bound element keeps isLastSelected among the label's Elements;
        // every other entry is cleared.
        _element.isLastSelected = true;
        for (BaseElement e : DrawArea.dragView.lb.Elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        DecimalFormat df = new DecimalFormat("0.0");
        // An element sitting exactly at the origin is moved to (10, 10) before its size is shown.
        if (baseElement.left == 0 && baseElement.top == 0) {
            baseElement.left = 10; baseElement.top = 10;
        }
        // Shown width is pixel width / lb.scale / 8 with one decimal: width 160 with scale 2 gives
        // 160 / 2 / 8 = 10.0. This formatter uses the default locale's symbols.
        widthBitmap.setText(df.format(baseElement.width / DrawArea.dragView.lb.scale / 8.0F));
        heightBitmap.setText(df.format(baseElement.height / DrawArea.dragView.lb.scale / 8.0F));

        updateListener();
    }

    /**
     * Looks up views under contentView from BaseAttr and registers every listener. The seek bar
     * starts disabled until an element in black-white mode is bound.
     */
    public ImageAttr(NewActivity context){
        super(context, R.id.imag_layout, false);

        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        ll_seekbar = contentView.findViewById(R.id.ll_seekbar);
        widthBitmap = contentView.findViewById(R.id.text_w_bitmap);
        heightBitmap = contentView.findViewById(R.id.text_h_bitmap);
        imagePath = contentView.findViewById(R.id.tv_now);
        isprint = contentView.findViewById(R.id.isprint);
        rb_black_white1 = contentView.findViewById(R.id.rb_black_white1);
        //打印
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                // A locked element (isLock == 1) rejects the change by putting the box back to the
                // element's current isPrinter value.
                if (_element.isLock == 1) {
                    isprint.setChecked(_element.isPrinter == 1);
                    return;
                }
                _element.isPrinter = isprint.isChecked() ? 1:0;
            }
        });

        seekBar = contentView.findViewById(R.id.grayseek);
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The threshold is written only when the drag ends, not on each progress step.
                // init() then rebuilds the element before the redraw.
                if (!_element.isselected) {
                    return;
                }
                ((ImageElement)_element).grayYZ = seekBar.getProgress();
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });
        //黑白
        rgBlackWhite = contentView.findViewById(R.id.rg_black_white);
        // Initial row visibility follows whichever radio button the layout checks, and bindElement
        // overrides it later.
        if (rgBlackWhite.getCheckedRadioButtonId() == R.id.rb_black_white1) {
            ll_seekbar.setVisibility(View.GONE);
        } else {
            ll_seekbar.setVisibility(View.VISIBLE);
        }
        int rgChildCount = rgBlackWhite.getChildCount();
        for (int i = 0; i < rgChildCount; i++) {
            rgBlackWhite.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) {
                        return;
                    }
                    // The tapped child's tag must parse as an integer. It becomes isblack
                    // directly, and the seek bar is toggled to match.
                    int value = Integer.parseInt(v.getTag().toString());
                    ((ImageElement)_element).isblack = value;
                    if (((ImageElement)_element).isblack == 0) {
                        ll_seekbar.setVisibility(View.GONE);
                        seekBar.setEnabled(false);
                    } else {
                        ll_seekbar.setVisibility(View.VISIBLE);
                        seekBar.setEnabled(true);
                    }
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            });
        }
        //缩放
        isscale = contentView.findViewById(R.id.isscale);
        // The scale toggle redraws without calling init(), unlike the threshold and black-white
        // changes.
        isscale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                ((ImageElement)_element).isscale = isscale.isChecked() ? 1:0;

                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });

        // These step buttons are found through the activity rather than contentView, so the first
        // view with each id anywhere in the activity is used.
        jia_w_bitmap = _context.findViewById(R.id.jia_w_bimap);
        jian_w_bitmap = _context.findViewById(R.id.jian_w_bitmap);
        jia_h_bitmap = _context.findViewById(R.id.jia_h_bitmap);
        jian_h_bitmap = _context.findViewById(R.id.jian_h_bitmap);

        jia_w_bitmap.setOnClickListener(this);
        jian_w_bitmap.setOnClickListener(this);
        jia_h_bitmap.setOnClickListener(this);
        jian_h_bitmap.setOnClickListener(this);

        // These are the same views as widthBitmap and heightBitmap. Tapping them opens the numeric
        // input dialog through onClick.
        tv_width = contentView.findViewById(R.id.text_w_bitmap);
        tv_height = contentView.findViewById(R.id.text_h_bitmap);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
    }

    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }

        isprint.setClickable(true);
        seekBar.setClickable(true);
        isscale.setClickable(true);

        jia_w_bitmap.setClickable(true);
        jian_w_bitmap.setClickable(true);
        jia_h_bitmap.setClickable(true);
        jian_h_bitmap.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the four step buttons and the two size texts, chosen by view id.
        if (!_element.isselected) {
            return;
        }
        switch (v.getId()){
            case R.id.jia_h_bitmap:
                // Each step adds _element.scale pixels. When that matches lb.scale, the shown
                // value moves by 1/8, e.g. 10.0 to 10.125.
                _element.height += _element.scale * 1;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jia_w_bimap:
                _element.width += _element.scale * 1;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_h_bitmap:
                // A decrease happens only while more than one step remains, so the size never
                // reaches zero. For example, height 3 with scale 2 steps to 1 and then stays at 1.
                if (_element.height > _element.scale * 1) {
                    _element.height -= _element.scale * 1;
                }
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_w_bitmap:
                if (_element.width > _element.scale * 1) {
                    _element.width -= _element.scale * 1;
                }
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.text_h_bitmap:
                showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
                break;
            case R.id.text_w_bitmap:
                showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
                break;
        }
    }

    /**
     * Opens a numeric dialog prefilled with the tapped text's current value. On confirm it clamps
     * the entry to the space left in the view and stores the size back into the element.
     */
    private void showDialog(TextView tv, String tital, String hintText) {
        new TagAttributeInputDialog(_context,
                tital, hintText, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tv.getText()
                .toString(),
                5,
                new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // Empty or unparseable input leaves the element and text unchanged.
                        if (!TextUtils.isEmpty(content)) {
                            float temp;
                            try {
                                temp = Float.parseFloat(content);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // US symbols force a dot as the decimal separator, so Float.parseFloat
                            // can read resultValue back below.
                            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                            String resultValue = df.format(temp);
                            switch (tv.getId()){
                                case R.id.text_h_bitmap:
                                    // The limit is the room from the element's top edge to the
                                    // view's bottom, less 8 pixels, in shown units. A view height
                                    // of 800, top 40 and scale 1 give (800 - 40 - 8) / 8 = 94.0,
                                    // so an entry of 120 becomes 94.0. The clamped value is
                                    // written with String.valueOf, not the one-decimal format, so
                                    // a height of 799 gives 93.875.
                                    float maxHeightMM = ((DrawArea.dragView.getHeight() - _element.top - (8 * 1)) / 8.0F / _element.scale) ;
                                    if (Float.parseFloat(content) > maxHeightMM) {
                                        resultValue = String.valueOf(maxHeightMM);
                                    }
                                    tv_height.setText(resultValue);
                                    // The pixel size is derived from the text just shown,
                                    // reversing the display conversion: 94.0 * 8 * 1 = 752.
                                    _element.height = Float.parseFloat(resultValue) * 8.0F * _element.scale;
                                    break;
                                case R.id.text_w_bitmap:
                                    // Same limit measured across the width: view width 400, left
                                    // 40, scale 1 give (400 - 40 - 8) / 8 = 44.0.
                                    float maxWidthMM = ((DrawArea.dragView.getWidth() - _element.left - (8 * 1)) / 8.0F / _element.scale) ;
                                    if (Float.parseFloat(content) > maxWidthMM) {
                                        resultValue = String.valueOf(maxWidthMM);
                                    }
                                    tv_width.setText(resultValue);
                                    _element.width = Float.parseFloat(resultValue) * 8.0F * _element.scale;
                                    break;
                            }
                            DrawArea.dragView.invalidate();
                            DrawArea.dragView.sendNoitcs(_element);
                        }
                    }
                });
    }
}
