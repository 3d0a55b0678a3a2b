/*
 * Holds app-wide constants: tag strings, file-name prefixes, template type codes "1" and "2", and
 * event message codes in a nested class. netFlag, maxIndex and textHeight are non-final statics
 * that any code can read and write.
 */
package com.nornenix.app.system;

public class AppConst {


    public static final String TAG="get";
    public static final String RECORD_BG_PREFIX="background";

    public static  boolean netFlag=true;
    public static final String fontTAG="font";
    public static final String labelTAG="label";
    public static final String templeteTAG="net";
    public static final String RECORD_PREVIEW_PREFIX = "previewImage";
    /**
     * A non-static inner class that holds only constants, read as
     * AppConst.msgwhat.EVENT_MSG_DELETE_FONT without any instance.
     */
    public class msgwhat{
        /**
         * 已经删除字体样式
         */
        public static final int EVENT_MSG_DELETE_FONT=1;
        /**
         * 第一次验证标签的数据
         */
        public static final int EVENT_MSG_VALEDATE_LABEL_WHAT1=2;


    }
    public static int maxIndex;

    public static final String TEMPLATE_TYPE_PRIVATE = "2";
    public static final String TEMPLATE_TYPE_PUBLIC = "1";

    public static int textHeight;

}
