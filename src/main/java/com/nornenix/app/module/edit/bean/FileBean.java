package com.nornenix.app.module.edit.bean;

/**
 * A local file found by LocalFileTool: its name and full path.
 */
public class FileBean {
    private final String name;
    private final String path;

    public FileBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
