package com.nornenix.app.view.stv2;

/**
 * Order matters: DragViewYY treats every type up to QR_CODE as double-tap editable.
 */
public interface ElementType {
    int BACKGROUND = 100;
    //*** 图形类型： 注  类型 必须与值对应
    int TEXT = 1; // 文字
    int BAR_CODE = 2; // 条形码
    int QR_CODE = 3; // 二维码
    int IMAGE = 4; //图片
    int TABLE = 5; //表格
    int LINE = 6; //线条
    int SHAPE = 7; //图形
    int LOGO = 8; //LOGO
    int DATE = 9;//日期
    int FRAME_IMAGE = 11;//标签框体
}
