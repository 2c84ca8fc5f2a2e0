package com.zennedor.library.callback;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** A click listener that drops a second tap on the same view within DOUBLE_TAP_MS. */
public interface IClickListener extends View.OnClickListener {
    long DOUBLE_TAP_MS = 500;

    void onClickView(View view);

    @Override
    default void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        Long last = LastClick.TIMES.put(v, now);
        if (last == null || now - last >= DOUBLE_TAP_MS) {
            onClickView(v);
        }
    }

    final class LastClick {
        static final Map<View, Long> TIMES = new WeakHashMap<>();
    }
}
