/*
 * Robolectric tests of GraffitiActivityYY. drawLine lays the window out at 1080 x 1920 and drags
 * one stroke from (100,100) to (300,200) on the drawing view. The tests then press the undo, redo
 * and finish buttons through onViewClicked and read the result that the activity sets.
 */
package com.nornenix.app.module.edit2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.nornenix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doodle screen: what was drawn, after undo and redo, goes back to the editor cut to its strokes; nothing drawn, nothing back. */
@RunWith(RobolectricTestRunner.class)
public class GraffitiActivityYYTest {

    private GraffitiActivityYY drawLine() {
        GraffitiActivityYY activity = Robolectric.buildActivity(GraffitiActivityYY.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Gives the window a fixed size, so the canvas inside fl_graffiti has bounds that cover
        // the touch coordinates below.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View canvas = ((FrameLayout) activity.findViewById(R.id.fl_graffiti)).getChildAt(0);
        // Down, move and up make one stroke 200 px across and 100 px down.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 200, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 200, 0));
        return activity;
    }

    @Test
    public void theDrawingComesBackCutToItsStrokes() {
        GraffitiActivityYY activity = drawLine();
        // Undo and then redo, so the stroke is back before finishing.
        activity.onViewClicked(activity.findViewById(R.id.iv_revoke));
        activity.onViewClicked(activity.findViewById(R.id.iv_back_off));
        activity.onViewClicked(activity.findViewById(R.id.btn_carry_out));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries a file path under "key_image_path", and the picture is decoded from
        // that file.
        Bitmap drawing = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("key_image_path"));
        // the first brush is 2 dp (2 px here) wide: the line's 200 x 100 and a pixel each side
        assertEquals(202, drawing.getWidth());
        assertEquals(102, drawing.getHeight());
    }

    @Test
    public void anUndoneDrawingGivesNothingBack() {
        GraffitiActivityYY activity = drawLine();
        // Undo alone leaves nothing drawn before finishing.
        activity.onViewClicked(activity.findViewById(R.id.iv_revoke));
        activity.onViewClicked(activity.findViewById(R.id.btn_carry_out));

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
