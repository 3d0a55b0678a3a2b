package com.nornenix.app.module.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Server reply of the frame (background) classifications with their frames; code is a number
 * here.
 */
public class FrameGet {
    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * The classifications as the rows that SqliteHelper stores, tagged with the series and
     * language they were fetched for.
     */
    public List<FrameClassificationData> convertFrameClassificationData(String seriesId, String languageId) {
        List<FrameClassificationData> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        for (DataBean bean : data) {
            FrameClassificationData classification = new FrameClassificationData();
            classification.setName(bean.name);
            classification.setSeriesId(seriesId);
            classification.setLanguageId(languageId);
            List<FrameData> frames = new ArrayList<>();
            if (bean.frameList != null) {
                for (FrameBean frameBean : bean.frameList) {
                    FrameData frame = new FrameData();
                    frame.setFramePath(frameBean.framePath);
                    frames.add(frame);
                }
            }
            classification.setFrameList(frames);
            list.add(classification);
        }
        return list;
    }

    public static class DataBean {
        public String name;
        public List<FrameBean> frameList;
    }

    public static class FrameBean {
        public String framePath;
    }
}
