package com.nornenix.app.module.edit.bean;

/**
 * One choice of a picker in the attribute panels: its index (tag) and the text shown for it.
 */
public class EncodingFormat {
    private final int tag;
    private final String name;

    public EncodingFormat(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
