/*
 * Adds color mode and tiling settings for an image element.
 */
package com.nornenix.app.attributes;

public class ImageAttributes extends BaseAttributes {
    public int colorMode = 0;
    public int tile = 0;
}
