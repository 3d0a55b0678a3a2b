/*
 * Shows the folder-move bottom sheet through XPopup over a bare activity and drives it through its
 * list rows and its two buttons. The first test checks that rows follow the given names in order,
 * that the check mark starts on the first row, that a tap moves the mark without reporting, and
 * that the right button reports the marked name and closes. The second test shows that the left
 * button closes without calling back.
 */
package com.nornenix.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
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

import java.util.Arrays;

/** Moving templates: the bottom sheet lists the folders, a tap moves the check, OK reports that folder and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoveCategoryFolderDialogTest {

    @Test
    public void okReportsTheTappedFolderAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda store the reported name.
        String[] chosen = {null};
        MoveCategoryFolderDialog dialog = new MoveCategoryFolderDialog(activity, Arrays.asList("Default", "Work", "Home"), name -> chosen[0] = name);
        // Even with -1 as the original folder, the first row shows checked, as the later assertion
        // on row 0 requires.
        dialog.setOriginalFolder(-1);
        // Destroy-on-dismiss is why the dialog has no parent once it is closed.
        new XPopup.Builder(activity).enableDrag(false).isDestroyOnDismiss(true).asCustom(dialog).show();
        // Running the main looper lets the show and the list's layout finish before any row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(R.id.recycler_view_folder);
        assertEquals(3, list.getChildCount());
        assertEquals("Work", ((TextView) list.getChildAt(1).findViewById(R.id.tv_middle)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());

        // Tapping the third row moves the mark from row 0 to row 2, but nothing is reported until
        // OK.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_selected).getVisibility());
        assertNull(chosen[0]);

        // tv_right reports the last tapped name, "Home", and closes in the same click.
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals("Home", chosen[0]);
        assertFalse(dialog.isShow());
        assertNull(dialog.getParent());
    }

    @Test
    public void leftButtonClosesWithoutReporting() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] chosen = {null};
        MoveCategoryFolderDialog dialog = new MoveCategoryFolderDialog(activity, Arrays.asList("Default", "Work"), name -> chosen[0] = name);
        // With the default builder, isShow is already true right after show, without idling the
        // looper.
        new XPopup.Builder(activity).asCustom(dialog).show();
        assertTrue(dialog.isShow());
        dialog.findViewById(R.id.tv_left).performClick();
        assertFalse(dialog.isShow());
        assertNull(chosen[0]);
    }
}
