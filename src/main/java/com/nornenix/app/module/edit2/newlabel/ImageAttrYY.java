/*
 * Drives the image attribute panel. `bindElement` copies the selected image element's print flag,
 * scale lock, black-and-white flag and gray threshold into the controls. The control listeners
 * write user changes back to that element. After a change, most handlers call `init` on the
 * element, add an operation record and redraw `DrawAreaYY.dragView`. `bindingFlag` marks the span
 * in which controls are set from code, so the switch listeners ignore those programmatic changes.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.nornenix.app.R;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.view.SeekbarWarpper;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.ImageElementYY;

public class ImageAttrYY extends BaseAttrYY {
    private CheckBox isprint;

    private Switch switchLockScale;
    private Switch switchBwDisplay;
    private SeekbarWarpper seekbarGray;

    /**
     * True only while `bindElement` runs; the switch listeners check it so that `setChecked` calls
     * made while binding don't write back or add operation records.
     */
    private boolean bindingFlag = false;

    public ImageAttrYY(final NewActivityYY newActivityYY) {
        super(newActivityYY, R.id.image_layout_yy, false);
        initViews();
    }

    /**
     * The element must be an `ImageElementYY`, since it is cast to one for the black-and-white
     * flag and image path.
     */
    public void bindElement(BaseElement e) {
        bindingFlag = true;

        _element = e;

        // The print box uses a click listener rather than a checked-change listener, so setting it
        // here triggers no write-back.
        isprint.setChecked(_element.isPrinter == 1);

        switchLockScale.setChecked(_element.lockScale);
        switchBwDisplay.setChecked(((ImageElementYY) _element).isblack == 1);

        if (switchBwDisplay.isChecked()) {
            seekbarGray.setVisibility(View.VISIBLE);
        } else {
            seekbarGray.setVisibility(View.GONE);
        }

        seekbarGray.resetCurrentValue(_element.grayYZ, String.valueOf(_element.grayYZ));
        ImageElementYY ie = (ImageElementYY) _element;
        // An element with no image path takes `NewActivity.picturepath`.
        if (TextUtils.isEmpty(ie.imageUrlString)) {
            ie.imageUrlString = NewActivity.picturepath;
        }
        _context.setVisibility(ElementType.IMAGE);

        // An element still at the origin is moved to (10, 10).
        if (e.left == 0 && e.top == 0) {
            e.left = 10;
            e.top = 10;
        }
        bindingFlag = false;
    }

    private void initViews() {
        isprint = contentView.findViewById(R.id.isprint);
        switchBwDisplay = contentView.findViewById(R.id.switch_bw_display);
        seekbarGray = contentView.findViewById(R.id.seekbar_gray);
        switchLockScale = contentView.findViewById(R.id.switch_lock_scale);
        switchBwDisplay = contentView.findViewById(R.id.switch_bw_display);

        seekbarGray.initParameters(_context.getString(R.string.Gray_valve), 255, 0, "0");

        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Print changes apply only to a selected element that isn't locked (`isLock` 1).
                if (!_element.isselected)
                    return;
                if (_element.isLock == 1) {
                    return;
                }
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });

        seekbarGray.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int newValue, boolean finalEffect) {
                resetGray(newValue, finalEffect);
            }
        });

        switchBwDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes while binding or when no element is selected; otherwise it
                // stores 1 or 0 and shows the gray slider only in black-and-white mode.
                if (_element.isselected && !bindingFlag) {
                    ((ImageElementYY) _element).isblack = isChecked ? 1 : 0;
                    if (!isChecked) {
                        seekbarGray.setVisibility(View.GONE);
                    } else {
                        seekbarGray.setVisibility(View.VISIBLE);
                    }
                    // `init` rebuilds the element from its new flag before the redraw, so the
                    // canvas shows the black-and-white result.
                    _element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            }
        });

        switchLockScale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The scale lock only changes a flag; there is no `init` call, since the lock
                // affects later resizing rather than the current image.
                if (_element.isselected && !bindingFlag) {
                    _element.lockScale = isChecked;
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            }
        });
    }

    /**
     * Turns the `STEP_DOWN` and `STEP_UP` markers into ±1 steps kept within 0–255, and takes any
     * other value as the new threshold. For example, 255 with `STEP_UP` stays 255, 0 with
     * `STEP_DOWN` stays 0, and a value of 128 sets 128.
     */
    private void resetGray(int value, boolean finalEffect) {
        ImageElementYY ie = (ImageElementYY) _element;
        if (value == SeekbarWarpper.STEP_DOWN) {
            if (ie.grayYZ > 0) ie.grayYZ--;
        } else if (value == SeekbarWarpper.STEP_UP) {
            if (ie.grayYZ < 255) ie.grayYZ++;
        } else {
            ie.grayYZ = value;
        }

        // Echoes the resulting value back to the slider, so a step at a limit still shows the
        // clamped number.
        seekbarGray.resetCurrentValue(ie.grayYZ, "" + ie.grayYZ);
        _element.init();
        // A record is added only when `finalEffect` is true, so dragging the slider produces one
        // undo record instead of one per step, while each step still redraws.
        if (finalEffect) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }
}
