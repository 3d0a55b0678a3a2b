/*
 * Keeps a table element's cell selection and merge state as strings and draws the table from that
 * state. Each cell is a token "|(row,column)" with 1-based indices, and tokens are concatenated in
 * callarray. rowmap maps a row number to "|(c)" tokens for the columns where the line under that
 * row is hidden, and colummap maps a column number to "|(r)" tokens for the rows where the line to
 * its right is hidden. callcontext turns a touch point into a token; tablecall grows the selection
 * across hidden lines with getmergecall, and mergetable and splittable write or erase hidden-line
 * entries and the mergeList rectangles. The draw methods read the same maps: drawrow and drawcolum
 * skip hidden segments, and drawcontent lays out text over merged spans using gettableW, gettableH
 * and gettext_rows.
 */
package com.nornenix.app.uitls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.bean.TableMergeBean;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.tool2.GlobalYY;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no instance state: every method works only on the TableElementYY, lists, paint and canvas
 * passed in, plus TAG for logging.
 */
public class DrawtableYYUtil {

    private static final String TAG = "DrawtableYYUtil";

    /**
     * 点击合并或者非合并区域
     */
    public static void tablecall(TableElementYY srcData, float x, float y, NewActivityYY mContext) {
        // Works on local copies; the local callarray is extended by the expansion loops and then
        // written back to the element.
        String  callarray =srcData.callarray;
        String  lastcallarray =srcData.lastcallarray;
        // With isMunSelect at 0 a touch either expands the touched merged block into the selection
        // or falls back to selecting(x, y); any other value switches between the current and the
        // previous selection instead.
        if (srcData.isMunSelect == 0) {
            // When both lists are non-empty, only a touch on a token already in callarray expands;
            // the branch at the else below also accepts a touch on lastcallarray.
            if (!callarray.equals("") && !lastcallarray.equals("")) {
                // Matching with indexOf is exact per cell because every token carries its own "|("
                // and ")" delimiters, so "|(1,1)" does not match inside "|(1,10)" or "|(11,1)".
                if (callarray.indexOf(srcData.callcontext(x, y)) != -1) {
                    //合并或者取消合并
                    String str;
                    srcData.lastcallarray = "";
                    str = srcData.callcontext(x, y);
                    // downcallarray is emptied and then holds only the touched token.
                    srcData.downcallarray.delete(0, srcData.downcallarray.length());
                    srcData.downcallarray.append(str);
                    // Flood fill across hidden lines. getmergecall with type 1 returns only the
                    // neighbours joined to str that are not yet in callarray, and each round
                    // appends them. Example: callarray "|(1,1)" and rowmap {"1":"|(1)"}; touching
                    // (1,1) returns "|(2,1)", callarray becomes "|(1,1)|(2,1)", and the next round
                    // from (2,1) finds (1,1) already present and returns "", ending the loop. The
                    // grid is finite and tokens are only added when absent, so the loop ends.
                    while ((getmergecall(callarray, str, srcData.rowmap, srcData.colummap, 1)).length() > 0) {
                        str = getmergecall(callarray, str, srcData.rowmap, srcData.colummap, 1);
                        callarray += str;
                    }
                    srcData.callarray = callarray;
                    // init() runs on the element after callarray has been rewritten, before the
                    // text field's click handler is fired.
                    srcData.init();

                        // callOnClick runs the text field's click listener directly, as if the
                        // user had tapped it.
                        mContext.tableAttrYY.textContent.callOnClick();

                } else {
                    //设置当前单元格选中状态
                    srcData.selecting(x, y);
                }

            } else {


                // Here either list may be empty, so a token found in either callarray or
                // lastcallarray starts the expansion.
                if (callarray.indexOf(srcData.callcontext(x, y)) != -1 || lastcallarray.indexOf(srcData.callcontext(x, y)) != -1) {
                    String str;
                    srcData.lastcallarray = "";
                    str = srcData.callcontext(x, y);
                    srcData.downcallarray.delete(0, srcData.downcallarray.length());
                    srcData.downcallarray.append(str);
                    // Same expansion as above, but when the touched token is only in
                    // lastcallarray, the first getmergecall call keeps it in its result, so it is
                    // also appended to callarray.
                    while ((getmergecall(callarray, str, srcData.rowmap, srcData.colummap, 1)).length() > 0) {
                        str = getmergecall(callarray, str, srcData.rowmap, srcData.colummap, 1);
                        callarray += str;
                    }
                    srcData.callarray = callarray;
                    srcData.init();
                        mContext.tableAttrYY.textContent.callOnClick();

                } else {
                    //设置当前单元格选中状态
                    srcData.selecting(x, y);
                }
            }
        } else {
            // In the switching mode, when callarray is longer, only touches on cells that are in
            // callarray but not in lastcallarray count.
            if (callarray.length() > lastcallarray.length()) {
                String str = srcData.callcontext(x, y);
                // replace strips lastcallarray as one contiguous substring. Example: callarray
                // "|(1,1)|(1,2)" and lastcallarray "|(1,1)" leave "|(1,2)", so only a touch on
                // (1,2) hits.
                if (callarray.replace(lastcallarray, "").indexOf(str) != -1) {
                    srcData.downcallarray.delete(0, srcData.downcallarray.length());
                    srcData.downcallarray.append(str);
                        mContext.tableAttrYY.textContent.callOnClick();

                } else {
                    //设置当前单元格选中状态
                    srcData.selecting(x, y);
                }
            } else {
                // Otherwise each callarray token is removed from lastcallarray one by one; the
                // empty first element of the split has length 0 and is skipped by the length
                // check.
                String[] temarray = callarray.split("\\|");
                String restcallarray = lastcallarray;
                for (int i = 0; i < temarray.length; i++) {
                    if (temarray[i].length() > 2) {
                        restcallarray = restcallarray.replace("|" + temarray[i], "");
                    }
                }

                String str = srcData.callcontext(x, y);
                // A hit in the remainder swaps the two lists, so the previous selection becomes
                // current and the current one is kept as lastcallarray.
                if (restcallarray.indexOf(str) != -1) {
                    srcData.downcallarray.delete(0, srcData.downcallarray.length());
                    srcData.downcallarray.append(str);
                    srcData.lastcallarray = callarray;
                    srcData.callarray = lastcallarray;
                    srcData.init();
                        mContext.tableAttrYY.textContent.callOnClick();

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
    public static void dataFormatConversion(TableElementYY srcData, String callarray) {
        // Records every pair of orthogonally adjacent tokens in the given string as a hidden line,
        // comparing each token with every other one. Example: "|(2,3)|(2,4)" adds "|(2)" to
        // colummap["3"], and "|(2,3)|(3,3)" adds "|(3)" to rowmap["2"]. Pairs that are neither in
        // the same row nor in the same column change nothing.
        String[] calldata = callarray.split("\\|");
        // A string that starts with "|" splits into a leading "" plus the tokens, so a single
        // token already gives length 2 and passes this check.
        if (calldata != null && calldata.length > 1) {
            for (int i = 0; i < calldata.length; i++) {
                // Tokens are stripped of parentheses in place; stripping the same slot again in
                // the inner loop leaves it unchanged.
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
                            // Same row: when the columns differ by exactly 1, the smaller column
                            // number becomes the colummap key and the shared row the value.
                            if (calldatatwo[0].equals(calldataone[0])) {
                                if (Math.abs(Integer.valueOf(calldatatwo[1]) - Integer.valueOf(calldataone[1])) == 1) {
                                    if (Integer.valueOf(calldatatwo[1]) > Integer.valueOf(calldataone[1])) {
                                        String columOneString = srcData.colummap.get(calldataone[1]);
                                        // Each pair is visited twice, as (i, j) and (j, i); this
                                        // scan of the existing "|(r)" tokens keeps the second
                                        // visit from adding a duplicate.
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
                                                // An existing entry gets the new token appended, and
                                                // a missing one is started with it, so every entry
                                                // stays a run of "|(n)" tokens.
                                                srcData.colummap.put(calldataone[1], columOneString + "|(" + calldataone[0] + ")");
                                            } else {
                                                srcData.colummap.put(calldataone[1], "|(" + calldataone[0] + ")");
                                            }
                                        }
                                    } else {
                                        // Here the other token has the smaller column, so its
                                        // column is the key.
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
                                // Same column and rows one apart: the smaller row number becomes
                                // the rowmap key and the shared column is added as "|(c)".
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

    public static void mergetable(BaseElement baseElement) {
        // The cast throws ClassCastException if any other element type is passed.
        TableElementYY srcData = (TableElementYY) baseElement;

        // The pair loop below matches dataFormatConversion, applied to the element's own
        // callarray; afterwards the selection's bounding rectangle is stored and filled.
        String[] calldata = srcData.callarray.split("\\|");
        if (calldata != null && calldata.length > 1) {

            ArrayList<String> arrayList=new ArrayList<>();
            ArrayList<String> arrayListColimn=new ArrayList<>();

            for (int i = 0; i < calldata.length; i++) {
                if (calldata[i].length() > 2) {
                    calldata[i] = calldata[i].replace("(", "");
                    calldata[i] = calldata[i].replace(")", "");
                    String[] calldataone = calldata[i].split(",");

                    // Every token's row and column is collected so the extremes can be found after
                    // sorting.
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
                        // The swaps leave the list ordered from smallest to largest.
                        if (Integer.valueOf(arrayList.get(i)) > Integer.valueOf(arrayList.get(j))) {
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
                        // Same ascending integer order for the column numbers.
                        if (Integer.valueOf(arrayListColimn.get(i)) > Integer.valueOf(arrayListColimn.get(j))) {
                            String  temp = arrayListColimn.get(j);
                            arrayListColimn.set(j,arrayListColimn.get(i));
                            arrayListColimn.set(i,temp);
                            LogUtils.i(TAG,"yyyyyyyyyyyyyyy"+i+"--"+j);
                        }
                    }

                }
            }


            // After the ascending sorts, the first and last entries are the extremes. Subtracting
            // 1 gives 0-based indices, clamped at 0. Example: rows 2,3 and columns 1,4 give
            // TableMergeBean(1, 2, 0, 3). If no token was parsed, the lists are empty and get(0)
            // throws.
            int xMin =  Integer.valueOf(arrayList.get(0)) - 1;
            int xMax = Integer.valueOf(arrayList.get(arrayList.size() - 1)) - 1;
            int yMin = Integer.valueOf(arrayListColimn.get(0)) - 1;
            int yMax =Integer.valueOf(arrayListColimn.get(arrayListColimn.size() - 1)) - 1;
            xMin = xMin < 0 ? 0 : xMin;
            xMax = xMax < 0 ? 0 : xMax;

            yMin = yMin < 0 ? 0 : yMin;
            yMax = yMax < 0 ? 0 : yMax;

            // Rows go into the x bounds and columns into the y bounds, the same pairing that
            // currentSelectAllMerged and splittable test against.
            srcData.mergeList.add(new TableMergeBean(xMin, xMax, yMin, yMax));

            // mergerectangle then hides every inner line of the bounding rectangle and adds its
            // missing cells, so an L-shaped selection is stored as a full rectangle.
            mergerectangle(srcData);
        }

    }


    /**
     * 当前选中的也是合并的
     */
    public static boolean  currentSelectAllMerged(TableElementYY srcData){
        // Returns true only when each selected token lies inside at least one mergeList rectangle,
        // after converting to 0-based. An empty selection has no tokens and returns true. Example:
        // rectangle (1,2,0,3) covers token "|(3,4)" because 2 lies in 1..2 and 3 in 0..3.
        String[] calldata = srcData.callarray.split("\\|");
        for (int i = 0; i < calldata.length; i++) {
            if (calldata[i].length() > 2) {
                calldata[i] = calldata[i].replace("(", "");
                calldata[i] = calldata[i].replace(")", "");
                String[] calldataone = calldata[i].split(",");
                boolean isSetThis = false;
                for (int j = 0; j < srcData.mergeList.size(); j++) {
                    TableMergeBean tableMergeBean = srcData.mergeList.get(j);
                    if (Integer.valueOf(calldataone[0]) - 1 >= tableMergeBean.getxMin() &&
                            Integer.valueOf(calldataone[0]) - 1 <= tableMergeBean.getxMax() &&
                            Integer.valueOf(calldataone[1]) - 1 >= tableMergeBean.getyMin() &&
                            Integer.valueOf(calldataone[1]) - 1 <= tableMergeBean.getyMax()) {
                        isSetThis = true;
                        break;
                    }
                }
                // The first token that no rectangle covers ends the search with false.
                if (!isSetThis) {
                    return false;
                }
            }
        }
        return true;
    }


    public static void splittable(BaseElement baseElement) {
        // As in mergetable, the element must be a TableElementYY or the cast throws.
        TableElementYY srcData = (TableElementYY) baseElement;

        String[] calldata = srcData.callarray.split("\\|");
        String replacestring = "";
        for (int i = 0; i < calldata.length; i++) {
            if (calldata[i].length() > 2) {
                calldata[i] = calldata[i].replace("(", "");
                calldata[i] = calldata[i].replace(")", "");
                String[] calldataone = calldata[i].split(",");

                // For each selected cell, rectangles in mergeList that contain it are removed
                // before its lines are restored.
                for (int j = 0; j < srcData.mergeList.size(); j++) {
                    TableMergeBean tableMergeBean = srcData.mergeList.get(j);


                    if (Integer.valueOf(calldataone[0]) - 1 >= tableMergeBean.getxMin() &&
                            Integer.valueOf(calldataone[0]) - 1 <= tableMergeBean.getxMax() &&
                            Integer.valueOf(calldataone[1]) - 1 >= tableMergeBean.getyMin() &&
                            Integer.valueOf(calldataone[1]) - 1 <= tableMergeBean.getyMax()) {
                        srcData.mergeList.remove(j);

                    }
                }
                // For each of the four neighbours that is also selected, the hidden-line token
                // between the two cells is removed. Lines towards unselected cells stay hidden.
                // Example: with selection "|(2,2)|(3,2)", cell (2,2) finds "|(3,2)" below and
                // drops "|(2)" from rowmap["2"].
                String numerical = "";

                //尝试修改 上
                replacestring = "|(" + String.valueOf(Integer.valueOf(calldataone[0]) - 1) + "," + calldataone[1] + ")";
                // The line between rows r-1 and r is stored under key r-1.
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
                // The line between rows r and r+1 is stored under key r.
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
                // The line between columns c-1 and c is stored in colummap under key c-1, as a row
                // token.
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
                // The line between columns c and c+1 is stored under key c.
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
     * 绘制选中单元格
     */
    public static void drawselectcall(String str, List<Float> listwidth, List<Float> listheight, Paint paint, Canvas canvas) {
        // A null string draws nothing.
        if (str == null || str == "") {
            return;
        }
        String[] calldata = str.split("\\|");
        if (calldata.length > 0) {
            for (int i = 0; i < calldata.length; i++) {
                if (calldata[i].length() > 2) {
                    calldata[i] = calldata[i].replace("(", "");
                    calldata[i] = calldata[i].replace(")", "");
                    String[] calldataone = calldata[i].split(",");
                    // Each cell's rectangle starts as the first cell. The loops then sum the
                    // widths and heights before it. Example: widths [30,40,50] and column 3 give
                    // left 70 and right 120; column 1 keeps 0 to 30.
                    float tablel = 0;
                    float tablet = 0;
                    float tabler = listwidth.get(0) + 0;
                    float tableh = listheight.get(0) + 0;
                    for (int j = 0; j < Integer.valueOf(calldataone[1]); j++) {
                        if (j != 0) {
                            tablel += listwidth.get(j - 1);
                            tabler = tablel + listwidth.get(j);
                        }
                    }
                    for (int j = 0; j < Integer.valueOf(calldataone[0]); j++) {
                        if (j != 0) {
                            tablet += listheight.get(j - 1);
                            tableh = tablet + listheight.get(j);
                        }
                    }
                    // The passed paint is left with FILL style and the selection color after this
                    // call.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(PrintApplication.getContext().getResources().getColor(R.color.qiqi_title_02));
                    canvas.drawRect(new RectF(tablel, tablet, tabler, tableh), paint);
                }
            }

        }
    }

    /**
     * 绘制横线
     */
    public static void drawrow(int rowcount, ArrayMap<String, String> rowmap,
                               List<Float> listheight, int cellcount, Canvas canvas,
                               List<Float> listwidth, Paint paint) {
        // For each row, draws the line under it as one segment per column and leaves out the
        // segments whose column is listed in rowmap for that row. No line is drawn at y = 0.
        // Positions are rounded with Math.rint, so segments start on whole pixels.
        float tablex = 0;
        float tabley = 0;
        for (int i = 0; i < rowcount; i++) {
            String tiltString = rowmap.get(String.valueOf(i + 1));
            String[] coumTiltString = null;
            // isEmpty also covers null, so a row without an entry draws its full line through the
            // branch below.
            if (!TextUtils.isEmpty(tiltString) && tiltString.length() > 0) {
                coumTiltString = tiltString.split("\\|");
            }

            // After adding row i's height, tabley is that row's bottom edge.
            tabley += listheight.get(i);
            tabley = (float) Math.rint(tabley);
            tablex = 0;
            for (int j = 0; j < cellcount; j++) {
                tablex = (float) Math.rint(tablex);
                if (coumTiltString != null) {
                    boolean isset = true;
                    // The leading empty element from the split is skipped; once a match clears
                    // isset, the remaining tokens are not compared.
                    for (int k = 0; k < coumTiltString.length; k++) {
                        if (isset) {
                            if (!coumTiltString[k].equals("")) {
                                coumTiltString[k] = coumTiltString[k].replace("(", "");
                                coumTiltString[k] = coumTiltString[k].replace(")", "");
                                if (j + 1 == Integer.valueOf(coumTiltString[k])) {
                                    isset = false;
                                }
                            }
                        }
                    }
                    if (isset) {
                        canvas.drawLine(tablex, tabley,tablex + listwidth.get(j), tabley, paint);
                    }
                    // tablex advances whether or not the segment was drawn, so later segments stay
                    // aligned.
                    tablex += listwidth.get(j);
                } else {
                    canvas.drawLine(tablex, tabley, tablex + listwidth.get(j),
                            tabley, paint);
                    tablex += listwidth.get(j);
                }

            }
        }

    }


    /**
     * 绘制竖线
     */
    public static void drawcolum(int rowcount, ArrayMap<String, String> rowmap,
                                 List<Float> listheight, int cellcount, Canvas canvas,
                                 List<Float> listwidth, Paint paint) {
        // Same pattern as drawrow with the axes swapped: the outer loop walks rowcount extents
        // from the list passed as listheight along x and draws at the right edge of each. The
        // inner loop draws cellcount segments downward, with lengths from the list passed as
        // listwidth, and skips a segment when its 1-based index appears in the map entry for i+1.
        // No line is drawn at x = 0.
        float tablex = 0;
        float tabley = 0;

        for (int i = 0; i < rowcount; i++) {
            String tiltString = rowmap.get(String.valueOf(i + 1));
            String[] coumTiltString = null;
            if (tiltString != null && tiltString.length() > 0) {
                coumTiltString = tiltString.split("\\|");
            }

            // After adding extent i, tablex is the right edge of that band; rounding keeps it on a
            // whole pixel.
            tablex += listheight.get(i);
            tablex = (float) Math.rint(tablex);
            tabley = 0;
            for (int j = 0; j < cellcount; j++) {
                tabley = (float) Math.rint(tabley);
                if (coumTiltString != null) {
                    boolean isset = true;
                    for (int k = 0; k < coumTiltString.length; k++) {
                        if (isset) {
                            if (!coumTiltString[k].equals("")) {
                                coumTiltString[k] = coumTiltString[k].replace("(", "");
                                coumTiltString[k] = coumTiltString[k].replace(")", "");
                                if (j + 1 == Integer.valueOf(coumTiltString[k])) {
                                    isset = false;
                                }
                            }
                        }
                    }
                    if (isset) {
                        canvas.drawLine(tablex, tabley, tablex, tabley + listwidth.get(j), paint);
                    }
                    // tabley moves on by the segment length even when the segment is hidden.
                    tabley += listwidth.get(j);
                } else {
                    canvas.drawLine(tablex, tabley, tablex, tabley + listwidth.get(j),
                            paint);
                    tabley += listwidth.get(j);
                }
            }
        }
    }


    /**
     * 绘制内容
     */
    public static void drawcontent(TableElementYY srcData,int rowcount, int cellcount,
                                   ArrayMap<String, String> tablemap,
                                   ArrayMap<String, String> textAlignmentmap, List<Float> listheight,
                                   List<Float> listwidth, Canvas canvas, Label label) {
        // Walks the cells row by row with tablex and tabley at each cell's text origin. Per-cell
        // settings come from maps keyed "row,column" with 1-based numbers, such as "2,3".
        int textAlignment;
        String numerical;
        Paint paint = new Paint();
        paint.setFakeBoldText(srcData.fontBlod != 0);
        paint.setTextSkewX(srcData.fontItalic == 0 ? 0f : -0.25f);
        paint.setUnderlineText(srcData.fontUnderline != 0);
        paint.setStrikeThruText(srcData.fontDelete != 0);

        float tablex;
        // The text inset is strokeWidth * renderScale * 8 * scale. For example, a stroke of 0.5
        // with renderScale 2 and scale 1 gives 8 pixels from the top and left.
        float tabley = srcData.strokeWidth * srcData.renderScale * 8 * srcData.scale;
        for (int i = 0; i < rowcount; i++) {
            tablex = srcData.strokeWidth * 8 * srcData.scale * srcData.renderScale;

            for (int j = 0; j < cellcount; j++) {
                numerical = srcData.textRowmap.get((i + 1) + "," + (j + 1));
                // A missing or empty row-space entry means no extra space between lines.
                float rowspace = !TextUtils.isEmpty(numerical) ? Float.parseFloat(numerical) : 0;
                paint.setTypeface(srcData.textFont.get((i + 1) + "," + (j + 1)));
                // Without an alignment entry the cell uses 0. drawtext handles 0 to 3, and any
                // other value draws nothing there.
                if ((numerical = textAlignmentmap.get((i + 1) + "," + (j + 1))) != null)
                    textAlignment = Integer.parseInt(numerical);
                else textAlignment = 0;
                double textlines = 0;
                if ((numerical = srcData.textlinemap.get((i + 1) + "," + (j + 1))) != null)
                    textlines = Double.valueOf(numerical) * 8 * label.scale * srcData.renderScale;
                String str = tablemap.get((i + 1) + "," + (j + 1));
                // Only cells with a tablemap entry draw text; empty cells still move the position
                // at the end of the loop.
                if (str != null) {
                    float  scalefontSize = srcData.fontSize;
                    // Without a textsizemap entry the element's fontSize is used unchanged.
                    if ((numerical = srcData.textsizemap.get((i + 1) + "," + (j + 1))) != null) {
                        // With a textsizemap entry, the size is FONT_FAMILY_SIZE at that index
                        // times 8, and also times label.scale only when isShow is set. An index
                        // outside the array throws.
                        scalefontSize = GlobalYY.FONT_FAMILY_SIZE[Integer.valueOf(numerical)] * 8 * label.scale;
                        if(!srcData.isShow){
                            scalefontSize = GlobalYY.FONT_FAMILY_SIZE[Integer.valueOf(numerical)] * 8;
                        }
                    }
                    // textRowSpace is written on the element itself, so it holds the value of the
                    // last cell drawn; it is set here before each text cell uses it.
                    srcData.textRowSpace = rowspace * 8 * label.scale;
                    numerical = srcData.textBmap.get((i + 1) + "," + (j + 1));
                    // Each cell's bold, italic, underline and strike flags come from their own
                    // maps, default off, with a nonzero value switching them on; italic is a -0.25
                    // skew.
                    paint.setFakeBoldText(numerical != null ? Integer.valueOf(numerical) != 0 : false);
                    numerical = srcData.textImap.get((i + 1) + "," + (j + 1));
                    paint.setTextSkewX(numerical != null ? Integer.valueOf(numerical) == 0 ? 0f : -0.25f : 0);
                    numerical = srcData.textUmap.get((i + 1) + "," + (j + 1));
                    paint.setUnderlineText(numerical != null ? Integer.valueOf(numerical) != 0 : false);
                    numerical = srcData.textDmap.get((i + 1) + "," + (j + 1));
                    paint.setStrikeThruText(numerical != null ? Integer.valueOf(numerical) != 0 : false);
                    paint.setTextSize(scalefontSize);
                    Paint.FontMetrics fm = paint.getFontMetrics();
                    // The full font line height is used only in the centering formula; successive
                    // lines advance by the font size plus the row space.
                    float textlinespace = fm.descent - fm.ascent;
                    if (srcData.autoBreak == 1) { //文字自动换行
                        char[] strtochar = str.toCharArray();
                        // Width and height span the merged cells, through gettableW and gettableH,
                        // less one inset.
                        float  textwidth = gettableW(i + 1, j + 1, srcData);
                        float  textheight = gettableH(i + 1, j + 1, srcData);
                        textwidth -= srcData.strokeWidth * srcData.renderScale * 8 * srcData.scale;
                        textheight -= srcData.strokeWidth * srcData.renderScale * 8 * srcData.scale;
                        // The row estimate is used only to center the text block vertically.
                        int strrows = gettext_rows(textwidth, strtochar, srcData, paint);
                        // maxtabley is the lowest baseline allowed before further lines are
                        // dropped.
                        float  maxtabley = tabley + textheight - srcData.strokeWidth * srcData.renderScale * 8 * srcData.scale;
                        // Centers the block: its height is strrows lines with gaps between them,
                        // and the font size puts the first baseline below the top margin. Example:
                        // textheight 100, 2 rows, line height 30 and row space 10 give a block of
                        // 2 * 40 - 10 = 70, a margin of 15 and t = 15 + font size.
                        float t = (textheight - (strrows * (textlinespace + srcData.textRowSpace * srcData.renderScale) - srcData.textRowSpace * srcData.renderScale)) / 2 + scalefontSize;
                        // A block taller than the cell starts at the top instead of above it.
                        t = t > scalefontSize ? t : scalefontSize;
                        // baseline of the current text line inside the cell
                        float texty = tabley + t;
                        // Starting at minus the spacing cancels the spacing added with the first
                        // character, so the first line holds only real widths.
                        double textwidths = -textlines;
                        StringBuilder textcontent = new StringBuilder("");
                        float linespace = srcData.textRowSpace * srcData.renderScale;
                        // Arabic text and text containing Khmer are measured and drawn as whole
                        // buffered runs rather than single characters.
                        if (srcData.isArab || StringUtils.textContainsKhmer(str)) {
                            for (int ii = 0; ii < strtochar.length; ii++) {
                                if (strtochar[ii] == '\n') {
                                    // On a newline the baseline advances first. The buffered line
                                    // is then drawn one line higher, at the baseline it was
                                    // collected on, and after that a baseline past maxtabley stops
                                    // the loop.
                                    texty = texty + scalefontSize + linespace;
                                    drawtext(srcData,textcontent.toString(), textAlignment, textwidth, canvas, tablex, texty - scalefontSize - linespace, textlines, paint);
                                    textcontent.setLength(0);
                                    if (texty > maxtabley) break;
                                } else {
                                    // This is true when the buffered width plus the next
                                    // character's width exceeds textwidth; the buffer is then
                                    // drawn and the character starts the next line.
                                    if (textwidth - srcData.getContentWhidth(paint, String.valueOf(strtochar[ii])) <
                                            srcData.getContentWhidth(paint, textcontent.toString())) {
                                        drawtext(srcData,textcontent.toString(), textAlignment, textwidth, canvas, tablex, texty, textlines, paint);
                                        textcontent.setLength(0);
                                        textcontent.append(strtochar[ii]);
                                        texty = texty + scalefontSize + linespace;
                                        if (texty > maxtabley) break;
                                    } else textcontent.append(strtochar[ii]);
                                }
                            }
                            // The last partial line is drawn if its baseline still fits, or if the
                            // text was counted as a single row.
                            if (textcontent.toString().length() > 0 && (texty <= maxtabley || strrows <= 1)) {
                                drawtext(srcData,textcontent.toString(), textAlignment, textwidth, canvas, tablex, texty, textlines, paint);
                                textcontent.setLength(0);
                            }
                        } else {
                            // x1 is the pen position for alignment 0, which draws each character
                            // at once; any other alignment collects a line and draws it through
                            // drawtext.
                            float x1 = tablex;
                            for (int ii = 0; ii < strtochar.length; ii++) {
                                if (strtochar[ii] == '\n') {
                                    texty = texty + scalefontSize + linespace;
                                    // At a newline, aligned text draws the collected line on the
                                    // baseline it was gathered on.
                                    if (textAlignment != 0) {
                                        drawtext(srcData,textcontent.toString(), textAlignment, textwidth, canvas, tablex, texty - scalefontSize - linespace, textlines, paint);
                                        textcontent.setLength(0);
                                    }
                                    if (texty > maxtabley) break;
                                    textwidths = 0;
                                    // Width and pen position restart at the cell's left edge for
                                    // the new line.
                                    x1 = tablex;
                                } else {
                                    textwidths += srcData.getContentWhidth(paint, String.valueOf(strtochar[ii])) + textlines;
                                    // ii == 0 keeps the text's first character on the first line
                                    // even when it is wider than the cell.
                                    if (textwidths < textwidth || ii == 0) {
                                        if (textAlignment != 0) {
                                            // An aligned first character wider than the cell is
                                            // drawn alone and is not added to the buffer.
                                            if (ii == 0 && textwidths > textwidth)
                                                drawtext(srcData,String.valueOf(strtochar[ii]), textAlignment, textwidth, canvas, tablex, texty, textlines, paint);
                                            else textcontent.append(strtochar[ii]);
                                        } else {
                                            canvas.drawText(String.valueOf(strtochar[ii]), x1, texty, paint);
                                        }
                                        x1 = (float) (x1 + (srcData.getContentWhidth(paint, String.valueOf(strtochar[ii])) + textlines));
                                    } else {
                                        // The new line's width starts with the character that did
                                        // not fit.
                                        textwidths = srcData.getContentWhidth(paint, String.valueOf(strtochar[ii]));
                                        texty = texty + scalefontSize + linespace;
                                        if (textAlignment != 0) {
                                            // The buffered line is drawn at the baseline it was
                                            // collected on, and a new baseline past maxtabley then
                                            // stops the loop.
                                            drawtext(srcData,textcontent.toString(), textAlignment, textwidth, canvas, tablex, texty - scalefontSize - linespace, textlines, paint);
                                            textcontent = textcontent.replace(0, textcontent.length(), String.valueOf(strtochar[ii]));
                                            if (texty > maxtabley) break;
                                        } else canvas.drawText(String.valueOf(strtochar[ii]), tablex, texty, paint);
                                        x1 = (float) (srcData.getContentWhidth(paint, String.valueOf(strtochar[ii])) + tablex + textlines);
                                    }
                                }
                            }
                            // As above, the last aligned line is drawn if it fits or the text
                            // counted as a single row.
                            if (textAlignment != 0 && textcontent.toString().length() > 0 && (texty <= maxtabley || strrows <= 1)) {
                                drawtext(srcData,textcontent.toString(), textAlignment, textwidth, canvas, tablex, texty, textlines, paint);
                            }
                        }
                    } else {
                        // Without auto-break, the text is drawn as one line with letter spacing,
                        // its baseline one font size below the cell top, and it is neither wrapped
                        // nor clipped.
                        char[] strtochar = str.toCharArray();
                        float x1 = tablex;
                        for (int ii = 0; ii < strtochar.length; ii++) {
                            canvas.drawText(String.valueOf(strtochar[ii]), x1, tabley + scalefontSize, paint);
                            x1 = (float) (x1 + (srcData.getContentWhidth(paint, String.valueOf(strtochar[ii])) + textlines));
                        }
                    }
                }
                // The guard keeps tablex unchanged when the width list is shorter than cellcount.
                tablex = j < listwidth.size() ? tablex + listwidth.get(j) : tablex;
                // After the first column, half the inset is taken back. Example: inset 8 and first
                // width 60 put column 2's text at 8 + 60 - 4 = 64.
                if (j == 0) tablex -= srcData.strokeWidth * srcData.renderScale * 4 * srcData.scale;
            }
            tabley = i < listheight.size() ? tabley + listheight.get(i) : tabley;
            // Rows use the same rule: the second row starts half an inset below the first row's
            // bottom.
            if (i == 0) tabley -= srcData.strokeWidth * srcData.renderScale * 4 * srcData.scale;
        }
    }

    /**
     * 点击选中区域
     */
    public static String callcontext(float  touchX, float  touchY,float descent,float widthdiff,int cellcount,List<Float> listheight,int rowcount,List<Float> listwidth, int sTtext_angle) {
        // Both stay 0 when the touch is not strictly inside any band; a touch exactly on a
        // boundary also counts as outside.
        int row = 0;
        int column = 0;

        // The lists are copied so that Collections.reverse does not reorder the caller's lists.
        List<Float> listheightone = new ArrayList<>();
        List<Float> listwidthone = new ArrayList<>();
        listheightone.addAll(listheight);
        listwidthone.addAll(listwidth);
        float tableTemph = descent;
        float tableTemp = widthdiff;
        // Each quarter turn makes the reversed widths the new heights and the reversed old heights
        // the new widths. Example: heights [10,20] and widths [30,40,50] at 90 degrees become
        // heights [50,40,30] and widths [20,10].
        for (int i = 0; i < sTtext_angle / 90; i++) {
            List<Float> listheighttwo = new ArrayList<>();
            listheighttwo.addAll(listheightone);
            listheightone.clear();
            Collections.reverse(listwidthone);
            listheightone.addAll(listwidthone);
            listwidthone.clear();

            Collections.reverse(listheighttwo);
            listwidthone.addAll(listheighttwo);
        }
        // row receives the row index and column receives the column index.
        for (int i = 0; i < listheightone.size(); i++) {
            // Bands start at descent and follow each other. Example: descent 5, heights [10,20]
            // and touchY 18 hit the band from 15 to 35, so row is 2.
            if (i == 0 && tableTemph < touchY && touchY < tableTemph + listheightone.get(i)) {
                row = 1;
            } else if (i != 0 && tableTemph < touchY && touchY < tableTemph + listheightone.get(i)) {
                row = (i + 1);
            }
            tableTemph += listheightone.get(i);
        }
        for (int i = 0; i < listwidthone.size(); i++) {
            if (i == 0 && tableTemp < touchX && touchX < tableTemp + listwidthone.get(i)) {
                column = 1;
            } else if (i != 0 && tableTemp < touchX && touchX < tableTemp + listwidthone.get(i)) {
                column = (i + 1);
            }
            tableTemp += listwidthone.get(i);
        }

        // The hit is found in screen order and mapped back to the table's own rows and columns,
        // with cellcount as the column count.
        return coordinateTransformation("|("+row+","+column+")",sTtext_angle,cellcount,rowcount);
    }

    /**
     *
     * @param position 点击的数组字符串
     * @param degree 当前的翻转角度
     * @param columCount 当前选项的列数量
     * @param rowCount  当前选项的行数量
     */
    static String  coordinateTransformation(String position , int degree,int columCount,int rowCount){
        // An empty position or an angle of 0 is returned unchanged; any degree other than 90, 180
        // or 270 returns an empty string, since no case appends anything.
        if (TextUtils.isEmpty(position)||degree==0){
            return position;
        }

             String  transString = "";

              String [] calldata = position.split("\\|");
              for (int i = 0; i < calldata.length; i++) {
            if (calldata[i].length() > 2) {
                calldata[i] = calldata[i].replace("(", "");
                calldata[i] = calldata[i].replace(")", "");
                String[] calldataone = calldata[i].split(",");

                switch (degree){
                    case 90:
                        // At 90 degrees (r,c) becomes (rowCount - c + 1, r). Example: rowCount 3
                        // maps "|(1,2)" to "|(2,1)".
                        transString=transString+"|("+(rowCount-Integer.valueOf(calldataone[1])+1)+","+calldataone[0]+")";

                        break;
                    case 180:
                        // At 180 degrees both indices are mirrored. Example: 3 rows and 4 columns
                        // map "|(1,1)" to "|(3,4)".
                        transString=transString+"|("+(rowCount-Integer.valueOf(calldataone[0])+1)+","+(columCount-Integer.valueOf(calldataone[1])+1)+")";

                        break;
                    case 270:
                        // At 270 degrees (r,c) becomes (c, columCount - r + 1); rowCount is not
                        // used.
                        transString=transString+"|("+calldataone[1]+","+(columCount-Integer.valueOf(calldataone[0])+1)+")";

                        break;
                }
            }
        }

         return transString;
    }




    //选中多个单元格处理合并和取消合并
    public static String getmergecall(String tableString, String listcontext, ArrayMap<String, String> temrowmap, ArrayMap<String, String> temcolummap, int type) {
        // Returns the neighbours of the listcontext tokens that are joined to them by hidden
        // lines. With type 1 it adds neighbours missing from tableString; with type 2 it collects
        // neighbours present in tableString. callArrayString is a working copy, so tableString and
        // the maps are never changed.
        String tempListString = listcontext;
        String callArrayString = tableString;
        boolean isset = true;
        // isset is true only for type 1 when the whole listcontext string occurs in tableString;
        // only then is the input removed from the result at the end.
        if (tableString.indexOf(listcontext) != -1 && type == 1) isset = true;
        else isset = false;
        if (listcontext == null || listcontext == "") return listcontext;
        String[] calldata = listcontext.split("\\|");
        for (int i = 0; i < calldata.length; i++) {
            if (calldata[i].length() > 2) {
                calldata[i] = calldata[i].replace("(", "");
                calldata[i] = calldata[i].replace(")", "");
                String[] calldataone = calldata[i].split(",");
                // A token without a comma has no column and is skipped.
                if (calldataone.length < 2) {
                    continue;
                }
                //上一部分
                String upArrayString = temrowmap.get(String.valueOf(Integer.valueOf(calldataone[0]) - 1));
                String[] calldatatwo = null;
                if (upArrayString != null && upArrayString.length() > 0)
                    calldatatwo = upArrayString.split("\\|");
                if (calldatatwo != null) {
                    for (int j = 0; j < calldatatwo.length; j++) {
                        if (!calldatatwo[j].equals("")) {
                            calldatatwo[j] = calldatatwo[j].replace("(", "");
                            calldatatwo[j] = calldatatwo[j].replace(")", "");
                            if (calldataone[1].equals(calldatatwo[j])) {
                                String addstring = "|(" + String.valueOf(Integer.valueOf(calldataone[0]) - 1) + "," + calldataone[1] + ")";
                                switch (type) {
                                    case 1:
                                        // Type 1 adds a neighbour only if it is absent, and it
                                        // also extends the working copy, so a neighbour reached
                                        // twice in one call is added once.
                                        if (callArrayString.indexOf(addstring) == -1) {
                                            tempListString = tempListString + addstring;
                                            callArrayString += addstring;
                                        } else
                                            continue;
                                        break;
                                    case 2:
                                        // Type 2 collects a neighbour only if the working copy
                                        // still holds it, and then removes it from the copy.
                                        if (callArrayString.indexOf(addstring) != -1) {
                                            tempListString = tempListString + addstring;
                                            callArrayString = callArrayString.replace(addstring, "");
                                        } else continue;
                                        break;
                                }

                            }
                        }
                    }
                }
                //下面部分
                String leftArrayString = temrowmap.get(calldataone[0]);
                calldatatwo = null;
                if (leftArrayString != null && leftArrayString.length() > 0)
                    calldatatwo = leftArrayString.split("\\|");
                if (calldatatwo != null) {
                    for (int j = 0; j < calldatatwo.length; j++) {
                        if (!calldatatwo[j].equals("")) {
                            calldatatwo[j] = calldatatwo[j].replace("(", "");
                            calldatatwo[j] = calldatatwo[j].replace(")", "");
                            if (calldataone[1].equals(calldatatwo[j])) {
                                String addstring = "|(" + String.valueOf(Integer.valueOf(calldataone[0]) + 1) + "," + calldataone[1] + ")";
                                switch (type) {
                                    case 1:
                                        if (callArrayString.indexOf(addstring) == -1) {
                                            tempListString = tempListString + addstring;
                                            callArrayString += addstring;
                                        } else
                                            continue;
                                        break;
                                    case 2:
                                        if (callArrayString.indexOf(addstring) != -1) {
                                            tempListString = tempListString + addstring;
                                            callArrayString = callArrayString.replace(addstring, "");
                                        } else continue;
                                        break;

                                }

                            }
                        }
                    }
                }
                //左边部分
                String rightArrayString = temcolummap.get(String.valueOf(Integer.valueOf(calldataone[1]) - 1));
                calldatatwo = null;
                if (rightArrayString != null && rightArrayString.length() > 0)
                    calldatatwo = rightArrayString.split("\\|");
                if (calldatatwo != null) {
                    for (int j = 0; j < calldatatwo.length; j++) {
                        if (!calldatatwo[j].equals("")) {
                            calldatatwo[j] = calldatatwo[j].replace("(", "");
                            calldatatwo[j] = calldatatwo[j].replace(")", "");
                            if (calldataone[0].equals(calldatatwo[j])) {
                                String addstring = "|(" + calldataone[0] + "," + String.valueOf(Integer.valueOf(calldataone[1]) - 1) + ")";
                                switch (type) {
                                    case 1:
                                        if (callArrayString.indexOf(addstring) == -1) {
                                            tempListString = tempListString + addstring;
                                            callArrayString += addstring;
                                        } else
                                            continue;
                                        break;
                                    case 2:
                                        if (callArrayString.indexOf(addstring) != -1) {
                                            tempListString = tempListString + addstring;
                                            callArrayString = callArrayString.replace(addstring, "");
                                        } else continue;
                                        break;

                                }

                            }
                        }
                    }
                }

                //右边部分
                String downArrayString = temcolummap.get(calldataone[1]);
                calldatatwo = null;
                if (downArrayString != null && downArrayString.length() > 0)
                    calldatatwo = downArrayString.split("\\|");
                if (calldatatwo != null) {
                    for (int j = 0; j < calldatatwo.length; j++) {
                        if (!calldatatwo[j].equals("")) {
                            calldatatwo[j] = calldatatwo[j].replace("(", "");
                            calldatatwo[j] = calldatatwo[j].replace(")", "");
                            if (calldataone[0].equals(calldatatwo[j])) {
                                String addstring = "|(" + calldataone[0] + "," + String.valueOf(Integer.valueOf(calldataone[1]) + 1) + ")";
                                switch (type) {
                                    case 1:
                                        if (callArrayString.indexOf(addstring) == -1) {
                                            tempListString = tempListString + addstring;
                                            callArrayString += addstring;
                                        } else
                                            continue;
                                        break;
                                    case 2:
                                        if (callArrayString.indexOf(addstring) != -1) {
                                            tempListString = tempListString + addstring;
                                            callArrayString = callArrayString.replace(addstring, "");
                                        } else continue;
                                        break;

                                }
                            }
                        }
                    }
                }


            }
        }

        // tempListString always begins with listcontext, so this replace leaves only the
        // neighbours found.
        if (isset) tempListString = tempListString.replace(listcontext, "");
        // For type 2, input tokens that tableString does not hold are removed from the result as
        // well.
        if (type == 2) {
            String[] temccallarray = listcontext.split("\\|");
            for (int i = 0; i < temccallarray.length; i++) {
                if (temccallarray[i].length() > 2) {
                    temccallarray[i] = "|" + temccallarray[i];
                    if (tableString.indexOf(temccallarray[i]) == -1) {
                        tempListString = tempListString.replace(temccallarray[i], "");
                    }
                }
            }
        }
        return tempListString;
    }

    /**
     * Draws one line of text starting at x on baseline y; speed is the extra advance after each
     * character and textwidth the width available for alignment.
     */
    private static void drawtext(TableElementYY srcData,String str, int textalignment, float textwidth, Canvas canvas, float x, float y, double speed, Paint paint) {
        float x1 = x;
        char[] strtochar = str.toCharArray();
        float textwidthspace;
        switch (textalignment) {
            // Alignment 0 is left-aligned: Arabic or Khmer text is drawn as one string, other text
            // one character at a time with the spacing added.
            case 0:
                if(srcData.isArab || StringUtils.textContainsKhmer(str)){
                    canvas.drawText(str, x1, y, paint);
                }else {
                    for (int ii = 0; ii < strtochar.length; ii++) {
                        LogUtils.e("        文本内容   "+String.valueOf(strtochar[ii]) +x1+y );
                        canvas.drawText(String.valueOf(strtochar[ii]), x1, y, paint);
                        x1 += speed + srcData.getContentWhidth(paint,String.valueOf(strtochar[ii]));
                    }
                }
                break;
            // Alignment 3 spreads the free width evenly over the gaps between characters, while
            // Arabic or Khmer text is centered. With a single character the divisor is 0, but that
            // character is drawn at x before x1 changes.
            case 3:
                if(srcData.isArab || StringUtils.textContainsKhmer(str)){
                    canvas.drawText(str, x1 + (textwidth - srcData.getContentWhidth(paint, str)) / 2, y, paint);
                }else {
                    textwidthspace = (textwidth - srcData.getContentWhidth(paint, str)) / (strtochar.length - 1);
                    for (int ii = 0; ii < strtochar.length; ii++) {
                        canvas.drawText(String.valueOf(strtochar[ii]), x1, y, paint);
                        x1 += textwidthspace + srcData.getContentWhidth(paint, String.valueOf(strtochar[ii]));
                    }
                }
                break;
            // Alignment 1 centers the line including its spacing. Example: textwidth 100, text
            // width 40, 5 characters and speed 2 give a left margin of (100 - 40 - 8) / 2 = 26.
            case 1:
                if(srcData.isArab || StringUtils.textContainsKhmer(str)){
                    canvas.drawText(str, x1 + (textwidth - srcData.getContentWhidth(paint, str)) / 2, y, paint);
                }else {
                    textwidthspace = (float) ((textwidth - srcData.getContentWhidth(paint, str) - (strtochar.length - 1) * speed) / 2);
                    x1 += textwidthspace;
                    for (int ii = 0; ii < strtochar.length; ii++) {
                        canvas.drawText(String.valueOf(strtochar[ii]), x1, y, paint);
                        x1 += speed + srcData.getContentWhidth(paint,String.valueOf(strtochar[ii]));
                    }
                }
                break;
            // Alignment 2 right-aligns: with the same numbers every character is shifted by 100 -
            // 40 - 8 = 52.
            case 2:
                if(srcData.isArab || StringUtils.textContainsKhmer(str)){
                    canvas.drawText(str, x1 + (textwidth - srcData.getContentWhidth(paint, str)), y, paint);
                }else {
                    textwidthspace = (float)  (textwidth - srcData.getContentWhidth(paint, str) - (strtochar.length - 1) * speed);
                    for (int ii = 0; ii < strtochar.length; ii++) {
                        canvas.drawText(String.valueOf(strtochar[ii]), x1 + textwidthspace, y, paint);
                        x1 += speed + srcData.getContentWhidth(paint,String.valueOf(strtochar[ii]));
                    }
                }
                break;
        }
    }

    /**
     * Fills the bounding rectangle of callarray: every inner line is hidden and every cell in the
     * rectangle is added to the selection.
     */
    private static void mergerectangle(TableElementYY srcData) {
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
                // Indices are 1-based, so 0 serves as "not set yet" and the first token seeds all
                // four bounds.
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
        // Example: tokens (1,1) and (2,2) give rows 1 to 2 and columns 1 to 2; rowmap["1"] gets
        // "|(1)|(2)", colummap["1"] gets "|(1)|(2)", and "|(1,2)" and "|(2,1)" are appended to
        // callarray.
        for (int i = minrow; i <= maxrow; i++) {
            for (int j = mincolum; j <= maxcolum; j++) {

                // The bottom row's lower line and, below, the right column's right line stay
                // visible as the outer edges of the merged block.
                if (i != maxrow) {
                    String rowliststring = srcData.rowmap.get(String.valueOf(i));
                    if (rowliststring == null) srcData.rowmap.put(String.valueOf(i), "|(" + j + ")");
                    else {
                        // The parentheses make the check exact, so "(1)" does not match "(11)".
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
                // The check uses the callarray taken at entry; each (i, j) is visited once, so no
                // cell is appended twice.
                if (tableString.indexOf(listcontent) == -1) srcData.callarray += listcontent;
                LogUtils.i(TAG,"选中单个表格元素6666:" + srcData.callarray);
            }
        }
    }


    public static String getminrowcolum(String content, TableElementYY srcData) {
        // Accepts a token with or without "|" and parentheses and reads its row and column.
        String[] contentString = content.replace("|", "").replace("(", "").replace(")", "").split(",");
        int row = Integer.valueOf(contentString[0]);
        int colum = Integer.valueOf(contentString[1]);

        // Walks up while the line above is hidden at the original column. Example: rowmap
        // {"1":"|(2)","2":"|(2)"} takes "|(3,2)" up to row 1.
        while (srcData.rowmap.get(String.valueOf(row - 1)) != null) {
            if (srcData.rowmap.get(String.valueOf(row - 1)).indexOf("|(" + content.replace("|", "").replace("(", "").replace(")", "").split(",")[1] + ")") != -1)
                row -= 1;
            else break;
        }
        // Walks left while the line to the left is hidden for the original row, not for the row
        // found above; the result is returned as "row,column".
        while (srcData.colummap.get(String.valueOf(colum - 1)) != null) {
            if (srcData.colummap.get(String.valueOf(colum - 1)).indexOf("|(" + content.replace("|", "").replace("(", "").replace(")", "").split(",")[0] + ")") != -1)
                colum -= 1;
            else break;
        }
        return String.valueOf(row) + "," + String.valueOf(colum);
    }


    /**
     * 计算单元格宽度
     */
    public static float gettableW(int minx, int miny, TableElementYY srcData) {
        // Starts from the cell's own column width and adds the next column while the line to its
        // right is hidden for this row. Example: widths [30,40,50], colummap
        // {"1":"|(2)","2":"|(2)"} and cell (2,1) give 120, ending on column 3.
        float w = srcData.columWidths.get(miny - 1);
        while (true) {
            if (srcData.colummap.get(String.valueOf(miny)) != null) {
                if (srcData.colummap.get(String.valueOf(miny)).indexOf("|(" + String.valueOf(minx) + ")") != -1
                        && miny < srcData.cellcount) {
                    w += srcData.columWidths.get((miny + 1) - 1);
                    miny += 1;
                } else {

                    break;
                }
            } else {
                break;
            }
        }

        // A span that ends at the last column loses strokeWidth * 8 * scale; renderScale is not
        // part of this term.
        if (miny == srcData.cellcount)
            w -= srcData.strokeWidth * 8 * srcData.scale;
        return w;
    }


    /**
     * 计算单元格高度
     */
    public static float gettableH(int minx, int miny, TableElementYY srcData) {
        // Same walk as gettableW but downwards: rows are added while rowmap for the current row
        // lists this column.
        float h = srcData.rowHeights.get(minx - 1);
        while (true) {
            if (srcData.rowmap.get(String.valueOf(minx)) != null) {
                if (srcData.rowmap.get(String.valueOf(minx)).indexOf("|(" + String.valueOf(miny) + ")") != -1
                        && minx < srcData.rowcount) {
                    h += srcData.rowHeights.get((minx + 1) - 1);
                    minx += 1;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // A span that ends at the last row loses strokeWidth * 4 * scale, half of the width's
        // deduction.
        if (minx == srcData.rowcount)
            h -= srcData.strokeWidth * 4 * srcData.scale;
        return h;
    }



    /**
     * 计算文本行数
     */
    public static int gettext_rows(float maxwidth, char[] strtochar,TableElementYY srcData,Paint paint){
        // Counts lines for wrapping at maxwidth; the result is at least 1, also for empty text,
        // and newline characters are measured like any other character.
        int strrows = 1;
        if(!srcData.isArab && !StringUtils.textContainsKhmer(String.valueOf(strtochar))) {
            // Starting at minus the spacing means the first character adds no spacing, the same as
            // the layout in drawcontent.
            float x = -srcData.textCellSpace*srcData.renderScale;
            for (int ii = 0; ii < strtochar.length; ii++) {

                x += srcData.textCellSpace*srcData.renderScale+ paint.measureText(String.valueOf(strtochar[ii]));
                // A line breaks once the width reaches maxwidth, except on the first character,
                // and the next line starts with that character's width.
                if (!(x < maxwidth) && ii != 0) {
                    x = paint.measureText(String.valueOf(strtochar[ii]));
                    strrows += 1;
                }
            }
        }else {
            StringBuffer temp = new StringBuffer();
            for (int ii = 0; ii < strtochar.length; ii++) {
                temp.append(strtochar[ii]);
                // Arabic or Khmer text is measured as a growing string; when it exceeds maxwidth a
                // row is counted and the buffer, including the character just added, is cleared.
                if (paint.measureText(temp.toString()) > maxwidth ) {
                    strrows += 1;
                    temp.setLength(0);
                }
            }
        }
        return strrows;
    }
}
