// Stand-in for Android-PickerView (com.bigkoo.pickerview): one wheel over the given items; submit hands the chosen index on.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /**
     * Takes a single list only; the library also has overloads that fill two or three linked
     * columns, which this stub lacks.
     */
    public void setPicker(List<T> items) {
        this.items = items;
        if (wheel != null) wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel = newWheel(row);
        wheel.setCyclic(false);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(options.option1);
        wheel.setOnItemSelectedListener(index -> {
            if (options.optionsSelectChangeListener != null) options.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
        });
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.optionsSelectListener != null) options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, submit);
    }
}
