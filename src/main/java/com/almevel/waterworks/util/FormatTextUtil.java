package com.almevel.waterworks.util;

import java.util.regex.Pattern;

public class FormatTextUtil {

    /**
     * Whether the whole input matches the regex; null never matches.
     */
    public static boolean format(String input, String regex) {
        // Pattern.matches requires the whole input to match, so the ^ and $ anchors below change
        // nothing.
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean isEmail(String input) {
        return format(input, "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /**
     * A 15-digit or an 18-character resident ID number (17 digits and a digit or X).
     */
    public static boolean isIDCardNO(String input) {
        return format(input, "^(\\d{15}|\\d{17}[0-9Xx])$");
    }
}
