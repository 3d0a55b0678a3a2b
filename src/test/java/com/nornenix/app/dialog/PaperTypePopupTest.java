/*
 * Lays out a TextView field in an activity, opens the paper-type popup anchored to it through
 * XPopup, and checks the popup's position, its marked row and the tap callback. The field must be
 * laid out before the popup is built, because its width sets the popup's width and its window
 * location sets where the popup opens.
 */
package com.nornenix.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

/** Choosing the paper type: the list opens under its field with the current type in bold; a tap reports that type and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaperTypePopupTest {

    @Test
    public void tapReportsTheTypeAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView field = new TextView(activity);
        field.setText("Gap");
        LinearLayout content = new LinearLayout(activity);
        // A fixed 300 by 60 size gives the field a non-zero width once it is laid out.
        content.addView(field, 300, 60);
        activity.setContentView(content);
        // Idling runs the layout pass; before it, field.getWidth() would still be 0.
        shadowOf(Looper.getMainLooper()).idle();

        String[] reported = {null};
        // Index 0 marks "Gap" as the current type, matching the field's text.
        PaperTypePopup popup = new PaperTypePopup(activity, Arrays.asList("Gap", "Black mark", "Continuous"), 0, text -> reported[0] = text);
        new XPopup.Builder(activity).atView(field).isCenterHorizontal(true).hasShadowBg(false).popupWidth(field.getWidth())
                .asCustom(popup).show();
        // Advancing the clock by the animation duration lets the opening animation end, so the
        // content sits at its final place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(popup.getAnimationDuration()));

        int[] fieldAt = new int[2], popupAt = new int[2];
        field.getLocationInWindow(fieldAt);
        popup.getPopupContentView().getLocationInWindow(popupAt);
        // The popup's top equals the field's bottom; with the 60-pixel field at y, that is y + 60.
        assertEquals(fieldAt[1] + field.getHeight(), popupAt[1]);

        RecyclerView list = popup.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        TextView current = list.getChildAt(0).findViewById(R.id.tvLabel);
        // The current type's label is in the selected state.
        assertTrue(current.isSelected());

        // Tapping the third row reports "Continuous" and closes straight away, with no looper idle
        // before isShow is checked.
        list.getChildAt(2).performClick();
        assertEquals("Continuous", reported[0]);
        assertFalse(popup.isShow());
    }
}
