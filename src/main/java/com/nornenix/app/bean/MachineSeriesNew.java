/*
 * Holds a response envelope of msg and code strings around a list of machines, each with series
 * data, size bounds, paper codes and two nested settings blocks. All fields are public with no
 * accessors, so values are filled and read by field. Every class in the tree implements
 * Serializable, which Java serialization requires of each nested object it writes; a nested type
 * without it makes writing fail with NotSerializableException.
 */
package com.nornenix.app.bean;

import java.io.Serializable;
import java.util.List;

public class MachineSeriesNew implements Serializable {

    public String msg;
    public String code;
    public List<MachinesBean> data;

    public static class MachinesBean implements Serializable {
        public String id;
        public String seriesId;
        public String seriesImg;
        public String seriesName;
        public String name;
        public String bluetoothName;
        public String createUser;
        public String createTime;
        public String updateUser;
        public String updateTime;
        public String delFlag;
        public String tenant;
        public String orderNum;
        public String minWidth;
        public String maxWidth;
        public String minHeight;
        public String maxHeight;
        public String stopFlag;
        public String image;
        /**
         * Paper codes arrive as integers here, whereas MachineSeries keeps its paperList as one
         * string.
         */
        public List<Integer> paperList;
        public String isShow;
        public String defaultWidth;
        public String defaultHeight;
        public String instructionsId;
        public SettingsBean settings;
        public DeviationtSettingsBean deviationtSettings;


        public static class SettingsBean implements Serializable {
            public int id;
            public int machineId;
            public double printWidth;
            public double printHeadX;
            public double printHeadY;
            public String pid;
            public String vid;
            public int printMode;
            public String mstype;
            public String speedAccuracy;
            public int delFlag;
            public int stopFlag;
        }

        /**
         * Holds one X/Y offset pair per client platform, as doubles; a reader takes the pair for
         * its own platform and ignores the rest.
         */
        public static class DeviationtSettingsBean implements Serializable {
            public int id;
            public int machineId;
            public double iosXSkewing;
            public double iosYSkewing;
            public double androidXSkewing;
            public double androidYSkewing;
            public double pcXSkewing;
            public double pcYSkewing;
            public double appletXSkewing;
            public double appletYSkewing;
            public int delFlag;
            public int stopFlag;
        }

    }

}
