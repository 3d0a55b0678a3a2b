package com.nornenix.app.module.edit2.bean;

/**
 * One entry of the element list of the family editor: its icon and its name, as resource ids.
 */
public class LabelElementItem {
    private int imgId;
    private int nameId;

    public LabelElementItem(int imgId, int nameId) {
        this.imgId = imgId;
        this.nameId = nameId;
    }

    public int getImgId() {
        return imgId;
    }

    public int getNameId() {
        return nameId;
    }
}
