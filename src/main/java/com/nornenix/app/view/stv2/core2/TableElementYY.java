package com.nornenix.app.view.stv2.core2;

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
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.tool2.GlobalYY;
import com.nornenix.app.view.stv.core.Label;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Table element of the family editor, drawn with DrawtableYYUtil. Cells are keyed "row,col" from 1; callarray lists the selected cells as
 * "|(row,col)". rowmap maps a row to "|(col)" entries, each hiding the line under that row at that
 * column; colummap maps a column to "|(row)" entries hiding the line right of it. Hidden lines join
 * cells into the merged blocks of mergeList (0-based, x the rows and y the columns). Row heights
 * and column widths are in canvas pixels and are stretched to the element's size when drawn.
 */
public class TableElementYY extends ElementYY {
    public int rowcount;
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
    public List<TableMergeBean> mergeList = new ArrayList<>();
    public ArrayMap<String, String> contentmap = new ArrayMap<>();
    public ArrayMap<String, String> textsizemap = new ArrayMap<>();
    public ArrayMap<String, String> textRowmap = new ArrayMap<>();
    public ArrayMap<String, String> textlinemap = new ArrayMap<>();
    public ArrayMap<String, String> textModemap = new ArrayMap<>();
    public ArrayMap<String, String> textBmap = new ArrayMap<>();
    public ArrayMap<String, String> textImap = new ArrayMap<>();
    public ArrayMap<String, String> textUmap = new ArrayMap<>();
    public ArrayMap<String, String> textDmap = new ArrayMap<>();
    public ArrayMap<String, String> textDdStep = new ArrayMap<>();
    public ArrayMap<String, String> textInputMode = new ArrayMap<>();
    public ArrayMap<String, String> textExcelRowIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelColIndex = new ArrayMap<>();
    public ArrayMap<String, String> textExcelSourceColName = new ArrayMap<>();
    public ArrayMap<String, String> textFontName = new ArrayMap<>();
    public ArrayMap<String, Typeface> textFont = new ArrayMap<>();
    /** Selected cells */
    public String callarray = "";
    /** Cells of the previous selection and the cell last tapped, kept by DrawtableYYUtil */
    public String lastcallarray = "";
    public StringBuilder downcallarray = new StringBuilder();
    /** 1: cell text wraps at the cell width */
    public int autoBreak = 1;
    /** 0: a tap selects one cell (with its merged block); 1: taps add and remove cells */
    public int isMunSelect = 0;
    /** True after a tap that picked a cell, so the editor keeps the table selected */
    public boolean selecting = false;
    public ZoomWChangedListener mZoomWChangedListener;
    public ZoomHChangedListener mZoomHChangedListener;
    private OnSelecting onSelecting;
    private boolean downSelected;
    Bitmap img;
    public Bitmap tempimg;

    /**
     * A copy (isCopy) starts with no rows or columns for the caller to fill; a new table gets 2 by
     * 2 cells sharing the size.
     */
    public TableElementYY(Context context, float width, float height, Label lb, boolean isCopy) {
        super(context, lb);
        Title = "表格属性";
        type = ElementType.TABLE;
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
        fontSize = GlobalYY.FONT_FAMILY_SIZE[Math.abs(fontIndex)] * 8 * lb.scale / compressionRatio;
    }

    public interface ZoomWChangedListener {
        void zoomColumW(int index, float num);
    }

    public interface ZoomHChangedListener {
        void zoomRowH(int index, float num);
    }

    public interface RowHColumWChangedListener {
        void rowHChanged(Float newValue);

        void columWChanged(Float newValue);
    }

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
        growRows(-rowHeights.remove(rowcount - 1));
        rowcount--;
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
        float value = Math.max(num, 8 * lb.scale);
        growRows(value - rowHeights.get(index));
        rowHeights.set(index, value);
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
            if (bean.getxMax() >= rowcount || bean.getyMax() >= cellcount) {
                mergeList.remove(i);
            }
        }
        markMerges();
    }

    /** Rebuilds the hidden lines from mergeList. */
    private void markMerges() {
        rowmap.clear();
        colummap.clear();
        for (TableMergeBean bean : mergeList) {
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
    private static void hide(ArrayMap<String, String> map, int key, int item) {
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
    private String block(String cell) {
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
    private static int[] parse(String cell) {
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
        boolean turned = rate == 90 || rate == 270;
        float[] cols = stretch(columWidths, cellcount, turned ? height : width);
        float[] rows = stretch(rowHeights, rowcount, turned ? width : height);
        int row = index(rows, uy), col = index(cols, ux);
        return row < 0 || col < 0 ? "" : "|(" + (row + 1) + "," + (col + 1) + ")";
    }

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

    /**
     * Draws the unrotated table at the element's size: the selected cells, the frame, the lines
     * that are not hidden and the cell texts, then rotates it by rate.
     */
    @Override
    public void init() {
        boolean turned = rate == 90 || rate == 270;
        float w = turned ? height : width;
        float h = turned ? width : height;
        if (rowcount <= 0 || cellcount <= 0 || rowHeights.size() < rowcount || columWidths.size() < cellcount) {
            return;
        }
        scale = lb.scale;
        List<Float> cols = new ArrayList<>(), rows = new ArrayList<>();
        for (float c : stretch(columWidths, cellcount, w)) cols.add(c);
        for (float r : stretch(rowHeights, rowcount, h)) rows.add(r);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) w), Math.max(1, (int) h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!TextUtils.isEmpty(callarray)) {
            DrawtableYYUtil.drawselectcall(callarray, cols, rows, new Paint(), canvas);
        }
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(Color.BLACK);
        line.setStyle(Paint.Style.STROKE);
        float stroke = Math.max(1, strokeWidth * 8 * scale * renderScale);
        line.setStrokeWidth(stroke);
        canvas.drawRect(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2, line);
        DrawtableYYUtil.drawrow(rowcount, rowmap, rows, cellcount, canvas, cols, line);
        DrawtableYYUtil.drawcolum(cellcount, colummap, cols, rowcount, canvas, rows, line);
        DrawtableYYUtil.drawcontent(this, rowcount, cellcount, contentmap, textModemap, rows, cols, canvas, lb);
        tempimg = bitmap;
        rate(rate);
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
     * The handle resizes the table as ElementYY does; the columns and rows keep their shares of
     * the new size.
     */
    @Override
    public void zoom(float zoomX, float zoomY, float boundaryX, float boundaryY) {
        float oldWidth = width, oldHeight = height;
        super.zoom(zoomX, zoomY, boundaryX, boundaryY);
        boolean turned = rate == 90 || rate == 270;
        for (int i = 0; i < columWidths.size(); i++) {
            float value = columWidths.get(i) / (turned ? oldHeight : oldWidth) * (turned ? height : width);
            columWidths.set(i, value);
            if (mZoomWChangedListener != null) {
                mZoomWChangedListener.zoomColumW(i, value);
            }
        }
        for (int i = 0; i < rowHeights.size(); i++) {
            float value = rowHeights.get(i) / (turned ? oldWidth : oldHeight) * (turned ? width : height);
            rowHeights.set(i, value);
            if (mZoomHChangedListener != null) {
                mZoomHChangedListener.zoomRowH(i, value);
            }
        }
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (img == null) {
            return;
        }
        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
                new RectF(left, top, left + width, top + height), null);
        drawExpansionBitmap(canvas);
    }
}
