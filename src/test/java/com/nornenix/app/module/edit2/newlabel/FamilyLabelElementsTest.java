/*
 * Robolectric tests that open the family label editor on a 40 by 12 template for a Q1 machine, add
 * elements through the draw area, work their attribute panels by clicking the panel views, and
 * check what survives the template JSON round trip and what the print preview draws. Every test
 * starts from openEditor, which stores the machine series and preferences before the activity is
 * built. The helper add then drains the main looper after each element, so the panel clicks that
 * follow act on the element just added. The table drawing tests run in native graphics mode and
 * read pixels from the table's own bitmap, through inked, to see which cell the text landed in.
 */
package com.nornenix.app.module.edit2.newlabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.nornenix.app.R;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.DrawtableYYUtil;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.BaseDragYY;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.app.view.stv2.core2.TimeElementYY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The family label editor (NewActivityYY): text, table and time elements added from the tool box,
 * edited through their panels, saved to the template JSON and read back, and printed.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyLabelElementsTest {
    /**
     * The editor built afresh by openEditor for each test; the tests reach its draw area and
     * attribute panels directly.
     */
    NewActivityYY activity;

    @Before
    public void openEditor() {
        // The series is saved and the same ids and name go into the shared preferences, so the
        // editor built below finds a machine matching its stored settings.
        MachineSeries series = new MachineSeries();
        series.setMachineId("2");
        series.setMachineName("Q1");
        series.setSeriesId("2");
        series.setBluetoothName("Q1");
        series.save();
        SharePreUtil.setSeriesId(2);
        SharePreUtil.setMachineId("2");
        SharePreUtil.setMachineName("Q1");
        SharePreUtil.setTheme(R.style.Q1Theme);
        DateUtils.init(RuntimeEnvironment.getApplication());
        FontUtil.init(RuntimeEnvironment.getApplication());
        // Done after the preferences above are set; the preview in the first test later asks
        // BasePrinter for the current printer.
        BasePrinter.resetCurrentPrinter();

        // The extras the editor reads: type 1 and a template named test, 40 wide and 12 high.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("templateNameString", "test");
        bundle.putFloat("templateWidthInt", 40);
        bundle.putFloat("templateHeightInt", 12);
        ActivityController<NewActivityYY> controller =
                Robolectric.buildActivity(NewActivityYY.class, new Intent().putExtras(bundle)).setup();
        activity = controller.get();
        // Gives the window focus as a shown activity would have, then drains the looper so the
        // work posted during setup has run before a test begins.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BaseElement add(int type) {
        // Added through the draw area as the tool box does; the idle below runs what adding posts
        // before the caller touches the element or its panel.
        BaseElement element = activity._drawArea.addSingleView(type, null, null, "");
        shadowOf(Looper.getMainLooper()).idle();
        return element;
    }

    @Test
    public void elementsAreEditedSavedRestoredAndPrinted() {
        TextElementYY text = (TextElementYY) add(ElementType.TEXT);
        text._content = "Family 7";
        text.contentChanged();
        // The bold button in the text panel acts on the selected text, which is the one just
        // added, and sets fontBlod to 1.
        activity.textAttributesYY2.baseLayoutYY.findViewById(R.id.iv_style_bold).performClick();
        assertEquals(1, text.fontBlod);
        // A single line with no break splits into itself.
        assertEquals("Family 7", text.splitedContent);

        TableElementYY table = (TableElementYY) add(ElementType.TABLE);
        // One click of the add-column button leaves the new table with three columns.
        activity.tableAttrYY4.contentView.findViewById(R.id.jia_colum).performClick();
        assertEquals(3, table.cellcount);
        // Keys are "row,column" counted from 1, as tapCell and the merge test use them, so this
        // fills row 1 of the new third column.
        table.contentmap.put("1,3", "C3");

        TimeElementYY time = (TimeElementYY) add(ElementType.DATE);
        // A new time element's content is its date part followed directly by its time part.
        assertEquals(time.datedeviation + time.timedeviation, time._content);

        // The draw area's static label holds the elements in the order they were added: text,
        // table, time.
        Label label = DrawAreaYY.dragView.lb;
        String json = UtilYY.convertElements2Json(label.Elements);
        // Reading the JSON back builds new element objects, so each check below compares a
        // restored element with the one that was saved.
        List<BaseElement> restored = UtilYY.convertJson2Elements(activity, label, json, 0);
        assertEquals(3, restored.size());
        TextElementYY text2 = (TextElementYY) restored.get(0);
        assertEquals("Family 7", text2._content);
        assertEquals(1, text2.fontBlod);
        assertEquals(text.fontIndex, text2.fontIndex);
        TableElementYY table2 = (TableElementYY) restored.get(1);
        assertEquals(3, table2.cellcount);
        assertEquals("C3", table2.contentmap.get("1,3"));
        TimeElementYY time2 = (TimeElementYY) restored.get(2);
        assertEquals(time._content, time2._content);

        // The table goes onto the print bitmap (8 px per mm) at its place on the label, less the
        // editor's margin; a text draws its own lines.
        Bitmap bitmap = BasePrinter.getCurrentPrinter().createPreviewBitmap(label, 0, 0);
        // The shadow bitmap's description records each bitmap drawn onto it with its position and
        // size; the first match is the table's picture, because the text draws its lines rather
        // than a bitmap. Group 3 (the height) is captured but not checked.
        Matcher at = Pattern.compile("at \\(([\\d.]+),([\\d.]+)\\) with height=([\\d.]+) and width=([\\d.]+)")
                .matcher(shadowOf(bitmap).getDescription());
        assertTrue(at.find());
        // label.scale converts print pixels to editor pixels, so dividing by it goes the other
        // way. For example, with a scale of 2, a margin of 10 and a table left of 60, the table is
        // expected at x = (60 - 10) / 2 = 25 on the print bitmap.
        float toPrint = 1 / label.scale;
        // Half a pixel of slack allows for rounding between editor and print coordinates.
        assertEquals((table.left - BaseDragYY.OUTER_MARGIN) * toPrint, Float.parseFloat(at.group(1)), 0.5f);
        assertEquals((table.top - BaseDragYY.OUTER_MARGIN) * toPrint, Float.parseFloat(at.group(2)), 0.5f);
        assertEquals(table.width * toPrint, Float.parseFloat(at.group(4)), 0.5f);
        // A separate 400 by 100 canvas keeps the restored text's drawing apart from the preview's;
        // the shadow canvas records every drawText call.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        text2.draw(canvas, true);
        ShadowCanvas drawn = shadowOf(canvas);
        StringBuilder chars = new StringBuilder();
        // The text may be drawn in several calls, one per line or run, so the recorded pieces are
        // joined before comparing.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            chars.append(drawn.getDrawnTextEvent(i).text);
        }
        assertEquals("Family 7", chars.toString());
    }

    /** A tap on the selected table, as the editor passes it on: down, then up at the same point. */
    private void tapCell(TableElementYY table, int row, int col) {
        // The call without coordinates stands for the press and the call with them for the
        // release, both at the same point.
        table.selecting();
        // Aims at the cell's centre: x = left + width * (col - 0.5) / cellcount. With a table 200
        // wide and two columns, column 1 is tapped at left + 50.
        table.selecting(table.left + table.width * (col - 0.5f) / table.cellcount,
                table.top + table.height * (row - 0.5f) / table.rowcount);
    }

    @Test
    public void cellsMergedAcrossRowsKeepTheirTextInTheTopLeftCell() {
        TableElementYY table = (TableElementYY) add(ElementType.TABLE);
        // Only the lower cell holds text, so after the merge any text in "1,1" must have come from
        // "2,1".
        table.contentmap.put("2,1", "B");
        // Clicked before the two taps so that both cells end up selected; currentSelectAllMerged
        // at the end confirms the merge covered them.
        activity.tableAttrYY4.contentView.findViewById(R.id.iv_select_mun).performClick();
        tapCell(table, 1, 1);
        tapCell(table, 2, 1);
        activity.tableAttrYY4.contentView.findViewById(R.id.iv_table_merge).performClick();
        // After the merge the text sits in the top-left cell of the merged block, and the cell it
        // came from is empty.
        assertEquals("B", table.contentmap.get("1,1"));
        assertEquals(null, table.contentmap.get("2,1"));
        assertTrue(DrawtableYYUtil.currentSelectAllMerged(table));
    }

    /** Whether the table's drawing has ink inside a cell, a few pixels clear of its lines. */
    private static boolean inked(TableElementYY table, int row, int col) {
        // tempimg is the table's rendered picture, which init below redraws.
        Bitmap bitmap = table.tempimg;
        // Integer division assumes equal cells. The loops stay 3 pixels inside each edge to skip
        // the grid lines: with a bitmap 300 wide and 3 columns, cellW is 100 and column 2 is
        // scanned from x 103 up to 196.
        int cellW = bitmap.getWidth() / table.cellcount, cellH = bitmap.getHeight() / table.rowcount;
        for (int y = (row - 1) * cellH + 3; y < row * cellH - 3; y++) {
            for (int x = (col - 1) * cellW + 3; x < col * cellW - 3; x++) {
                // Any pixel that is not fully transparent counts as ink, so lines reaching into
                // the scanned area would count as well.
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cellTextWithoutLineBreaksIsDrawnInItsCell() {
        TableElementYY table = (TableElementYY) add(ElementType.TABLE);
        // callarray is cleared and line breaking is turned off before init redraws tempimg from
        // contentmap.
        table.callarray = "";
        table.autoBreak = 0;
        table.contentmap.put("2,1", "H");
        table.init();
        // Ink in row 2 and none in row 1 shows the text is drawn in its own cell and not in the
        // row above.
        assertTrue(inked(table, 2, 1));
        assertFalse(inked(table, 1, 1));
    }

    /** Only one line fits a cell: the line before a newline shows in it, the next one nowhere. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLineThatFitsBeforeANewlineIsDrawnInItsCell() {
        TableElementYY table = (TableElementYY) add(ElementType.TABLE);
        table.callarray = "";
        // The same character stands on both sides of a newline, in the cell with no text mode set.
        table.contentmap.put("1,1", "\u1780\n\u1780");
        table.contentmap.put("1,2", "H\nH");
        // Mode "1" is the one the next test uses for centred text, so the newline case is checked
        // both with and without it.
        table.textModemap.put("1,2", "1");
        table.init();
        assertTrue(inked(table, 1, 1));
        assertTrue(inked(table, 1, 2));
        // The line after each newline would fall into the row below, which must stay blank.
        assertFalse(inked(table, 2, 1));
        assertFalse(inked(table, 2, 2));
    }

    /** Only one line fits a cell: centred text wrapped at its width shows its first line there. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCentredLineThatFitsBeforeAWrapIsDrawnInItsCell() {
        TableElementYY table = (TableElementYY) add(ElementType.TABLE);
        table.callarray = "";
        // Two letters in centred mode, which the comment above says wrap at the cell's width; only
        // the first line may show.
        table.contentmap.put("1,1", "HH");
        table.textModemap.put("1,1", "1");
        table.init();
        assertTrue(inked(table, 1, 1));
        assertFalse(inked(table, 2, 1));
    }

    @Test
    public void anElementOfAKindWithNoCaseIsSkippedAndTheOnesAfterItAreRead() {
        TextElementYY text = (TextElementYY) add(ElementType.TEXT);
        add(ElementType.DATE);
        // The JSON is an array, so substring(1) drops its opening bracket and the extra object is
        // spliced in as the first entry.
        String json = UtilYY.convertElements2Json(DrawAreaYY.dragView.lb.Elements);
        // a background, which the editor has no case for, stored before them
        json = "[{\"type\":\"" + ElementType.BACKGROUND + "\",\"width\":\"10\",\"height\":\"10\"}," + json.substring(1);
        List<BaseElement> restored = UtilYY.convertJson2Elements(activity, DrawAreaYY.dragView.lb, json, 0);
        // The unknown entry yields no element; the two after it are still read, in their order.
        assertEquals(2, restored.size());
        assertEquals(text._content, restored.get(0)._content);
        assertEquals(ElementType.DATE, restored.get(1).type);
    }
}
