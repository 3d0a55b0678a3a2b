/*
 * Holds a response envelope whose payload is a count plus a list of label template records, not
 * machines. Each record carries layout size, offsets, print settings, content, an additional block
 * of options and two lists of id/name pairs. Fields typed Object accept any value, so callers
 * check the runtime type before casting. Under Java serialization those fields must hold
 * Serializable values, or writing fails.
 */
package com.nornenix.app.bean;

import java.io.Serializable;
import java.util.List;

public class MachineSeriesNew2 implements Serializable {

    public int code;
    public Object msg;
    public DataBeanX data;

    public static class DataBeanX implements Serializable {
        /**
         * The count is kept apart from data; nothing here ties it to the list's size, so it can
         * differ from data.size().
         */
        public int total;
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public int id;
            public int classificationId;
            public String tableName;
            public String backgroundImage;
            public String previewImage;
            public String proportion;
            public double width;
            public double height;
            public Object hot;
            public Object orderNum;
            public String updateTime;
            public int printDirection;
            public String createTime;
            public int type;
            public int printConcentration;
            public int paperType;
            public int printSpeed;
            public double tailLength;
            public double gapLength;
            public double offsetX;
            public double offsetY;
            public String content;
            public int tailDirection;
            public int clientType;
            public int rfid;
            public Object templateRfid;
            public int mirrorLabelType;
            public Object consumablesId;
            public int cableLabel;
            public String templateIdentification;
            public Object displayImage;
            public int createUser;
            public AdditionalBean additional;
            public List<MachineBean> machine;
            /**
             * Languages reuse the MachineBean type, so each entry is only an id and a name.
             */
            public List<MachineBean> languages;

            public static class AdditionalBean implements Serializable {
                public int id;
                public int stopFlag;
                public Object previewImageBase64;
                public Object backgroundImageBase64;
                public int blankArea;
                public int delFlag;
                public int templateId;
                public int cutterflag;
                public int alignment;
                public int paperDirection;
                public int hot;
                public int tdownloadNum;
                public Object excelName;
                public Object excelContent;
                public int orderNum;
                public int isCreateQrcode;
                public int excelState;
                public Object fixedLength;
            }

            public static class MachineBean implements Serializable {
                public int id;
                public String name;
            }
        }

    }
}
