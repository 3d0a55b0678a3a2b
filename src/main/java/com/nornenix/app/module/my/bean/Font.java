/*
 * Holds one downloadable font's name, local path, remote URL and download counters.
 * getDownloadProgress turns the saved and total byte counts into a whole percentage.
 */
package com.nornenix.app.module.my.bean;

public class Font {

    //包名
    private String name;
    //是否存在
    private boolean isExists;
    //本地文件地址
    private String lpath;

    private String fontfaceUrl;

    private int downloadStatus;
    private long contentLength;
    private long savedLength;

    public Font() {
    }

    public Font(String name, boolean isExists, String lpath) {
        this.name = name;
        this.isExists = isExists;
        this.lpath = lpath;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public void setSavedLength(long savedLength) {
        this.savedLength = savedLength;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public String getLpath() {
        return lpath;
    }

    public void setLpath(String lpath) {
        this.lpath = lpath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getFontfaceUrl() {
        return fontfaceUrl;
    }

    public void setFontfaceUrl(String fontfaceUrl) {
        this.fontfaceUrl = fontfaceUrl;
    }

    public int getDownloadProgress() {
        // A total of zero returns 0 instead of dividing by zero.
        if (contentLength == 0) {
            return 0;
        } else {
            // Dividing as float avoids long division rounding to 0: 512 of 2048 bytes gives 0.25 *
            // 100 = 25. The int cast truncates, so 2047 of 2048 shows 99, not 100.
            return (int) (savedLength / (float) contentLength * 100);
        }
    }

}
