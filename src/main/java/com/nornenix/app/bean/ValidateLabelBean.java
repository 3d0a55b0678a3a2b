/*
 * Bundles an int code, a boolean flag and a Label instance; each is only stored and returned.
 */
package com.nornenix.app.bean;

import com.nornenix.app.view.stv.core.Label;

public class ValidateLabelBean {

    /**
     * Starts at -1 rather than Java's default 0, so an unset code can be told apart from 0.
     */
    private int what=-1;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }


    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    private Label label;

    public Label getLabel() {
        return label;
    }

    public void setLabel(Label label) {
        this.label = label;
    }
}
