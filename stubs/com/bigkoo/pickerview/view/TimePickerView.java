// Stand-in for Android-PickerView (com.bigkoo.pickerview): wheels for the shown fields of year, month, day, hour, minute and
// second, starting at the given date; each turn and the submit hand the date on (hidden fields keep the given date's values).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Years always run from 1900 to 2100, which are the library's defaults. The library narrows
     * the wheels to the start and end dates given by setRangDate, and this stub never applies
     * them.
     */
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private final Calendar calendar = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) calendar.setTimeInMillis(options.date.getTimeInMillis());
    }

    @Override
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            WheelView wheel = newWheel(row);
            wheels[i] = wheel;
            int field = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                readWheels();
                if (field < 2) updateDays();
                if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
            });
        }
        fillWheels();
    }

    private void fillWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int min = i == 0 ? START_YEAR : i == 1 || i == 2 ? 1 : 0;
            int max = i == 0 ? END_YEAR : i == 1 ? 12 : i == 2 ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            setRange(i, min, max, calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    private void setRange(int i, int min, int max, int value) {
        String[] labels = new String[max - min + 1];
        for (int v = min; v <= max; v++) labels[v - min] = v + options.labels[i];
        wheels[i].setDisplayedValues(null);
        wheels[i].setMinValue(min);
        wheels[i].setMaxValue(max);
        wheels[i].setDisplayedValues(labels);
        wheels[i].setValue(value);
    }

    private void readWheels() {
        int day = wheels[2] != null ? wheels[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) calendar.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void updateDays() {
        if (wheels[2] != null) setRange(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View submit) {
        readWheels();
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(calendar.getTime(), submit);
    }
}
