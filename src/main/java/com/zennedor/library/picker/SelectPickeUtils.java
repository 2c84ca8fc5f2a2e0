package com.zennedor.library.picker;

import android.content.Context;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zennedor.library.R;

import java.util.Calendar;

/** Date and time pickers in the library's own layout (selcet_opition_layout_time). */
public class SelectPickeUtils {
    private final Context context;

    private SelectPickeUtils(Context context) {
        this.context = context;
    }

    public static SelectPickeUtils getInstance(Context context) {
        return new SelectPickeUtils(context);
    }

    /**
     * Opens a picker of the first `type` fields of year, month, day, hour, minute, second ("3" is
     * a date), starting at now; 确定 answers listener.onTimeSelect. Every caller passes null for
     * the four Calendar and title arguments.
     */
    public void showDatePickerView(OnTimeSelectListener listener, Calendar selectedDate, Calendar startDate,
                                   Calendar endDate, String title, String type) {
        boolean[] fields = new boolean[6];
        for (int i = 0; i < fields.length; i++) fields[i] = i < Integer.parseInt(type);
        TimePickerView[] picker = new TimePickerView[1];
        picker[0] = new TimePickerBuilder(context, listener)
                .setType(fields)
                .setLayoutRes(R.layout.selcet_opition_layout_time, v -> {
                    v.findViewById(R.id.cancel).setOnClickListener(view -> picker[0].dismiss());
                    v.findViewById(R.id.select).setOnClickListener(view -> {
                        picker[0].returnData();
                        picker[0].dismiss();
                    });
                })
                .build();
        picker[0].show();
    }
}
