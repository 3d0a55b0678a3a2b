/*
 * Describes the label canvas: name, scale, size, direction, gap, print density and print speed.
 */
package com.nornenix.app.attributes;

public class LabelAttributes extends BaseAttributes {
    public float Scale = 0;
    public String name = "新建标签";
    public float Height = 50;
    public float Width = 70;
    public int Direction = 0;//方向
    public int Gap = 2;
    public int Desnty = 6;//密度
    public int Speed = 2;//速度
}
