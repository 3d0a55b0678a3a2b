/*
 * Adds a drawing mode and a line width for a rectangle element.
 */
package com.nornenix.app.attributes;

public class RectAttributes extends BaseAttributes {
    public int rectMode = 0;
    public float lineWidth = 0.2f;
}
