// Stand-in for ShapeView (com.hjq.shape): a plain AppCompatRadioButton; the layouts give it its background.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

public class ShapeRadioButton extends AppCompatRadioButton {
    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
