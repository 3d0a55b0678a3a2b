/*
 * Decimal-safe arithmetic, comparison and formatting helpers for float and double values. Each
 * float is first turned into its shortest decimal string and then into a BigDecimal, so sums,
 * products, quotients and comparisons work on the digits a user sees rather than on the binary
 * approximation. Results are converted back to double or float at the end. The string parsers map
 * empty input to zero, and format wraps DecimalFormat with a chosen digit limit and rounding mode.
 */
package com.nornenix.app.uitls;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtil {
    /**
     * Null or empty text gives 0; any other non-numeric text makes Float.parseFloat throw
     * NumberFormatException.
     */
    public static float convertFloat(String data) {
        if (TextUtils.isEmpty(data))
            return 0.0f;
        else
            return Float.parseFloat(data);
    }

    public static int convertInt(String data) {
        if (TextUtils.isEmpty(data))
            return 0;
        else
            return Integer.parseInt(data);
    }

    public static double addAccurate(float n1, float n2) {

        // Example: 0.1f and 0.2f become "0.1" and "0.2", and the exact decimal sum 0.3 is returned
        // as a double, built from those digits rather than from the floats' binary values.
        return NumberUtil.addAccurate(String.valueOf(n1), String.valueOf(n2));
    }

    public static double substractAccurate(float n1, float n2) {

        return NumberUtil.substractAccurate(String.valueOf(n1), String.valueOf(n2));
    }

    public static double addAccurate(String n1, String n2) {

        BigDecimal _n1 = new BigDecimal(n1);
        BigDecimal _n2 = new BigDecimal(n2);
        return _n1.add(_n2).doubleValue();
    }

    public static double substractAccurate(String n1, String n2) {

        BigDecimal _n1 = new BigDecimal(n1);
        BigDecimal _n2 = new BigDecimal(n2);
        return _n1.subtract(_n2).doubleValue();
    }

    //比较两个float类型的数是否相等
    public static boolean equalFloat(float n1, float n2) {
        BigDecimal _n1 = new BigDecimal(String.valueOf(n1));
        BigDecimal _n2 = new BigDecimal(String.valueOf(n2));
        // compareTo ignores scale, so values such as 1.5 and 1.50 count as equal.
        return _n1.compareTo(_n2) == 0;
    }

    public static float multiply(float[] n1) {
        if (n1 == null)
            return 0;
        if (n1.length == 1)
            return n1[0];
        BigDecimal _n1 = new BigDecimal(String.valueOf(n1[0]));
        for (int i = 1; i < n1.length; i++) {
            _n1 = _n1.multiply(new BigDecimal(String.valueOf(n1[i])));
        }
        return _n1.floatValue();
    }

    public static float divide(float... n1) {
        if (n1 == null)
            return 0;
        if (n1.length == 1)
            return n1[0];
        BigDecimal _n1 = new BigDecimal(String.valueOf(n1[0]));
        for (int i = 1; i < n1.length; i++) {
            // Each step keeps two decimals, rounded away from zero: 10 / 3 gives 3.34, and
            // dividing that by 2 gives 1.67. A zero divisor makes BigDecimal throw
            // ArithmeticException.
            _n1 = _n1.divide(new BigDecimal(String.valueOf(n1[i])), 2, RoundingMode.UP);
        }
        return _n1.floatValue();
    }

    public static int compare(float n1, float n2) {
        // Both values are cut to two decimals before comparing, so 1.239f and 1.231f both become
        // 1.23 and the result is 0; FLOOR rounds toward negative infinity, so -1.231 becomes
        // -1.24. The result is -1, 0 or 1.
        BigDecimal _n1 = new BigDecimal(String.valueOf(n1)).setScale(2, RoundingMode.FLOOR);
        BigDecimal _n2 = new BigDecimal(String.valueOf(n2)).setScale(2, RoundingMode.FLOOR);

        return _n1.compareTo(_n2);
    }

    //格式化数字
    public static String format(double f, int fractionDigits) {
        return format(f, fractionDigits, true);
    }

    public static String format(double f, int fractionDigits, boolean up_down) {
        // DecimalFormat is built from the default locale, so grouping and decimal separators
        // follow it. true rounds half up and false truncates: 2.567 with two digits gives "2.57"
        // or "2.56".
        NumberFormat nf = new DecimalFormat();
        nf.setMaximumFractionDigits(fractionDigits);
        nf.setRoundingMode(up_down ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        return nf.format(f);
    }
}
