package com.almevel.waterworks.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the time pickers: to the minute, and to the second.
 */
public class DateUtils {

    private static final String PATTERN_MIN = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_SEC = "yyyy-MM-dd HH:mm:ss";

    public static String getDatetimeToString(Date date) {
        // A new formatter for each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(PATTERN_MIN, Locale.CHINA).format(date);
    }

    /**
     * Parses a minute text; null when it does not parse.
     */
    public static Date DateMinToLong(String text) {
        return parse(text, PATTERN_MIN);
    }

    public static String getDateToString(Date date) {
        return new SimpleDateFormat(PATTERN_SEC, Locale.CHINA).format(date);
    }

    /**
     * Parses a second text; null when it does not parse.
     */
    public static Date DateToLong(String text) {
        return parse(text, PATTERN_SEC);
    }

    private static Date parse(String text, String pattern) {
        try {
            // Parsing is lenient: an out-of-range field rolls over instead of failing. Trailing
            // text after the pattern is ignored. A null text throws NullPointerException, not
            // ParseException.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
