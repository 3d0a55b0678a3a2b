package com.nornenix.app.uitls;

import com.nornenix.app.bean.TableMergeBean;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.TableElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Cell selection, merging and splitting of the label editor's TableElement. Selections are
 * callarray strings of "|(row,col)" cells counted from 1.
 */
public class DrawtableUtil {

    /**
     * Double tap on a table: the tapped cell (with its merged block) becomes the selection unless
     * it is already in it, and its content editor opens.
     */
    public static void tablecall(TableElement table, float x, float y, NewActivity context) {
        String cell = table.callcontext(x, y);
        if (cell.isEmpty()) {
            return;
        }
        if (!table.callarray.contains(cell)) {
            table.selecting(x, y);
        }
        context._viewAttributes.tableAttr.textContent.callOnClick();
    }

    /** Hides the lines between neighbouring cells of the list, joining them. */
    public static void dataFormatConversion(TableElement table, String callarray) {
        List<int[]> cells = cells(callarray);
        for (int[] a : cells) {
            for (int[] b : cells) {
                if (a[0] == b[0] && b[1] == a[1] + 1) {
                    TableElement.hide(table.colummap, a[1], a[0]);
                } else if (a[1] == b[1] && b[0] == a[0] + 1) {
                    TableElement.hide(table.rowmap, a[0], a[1]);
                }
            }
        }
    }

    /**
     * Merges the rectangle spanned by the selected cells into one block, recorded last in
     * mergeList. Blocks it overlaps are absorbed.
     */
    public static void mergetable(BaseElement element) {
        TableElement table = (TableElement) element;
        List<int[]> cells = cells(table.callarray);
        if (cells.isEmpty()) {
            return;
        }
        int minRow = Integer.MAX_VALUE, maxRow = 0, minCol = Integer.MAX_VALUE, maxCol = 0;
        for (int[] cell : cells) {
            minRow = Math.min(minRow, cell[0]);
            maxRow = Math.max(maxRow, cell[0]);
            minCol = Math.min(minCol, cell[1]);
            maxCol = Math.max(maxCol, cell[1]);
        }
        for (int i = table.mergeList.size() - 1; i >= 0; i--) {
            TableMergeBean bean = table.mergeList.get(i);
            if (bean.getxMin() <= maxRow - 1 && bean.getxMax() >= minRow - 1
                    && bean.getyMin() <= maxCol - 1 && bean.getyMax() >= minCol - 1) {
                minRow = Math.min(minRow, bean.getxMin() + 1);
                maxRow = Math.max(maxRow, bean.getxMax() + 1);
                minCol = Math.min(minCol, bean.getyMin() + 1);
                maxCol = Math.max(maxCol, bean.getyMax() + 1);
                table.mergeList.remove(i);
                i = table.mergeList.size();
            }
        }
        table.mergeList.add(new TableMergeBean(minRow - 1, maxRow - 1, minCol - 1, maxCol - 1));
        table.markMerges();
        table.callarray = table.block("|(" + minRow + "," + minCol + ")");
    }

    /** Splits every merged block holding a selected cell back into single cells. */
    public static void splittable(BaseElement element) {
        TableElement table = (TableElement) element;
        for (int[] cell : cells(table.callarray)) {
            for (int i = table.mergeList.size() - 1; i >= 0; i--) {
                TableMergeBean bean = table.mergeList.get(i);
                if (cell[0] - 1 >= bean.getxMin() && cell[0] - 1 <= bean.getxMax()
                        && cell[1] - 1 >= bean.getyMin() && cell[1] - 1 <= bean.getyMax()) {
                    table.mergeList.remove(i);
                }
            }
        }
        table.markMerges();
    }

    private static List<int[]> cells(String callarray) {
        List<int[]> cells = new ArrayList<>();
        for (String piece : callarray.split("\\|")) {
            int[] cell = TableElement.parse(piece);
            if (cell != null) {
                cells.add(cell);
            }
        }
        return cells;
    }
}
