package com.nornenix.app.uitls;

import java.util.regex.Pattern;

/**
 * Checks of typed or stored content.
 */
public class FormatUtil {
    private static final Pattern DIGITS = Pattern.compile("[0-9]+");
    private static final Pattern NUMBER = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    /**
     * Only digits, at least one, such as a counter's content.
     */
    public static boolean isNumeric(String s) {
        return s != null && DIGITS.matcher(s).matches();
    }

    /**
     * A decimal number, such as a gap or a spacing typed in a dialog.
     */
    public static boolean isNum(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    public static boolean isRegular(String s, String regex) {
        return s != null && Pattern.matches(regex, s);
    }
}
