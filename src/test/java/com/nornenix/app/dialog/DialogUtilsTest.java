/*
 * Shows the app's confirm dialog twice over a bare activity, finds it as the decor view's newest
 * child, and checks its texts and which listener method each button calls. The shared builder
 * records calls in order, so the second check expecting "confirm;cancel;" also proves the first
 * click did not call cancel.
 */
package com.nornenix.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornenix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Confirm dialogs: the attention title and the message show; each button reports to its own callback and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogUtilsTest {

    /**
     * Accumulates across both dialogs of the single test.
     */
    private final StringBuilder calls = new StringBuilder();
    private final DialogUtils.OnSelectedListener listener = new DialogUtils.OnSelectedListener() {
        @Override
        public void onConfirm() {
            calls.append("confirm;");
        }

        @Override
        public void onCancel() {
            calls.append("cancel;");
        }
    };

    @Test
    public void confirmAndCancelReachTheirCallbacksAndClose() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child count taken before showing locates the popup at that index and later shows
        // that it has been removed.
        int before = decor.getChildCount();

        // In the resource-only form, the title comes out as the attention string and the given
        // string becomes the body.
        DialogUtils.showConfirmDialog(activity, R.string.delete_font, listener);
        View popup = decor.getChildAt(before);
        assertEquals(activity.getString(R.string.attention), ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getString(R.string.delete_font), ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals("confirm;", calls.toString());
        // The count is back to its earlier value right after the click, so confirm removes the
        // popup with no looper idle.
        assertEquals(before, decor.getChildCount());

        // In the full form, the title, body and both button labels are given; the second label id
        // ends up on tv_confirm.
        DialogUtils.showConfirmDialog(activity, "Title", "Body", R.string.cancel, R.string.sure, listener);
        popup = decor.getChildAt(before);
        assertEquals(activity.getString(R.string.sure), ((TextView) popup.findViewById(R.id.tv_confirm)).getText().toString());
        popup.findViewById(R.id.tv_cancel).performClick();
        // The cancel path's removal is only checked after the main looper has run its queued
        // tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirm;cancel;", calls.toString());
        assertNull(popup.getParent());
    }
}
