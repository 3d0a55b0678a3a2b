package com.nornenix.app.uitls;

import android.text.TextUtils;

import com.nornenix.app.bean.TableMergeBean;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Cell selection, merging and splitting of the industrial editor's tables: what DrawtableYYUtil
 * does for the family editor's TableElementYY, done for TableElement (the neighbour search is
 * DrawtableYYUtil.getmergecall, shared by both).
 */
public class DrawtableUtil {
    private static final String TAG = "DrawtableUtil";

    /**
     * 点击合并或者非合并区域
     */
    public static void tablecall(TableElement srcData, float x, float y, NewActivity mContext) {
        String  callarray =srcData.callarray;
        String  lastcallarray =srcData.lastcallarray;
        if (srcData.isMunSelect == 0) {
            if (!callarray.equals("") && !lastcallarray.equals("")) {
                // indexOf is reliable here because each entry ends with ")", so "|(1,1)" is not
                // found inside "|(1,12)".
                if (callarray.indexOf(srcData.callcontext(x, y)) != -1) {
                    //合并或者取消合并
                    String str;
                    // Clearing lastcallarray means the next tap in this mode goes through the
                    // branch for an empty string.
                    srcData.lastcallarray = "";
                    str = srcData.callcontext(x, y);
                    // downcallarray is reset to hold only the tapped cell.
                    srcData.downcallarray.delete(0, srcData.downcallarray.length());
                    srcData.downcallarray.append(str);
                    // This is a flood fill. Each pass returns only the cells joined to str by a
                    // hidden line that are not yet in callarray, and those cells are appended. The
                    // loop therefore stops once the whole merged block is in callarray.
                    // getmergecall is called twice per pass with the same arguments, so both calls
                    // give the same result.
                    while ((DrawtableYYUtil.getmergecall(callarray, str, srcData.rowmap, srcData.colummap, 1)).length() > 0) {
                        str = DrawtableYYUtil.getmergecall(callarray, str, srcData.rowmap, srcData.colummap, 1);
                        callarray += str;
                    }
                    srcData.callarray = callarray;
                    // init() runs after callarray holds the expanded block, so it sees the final
                    // selection.
                    srcData.init();

                        mContext._viewAttributes.tableAttr.textContent.callOnClick();

                } else {
                    //设置当前单元格选中状态
                    srcData.selecting(x, y);
                }

            } else {


                // Reached when callarray or lastcallarray is empty. When the tapped cell is only
                // in lastcallarray, the first getmergecall pass returns the cell itself along with
                // its neighbours, so the tapped cell is appended to callarray too.
                if (callarray.indexOf(srcData.callcontext(x, y)) != -1 || lastcallarray.indexOf(srcData.callcontext(x, y)) != -1) {
                    String str;
                    srcData.lastcallarray = "";
                    str = srcData.callcontext(x, y);
                    srcData.downcallarray.delete(0, srcData.downcallarray.length());
                    srcData.downcallarray.append(str);
                    while ((DrawtableYYUtil.getmergecall(callarray, str, srcData.rowmap, srcData.colummap, 1)).length() > 0) {
                        str = DrawtableYYUtil.getmergecall(callarray, str, srcData.rowmap, srcData.colummap, 1);
                        callarray += str;
                    }
                    srcData.callarray = callarray;
                    srcData.init();
                        mContext._viewAttributes.tableAttr.textContent.callOnClick();

                } else {
                    //设置当前单元格选中状态
                    srcData.selecting(x, y);
                }
            }
        } else {
            // Removing lastcallarray from callarray leaves the cells it does not cover. The tap is
            // acted on only when it hits one of those cells.
            if (callarray.length() > lastcallarray.length()) {
                String str = srcData.callcontext(x, y);
                if (callarray.replace(lastcallarray, "").indexOf(str) != -1) {
                    srcData.downcallarray.delete(0, srcData.downcallarray.length());
                    srcData.downcallarray.append(str);
                        mContext._viewAttributes.tableAttr.textContent.callOnClick();

                } else {
                    //设置当前单元格选中状态
                    srcData.selecting(x, y);
                }
            } else {
                // Every cell of callarray is stripped from lastcallarray. If the tap lands on a
                // remaining cell, the two strings are swapped. The "|" is added back because split
                // removed it, and pieces of length 2 or less, such as the leading empty one, are
                // skipped.
                String[] temarray = callarray.split("\\|");
                String restcallarray = lastcallarray;
                for (int i = 0; i < temarray.length; i++) {
                    if (temarray[i].length() > 2) {
                        restcallarray = restcallarray.replace("|" + temarray[i], "");
                    }
                }

                String str = srcData.callcontext(x, y);
                if (restcallarray.indexOf(str) != -1) {
                    srcData.downcallarray.delete(0, srcData.downcallarray.length());
                    srcData.downcallarray.append(str);
                    // Both assignments read the locals captured at entry, so this is a full swap
                    // rather than one string overwriting the other.
                    srcData.lastcallarray = callarray;
                    srcData.callarray = lastcallarray;
                    srcData.init();
                        mContext._viewAttributes.tableAttr.textContent.callOnClick();

                } else {
                    //设置当前单元格选中状态
                    srcData.selecting(x, y);
                }
            }
        }
    }

    /**
     * 解析设置行列数据
     */
    public static void dataFormatConversion(TableElement srcData, String callarray) {
        // For each pair of selected cells in one row and neighbouring columns, the row is added
        // under the lower column in colummap. For each pair in one column and neighbouring rows,
        // the column is added under the upper row in rowmap. For example, "|(2,3)|(2,4)" puts
        // "|(2)" under colummap key "3". Each pair is visited twice, once as (i,j) and once as
        // (j,i), so the duplicate check below stops the second visit adding the same entry again.
        String[] calldata = callarray.split("\\|");
        // An empty string splits into one piece and nothing is done, while "|(1,1)" splits into ""
        // and "(1,1)" and passes.
        if (calldata != null && calldata.length > 1) {
            for (int i = 0; i < calldata.length; i++) {
                // The empty piece before the first "|" is skipped. Entries already stripped to
                // "1,2" still pass this test on a later visit, and stripping them again has no
                // effect.
                if (calldata[i].length() > 2) {
                    calldata[i] = calldata[i].replace("(", "");
                    calldata[i] = calldata[i].replace(")", "");
                    String[] calldataone = calldata[i].split(",");
                    for (int j = 0; j < calldata.length; j++) {
                        if (i == j) {
                            continue;
                        }
                        if (calldata[j].length() > 2) {
                            calldata[j] = calldata[j].replace("(", "");
                            calldata[j] = calldata[j].replace(")", "");
                            String[] calldatatwo = calldata[j].split(",");
                            if (calldatatwo[0].equals(calldataone[0])) {
                                // Integer.valueOf throws NumberFormatException on a malformed
                                // entry.
                                if (Math.abs(Integer.valueOf(calldatatwo[1]) - Integer.valueOf(calldataone[1])) == 1) {
                                    if (Integer.valueOf(calldatatwo[1]) > Integer.valueOf(calldataone[1])) {
                                        String columOneString = srcData.colummap.get(calldataone[1]);
                                        boolean isset = true;
                                        // The empty first piece from split never equals a row
                                        // number.
                                        if (columOneString != null && columOneString.length() > 0) {
                                            String[] columtiltString = columOneString.split("\\|");
                                            for (String s : columtiltString) {
                                                if (isset) {
                                                    s = s.replace("(", "");
                                                    s = s.replace(")", "");
                                                    if (s.equals(calldataone[0])) {
                                                        isset = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isset) {
                                            if (columOneString != null) {
                                                srcData.colummap.put(calldataone[1], columOneString + "|(" + calldataone[0] + ")");
                                            } else {
                                                srcData.colummap.put(calldataone[1], "|(" + calldataone[0] + ")");
                                            }
                                        }
                                    } else {
                                        String columOneString = srcData.colummap.get(calldatatwo[1]);
                                        boolean isset = true;
                                        if (columOneString != null && columOneString.length() > 0) {
                                            String[] columtiltString = columOneString.split("\\|");
                                            for (String s : columtiltString) {
                                                if (isset) {
                                                    s = s.replace("(", "");
                                                    s = s.replace(")", "");
                                                    if (s.equals(calldataone[0])) {
                                                        isset = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isset) {
                                            if (columOneString != null) {
                                                srcData.colummap.put(calldatatwo[1], columOneString + "|(" + calldataone[0] + ")");
                                            } else {
                                                srcData.colummap.put(calldatatwo[1], "|(" + calldataone[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (calldatatwo[1].equals(calldataone[1])) {
                                    if (Math.abs(Integer.valueOf(calldatatwo[0]) - Integer.valueOf(calldataone[0])) == 1) {
                                        if (Integer.valueOf(calldatatwo[0]) > Integer.valueOf(calldataone[0])) {
                                            String tiltString = srcData.rowmap.get(calldataone[0]);
                                            boolean isset = true;
                                            if (tiltString != null && tiltString.length() > 0) {
                                                String[] coumtitltString = tiltString.split("\\|");
                                                for (String s : coumtitltString) {
                                                    if (isset) {
                                                        s = s.replace("(", "");
                                                        s = s.replace(")", "");
                                                        if (s.equals(calldataone[1])) {
                                                            isset = false;
                                                        }
                                                    }
                                                }
                                            }
                                            if (isset) {
                                                if (tiltString != null) {
                                                    srcData.rowmap.put(calldataone[0], tiltString + "|(" + calldataone[1] + ")");
                                                } else {
                                                    srcData.rowmap.put(calldataone[0], "|(" + calldataone[1] + ")");
                                                }
                                            }
                                        } else {
                                            String tiltString = srcData.rowmap.get(calldatatwo[0]);
                                            boolean isset = true;
                                            if (tiltString != null && tiltString.length() > 0) {
                                                String[] coumtitltString = tiltString.split("\\|");
                                                for (String s : coumtitltString) {
                                                    if (isset) {
                                                        s = s.replace("(", "");
                                                        s = s.replace(")", "");
                                                        if (s.equals(calldataone[1])) {
                                                            isset = false;
                                                        }
                                                    }
                                                }
                                            }
                                            if (isset) {
                                                if (tiltString != null) {
                                                    srcData.rowmap.put(calldatatwo[0], tiltString + "|(" + calldataone[1] + ")");
                                                } else {
                                                    srcData.rowmap.put(calldatatwo[0], "|(" + calldataone[1] + ")");
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges the selected cells. It marks neighbouring selected pairs the same way
     * dataFormatConversion does, records a TableMergeBean, then lets mergerectangle fill the
     * bounding rectangle. Nothing happens when callarray holds no cell.
     */
    public static void mergetable(BaseElement baseElement) {
        TableElement srcData = (TableElement) baseElement;

        String[] calldata = srcData.callarray.split("\\|");
        if (calldata != null && calldata.length > 1) {

            // Row and column numbers of every selected cell, in selection order.
            ArrayList<String> arrayList=new ArrayList<>();
            ArrayList<String> arrayListColimn=new ArrayList<>();

            for (int i = 0; i < calldata.length; i++) {
                if (calldata[i].length() > 2) {
                    calldata[i] = calldata[i].replace("(", "");
                    calldata[i] = calldata[i].replace(")", "");
                    String[] calldataone = calldata[i].split(",");

                    arrayList.add(calldataone[0]);
                    arrayListColimn.add(calldataone[1]);
                    for (int j = 0; j < calldata.length; j++) {
                        if (i == j) {
                            continue;
                        }
                        if (calldata[j].length() > 2) {
                            calldata[j] = calldata[j].replace("(", "");
                            calldata[j] = calldata[j].replace(")", "");
                            String[] calldatatwo = calldata[j].split(",");
                            if (calldatatwo[0].equals(calldataone[0])) {
                                if (Math.abs(Integer.valueOf(calldatatwo[1]) - Integer.valueOf(calldataone[1])) == 1) {
                                    if (Integer.valueOf(calldatatwo[1]) > Integer.valueOf(calldataone[1])) {
                                        String columOneString = srcData.colummap.get(calldataone[1]);
                                        boolean isset = true;
                                        if (columOneString != null && columOneString.length() > 0) {
                                            String[] columtiltString = columOneString.split("\\|");
                                            for (String s : columtiltString) {
                                                if (isset) {
                                                    s = s.replace("(", "");
                                                    s = s.replace(")", "");
                                                    if (s.equals(calldataone[0])) {
                                                        isset = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isset) {
                                            if (columOneString != null) {
                                                srcData.colummap.put(calldataone[1], columOneString + "|(" + calldataone[0] + ")");
                                            } else {
                                                srcData.colummap.put(calldataone[1], "|(" + calldataone[0] + ")");
                                            }
                                        }
                                    } else {
                                        String columOneString = srcData.colummap.get(calldatatwo[1]);
                                        boolean isset = true;
                                        if (columOneString != null && columOneString.length() > 0) {
                                            String[] columtiltString = columOneString.split("\\|");
                                            for (String s : columtiltString) {
                                                if (isset) {
                                                    s = s.replace("(", "");
                                                    s = s.replace(")", "");
                                                    if (s.equals(calldataone[0])) {
                                                        isset = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isset) {
                                            if (columOneString != null) {
                                                srcData.colummap.put(calldatatwo[1], columOneString + "|(" + calldataone[0] + ")");
                                            } else {
                                                srcData.colummap.put(calldatatwo[1], "|(" + calldataone[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (calldatatwo[1].equals(calldataone[1])) {
                                    if (Math.abs(Integer.valueOf(calldatatwo[0]) - Integer.valueOf(calldataone[0])) == 1) {
                                        if (Integer.valueOf(calldatatwo[0]) > Integer.valueOf(calldataone[0])) {
                                            String tiltString = srcData.rowmap.get(calldataone[0]);
                                            boolean isset = true;
                                            if (tiltString != null && tiltString.length() > 0) {
                                                String[] coumtitltString = tiltString.split("\\|");
                                                for (String s : coumtitltString) {
                                                    if (isset) {
                                                        s = s.replace("(", "");
                                                        s = s.replace(")", "");
                                                        if (s.equals(calldataone[1])) {
                                                            isset = false;
                                                        }
                                                    }
                                                }
                                            }
                                            if (isset) {
                                                if (tiltString != null) {
                                                    srcData.rowmap.put(calldataone[0], tiltString + "|(" + calldataone[1] + ")");
                                                } else {
                                                    srcData.rowmap.put(calldataone[0], "|(" + calldataone[1] + ")");
                                                }
                                            }
                                        } else {
                                            String tiltString = srcData.rowmap.get(calldatatwo[0]);
                                            boolean isset = true;
                                            if (tiltString != null && tiltString.length() > 0) {
                                                String[] coumtitltString = tiltString.split("\\|");
                                                for (String s : coumtitltString) {
                                                    if (isset) {
                                                        s = s.replace("(", "");
                                                        s = s.replace(")", "");
                                                        if (s.equals(calldataone[1])) {
                                                            isset = false;
                                                        }
                                                    }
                                                }
                                            }
                                            if (isset) {
                                                if (tiltString != null) {
                                                    srcData.rowmap.put(calldatatwo[0], tiltString + "|(" + calldataone[1] + ")");
                                                } else {
                                                    srcData.rowmap.put(calldatatwo[0], "|(" + calldataone[1] + ")");
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //比较大小
            for (int i = 0; i < arrayList.size(); i++) {
                for (int j = i + 1; j < arrayList.size(); j++) {
                    if (!TextUtils.isEmpty(arrayList.get(i)) && !TextUtils.isEmpty(arrayList.get(j))) {
                        // Numbers are compared as integers, not strings, so "10" sorts above "9".
                        // The swaps leave the list ordered from largest to smallest.
                        if (Integer.valueOf(arrayList.get(i)) < Integer.valueOf(arrayList.get(j))) {
                            String  temp = arrayList.get(j);
                            arrayList.set(j,arrayList.get(i));
                            arrayList.set(i,temp);
                            LogUtils.i(TAG,"xxxxxxxxxxxxxxxx"+i+"--"+j);
                        }
                    }

                }
            }



            for (int i = 0; i < arrayListColimn.size(); i++) {
                for (int j = i + 1; j < arrayListColimn.size(); j++) {
                    if (!TextUtils.isEmpty(arrayListColimn.get(i)) && !TextUtils.isEmpty(arrayListColimn.get(j))) {
                        // Same descending integer order for the column numbers.
                        if (Integer.valueOf(arrayListColimn.get(i)) < Integer.valueOf(arrayListColimn.get(j))) {
                            String  temp = arrayListColimn.get(j);
                            arrayListColimn.set(j,arrayListColimn.get(i));
                            arrayListColimn.set(i,temp);
                            LogUtils.i(TAG,"yyyyyyyyyyyyyyy"+i+"--"+j);
                        }
                    }

                }
            }


            // The first and last entries of each sorted list are converted from 1-based to
            // 0-based. A 0 entry would give -1, so the values are clamped at 0.
            int xMin =  Integer.valueOf(arrayList.get(0)) - 1;
            int xMax = Integer.valueOf(arrayList.get(arrayList.size() - 1)) - 1;
            int yMin = Integer.valueOf(arrayListColimn.get(0)) - 1;
            int yMax =Integer.valueOf(arrayListColimn.get(arrayListColimn.size() - 1)) - 1;
            xMin = xMin < 0 ? 0 : xMin;
            xMax = xMax < 0 ? 0 : xMax;

            yMin = yMin < 0 ? 0 : yMin;
            yMax = yMax < 0 ? 0 : yMax;

            // The bean is built from the selection as tapped, before mergerectangle adds the
            // rectangle's missing cells.
            srcData.mergeList.add(new TableMergeBean(xMin, xMax, yMin, yMax));

            mergerectangle(srcData);
        }

    }

    /**
     * For each selected cell, this drops the merge records containing it. It also removes the
     * hidden-line markers between that cell and any selected neighbour, so those borders are drawn
     * again. Cells outside the selection keep their markers.
     */
    public static void splittable(BaseElement baseElement) {
        TableElement srcData = (TableElement) baseElement;

        String[] calldata = srcData.callarray.split("\\|");
        String replacestring = "";
        Set<String> arraylist = new HashSet<String>();
        for (int i = 0; i < calldata.length; i++) {
            if (calldata[i].length() > 2) {
                calldata[i] = calldata[i].replace("(", "");
                calldata[i] = calldata[i].replace(")", "");
                String[] calldataone = calldata[i].split(",");

                for (int j = 0; j < srcData.mergeList.size(); j++) {
                    TableMergeBean tableMergeBean = (TableMergeBean) srcData.mergeList.get(j);


                    if (Integer.valueOf(calldataone[0]) - 1 >= tableMergeBean.getxMin() &&
                            Integer.valueOf(calldataone[0]) - 1 <= tableMergeBean.getxMax() &&
                            Integer.valueOf(calldataone[1]) - 1 >= tableMergeBean.getyMin() &&
                            Integer.valueOf(calldataone[1]) - 1 <= tableMergeBean.getyMax()) {
                        srcData.mergeList.remove(j);

                    }
                }
                String numerical = "";

                //尝试修改 上
                replacestring = "|(" + String.valueOf(Integer.valueOf(calldataone[0]) - 1) + "," + calldataone[1] + ")";
                if (srcData.callarray.indexOf(replacestring) != -1){
                    numerical = String.valueOf(Integer.valueOf(calldataone[0]) - 1);
                    String tiltString = srcData.rowmap.get(numerical);
                    if (tiltString != null) {
                        tiltString = tiltString.replace("|(" + calldataone[1] + ")", "");
                        srcData.rowmap.put(numerical, tiltString);
                    }
                }
                 //尝试修改 下
                replacestring = "|(" + String.valueOf(Integer.valueOf(calldataone[0]) + 1) + "," + calldataone[1] + ")";
                if (srcData.callarray.indexOf(replacestring) != -1){
                    numerical = calldataone[0];
                    String tiltString = srcData.rowmap.get(numerical);
                    if (tiltString != null) {
                        tiltString = tiltString.replace("|(" + calldataone[1] + ")", "");
                        srcData.rowmap.put(numerical, tiltString);
                    }
                }
                //尝试修改 左
                replacestring = "|(" + calldataone[0] + "," + String.valueOf(Integer.valueOf(calldataone[1]) - 1) + ")";
                if (srcData.callarray.indexOf(replacestring) != -1){
                    numerical = String.valueOf(Integer.valueOf(calldataone[1]) - 1);
                    String coumtitltString = srcData.colummap.get(numerical);
                    if (coumtitltString != null) {
                        coumtitltString = coumtitltString.replace("|(" + calldataone[0] + ")", "");
                        srcData.colummap.put(numerical, coumtitltString);
                    }
                }
                //尝试修改 右
                replacestring = "|(" + calldataone[0] + "," + String.valueOf(Integer.valueOf(calldataone[1]) + 1) + ")";
                if (srcData.callarray.indexOf(replacestring) != -1){
                    numerical = calldataone[1];
                    String coumtitltString = srcData.colummap.get(numerical );
                    if (coumtitltString != null) {
                        coumtitltString = coumtitltString.replace("|(" + calldataone[0] + ")", "");
                        srcData.colummap.put(numerical, coumtitltString);
                    }
                }

            }
        }

    }

    /**
     * Turns the selection into its bounding rectangle by hiding every line inside it and adding
     * any missing cell to callarray.
     */
    private static void mergerectangle(TableElement srcData) {
        String tableString = srcData.callarray;
        String[] calldata = tableString.split("\\|");
        int minrow = 0;
        int maxrow = 0;
        int mincolum = 0;
        int maxcolum = 0;

        for (int i = 0; i < calldata.length; i++) {
            if (calldata[i].length() > 2) {
                calldata[i] = calldata[i].replace("(", "");
                calldata[i] = calldata[i].replace(")", "");
                String[] calldataone = calldata[i].split(",");
                int row = Integer.valueOf(calldataone[0]);
                int colum = Integer.valueOf(calldataone[1]);
                // 0 means the value is not set yet, which works because indices are 1-based.
                if (minrow == 0) minrow = row;
                if (maxrow == 0) maxrow = row;
                if (mincolum == 0) mincolum = colum;
                if (maxcolum == 0) maxcolum = colum;

                if (row < minrow) minrow = row;
                if (row > maxrow) maxrow = row;
                if (colum < mincolum) mincolum = colum;
                if (colum > maxcolum) maxcolum = colum;
            }
        }
        for (int i = minrow; i <= maxrow; i++) {
            for (int j = mincolum; j <= maxcolum; j++) {

                // The last row's bottom line and the last column's right line stay visible, so the
                // rectangle keeps its outer border.
                if (i != maxrow) {
                    String rowliststring = srcData.rowmap.get(String.valueOf(i));
                    if (rowliststring == null) srcData.rowmap.put(String.valueOf(i), "|(" + j + ")");
                    else {
                        // The parentheses keep "(1)" from matching inside "(11)".
                        if (rowliststring.indexOf("(" + j + ")") == -1) {
                            srcData.rowmap.put(String.valueOf(i), rowliststring + "|(" + j + ")");
                        }
                    }
                }
                if (j != maxcolum) {
                    String columliststring = srcData.colummap.get(String.valueOf(j));
                    if (columliststring == null) srcData.colummap.put(String.valueOf(j), "|(" + i + ")");
                    else {
                        if (columliststring.indexOf("(" + i + ")") == -1) {
                            srcData.colummap.put(String.valueOf(j), columliststring + "|(" + i + ")");
                        }
                    }
                }

                String listcontent = "|(" + i + "," + j + ")";
                // Checked against callarray as it was at entry. Each cell in this loop is visited
                // once, so no cell is appended twice.
                if (tableString.indexOf(listcontent) == -1) srcData.callarray += listcontent;
                LogUtils.i(TAG,"选中单个表格元素6666:" + srcData.callarray);
            }
        }
    }
}
