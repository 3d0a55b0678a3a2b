/*
 * Limits typed text to a number between two bounds, with at most two decimals. Each edit is
 * checked by parsing the current text followed by the inserted text. A change that fails to parse
 * or falls outside the range is rejected.
 */
package com.nornenix.app.view;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private float min, max;

    public InputFilterMinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Float.valueOf(min);
        this.max = Float.valueOf(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // A dot typed into an empty field becomes "0.", so the text never starts with a bare
            // dot.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                String substring = dest.toString().substring(index);
                // The substring starts at the dot. For example, "3.14" gives ".14", which has
                // length 3, so once two decimals are present the edit is rejected.
                if (substring.length() == 3) {
                    return "";
                }
            }
            // The inserted text is checked as if appended at the end. For example, "1" plus "5" is
            // checked as 15. A parse failure falls through to the rejection below.
            float input = Float.valueOf(dest.toString() + source.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (Exception nfe) {
        }
        return "";
    }

    private boolean isInRange(float a, float b, float c) {
        // The bounds may be given in either order, and both ends count as inside the range.
        return b > a ? (c >= a && c <= b) : (c >= b && c <= a);
    }
}
