/*
 * Opens the single-choice dialog on three options starting at index 1, takes it as Robolectric's
 * latest dialog, and finds its NumberPicker and its confirm label with a recursive view search.
 * Turning the wheel to 2 and clicking the label whose text is the "sure" string must hand 2 to the
 * callback and close the dialog.
 */
package com.nornenix.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornenix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The single-choice picker starts at the given option and hands the option turned to over on submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadioUtilDialogTest {

    @Test
    public void submitHandsOverTheChosenOption() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The -1 start makes the check for 2 fail if the callback never runs.
        int[] chosen = {-1};
        new RadioUtilDialog(activity, "Column", 1, Arrays.asList("A", "B", "C"), options1 -> chosen[0] = options1).show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class, null);
        // The wheel's value is the option index, so 1 stands for "B".
        assertEquals(1, wheel.getValue());
        assertEquals(Arrays.asList("A", "B", "C"), Arrays.asList(wheel.getDisplayedValues()));

        // The value is set directly to index 2, "C".
        wheel.setValue(2);
        find(root, TextView.class, activity.getString(R.string.sure)).performClick();
        assertEquals(2, chosen[0]);
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search for the first view of the given type, which must also match the text when
     * text is not null; a text match casts to TextView, so text is only passed for TextView types.
     * It does not descend into a NumberPicker, so the picker's inner input field is never returned
     * for a TextView search. It returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
