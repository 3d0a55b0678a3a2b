// Stand-in for Android-PickerView (com.bigkoo.pickerview): told each option the user turns the wheel to.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
