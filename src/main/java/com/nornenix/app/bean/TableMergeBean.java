package com.nornenix.app.bean;

/**
 * One merged block of a table element: the cells from column xMin to xMax and row yMin to yMax,
 * counted from 0. Kept as JSON in the element's merge list.
 */
public class TableMergeBean {
    public int xMin;
    public int xMax;
    public int yMin;
    public int yMax;

    public TableMergeBean(int xMin, int xMax, int yMin, int yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public int getxMin() {
        return xMin;
    }

    public int getxMax() {
        return xMax;
    }

    public int getyMin() {
        return yMin;
    }

    public int getyMax() {
        return yMax;
    }
}
