/*
 * Mutable pair of floats, a change's start position and its height, which toString prints as
 * ChangePosition{changeStartPosition=..., changeHeight=...}.
 */
package com.nornenix.app.printer;

public class ChangePosition {
    /**
     * 变化起始位置
     */
    public float changeStartPosition;

    /**
     * 变化高度
     */
    public float changeHeight;

    @Override
    public String toString() {
        return "ChangePosition{" +
                "changeStartPosition=" + changeStartPosition +
                ", changeHeight=" + changeHeight +
                '}';
    }
}
