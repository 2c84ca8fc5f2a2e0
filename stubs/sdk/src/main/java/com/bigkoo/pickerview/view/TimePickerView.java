// Stand-in for Android-PickerView's TimePickerView (not served by any registry): a bottom dialog
// with the caller's layout, whose wheels (ids year, month, day, hour, min, second, looked up by
// name as the library's merged R ids would be) pick a date that returnData() hands to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final View view;
    private final NumberPicker[] wheels = new NumberPicker[IDS.length];
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        // The layout comes only from layoutRes and must contain all six wheels. Android-PickerView
        // inflates its own built-in time layout when no custom listener is given; this stub has no
        // such fallback.
        view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        Calendar date = Calendar.getInstance();
        // Years span 100 before to 100 after the current year. Android-PickerView's default range
        // is 1900 to 2100.
        int[] min = {date.get(Calendar.YEAR) - 100, 1, 1, 0, 0, 0};
        int[] max = {date.get(Calendar.YEAR) + 100, 12, 31, 23, 59, 59};
        for (int i = 0; i < IDS.length; i++) {
            wheels[i] = view.findViewById(view.getResources().getIdentifier(IDS[i], "id", builder.context.getPackageName()));
            wheels[i].setMaxValue(max[i]);
            wheels[i].setMinValue(min[i]);
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDays();
        wheels[0].setOnValueChangedListener(fitDays);
        wheels[1].setOnValueChangedListener(fitDays);
        fitDays();
        if (builder.customListener != null) builder.customListener.customLayout(view);
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked date to the listener. */
    public void returnData() {
        // The listener is called without a null check. Android-PickerView skips the call when no
        // listener is set.
        builder.listener.onTimeSelect(selected().getTime(), view);
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < IDS.length; i++) if (builder.type[i]) c.set(FIELDS[i], wheels[i].getValue());
        return c;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
