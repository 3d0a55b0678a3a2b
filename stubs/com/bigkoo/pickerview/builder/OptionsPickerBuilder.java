// Stand-in for Android-PickerView (com.bigkoo.pickerview): collects the settings of a one-wheel options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        options.cancelListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.textTitle = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.textCancel = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.textSubmit = text;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        options.textSizeTitle = size;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        options.textSizeSubmitCancel = size;
        return this;
    }

    // The NumberPicker wheel draws its own divider.
    public OptionsPickerBuilder setDividerColor(int color) {
        // The colour is dropped; the library paints the wheels' divider lines with it.
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        options.colorBackground = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        options.colorTitleBackground = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        options.colorTitle = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.colorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.colorSubmit = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.colorTextCenter = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        options.outSideColor = color;
        return this;
    }

    /** The first wheel starts at option1; there is no second wheel. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        options.option1 = option1;
        return this;
    }

    // One wheel without labels: nothing to restore or centre.
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
