/*
 * Array helpers: a recursive search for the index whose value is nearest to a target in a sorted
 * float array, and a membership test for an int's decimal text in a String array.
 */
package com.nornenix.app.uitls;

public class ArrayUtls {
    /**
     * 有序 数组
     */
    public static int find(float[] a, Integer L, Integer R, float elem) {
        // intValue is compared because == on two boxed Integers tests identity, not value.
        if (L.intValue() == R.intValue()) return R;
        /*如果相邻则取离elem较近的值*/
        if (Math.abs(L - R) == 1) {
            float l = a[L];
            float r = a[R];
            return Math.abs(l - elem) < Math.abs(r - elem) ? L : R;
        }
        int mid = (L + R) / 2;
        float left = a[mid - 1];
        float right = a[mid + 1];
        if (Math.abs(left - elem) < Math.abs(right - elem)) return find(a, L, mid - 1, elem);
        if (Math.abs(right - elem) < Math.abs(left - elem)) return find(a, mid + 1, R, elem);
        return mid;
    }

    public static boolean containsValue(String[] is, int charsPositionOfInt) {
        for (String position : is) {
            // A plain decimal match: 5 matches "5" but not "05" or " 5".
            String s = "" + charsPositionOfInt;
            if (position.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
