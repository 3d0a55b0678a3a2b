/*
 * Robolectric tests that drive NewActivity's label editor directly. The setup saves a machine
 * series, sets preferences and shared utilities, and launches the editor with a 50 x 30 template.
 * Each test adds elements through the draw area and changes them through attribute panels or
 * toolbar buttons. The tests then check element fields, the JSON round trip through Util, cell
 * merging, undo and redo, rotation and the preview bitmap. DrawArea.dragView is a static that
 * holds the shown label and the current element, so every read from it comes after the main looper
 * is idled.
 */
package com.nornenix.app.module.edit.attribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.nornenix.app.R;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.Barcode1dElement;
import com.nornenix.app.view.stv.core.Barcode2dElement;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.LineElement;
import com.nornenix.app.view.stv.core.RectElement;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv.core.TextElement;
import com.nornenix.app.view.stv.core.TimeElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The label editor (NewActivity): elements added from the element menu, edited through their
 * attribute panels, saved to the template JSON and read back, and drawn on the print bitmap.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelElementsTest {
    /**
     * Built again in openEditor before every test, so no state is carried over through this field.
     */
    NewActivity activity;

    /**
     * The series row, the preferences and the utility setup all happen before buildActivity, so
     * they are in place when the editor runs its launch code.
     */
    @Before
    public void openEditor() {
        // The machine the user picked on the series screen.
        MachineSeries series = new MachineSeries();
        series.setMachineId("1");
        series.setMachineName("Q20");
        series.setSeriesId("1");
        series.setBluetoothName("Q20");
        series.setPrintWidth("48");
        series.save();
        SharePreUtil.setSeriesId(1);
        SharePreUtil.setMachineId("1");
        SharePreUtil.setMachineName("Q20");
        SharePreUtil.setTheme(R.style.AppTheme);
        // What MainActivity sets up before any editor opens, and its printer for the series.
        DateUtils.init(RuntimeEnvironment.getApplication());
        FontUtil.init(RuntimeEnvironment.getApplication());
        BasePrinter.resetCurrentPrinter();

        // The width 50 and height 30 are the template size that the preview test checks as 400 x
        // 240 pixels at 8 per mm.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("templateNameString", "test");
        bundle.putInt("templateWidthInt", 50);
        bundle.putInt("templateHeightInt", 30);
        Intent intent = new Intent().putExtras(bundle);
        // setup() takes the activity through create, start and resume. Focusing the window and
        // idling the main looper then runs work the editor posts after it is shown, before any
        // test adds an element.
        ActivityController<NewActivity> controller = Robolectric.buildActivity(NewActivity.class, intent).setup();
        activity = controller.get();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes the element type with a null second argument, then idles the looper so queued work
     * finishes. It returns the draw area's current element, which the assertSame checks below
     * confirm is the element just added.
     */
    private BaseElement add(int type) {
        activity._drawArea.addSingleView(type, null);
        shadowOf(Looper.getMainLooper()).idle();
        return DrawArea.dragView.currentElement;
    }

    @Test
    public void elementsAreEditedSavedRestoredAndPrinted() {
        ViewAttributes panels = activity._viewAttributes;

        TextElement text = (TextElement) add(activity.TEXT);
        assertSame(text, panels.textAttributes._element);
        // Sets the element's content through the panel, the same way typed text would.
        panels.textAttributes.Currency("Label 42");
        panels.textAttributes.boldCheck.performClick();
        assertEquals(1, text.fontBlod);
        assertTrue("the box fits its text", text.width > 0 && text.height > 0);

        // Each add moves the panel set to the new element. This is why each panel below is used
        // right after its own add.
        Barcode1dElement barcode = (Barcode1dElement) add(activity.ONECODE);
        assertSame(barcode, panels.b1DAttr._element);
        panels.b1DAttr.Currency("6901234");
        panels.b1DAttr.radioGroupb1dtext.getChildAt(1).performClick();
        assertEquals(1, barcode.textPlace);

        Barcode2dElement qr = (Barcode2dElement) add(activity.QRCODE);
        // The radio child index becomes the level: child 2 gives errorCorrectionLevel 2.
        panels.qrCodeAttr.erroRadioGroup.getChildAt(2).performClick();
        assertEquals(2, qr.errorCorrectionLevel);
        assertEquals("a 2D code stays square", qr.width, qr.height, 0.01f);

        TableElement table = (TableElement) add(activity.FRAME);
        panels.tableAttr.contentView.findViewById(R.id.jia_row).performClick();
        assertEquals(3, table.rowcount);
        // A selection string of the form "|(row,col)" picks cell (2,1). Currency then writes into
        // contentmap under the key "2,1", without the bar and brackets.
        table.callarray = "|(2,1)";
        panels.tableAttr.Currency("A2");
        assertEquals("A2", table.contentmap.get("2,1"));

        LineElement line = (LineElement) add(activity.LINE);
        panels.lineAttr.radioGroupLineType.getChildAt(0).performClick();
        assertEquals(0, line.lineType);

        RectElement rect = (RectElement) add(activity.CACENG);
        assertSame(rect, panels.rectAttr._element);
        panels.rectAttr.contentView.findViewById(R.id.rg_fillrect).performClick();
        assertEquals(1, rect.fillRect);

        TimeElement time = (TimeElement) add(activity.TIME);
        panels.timeAttr.contentView.findViewById(R.id.iv_bloder).performClick();
        assertEquals(1, time.fontBlod);
        // The time element's content is the automatic date string followed directly by the
        // automatic time string, with nothing between them.
        assertEquals(time.automaticDate + time.automaticTime, time._content);

        Label label = DrawArea.dragView.lb;
        // Seven adds give seven elements, one per add, in the order they were added.
        assertEquals(7, label.Elements.size());

        // Saved and read back: the same elements with the settings the panels gave them.
        String json = Util.convertElements2Json(label.Elements);
        List<BaseElement> restored = Util.convertJson2Elements(activity, label, json);
        assertEquals(7, restored.size());
        TextElement text2 = (TextElement) restored.get(0);
        assertEquals("Label 42", text2._content);
        assertEquals(1, text2.fontBlod);
        assertEquals(text.left, text2.left, 0.5f);
        Barcode1dElement barcode2 = (Barcode1dElement) restored.get(1);
        assertEquals("6901234", barcode2._content);
        assertEquals(1, barcode2.textPlace);
        assertEquals(barcode.width, barcode2.width, 0.5f);
        assertEquals(qr._content, restored.get(2)._content);
        TableElement table2 = (TableElement) restored.get(3);
        assertEquals(3, table2.rowcount);
        assertEquals(2, table2.cellcount);
        assertEquals("A2", table2.contentmap.get("2,1"));
        assertEquals(0, ((LineElement) restored.get(4)).lineType);
        assertEquals(1, ((RectElement) restored.get(5)).fillRect);
        TimeElement time2 = (TimeElement) restored.get(6);
        assertEquals(time.date_format, time2.date_format);
        assertEquals(1, time2.fontBlod);

        // Every element is drawn on the print bitmap (8 px per mm) at its place: the canvas
        // position in print pixels, rounded up.
        Bitmap bitmap = BasePrinter.getCurrentPrinter().createPreviewBitmap(label, 0, 0);
        assertEquals(50 * 8, bitmap.getWidth());
        assertEquals(30 * 8, bitmap.getHeight());
        String drawn = shadowOf(bitmap).getDescription();
        for (BaseElement e : label.Elements) {
            // The canvas position divided by label.scale gives print pixels, and ceil rounds up.
            // For example, 12.2 becomes "at (13,". The replace turns a float like "13.0," in the
            // shadow's drawing log into "13," so both forms match.
            String at = "at (" + (int) Math.ceil(e.left / label.scale) + "," + (int) Math.ceil(e.top / label.scale);
            assertTrue(e.getClass().getSimpleName() + " is printed " + at, drawn.replace(".0,", ",").contains(at));
        }
    }

    /**
     * Sends a down and an up at the same point, 50 ms apart with no move, to the static drag view.
     * It then idles the looper so the tap's handlers run before the next assertion.
     */
    private void tap(float x, float y) throws InterruptedException {
        // Taps further apart than the editor's double tap (500 ms).
        Thread.sleep(600);
        long now = SystemClock.uptimeMillis();
        DrawArea.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        DrawArea.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tableCellsAreTappedMergedAndTheMergeIsRestored() throws InterruptedException {
        TableElement table = (TableElement) add(activity.FRAME);
        TableAttr panel = activity._viewAttributes.tableAttr;
        // Cell editing with several cells: a tap adds a cell to the selection.
        ((android.widget.RadioGroup) panel.contentView.findViewById(R.id.radio_select)).check(R.id.rb2);
        // Checking rb2 turns the table's multi-select flag on.
        assertEquals(1, table.isMunSelect);
        // Half a column and half a row from the table's corner is the centre of cell (1,1). One
        // and a half columns across is cell (1,2). The selection string grows in tap order.
        float colWidth = table.width / 2, rowHeight = table.height / 2;
        tap(table.left + colWidth / 2, table.top + rowHeight / 2);
        tap(table.left + colWidth * 1.5f, table.top + rowHeight / 2);
        assertTrue(table.isselected);
        assertEquals("|(1,1)|(1,2)", table.callarray);
        table.contentmap.put("1,1", "A");
        table.contentmap.put("1,2", "B");

        // Merging adds one entry to mergeList and joins the cell texts in order into the first
        // cell: "A" + "B" = "AB".
        panel.contentView.findViewById(R.id.bt_merge).performClick();
        assertEquals(1, table.mergeList.size());
        assertEquals("AB", table.contentmap.get("1,1"));
        // The line between the two cells is hidden, so a tap on the right half picks the block.
        assertEquals("|(1,1)|(1,2)", table.block("|(1,2)"));

        // Only the table was added in this test, so it is element 0 of the restored list.
        String json = Util.convertElements2Json(DrawArea.dragView.lb.Elements);
        TableElement restored = (TableElement) Util.convertJson2Elements(activity, DrawArea.dragView.lb, json).get(0);
        assertEquals(1, restored.mergeList.size());
        assertEquals("AB", restored.contentmap.get("1,1"));
        // After the round trip, block() still returns the whole merged block for a member cell and
        // just the cell itself for an unmerged one.
        assertEquals("|(1,1)|(1,2)", restored.block("|(1,1)"));
        assertEquals("|(2,1)", restored.block("|(2,1)"));

        // Splitting clears the merge entry, so block() gives cell (1,2) back as a single cell.
        panel.contentView.findViewById(R.id.bt_split).performClick();
        assertEquals(0, table.mergeList.size());
        assertEquals("|(1,2)", table.block("|(1,2)"));
    }

    @Test
    public void elementsUndoneAndRedoneBelongToTheShownLabel() {
        add(activity.TEXT);
        add(activity.LINE);
        // One undo followed by one redo leaves both elements on the label. Each element's lb
        // back-reference must point to the label now shown.
        activity.findViewById(R.id.imgRevoke).performClick();
        activity.findViewById(R.id.imgReBack).performClick();
        Label shown = DrawArea.dragView.lb;
        assertEquals(2, shown.Elements.size());
        for (BaseElement e : shown.Elements) {
            assertSame(shown, e.lb);
        }
    }

    @Test
    public void aTurnedTableGrowsAlongTheSidesItsRowsAndColumnsLieOn() {
        TableElement table = (TableElement) add(activity.FRAME);
        // Rotation applies to the current element, the table. Its size is read after turning so
        // the growth below is measured from the turned box.
        activity.findViewById(R.id.btnRotate).performClick();
        float width = table.width, height = table.height;
        TableAttr panel = activity._viewAttributes.tableAttr;
        // Turned by 90 degrees, the rows lie along the width and the columns along the height.
        panel.contentView.findViewById(R.id.jia_row).performClick();
        assertEquals(width + table.mRowHeight, table.width, 0.01f);
        panel.contentView.findViewById(R.id.jia_colum).performClick();
        assertEquals(height + table.mColumWidth, table.height, 0.01f);
    }
}
