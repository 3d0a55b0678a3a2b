package com.nornenix.app.module.home.bean;

/**
 * Server reply of the folder requests. data has no fixed type: the folder list, the folder limit
 * as a number, or nothing.
 */
public class FolderGet {
    public String code;
    public String msg;
    public Object data;
}
