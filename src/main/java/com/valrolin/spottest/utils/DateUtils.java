/*
 * Reformats server time strings by parsing them with a fixed English pattern and printing them in
 * the device locale.
 */
package com.valrolin.spottest.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns the server's MySQL-style date and time values into readable text.
 */
public class DateUtils {

    /**
     * "01:30:00" gives "1 hr 30 min".
     */
    public static String getNormalHour(String time) throws ParseException {
        // Since H and m print without padding, "00:45:00" gives "0 hr 45 min".
        return new SimpleDateFormat("H 'hr' m 'min'", Locale.getDefault())
                .format(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time));
    }

    /**
     * "2026-12-16 14:05:00" gives "16 Dec 2026, 02:05 PM".
     */
    public static String getNormalDatetime(String datetime) throws ParseException {
        // Input that fails the pattern, such as "soon", throws ParseException.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(datetime));
    }
}
