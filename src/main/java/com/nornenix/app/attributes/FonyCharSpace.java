/*
 * Holds a spacing mode and a spacing factor that defaults to 1.0.
 */
package com.nornenix.app.attributes;

public class FonyCharSpace {
    public int mode=0;
    public float charSpace=1.0f;
}
