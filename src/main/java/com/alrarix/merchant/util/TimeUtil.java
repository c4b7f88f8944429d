package com.alrarix.merchant.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for requests and screens.
 */
public class TimeUtil {

    /**
     * The request's timestamp field: the current time in epoch seconds.
     */
    public static String getSystemTimeStr() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Epoch seconds as yyyy-MM-dd HH:mm:ss.
     */
    public static String secondToTimeStr(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * Epoch milliseconds as yyyy-MM-dd HH:mm.
     */
    public static String timeMillisToTimeStrfen(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
