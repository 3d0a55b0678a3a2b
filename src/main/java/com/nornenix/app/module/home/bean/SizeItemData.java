package com.nornenix.app.module.home.bean;

/**
 * One label size offered by the size filter: its index and its text, such as "30*12mm".
 */
public class SizeItemData {
    private final int id;
    private final String name;

    public SizeItemData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
