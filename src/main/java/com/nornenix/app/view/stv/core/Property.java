package com.nornenix.app.view.stv.core;

/**
 * Plain set of per-element settings with public fields and defaults: barcode options, lock and
 * print flags, rotation, data-source binding and data mode.
 */
public class Property {
    public int barcodeType=0;//条形码类型，1：汉信码，2：二维码，3：CODE128，4：CODE93，5：CODE39，6：UPC-A码，7：UPC-E码，8：EAN-13码，9：EAN-8码，10：PDF417码，11：ITF码，12：CODABAR码
    public int encoding=0;//编码方式，0：自动编码，1：SHIFT-JIS，2：HNZ码
    public int barckgroundTransparency=0;//0：背景无色透明
    public int blankSpace=4;//空白区域，1-4
    public int errorCorrectionLevel=1;//纠错，1-9
    public int isLock=0;//是否锁定，0：未锁定，1：锁定
    public int isPrinter=1;//是否打印，0:不打印，1：打印
    public int rate=0;
    public String dataSourceColName = "";//数据源列名
    /**
     * Both data-source indexes start at -1, below any valid index.
     */
    public int dataSourceColIndex = -1;//数据源该元素列索引
    public int dataSourceRowIndex = -1;//数据源该元素行索引
    public int datamode=0;//0：默认，1:数字，2：时间，3：序号，4：批号
}
