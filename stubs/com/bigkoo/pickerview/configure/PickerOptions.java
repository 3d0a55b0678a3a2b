// Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings the builders collect for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;
    public int layoutRes;
    /**
     * The button words are fixed English here; the library's defaults come from its string
     * resources.
     */
    public String textTitle = "", textCancel = "Cancel", textSubmit = "OK";
    public int textSizeTitle = 18, textSizeContent = 18, textSizeSubmitCancel = 17;
    public int colorTitle = Color.BLACK, colorCancel = 0xFF057DFF, colorSubmit = 0xFF057DFF;
    public int colorBackground = Color.WHITE, colorTitleBackground = 0xFFF5F5F5, colorTextCenter = Color.BLACK;
    public int outSideColor = 0x7F000000;
    public int option1;
    public Calendar date;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
}
