/*
 * Holds the print job settings for a label, such as copies, paper handling, direction, margins,
 * quality, density, speed and layout offsets, plus tip strings for the density and speed choices.
 * clone uses Object.clone, which is shallow, so a copy shares the tip arrays and the series list
 * with the original.
 */
package com.nornenix.app.view.stv.core;

import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;

import java.util.List;

public class PrintInfo implements Cloneable{
    public int printCopies=1;//打印份数
    public int PageType=1;//打印方式，1:书签，2：冲纸
    public int PrintInterval=0;//打印间隔
    public int PrintDirect=1;//打印方向，1：正向（从上往下），2：反向（从下往上）
    public int blankArea=0;//空白区域(mm)
    public float leftRightBlank=2f;//左右空白区域(mm)
    public int PrintQuantity=2;//打印质量，1：1200*600dot/inch  2:1200*1200dot/inch
    public int PrintDestiny=6;//打印浓度1-16
    /**
     * Each density tip array has 15 entries, and the us variant holds only empty strings.
     */
    public String[] PrintDestinyTips={"(最淡)","","","(较淡)","","(正常)","","","","","(较浓)","","","","(最浓)"};
    public String[] PrintDestinyTipsus={"","","","","","","","","","","","","","","",};
    public String[] PrintDestinyTipstw={"(最淡)","","","(较淡)","","(正常)","","","","","(较浓)","","","","(最浓)",};
    public int PrintSpeed=3;//打印速度1-5
    public String[] PrintSpeedTips={"(最慢)","(较慢)","(正常)","(较快)","(最快)",};
    public String[] PrintSpeedTipsus={"","","","","",};
    public String[] PrintSpeedTipstw={"(最慢)","(较慢)","(正常)","(较快)","(最快)",};
    public List<TemplateDetailsDataBean.MachineBean> series;
    public float moveX;//移动X位置(标签宽度)
    public float moveY;//移动Y位置(标签高度增量)
    public int ddStep;//每个标签的打印间距增量(排除后面的剩余长度)
    public int cutPaper;//切纸标签数量

    /**
     * These constants number paper types 0 to 3, separate from the 1 and 2 values used by
     * PageType.
     */
    public final static int PAPER_TYPE_GAP = 0;
    public final static int PAPER_TYPE_CONTINUOUS = 1;
    public final static int PAPER_TYPE_BLACKMARK = 2;
    public final static int PAPER_TYPE_HOLE = 3;

    @Override
    public PrintInfo clone()throws CloneNotSupportedException{
        return (PrintInfo) super.clone();
    }
}
