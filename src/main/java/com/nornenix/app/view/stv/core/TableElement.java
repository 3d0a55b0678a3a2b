/*
 * Draws a grid table into a bitmap and maps taps on it to cells, merged blocks and a selection
 * string. Row heights and column widths are kept as free pixel sizes, and init() stretches them to
 * the element box. init() then draws the selection highlight, the lines that rowmap and colummap
 * leave visible, and each block's text, and rate() turns that render into img for draw(). A tap
 * first runs selecting() on touch down and then selecting(x, y), which goes through callcontext()
 * and block() to update callarray. Removing a row or column prunes the per-cell maps and merges,
 * and markMerges() then rebuilds the hidden lines.
 */
package com.nornenix.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.nornenix.app.bean.TableMergeBean;
import com.nornenix.app.uitls.DrawtableYYUtil;
import com.nornenix.app.view.stv.tool.Global;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Table element. Cells are keyed "row,col" from 1; callarray lists the selected cells as
 * "|(row,col)". rowmap maps a row to "|(col)" entries, each hiding the line under that row at that
 * column; colummap maps a column to "|(row)" entries hiding the line right of it. Hidden lines join
 * cells into the merged blocks of mergeList (0-based, x the rows and y the columns). Row heights
 * and column widths are in canvas pixels and are stretched to the element's size when drawn.
 */
public class TableElement extends Element {
    /**
     * Number of rows; rowHeights must hold at least this many entries or init() draws nothing.
     */
    public int rowcount;
    /**
     * Number of columns, paired with columWidths as rowcount is with rowHeights.
     */
    public int cellcount;
    public List<Float> rowHeights = new ArrayList<>();
    public List<Float> columWidths = new ArrayList<>();
    /** Line width in mm */
    public float strokeWidth = 0.2f;
    /** Height of an added row and width of an added column, in pixels */
    public float mRowHeight;
    public float mColumWidth;
    public ArrayMap<String, String> rowmap = new ArrayMap<>();
    public ArrayMap<String, String> colummap = new ArrayMap<>();
    /**
     * Bounds here are 0-based while every map key and callarray entry is 1-based, so markMerges
     * adds 1 when it turns a merge into hidden lines.
     */
    public List<TableMergeBean> mergeList = new ArrayList<>();
    /**
     * Cell text keyed "row,col"; only the top-left cell of a merged block is drawn.
     */
    public ArrayMap<String, String> contentmap = new ArrayMap<>();
    /**
     * Index into Global.fontSize; an empty entry falls back to the element's fontSize.
     */
    public ArrayMap<String, String> textsizemap = new ArrayMap<>();
    /**
     * Extra space between wrapped lines, in mm, scaled by unit in drawCell.
     */
    public ArrayMap<String, String> textRowmap = new ArrayMap<>();
    /**
     * Extra space between characters, in mm, scaled by unit in drawCell.
     */
    public ArrayMap<String, String> textlinemap = new ArrayMap<>();
    /**
     * "1" centres, "2" right-aligns, "3" spreads the characters over the cell width; anything else
     * draws from the left.
     */
    public ArrayMap<String, String> textModemap = new ArrayMap<>();
    /**
     * In textBmap, textImap, textUmap and textDmap, the value "1" turns on bold, skew, underline
     * or strike-through for that cell.
     */
    public ArrayMap<String, String> textBmap = new ArrayMap<>();
    public ArrayMap<String, String> textImap = new ArrayMap<>();
    public ArrayMap<String, String> textUmap = new ArrayMap<>();
    public ArrayMap<String, String> textDmap = new ArrayMap<>();
    /**
     * In this class, this map and the ones after it are only pruned by dropOutsideCells; nothing
     * here reads their values.
     */
    public ArrayMap<String, String> textDdStep = new ArrayMap<>();
    public ArrayMap<String, String> textInputMode = new ArrayMap<>();
    public ArrayMap<String, String> textExcelRowIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelColIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelSourceColName = new ArrayMap<>();
    public ArrayMap<String, String> textFontName = new ArrayMap<>();
    /**
     * A typeface here overrides the element's typeface for that cell.
     */
    public ArrayMap<String, Typeface> textFont = new ArrayMap<>();
    /** Selected cells */
    public String callarray = "";
    /** 0: a tap selects one cell (with its merged block); 1: taps add and remove cells */
    public int isMunSelect = 0;
    /** True after a tap that picked a cell, so the editor keeps the table selected */
    public boolean selecting = false;
    public ZoomWChangedListener mZoomWChangedListener;
    public ZoomHChangedListener mZoomHChangedListener;
    private OnSelecting onSelecting;
    /**
     * Captured on touch down, so the first tap on an unselected table only selects the table and
     * picks no cell.
     */
    private boolean downSelected;
    /**
     * tempimg holds the unrotated render from init(), and img holds the copy rotated by rate()
     * that draw() paints.
     */
    Bitmap img, tempimg;

    /**
     * A copy (isCopy) starts with no rows or columns for the caller to fill; a new table gets 2 by
     * 2 cells sharing the size.
     */
    public TableElement(Context context, float width, float height, Label lb, boolean isCopy) {
        // Each new row or column starts at half the initial size; for example, width 200 gives
        // mColumWidth 100.
        super(context, lb);
        Title = "表格属性";
        type = 5;
        this.width = width;
        this.height = height;
        scale = lb.scale;
        fontIndex = 4;
        setFontSize();
        mRowHeight = height / 2;
        mColumWidth = width / 2;
        if (!isCopy) {
            rowcount = 2;
            cellcount = 2;
            for (int i = 0; i < 2; i++) {
                rowHeights.add(mRowHeight);
                columWidths.add(mColumWidth);
            }
        }
    }

    @Override
    public void setFontSize() {
        // Math.abs lets a negative fontIndex pick the same table entry as its positive. 8 *
        // lb.scale converts to pixels, as in the one-mm minimums below.
        fontSize = Global.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;
    }

    /**
     * Receives each column's new width, by index, while zoom() resizes.
     */
    public interface ZoomWChangedListener {
        void zoomColumW(int index, float num);
    }

    public interface ZoomHChangedListener {
        void zoomRowH(int index, float num);
    }

    /**
     * setRowHeight and setColumWidth report the value they actually kept, after clamping.
     */
    public interface RowHColumWChangedListener {
        void rowHChanged(Float newValue);

        void columWChanged(Float newValue);
    }

    /**
     * Receives the whole callarray after every tap that picks a cell.
     */
    public interface OnSelecting {
        void onSelecting(String index);
    }

    public void setZoomWChangedListener(ZoomWChangedListener listener) {
        mZoomWChangedListener = listener;
    }

    public void setZoomHChangedListener(ZoomHChangedListener listener) {
        mZoomHChangedListener = listener;
    }

    public void setOnSelecting(OnSelecting listener) {
        onSelecting = listener;
    }

    /**
     * The new row is appended at the bottom with mRowHeight, and that added height is passed to
     * growRows.
     */
    public void addRow() {
        rowcount++;
        rowHeights.add(mRowHeight);
        growRows(mRowHeight);
    }

    public void addColum() {
        cellcount++;
        columWidths.add(mColumWidth);
        growColums(mColumWidth);
    }

    /** The last row goes, with its cells' settings and any merge reaching it. A table keeps one row. */
    public void removeRow() {
        if (rowcount <= 1) {
            return;
        }
        // remove() returns the removed height, and its negation is passed to growRows.
        growRows(-rowHeights.remove(rowcount - 1));
        rowcount--;
        // Runs after the count drops, so keys and merges that reach the old last row are past
        // rowcount and get dropped.
        dropOutsideCells();
    }

    public void removeColum() {
        if (cellcount <= 1) {
            return;
        }
        growColums(-columWidths.remove(cellcount - 1));
        cellcount--;
        dropOutsideCells();
    }

    /**
     * Counts below 1 are clamped to 1; for example, setRow(0) on a 3-row table removes rows until
     * one is left.
     */
    public void setRow(int rows) {
        while (rowcount < rows) {
            addRow();
        }
        while (rowcount > Math.max(1, rows)) {
            removeRow();
        }
    }

    public void setColum(int colums) {
        while (cellcount < colums) {
            addColum();
        }
        while (cellcount > Math.max(1, colums)) {
            removeColum();
        }
    }

    /** Sets one row's height in pixels (at least one mm) and reports the value kept. */
    public void setRowHeight(int index, float num, RowHColumWChangedListener listener) {
        if (index < 0 || index >= rowcount) {
            return;
        }
        // A row is never shorter than 8 * lb.scale pixels; at scale 1, a request of 3 keeps 8.
        float value = Math.max(num, 8 * lb.scale);
        // Runs before set(), because the difference needs the old height still stored at index.
        growRows(value - rowHeights.get(index));
        rowHeights.set(index, value);
        // Redraws so the new size shows at once.
        init();
        if (listener != null) {
            listener.rowHChanged(value);
        }
    }

    public void setColumWidth(int index, float num, RowHColumWChangedListener listener) {
        if (index < 0 || index >= cellcount) {
            return;
        }
        float value = Math.max(num, 8 * lb.scale);
        growColums(value - columWidths.get(index));
        columWidths.set(index, value);
        init();
        if (listener != null) {
            listener.columWChanged(value);
        }
    }

    /**
     * Each map is walked from the end, so removeAt does not shift entries still to be visited.
     * Keys are 1-based and compared with ">" against the new counts.
     */
    private void dropOutsideCells() {
        List<ArrayMap<String, ?>> maps = Arrays.asList(contentmap, textsizemap, textRowmap, textlinemap, textModemap,
                textBmap, textImap, textUmap, textDmap, textDdStep, textInputMode, textExcelRowIndex, textExcelColIndex,
                textExcelSourceColName, textFontName, textFont);
        for (ArrayMap<String, ?> map : maps) {
            for (int i = map.size() - 1; i >= 0; i--) {
                String[] rc = map.keyAt(i).split(",");
                if (rc.length != 2 || Integer.parseInt(rc[0]) > rowcount || Integer.parseInt(rc[1]) > cellcount) {
                    map.removeAt(i);
                }
            }
        }
        for (int i = mergeList.size() - 1; i >= 0; i--) {
            TableMergeBean bean = mergeList.get(i);
            // Merge bounds are 0-based, so ">=" drops any merge touching a removed row or column.
            // For example, after shrinking to 3 rows, a merge with xMax 3 (row 4) goes entirely;
            // it is not shrunk.
            if (bean.getxMax() >= rowcount || bean.getyMax() >= cellcount) {
                mergeList.remove(i);
            }
        }
        markMerges();
    }

    /** Rebuilds the hidden lines from mergeList. */
    public void markMerges() {
        // Cleared first, so lines of merges that no longer exist show again.
        rowmap.clear();
        colummap.clear();
        for (TableMergeBean bean : mergeList) {
            // Walks the block in 1-based rows and columns. The line under a row is hidden only
            // above the last row, and the line right of a column only left of the last column. For
            // example, x 0..1, y 0..0 gives rows 1..2 in column 1, and only rowmap "1" gets
            // "|(1)".
            for (int row = bean.getxMin() + 1; row <= bean.getxMax() + 1; row++) {
                for (int col = bean.getyMin() + 1; col <= bean.getyMax() + 1; col++) {
                    if (row <= bean.getxMax()) {
                        hide(rowmap, row, col);
                    }
                    if (col <= bean.getyMax()) {
                        hide(colummap, col, row);
                    }
                }
            }
        }
    }

    /** Adds "|(item)" to the entry of key, hiding that line. */
    public static void hide(ArrayMap<String, String> map, int key, int item) {
        // The duplicate check keeps each entry once; because of the closing parenthesis, "|(1)"
        // never matches inside "|(11)".
        String value = map.get(String.valueOf(key));
        if (value == null) {
            map.put(String.valueOf(key), "|(" + item + ")");
        } else if (!value.contains("|(" + item + ")")) {
            map.put(String.valueOf(key), value + "|(" + item + ")");
        }
    }

    static boolean hidden(ArrayMap<String, String> map, int key, int item) {
        String value = map.get(String.valueOf(key));
        return value != null && value.contains("|(" + item + ")");
    }

    /**
     * The cells of the merged block holding cell ("|(row,col)"), top-left first, as a callarray
     * string.
     */
    public String block(String cell) {
        // Walks up and then left across hidden lines to the top-left cell, then down its column
        // and right along its row to the far edges. This assumes rectangular blocks. For example,
        // in a 2 by 2 block at the origin, "|(2,2)" gives "|(1,1)|(1,2)|(2,1)|(2,2)".
        int[] rc = parse(cell);
        if (rc == null) {
            return "";
        }
        int row = rc[0], col = rc[1];
        while (row > 1 && hidden(rowmap, row - 1, col)) row--;
        while (col > 1 && hidden(colummap, col - 1, row)) col--;
        int lastRow = row, lastCol = col;
        while (lastRow < rowcount && hidden(rowmap, lastRow, col)) lastRow++;
        while (lastCol < cellcount && hidden(colummap, lastCol, row)) lastCol++;
        StringBuilder cells = new StringBuilder();
        for (int r = row; r <= lastRow; r++) {
            for (int c = col; c <= lastCol; c++) {
                cells.append("|(").append(r).append(",").append(c).append(")");
            }
        }
        return cells.toString();
    }

    /** "|(row,col)" or "(row,col)" to {row, col}; null when it is not a cell. */
    public static int[] parse(String cell) {
        // Strips the bars and parentheses before splitting, so "|(3,4)" and " (3, 4)" both give
        // {3, 4}.
        String[] rc = cell.replace("|", "").replace("(", "").replace(")", "").split(",");
        if (rc.length != 2) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(rc[0].trim()), Integer.parseInt(rc[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Sizes stretched so they fill total. */
    private static float[] stretch(List<Float> sizes, int count, float total) {
        // Shares total in proportion to the first count sizes; for example, sizes 100 and 300 over
        // 200 give 50 and 150. If all sizes are zero, each gets an equal share.
        float sum = 0;
        for (int i = 0; i < count; i++) {
            sum += sizes.get(i);
        }
        float[] result = new float[count];
        for (int i = 0; i < count; i++) {
            result[i] = sum > 0 ? sizes.get(i) * total / sum : total / count;
        }
        return result;
    }

    /** "|(row,col)" of the cell under the canvas point, or "" outside the table. */
    public String callcontext(float x, float y) {
        // Undoes the rotation around the element box, so ux and uy are offsets in the unrotated
        // table. At 90, a point at the top right of the box maps to the unrotated top left.
        float lx = x - left, ly = y - top;
        float ux = lx, uy = ly;
        if (rate == 90) {
            ux = ly;
            uy = width - lx;
        } else if (rate == 180) {
            ux = width - lx;
            uy = height - ly;
        } else if (rate == 270) {
            ux = height - ly;
            uy = lx;
        }
        // At 90 or 270 the box's width spans the rows, so the columns are stretched over height
        // and the rows over width.
        boolean turned = rate == 90 || rate == 270;
        float[] cols = stretch(columWidths, cellcount, turned ? height : width);
        float[] rows = stretch(rowHeights, rowcount, turned ? width : height);
        int row = index(rows, uy), col = index(cols, ux);
        // With rate 0, width 200 and two equal columns, a point 150 px right of left lands in
        // column 2.
        return row < 0 || col < 0 ? "" : "|(" + (row + 1) + "," + (col + 1) + ")";
    }

    /**
     * A point exactly on a boundary belongs to the earlier cell; past the last boundary, or before
     * 0, gives -1.
     */
    private static int index(float[] sizes, float at) {
        if (at < 0) {
            return -1;
        }
        float end = 0;
        for (int i = 0; i < sizes.length; i++) {
            end += sizes[i];
            if (at <= end) {
                return i;
            }
        }
        return -1;
    }

    /** Remembers, on touch down, whether the table was already selected. */
    @Override
    public void selecting() {
        // Reads isselected before this touch selects the table.
        downSelected = isselected;
    }

    @Override
    public void selecting(boolean isSelected) {
        selecting = isSelected;
    }

    /**
     * A tap (not a drag) on a table that was already selected picks the cell under it with its
     * merged block: it replaces the selection, or is added to or taken from it while isMunSelect
     * is 1.
     */
    @Override
    public void selecting(float x, float y) {
        // Cleared first, so a drag, a tap on an unselected table or a tap outside the cells leaves
        // selecting false.
        selecting = false;
        if (!downSelected || ismoving) {
            return;
        }
        String cell = callcontext(x, y);
        if (cell.isEmpty()) {
            return;
        }
        String cells = block(cell);
        if (isMunSelect != 1) {
            callarray = cells;
        } else if (callarray.contains(cell)) {
            // The lookahead split keeps the bar with each piece, so "|(1,1)|(1,2)" becomes
            // "|(1,1)" and "|(1,2)", and each is removed from callarray.
            for (String c : cells.split("(?=\\|)")) {
                callarray = callarray.replace(c, "");
            }
        } else {
            callarray += cells;
        }
        selecting = true;
        isselected = true;
        init();
        if (onSelecting != null) {
            onSelecting.onSelecting(callarray);
        }
    }

    @Override
    public void init() {
        // The table is drawn upright, so at 90 or 270 the box's height becomes the bitmap width.
        boolean turned = rate == 90 || rate == 270;
        float w = turned ? height : width;
        float h = turned ? width : height;
        if (rowcount <= 0 || cellcount <= 0 || rowHeights.size() < rowcount || columWidths.size() < cellcount) {
            return;
        }
        float[] cols = stretch(columWidths, cellcount, w);
        float[] rows = stretch(rowHeights, rowcount, h);
        // Pixels per mm at the current render scale; it sizes the stroke, per-cell fonts and
        // spacing.
        float unit = 8 * lb.scale * renderScale;
        // Both sides are kept at least 1, because Bitmap.createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) w), Math.max(1, (int) h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The selection is painted before the lines so the grid stays visible over it. The
        // stretched arrays are copied into lists for DrawtableYYUtil.
        if (!TextUtils.isEmpty(callarray)) {
            List<Float> colList = new ArrayList<>(), rowList = new ArrayList<>();
            for (float c : cols) colList.add(c);
            for (float r : rows) rowList.add(r);
            DrawtableYYUtil.drawselectcall(callarray, colList, rowList, new Paint(), canvas);
        }
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(Color.BLACK);
        line.setStyle(Paint.Style.STROKE);
        // The stroke is kept to at least 1 px; for example, 0.2 mm at a unit of 8 gives 1.6.
        float stroke = Math.max(1, strokeWidth * unit);
        line.setStrokeWidth(stroke);
        // The border is inset by half the stroke so it is not clipped at the bitmap edge.
        canvas.drawRect(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2, line);
        float y = 0;
        // Draws the line under each row except the last, one column segment at a time, skipping
        // segments rowmap hides.
        for (int r = 1; r < rowcount; r++) {
            y += rows[r - 1];
            float x = 0;
            for (int c = 1; c <= cellcount; c++) {
                if (!hidden(rowmap, r, c)) {
                    canvas.drawLine(x, y, x + cols[c - 1], y, line);
                }
                x += cols[c - 1];
            }
        }
        float x = 0;
        // Draws the line right of each column except the last, one row segment at a time, skipping
        // segments colummap hides.
        for (int c = 1; c < cellcount; c++) {
            x += cols[c - 1];
            y = 0;
            for (int r = 1; r <= rowcount; r++) {
                if (!hidden(colummap, c, r)) {
                    canvas.drawLine(x, y, x, y + rows[r - 1], line);
                }
                y += rows[r - 1];
            }
        }
        float cellTop = 0;
        for (int r = 1; r <= rowcount; r++) {
            float cellLeft = 0;
            for (int c = 1; c <= cellcount; c++) {
                String text = contentmap.get(r + "," + c);
                // A cell is covered when a hidden line joins it to the cell above or to its left;
                // its text is not drawn, so only the block's top-left text shows.
                boolean covered = (r > 1 && hidden(rowmap, r - 1, c)) || (c > 1 && hidden(colummap, c - 1, r));
                if (!TextUtils.isEmpty(text) && !covered) {
                    float cellW = cols[c - 1], cellH = rows[r - 1];
                    // The text area grows right and down across hidden lines to span the whole
                    // block, then is inset by the stroke on each side.
                    for (int c2 = c; c2 < cellcount && hidden(colummap, c2, r); c2++) cellW += cols[c2];
                    for (int r2 = r; r2 < rowcount && hidden(rowmap, r2, c); r2++) cellH += rows[r2];
                    drawCell(canvas, r + "," + c, text, cellLeft + stroke, cellTop + stroke,
                            cellW - 2 * stroke, cellH - 2 * stroke, unit);
                }
                cellLeft += cols[c - 1];
            }
            cellTop += rows[r - 1];
        }
        tempimg = bitmap;
        // Rebuilds img at the current angle; since the angle does not change, the box is not
        // swapped.
        rate(rate);
    }

    /** Draws a cell's text in its own style, wrapped to the cell and centred vertically. */
    private void drawCell(Canvas canvas, String key, String text, float x, float y, float w, float h, float unit) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        String size = textsizemap.get(key);
        // A stored size is an index into Global.fontSize, scaled by unit; Integer.parseInt runs
        // only when the entry is not empty.
        paint.setTextSize(TextUtils.isEmpty(size) ? fontSize : Global.fontSize[Integer.parseInt(size)] * unit);
        paint.setTypeface(textFont.get(key) != null ? textFont.get(key) : typeface);
        paint.setFakeBoldText("1".equals(textBmap.get(key)));
        paint.setTextSkewX("1".equals(textImap.get(key)) ? -0.25f : 0);
        paint.setUnderlineText("1".equals(textUmap.get(key)));
        paint.setStrikeThruText("1".equals(textDmap.get(key)));
        float charSpace = number(textlinemap.get(key)) * unit;
        float rowSpace = number(textRowmap.get(key)) * unit;
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (char ch : paragraph.toCharArray()) {
                // Breaks before a character that would overflow the cell width, counting charSpace
                // once per character already on the line. A line always takes at least one
                // character, so a narrow cell still advances.
                if (line.length() > 0 && paint.measureText(line.toString() + ch) + charSpace * line.length() > w) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(ch);
            }
            lines.add(line.toString());
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float textH = lines.size() * lineHeight + (lines.size() - 1) * rowSpace;
        // fm.ascent is negative, so subtracting it moves from the top of the centred text block
        // down to the first baseline.
        float baseline = y + (h - textH) / 2 - fm.ascent;
        String mode = textModemap.get(key);
        for (String line : lines) {
            float lineW = paint.measureText(line) + charSpace * Math.max(0, line.length() - 1);
            float space = charSpace;
            float start = x;
            if ("1".equals(mode)) {
                start = x + (w - lineW) / 2;
            } else if ("2".equals(mode)) {
                start = x + w - lineW;
            } else if ("3".equals(mode) && line.length() > 1) {
                // Spread mode divides the free width among the gaps; a single character stays at
                // the left edge.
                space = (w - paint.measureText(line)) / (line.length() - 1);
            }
            for (char ch : line.toCharArray()) {
                canvas.drawText(String.valueOf(ch), start, baseline, paint);
                start += paint.measureText(String.valueOf(ch)) + space;
            }
            baseline += lineHeight + rowSpace;
        }
    }

    /**
     * An empty or unparsable value counts as 0 spacing.
     */
    private static float number(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void rate(int r) {
        if (tempimg != null) {
            Matrix m = new Matrix();
            m.setRotate(r, tempimg.getWidth() / 2f, tempimg.getHeight() / 2f);
            img = Bitmap.createBitmap(tempimg, 0, 0, tempimg.getWidth(), tempimg.getHeight(), m, true);
        }
        int turn = Math.abs(r - rate);
        if (turn == 90 || turn == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float w = width;
            width = height;
            height = w;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        rate = r;
    }

    /**
     * zoomdirect 0 widens from the right handle and 1 heightens from the bottom one; the columns
     * or rows keep their shares and stay at least one minimum cell (8 px per unit of scale).
     */
    @Override
    public void zoom(float dx, float dy, float limitWidth, float limitHeight) {
        // Each column or row must keep at least 8 * lb.scale pixels. At 90 or 270 the right handle
        // resizes the rows, because they lie across the screen's width.
        float cell = 8 * lb.scale;
        boolean turned = rate == 90 || rate == 270;
        if (zoomdirect == 0) {
            float old = width;
            width = Math.max(width + dx, (turned ? rowcount : cellcount) * cell);
            // If the right edge would reach limitWidth, the width is restored and no sizes change.
            if (left + width >= limitWidth) {
                width = old;
                return;
            }
            List<Float> sizes = turned ? rowHeights : columWidths;
            for (int i = 0; i < sizes.size(); i++) {
                // Sizes keep their shares of the new width; for example, 100 and 100 with the
                // width going from 200 to 300 become 150 and 150. Stretch in init() absorbs any
                // excess from the minimum.
                float value = Math.max(cell, sizes.get(i) / old * width);
                sizes.set(i, value);
                if (turned) {
                    if (mZoomHChangedListener != null) {
                        mZoomHChangedListener.zoomRowH(i, value);
                    }
                } else if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(i, value);
                }
            }
        } else {
            float old = height;
            height = Math.max(height + dy, (turned ? cellcount : rowcount) * cell);
            if (top + height >= limitHeight) {
                height = old;
                return;
            }
            List<Float> sizes = turned ? columWidths : rowHeights;
            for (int i = 0; i < sizes.size(); i++) {
                float value = Math.max(cell, sizes.get(i) / old * height);
                sizes.set(i, value);
                if (turned) {
                    if (mZoomWChangedListener != null) {
                        mZoomWChangedListener.zoomColumW(i, value);
                    }
                } else if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(i, value);
                }
            }
        }
        init();
        zoomOtherSelected(dx, dy);
    }

    @Override
    public void draw(Canvas canvas) {
        // img is null until init() has run, and then only the base drawing shows.
        super.draw(canvas);
        if (img == null) {
            return;
        }
        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
                new RectF(left, top, left + width, top + height), null);
        if (isselected && isLock == 0 && !isMirrorElement) {
            canvas.drawBitmap(puhBitmap, new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight()), handle(0), null);
            canvas.drawBitmap(puvBitmap, new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight()), handle(1), null);
        }
    }

    /** Handle square at the middle of the right edge (0) or of the bottom edge (1). */
    private RectF handle(int direct) {
        // scaleImageWidth gives the square's side, centred on the chosen edge's midpoint.
        float cx = direct == 0 ? left + width : left + width / 2;
        float cy = direct == 0 ? top + height / 2 : top + height;
        float half = scaleImageWidth / 2f;
        return new RectF(cx - half, cy - half, cx + half, cy + half);
    }

    @Override
    public BaseElement isScale(float x, float y) {
        // The right handle is tested first, and the chosen index is kept in zoomdirect for zoom().
        for (int direct = 0; direct < 2; direct++) {
            if (handle(direct).contains(x, y)) {
                zoomdirect = direct;
                return this;
            }
        }
        return null;
    }
}
