/*
 * Pairs a font's display name with its file path, which defaults to empty.
 */
package com.nornenix.app.attributes;

public class FontName {
    public String name = "黑体";
    public String fontPath = "";

    @Override
    public String toString() {
        return "FontName{" +
                "name='" + name + '\'' +
                ", fontPath='" + fontPath + '\'' +
                '}';
    }
}
