package com.bigkoo.pickerview.view;

import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's time picker (not served by any registry here): a DatePicker
 * for year, month and day; the time of day is kept from the date given (now by default).
 */
public class TimePickerView extends BasePickerView {
    private final DatePicker datePicker;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        datePicker = new DatePicker(options.context, null, 0, android.R.style.Widget_DatePicker);
        content.addView(datePicker);
        setDate(date);
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar chosen = (Calendar) date.clone();
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            options.timeSelectListener.onTimeSelect(chosen.getTime(), clickView);
        }
    }
}
