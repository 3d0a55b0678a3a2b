package com.nornenix.app.module.my.bean;

/**
 * Server reply of the newest firmware of a machine: its version name and package file.
 */
public class DeviceVersionMessage {
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String versionName;
        public String installationPackageName;
    }
}
