/*
 * Formats epoch milliseconds with the caller's pattern, using a new formatter each call and
 * Chinese locale names.
 */
package com.zennedor.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getFormatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
